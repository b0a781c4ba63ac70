/*
 * Sealed, parcelable contract for profile sections that produce display rows and take value
 * updates by index.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import android.content.Context
import android.os.Parcelable

sealed interface ProfileData: Parcelable {
    fun getData(context: Context?): Collection<ProfileDataViewHelperEntity>
    fun setValueByIndex(index: Int, value: String)
}
