/*
 * The dimensions a product lets the user choose, derived from which pickers exist.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.dimension

internal enum class ProductSelectionMode {
    COLOR, SIZE, BOTH, NONE
}
