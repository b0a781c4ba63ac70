package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.adapter.look.PdpLookUiModel

/**
 * Pass the look UI model to the look adapter.
 *
 * @param model the look UI model
 * @see PdpViewModel.lookListUiModel
 */
internal fun PdpActivity.bindLookModel(model: PdpLookUiModel) {
    // A plain, non-suspending call, so collectLatest never cancels it midway.
    pdpLookAdapter.uiModel = model
}
