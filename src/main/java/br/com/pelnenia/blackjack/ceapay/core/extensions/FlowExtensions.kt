/*
 * Helpers for consuming a Flow. `collectResult` drains it and returns the last value. `onError`
 * wraps the upstream so that failures reach a handler as CEAException. `onSuccess` is the terminal
 * collect that runs an action per value. `onError` only catches failures from the operators before
 * it, so it must be chained before `onSuccess` collects.
 */
package br.com.pelnenia.blackjack.ceapay.core.extensions

import br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import br.com.pelnenia.blackjack.ceapay.security.domain.exception.UnauthorizedException
import br.com.pelnenia.blackjack.ceapay.security.extensions.asCEAException
import br.com.pelnenia.blackjack.ceapay.security.extensions.httpAsCEAException
import br.com.pelnenia.blackjack.ceapay.security.util.LockoutHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import retrofit2.HttpException

suspend fun <T> Flow<T>.collectResult(): T {
    var result: T? = null
    collect {
        result = it
    }
    // Only the last emission survives the loop, and a flow that emits nothing, or whose last value
    // is null, ends in a plain Exception.
    return result ?: throw Exception()
}

infix fun <T> Flow<T>.onError(action: suspend FlowCollector<T>.(CEAException) -> Unit): Flow<T> {
    return catch { throwable ->
        when (throwable) {
            is CEAException -> action(this, throwable)
            is HttpException -> {
                // An unauthorized HTTP status triggers the lockout instead of calling the action,
                // so the error is absorbed and the flow completes without emitting.
                if (throwable.code() == UnauthorizedException.UNAUTHORIZED_ERROR_CODE) {
                    // The helper is looked up from the Koin holder only when this error happens,
                    // so the Koin application must already be started.
                    CeaPayKoinHolder.koinApplication.koin.get<LockoutHelper>().lockOut()
                } else {
                    action(this, throwable.httpAsCEAException())
                }
            }
            else -> {
                action(this, throwable.asCEAException())
            }
        }
    }
}

/**
 * This collects the flow, so the call suspends until the flow completes and any uncaught upstream
 * error is thrown here.
 */
suspend infix fun <T> Flow<T>.onSuccess(action: suspend (T) -> Unit) {
    collect {
        action(it)
    }
}
