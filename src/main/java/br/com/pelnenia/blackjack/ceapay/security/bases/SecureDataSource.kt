/*
 * Wraps a suspending block in a cold Flow that runs the block again on each collection and emits
 * its single result.
 */
package br.com.pelnenia.blackjack.ceapay.security.bases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

open class SecureDataSource {
    fun <T> call(block: suspend FlowCollector<T>.() -> T): Flow<T> =
        flow { emit(block()) }
}
