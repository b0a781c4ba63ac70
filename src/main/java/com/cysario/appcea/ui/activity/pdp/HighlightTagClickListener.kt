/*
 * Passes a tapped highlight tag string unchanged to the activity's view model.
 */
package com.cysario.appcea.ui.activity.pdp

internal class HighlightTagClickListener(private val activity: PdpActivity) : (String) -> Unit {
    override fun invoke(tag: String) {
        activity.viewModel.onHighlightTagClick(tag)
    }
}
