/*
 * Defines the intent key shared by launch and result, and a helper that opens the refine screen
 * with the given filters.
 */
@file:JvmName("RefineActivityKt")

package com.cysario.appcea.refactoring.feature.showcase.refine

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterList

const val EXTRA_FILTERS = "filters"

fun FragmentActivity.startShowcaseRefineActivity(
    filters: List<Filter>,
    requestCode: Int = 0
) {
    // An empty list opens nothing, and a requestCode of zero starts the screen without asking for
    // a result.
    if (filters.isEmpty()) return
    Intent(this, RefineActivity::class.java)
        .putExtra(EXTRA_FILTERS, FilterList(filters))
        .let {
            if(requestCode != 0) startActivityForResult(it, requestCode)
            else startActivity(it)
        }
}
