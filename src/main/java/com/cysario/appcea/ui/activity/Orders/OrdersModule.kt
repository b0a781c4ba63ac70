/*
 * Registers one shared OrdersRouter, injecting its remote config provider.
 */
package com.cysario.appcea.ui.activity.Orders

import org.koin.core.module.Module
import org.koin.dsl.module

val ordersModule: Module = module {
    single { OrdersRouter(get()) }
}
