/*
 * Wraps throwables, including null ones, into CEAException, with an empty message when none
 * exists.
 */
package br.com.pelnenia.blackjack.ceapay.security.extensions

import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAError
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

fun Throwable?.asCEAException(): CEAException {
    return CEAException(msg = this?.message ?: "",
        cause = this)
}

fun HttpException?.httpAsCEAException(): CEAException {
    // A missing error body parses as empty text, for which Gson returns null rather than throwing;
    // only malformed JSON falls back to a default CEAError.
    val errorObject = try {
        Gson().fromJson(this?.response()?.errorBody()?.string() ?: "", CEAError::class.java)
    } catch (e: JsonSyntaxException) {
        CEAError()
    }

    val errorMessage = this?.message ?: ""

    return CEAException(errorMessage, errorObject, this)
}
