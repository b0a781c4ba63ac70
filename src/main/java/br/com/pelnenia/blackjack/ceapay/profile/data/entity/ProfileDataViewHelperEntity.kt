/*
 * Row model holding a resolved title, a non-null subtitle, input-type flags and an end-image
 * switch.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

data class ProfileDataViewHelperEntity(
    val title: String,
    val subtitle: String,
    val inputType: Int,
    val shouldShowImageAtTheEnd: Boolean
)
