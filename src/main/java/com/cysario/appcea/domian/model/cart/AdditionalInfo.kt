/*
 * Parcelable holder for one categoriesIds string, parceled by code that @Parcelize generates.
 */
package com.cysario.appcea.domian.model.cart

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdditionalInfo(val categoriesIds: String): Parcelable
