/*
 * Turns raw filter items into typed FilterItems and reads selection state from a Filter. For
 * IMAGE_CHIP, items whose label is a valid URL or hexadecimal become IMAGE items, listed before
 * the rest as CHIP items. Each group is deduplicated by value. Any other type string must name a
 * FilterType.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.model

import com.cysario.appcea.refactoring.feature.showcase.refine.data.FilterItemData
import com.cysario.appcea.refactoring.feature.showcase.refine.enums.FilterType
import ela.cea.app.common.util.extension.isHexadecimal
import ela.cea.app.common.util.extension.isValidUrl

fun List<FilterItemData>.getFilteredValues(type: String): List<FilterItem> =
    if (type == "IMAGE_CHIP")
        /**
         * Example: a URL-labelled item y listed twice plus a plain-text item x give IMAGE y then
         * CHIP x; distinctBy keeps the first y.
         */
        this.filter { it.label.isValidUrl() || it.label.isHexadecimal() }
            .distinctBy { it.value }
            .map { FilterItem(FilterType.IMAGE, it) }
            .plus(
                this.filterNot { it.label.isValidUrl() || it.label.isHexadecimal() }
                    .distinctBy { it.value }
                    .map { FilterItem(FilterType.CHIP, it) }
            )
    else
        this.map {
            FilterItem(FilterType.valueOf(type), it)
        }

fun Filter.getSelectedSummaryValues() =
    this.values.filter { it.isSelected }.map { it.value }

fun Filter.getSelectedSummaryLabels() =
    this.values.filter { it.isSelected }.map { it.label }
fun Filter.haveSelected() =
    this.values.find { it.isSelected } != null
