/*
 * Parcelable UI state for a size picker: a list of named size items, each in one DimensionState,
 * plus the selected size's name and whether a measure guide exists.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object SizeUiModel : Parcelable {

    @Parcelize
    data class SizeSelector(
        val sizeSelectedName: String?,
        val sizeItems: List<SizeItem>,
        val hasMeasureGuide: Boolean
    ) : Parcelable {
        /**
         * First item whose state is SELECTED, or null when none is; if several are selected, the
         * earliest in the list wins.
         */
        val selectedSize
        get() = sizeItems.find { it.isSelected }
    }

    @Parcelize
    data class SizeItem(
        val name: String,
        val state: DimensionState
    ) : Parcelable {
        val isSelected
            get() = state == DimensionState.SELECTED
        val isDisabled
            get() = state == DimensionState.DISABLED
        val isEnabled
            get() = state == DimensionState.ENABLED
    }
}
