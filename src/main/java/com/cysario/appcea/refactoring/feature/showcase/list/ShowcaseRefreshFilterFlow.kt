/*
 * Cold load-state flow that, on each collect, collects upstream through
 * ShowcaseRefreshFilterCollector, so collectors see only emissions whose refresh is NotLoading.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowcaseRefreshFilterFlow(
    private val upstream: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upstream.collect(ShowcaseRefreshFilterCollector(collector))
    }
}
