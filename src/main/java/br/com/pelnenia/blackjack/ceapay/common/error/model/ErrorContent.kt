/*
 * Holds the error screen's texts, made Parcelable by @Parcelize so a Bundle can carry them.
 */
package br.com.pelnenia.blackjack.ceapay.common.error.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorContent(val title : String, val subtitle : String, val body : String) : Parcelable
