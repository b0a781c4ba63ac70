/*
 * Fills a spinner dropdown adapter with the given review filters, in list order, when it is
 * created.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.review

import android.content.Context
import android.widget.ArrayAdapter

class PdpReviewFilterAdapter(
    context: Context,
    filters: List<ReviewFilterUiModel>,
) : ArrayAdapter<ReviewFilterUiModel>(context, android.R.layout.simple_spinner_dropdown_item) {
    init {
        addAll(filters)
    }
}
