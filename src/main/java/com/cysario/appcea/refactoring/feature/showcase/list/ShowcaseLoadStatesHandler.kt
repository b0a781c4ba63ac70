/*
 * Suspending handler that reports only the refresh part of each CombinedLoadStates to the
 * activity's view model, ignoring prepend and append.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.paging.CombinedLoadStates

class ShowcaseLoadStatesHandler(
    private val activity: ShowcaseActivityNew
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(loadStates: CombinedLoadStates) {
        activity.viewModel.onLoadStateChanged(loadStates.refresh)
    }
}
