/*
 * Parcelable marker of which screen opened the pickup result screen: product detail or cart.
 */
package com.cysario.appcea.ui.activity.availability

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PickUpInPointFromWhere : Parcelable {
    @Parcelize
    object FromPdp : PickUpInPointFromWhere()

    @Parcelize
    object FromCart : PickUpInPointFromWhere()
}
