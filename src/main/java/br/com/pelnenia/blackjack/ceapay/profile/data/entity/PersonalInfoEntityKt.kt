/*
 * Builds one ProfileDataViewHelperEntity from a string resource id. It resolves the title through
 * the receiver Context and replaces a null subtitle with an empty string, so the row never holds
 * null text.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import android.content.Context
import androidx.annotation.StringRes

fun Context.makeEntity(
    @StringRes title: Int,
    subtitle: String?,
    inputType: Int,
    shouldShowImage: Boolean
) = ProfileDataViewHelperEntity(
    title = getString(title),
    subtitle = subtitle ?: "",
    inputType = inputType,
    shouldShowImageAtTheEnd = shouldShowImage
)
