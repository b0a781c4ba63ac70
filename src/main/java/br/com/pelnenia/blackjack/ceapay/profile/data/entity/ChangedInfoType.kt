/*
 * Two-value enum telling phone apart from email as the kind of information changed.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

enum class ChangedInfoType {
    PHONE, EMAIL
}
