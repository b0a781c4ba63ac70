/*
 * Holds an e-mail address and an invoice id, both optional, which Gson writes under the keys email
 * and id_fatura.
 */
package br.com.pelnenia.blackjack.ceapay.statements.domain.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class SendMailRequestBody(
    @SerializedName("email") val email: String? = null,
    @SerializedName("id_fatura") val invoiceID: String? = null
) : Parcelable
