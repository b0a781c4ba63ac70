/*
 * Immutable Parcelable model of one product for a look bottom sheet, carrying display strings,
 * image list, sizes and seller details so it can pass through a Bundle.
 */
package com.cysario.appcea.ui.activity.pdp.dialog.look

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LookBottomSheetUiModel(
    val isPdpProduct: Boolean,
    val productName: String,
    val productId: String,
    val price: String,
    val images: List<String>,
    val sizes: List<Size>,
    val sellerId: String,
    val sellerName: String,
    val index: Int,
) : Parcelable {

    /**
     * Size must also be Parcelable, since the outer class parcels its sizes list.
     */
    @Parcelize
    data class Size(
        val name: String,
        val itemId: String,
        val quantity: Int,
    ) : Parcelable
}
