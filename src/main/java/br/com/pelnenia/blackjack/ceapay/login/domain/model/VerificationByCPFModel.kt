/*
 * Holds the CPF lookup result that Gson maps from the JSON keys. All three fields are nullable, so
 * callers must handle values that are absent.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.model

import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerificationEnum
import com.google.gson.annotations.SerializedName

class VerificationByCPFModel(
    @SerializedName("cpfStatus")
    val cpfStatus: VerificationEnum?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("statusDescricao")
    val statusDescricao: String?
)
