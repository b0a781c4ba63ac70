/*
 * Gson model of a server error body, with a helper that maps its numeric status onto a small
 * ErrorType category.
 */
package br.com.pelnenia.blackjack.ceapay.security.data.error

import com.google.gson.annotations.SerializedName

data class CEAError(
    @SerializedName("error") val error: String? = "",
    @SerializedName("message") val errorMessage: String? = "",
    val path: String? = "",
    val status: Int? = 0,
    val timestamp: String? = "",
    @SerializedName("error_description") val errorDescription: String? = ""
) {

    /**
     * Returns the first ErrorType whose code equals status, so 402 gives TOO_MANY_TRIES; a null or
     * unmatched status falls back to ANY.
     */
    fun getErrorType(): ErrorType {
        val typeList = ErrorType.values()
        typeList.forEach {
            if (this.status == it.code) {
                return it
            }
        }
        return ErrorType.ANY
    }

    enum class ErrorType(val code: Int) {
        ANY(400),
        TOO_MANY_TRIES(402)
    }
}
