/*
 * Holds an optional top image and list of product looks, both null by default, as a Parcelable.
 */
package com.cysario.appcea.ui.activity.pdp.service.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyLookDTO(
    val topImage: String? = null,
    val products: List<ProductLookDTO>? = null
) : Parcelable
