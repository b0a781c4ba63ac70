package com.cysario.appcea.ui.activity.pdp.adapter.spacing

/**
 * @param [height] Happens to be in DP
 */
data class PdpSpacingUiModel(
    val height: Int
)
