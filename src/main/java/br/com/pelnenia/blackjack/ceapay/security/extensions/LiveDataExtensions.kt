/*
 * Posts a success flag with an error message, taken from a default CEAException when omitted.
 */
package br.com.pelnenia.blackjack.ceapay.security.extensions

import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException

fun MutableLiveData<in Pair<Boolean,String>>.onResult(success:Boolean, error: CEAException = CEAException()) {
    postValue(success to error.errorMessage)
}
