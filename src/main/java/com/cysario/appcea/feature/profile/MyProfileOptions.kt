/*
 * A profile menu row: icon and title resource ids and a Context-taking tap action.
 */
package com.cysario.appcea.feature.profile

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MyProfileOptions(
    @DrawableRes var icon: Int,
    @StringRes val title: Int,
    var function: (Context) -> Unit
)
