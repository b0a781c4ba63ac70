/*
 * Parcelable dialog settings built by `@Parcelize`: title, body, button texts and style values, an
 * optional secondary button, HTML and error flags, dismiss behaviour and an optional drawable id.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.base

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogParams(
    var title: String,
    var body: CharSequence,
    var primaryButtonText: String,
    var secondaryButtonText: String?,
    var usingHtmlBody: Boolean = false,
    var primaryButtonStyle: Int,
    var secondaryButtonStyle: Int?,
    var isErrorState: Boolean = false,
    val shouldDismissOnAnyAction: Boolean,
    @DrawableRes val dialogImage: Int? = null
) : Parcelable
