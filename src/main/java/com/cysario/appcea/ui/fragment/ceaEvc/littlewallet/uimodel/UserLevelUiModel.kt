/*
 * Bundles a color, a drawable and a string resource ID that together describe one user level, and
 * is parcelable so it can be passed in a Bundle or Intent. The companion factories build the three
 * preset levels.
 */
package com.cysario.appcea.ui.fragment.ceaEvc.littlewallet.uimodel

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cysario.appcea.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLevelUiModel(
    @ColorRes val primaryColor: Int,
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
) : Parcelable {
    /**
     * Each factory returns a new instance, so two presets compare equal through the data class
     * equals, not by identity.
     */
    companion object {
        fun levelAdora() = UserLevelUiModel(
            primaryColor = R.color.yellow_ceaevc_2,
            icon = R.drawable.ic_adora,
            description = R.string.love_number_of_likes
        )

        fun levelAma() = UserLevelUiModel(
            primaryColor = R.color.pink_ceaevc_2,
            icon = R.drawable.ic_ama,
            description = R.string.loves_number_of_likes
        )

        fun levelCurte() = UserLevelUiModel(
            primaryColor = R.color.blue_ceaevc_2,
            icon = R.drawable.ic_curte,
            description = R.string.like_number_of_likes
        )
    }
}
