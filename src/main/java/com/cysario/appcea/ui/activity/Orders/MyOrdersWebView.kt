/*
 * Remote-config flag that OrdersRouter parses to choose the orders screen.
 */
package com.cysario.appcea.ui.activity.Orders

data class MyOrdersWebView(
    val enable: Boolean,
)
