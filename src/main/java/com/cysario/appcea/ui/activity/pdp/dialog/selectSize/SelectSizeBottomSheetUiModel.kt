/*
 * Parcelable sheet argument carrying the product id and an optional selector whose items fill the
 * list.
 */
package com.cysario.appcea.ui.activity.pdp.dialog.selectSize

import android.os.Parcelable
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.SizeUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectSizeBottomSheetUiModel(val productId: String, val sizes: SizeUiModel.SizeSelector?) : Parcelable
