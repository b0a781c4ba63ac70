/*
 * Wraps a downstream collector so that only values whose refresh state is NotLoading reach it,
 * while Loading and Error refreshes are dropped silently.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

class ShowcaseRefreshFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be a CombinedLoadStates, otherwise this cast throws
        // ClassCastException.
        val loadStates = value as CombinedLoadStates

        // Only pass states on once the refresh has finished loading
        if (loadStates.refresh is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
