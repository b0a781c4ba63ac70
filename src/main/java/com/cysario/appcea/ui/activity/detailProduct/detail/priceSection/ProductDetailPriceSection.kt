/*
 * Hosts a Compose price section inside a vertical LinearLayout so view-based layouts can use it.
 * The data sits in Compose state, so updateState only swaps the value and the composable redraws
 * itself with no manual invalidation.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail.priceSection

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView

class ProductDetailPriceSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var uiData by mutableStateOf(ProductDetailPriceSectionUiData())

    init {
        orientation = VERTICAL
        val composeView = ComposeView(context)
        composeView.setContent {
            MaterialTheme {
                ProductDetailPriceSectionCompose(uiData)
            }
        }
        addView(composeView)
    }

    fun updateState(data: ProductDetailPriceSectionUiData) {
        // Replaces the whole object, so callers must pass every field, not only the ones that
        // changed.
        uiData = data
    }
}
