/*
 * Registers Koin factories for the Pix checkout, so every injection builds a new WebSocketProvider
 * and a new view model from container dependencies.
 */
package com.cysario.appcea.ui.activity.checkout.pix

import com.cysario.appcea.websocket.WebSocketProvider
import org.koin.dsl.module

val checkoutPixModule = module {
    factory {
        WebSocketProvider()
    }
    factory {
        CheckoutPixViewModel(
            webSocketProvider = get(),
            sessionManager = get(),
            remoteConfig = get()
        )
    }
}
