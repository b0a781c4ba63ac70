/*
 * Wraps the Compose shipping-simulation form in a LinearLayout so view-based screens can host it.
 * Register callbacks with onButtonClicked and onLoseFocus, then call initComponent to build the
 * content. The composable's lambdas read onAction and onLoseFocus only when they fire, so
 * callbacks registered after initComponent still take effect.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.shipping

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView

class SimulateShippingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val composeView = ComposeView(context)
    private var startingValue: String? = null
    /**
     * Stays null until onButtonClicked runs; a press before that is silently dropped.
     */
    private var onAction: ((String) -> Unit)? = null
    private var onLoseFocus: ((String) -> Unit)? = null

    init {
        addView(composeView)
    }

    private fun setComponent() {
        composeView.setContent {
            MaterialTheme {
                SimulateShippingCompose(
                    startingValue = startingValue.orEmpty(),
                    onCalculateShipping = { startingValue -> onAction?.let { it(startingValue) } },
                    onLoseFocus = { zipcode -> onLoseFocus?.let { it(zipcode) } }
                )
            }
        }
    }

    /**
     * The view stays empty until this is called. Each call replaces the whole composition, and a
     * null value is shown as an empty field.
     */
    fun initComponent(startingValue: String?) {
        this.startingValue = startingValue
        setComponent()
    }

    fun onButtonClicked(action: (String) -> Unit) {
        onAction = action
    }

    fun onLoseFocus(action: (String) -> Unit) {
        onLoseFocus = action
    }
}
