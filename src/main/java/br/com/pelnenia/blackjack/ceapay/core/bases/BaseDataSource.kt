/*
 * Wraps a suspend block in a cold Flow that runs the block on each collection and emits its single
 * result.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

abstract class BaseDataSource {

    fun <T> call(block: suspend FlowCollector<T>.() -> T) : Flow<T> {
        return flow {
            emit(block())
        }
    }
}
