/*
 * Fixed margin and size numbers for a view indicator; only the right margin is nonzero.
 */
package com.cysario.appcea.restruct.util.constant

object ViewIndicatorConstant {
    const val INDICATOR_LEFT_MARGIN = 0
    const val INDICATOR_RIGHT_MARGIN = 10
    const val INDICATOR_BOTTOM_MARGIN = 0
    const val INDICATOR_TOP_MARGIN = 0
    const val INDICATOR_WIDTH = 34
    const val INDICATOR_HEIGHT = 8
}
