/*
 * Immutable display models for the color picker. A selector holds the chosen name and its items,
 * and each item carries an image URL template and a DimensionState that drives its predicates.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

object ColorUiModel {

    data class ColorSelector(
        val colorSelectedName: String?,
        val colorItems: List<ColorItem>
    ) {

        /**
         * Finds the first SELECTED item, or null when no item is selected.
         */
        val selectedColor: ColorItem?
            get() = colorItems.firstOrNull { it.isSelected() }
    }

    data class ColorItem(
        val id: String?,
        val name: String,
        private val url: String,
        val state: DimensionState
    ) {

        fun getImageUrl(width: String, height: String): String {
            // Fills the placeholders, so "…/#width#x#height#" with "48" and "40" becomes
            // "…/48x40". A URL without them comes back unchanged.
            return url.replace(WIDTH_STUB, width).replace(HEIGHT_STUB, height)
        }

        fun isSelected() = state == DimensionState.SELECTED

        fun isEnabled() = state == DimensionState.ENABLED

        fun isDisabled() = state == DimensionState.DISABLED

        companion object {

            private const val WIDTH_STUB = "#width#"
            private const val HEIGHT_STUB = "#height#"
        }
    }
}
