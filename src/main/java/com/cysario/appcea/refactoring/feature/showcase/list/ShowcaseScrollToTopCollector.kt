/*
 * Collector that scrolls the activity's showcase list to the first position on every emitted
 * load-state value, whatever that value contains.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.FlowCollector

class ShowcaseScrollToTopCollector(
    private val activity: ShowcaseActivityNew
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        activity.binding.rvShowcase.scrollToPosition(0)
    }
}
