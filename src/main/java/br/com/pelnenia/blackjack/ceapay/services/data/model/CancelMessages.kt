/*
 * Holds optional cancellation texts and flags, and @Parcelize generates the Parcelable code so an
 * instance can be passed between Android components.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so an empty instance is valid, and confirmCancelButton holds a
 * string resource id rather than text.
 */
@SuppressWarnings("PMD.UnusedPrivateProperty")
@Parcelize
open class CancelMessages(
    val retentionDescription: MessageEntity? = null,
    val confirmCancelDescription: MessageEntity? = null,
    val cancelWithAPI: Boolean? = null,
    @StringRes val confirmCancelButton: Int? = null
) : Parcelable
