/*
 * Serializable tree node for one filter option: each child keeps its own selection flag and nested
 * subcategories, and its selected subcategory is looked up from those subcategories on every read.
 */
package com.cysario.appcea.domian.model.filter

import java.io.Serializable

class FilterViewModelChild(
    var key: String,
    var label: String,
    var hexa: String?,
    var selected: Boolean,
    var subcategories: List<FilterViewModelChild>,
    subcategorySelected: FilterViewModelChild?,
    var blocked: Boolean
) : Serializable {

    // Always resolved from the currently selected subcategory
    var subcategorySelected: FilterViewModelChild? = subcategorySelected
        get() = subcategories.find { subCategory -> subCategory.selected }

    val imageUrl: String? = null
}
