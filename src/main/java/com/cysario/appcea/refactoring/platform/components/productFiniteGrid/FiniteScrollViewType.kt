/*
 * Row kinds of the finite product grid, each with a span size; ordinals act as view type ids.
 */
package com.cysario.appcea.refactoring.platform.components.productFiniteGrid

enum class FiniteScrollViewType(val spanSize: Int) {
    LOADING(2),
    TITLE(1),
    ERROR(2),
    FINISH(2),
    SUCCESS(2)
}
