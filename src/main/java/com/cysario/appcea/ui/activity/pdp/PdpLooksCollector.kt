package com.cysario.appcea.ui.activity.pdp

import kotlinx.coroutines.flow.collectLatest

/**
 * Collect look UI model from the view model.
 *
 * @see PdpViewModel.lookListUiModel
 */
internal suspend fun PdpActivity.collectLooks() {
    // Each emitted model is bound as received, since binding never suspends.
    viewModel.lookListUiModel.collectLatest { bindLookModel(it) }
}
