/*
 * Gson maps each JSON string to the constant whose SerializedName matches it, and an unmatched
 * string leaves the field null.
 */
package br.com.pelnenia.blackjack.ceapay.home.domain.model

import com.google.gson.annotations.SerializedName

enum class RedirectStatus {

    @SerializedName("DESBLOQUEADO")
    UNBLOCKED,

    @SerializedName("TELA_DESBLOQUEIO")
    UNBLOCK_FLOW,

    @SerializedName("FATURA")
    INSTALLMENTS,

    @SerializedName("TELA_SAC_BLOQUEIO")
    SAC_SCREEN,

}
