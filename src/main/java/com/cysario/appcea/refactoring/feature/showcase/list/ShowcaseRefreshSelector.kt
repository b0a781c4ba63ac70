/*
 * Singleton function that pulls out the refresh LoadState from combined load states and ignores
 * prepend and append.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

object ShowcaseRefreshSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(loadStates: CombinedLoadStates): LoadState = loadStates.refresh
}
