/*
 * Lays the showcase list out as a vertical staggered grid of two spans, with auto-measure enabled
 * so wrap_content sizing works.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ShowcaseStaggeredLayoutManager : StaggeredGridLayoutManager(
    SPAN_COUNT,
    VERTICAL
) {
    override fun isAutoMeasureEnabled(): Boolean = true

    private companion object {
        private const val SPAN_COUNT = 2
    }
}
