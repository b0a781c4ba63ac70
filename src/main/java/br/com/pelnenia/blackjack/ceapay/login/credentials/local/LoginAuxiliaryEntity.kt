/*
 * Parcelable bundle of a user's id, name, redirection status and account id, plus an optional
 * block warning that defaults to null.
 */
package br.com.pelnenia.blackjack.ceapay.login.credentials.local

import android.os.Parcel
import android.os.Parcelable

import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.BlockWarningMessage
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData

import kotlinx.parcelize.Parcelize

/**
 * Parcelize derives the parcel write and read code from the constructor properties.
 */
@Parcelize
data class LoginAuxiliaryEntity (
    val userId: String,
    val userName: String,
    val userRedirection: UserData.RedirectionStatus,
    val accountId: Int,
    val blockWarningMessage: BlockWarningMessage? = null
): Parcelable
