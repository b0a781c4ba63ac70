/*
 * Parcelable selectable filter entry. The FilterItemData constructor takes text and image from
 * getLabel and getImage for the given type. It turns a nested child FilterData into a Filter,
 * which recurses through Filter's own constructor, and starts unselected.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.model

import android.os.Parcelable
import com.cysario.appcea.refactoring.feature.showcase.refine.data.FilterItemData
import com.cysario.appcea.refactoring.feature.showcase.refine.enums.FilterType
import kotlinx.parcelize.Parcelize

@Parcelize
class FilterItem(
    val type: FilterType,
    val value: String,
    val label: String,
    val image: String? = null,
    val child: Filter? = null,
    var isSelected: Boolean = false,
): Parcelable  {

    constructor(type: FilterType, data: FilterItemData): this(
        type = type,
        value = data.value,
        label = data.getLabel(type),
        image = data.getImage(type),
        child = data.child?.let { Filter(it) },
        isSelected = false
    )
}
