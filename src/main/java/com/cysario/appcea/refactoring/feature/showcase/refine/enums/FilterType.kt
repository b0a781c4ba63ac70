/*
 * Display styles for filter items; only NORMAL keeps the item's label as text.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.enums

enum class FilterType {
    NORMAL,
    CHIP,
    IMAGE
}
