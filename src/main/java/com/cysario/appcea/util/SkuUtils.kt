/*
 * Checks SKU lengths and pulls the 8-character SKU out of an 18-character barcode.
 */
package com.cysario.appcea.util

object SkuUtils {
    private const val BARCODE_INVALID_LENGTH_EXCEPTION = "Invalid barcode, required size is 18"

    @JvmStatic
    fun extractFromBarcode(barcode: String?): String? {
        barcode?.let {
            if (!isValid(barcode)) throw Exception(BARCODE_INVALID_LENGTH_EXCEPTION)
            // Characters at indexes 6 through 13 form the SKU; null input returns null, and any
            // other length throws.
            return it.substring(6, 14)
        }
        return null
    }

    @JvmStatic
    fun isValid(withSku: String?, fromBarcode: Boolean = true) =
        withSku != null && (fromBarcode && withSku.length == 18 || !fromBarcode && withSku.length == 8)
}
