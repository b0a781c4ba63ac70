/*
 * Carries the flag that picks the return row's texts and click argument.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.returnproduct

data class PdpReturnUiModel(
    val isCea: Boolean,
)
