/*
 * Groups a named Mannequin with drawable resource ids, one per image slot, and is Parcelable so a
 * whole set fits in a Bundle.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so a new property is
 * parcelled automatically.
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class MannequinResources(
    val name: Mannequin,
    @DrawableRes val mannequin: Int,
    @DrawableRes val top: Int,
    @DrawableRes val face: Int,
    @DrawableRes val middle: Int,
    @DrawableRes val body: Int,
    @DrawableRes val bottom: Int,
    @DrawableRes val feet: Int,
) : Parcelable {
    companion object {
        const val MANNEQUIN = "mannequin"
    }
}
