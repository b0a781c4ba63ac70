/*
 * Two-column vertical staggered grid layout manager with auto-measure forced on.
 */
package com.cysario.appcea.ui.activity.showcase

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ShowcaseStaggeredLayoutManager : StaggeredGridLayoutManager(2, VERTICAL) {
    override fun isAutoMeasureEnabled() = true
}
