/*
 * Holds the zip code input mask and its length, which matches the mask's eight placeholders.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.shipping

object ShippingConstants {
    const val ZIP_CODE_MASK = "#####-###"
    const val INPUT_LENGTH = 8
}
