/*
 * Parcelable filter group built from FilterData. Key, label and flags are copied, and
 * getFilteredValues turns the raw items into FilterItems by the data's type string. An unknown
 * type throws there unless the item list is empty.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.model

import android.os.Parcelable
import com.cysario.appcea.refactoring.feature.showcase.refine.data.FilterData
import kotlinx.parcelize.Parcelize

@Parcelize
class Filter(
    val key: String,
    val label: String,
    val multiSelectable: Boolean,
    var values: List<FilterItem>,
    val isHidden: Boolean = false,
): Parcelable {

    constructor(data: FilterData): this(
        key = data.key,
        label = data.label,
        multiSelectable = data.multiSelectable,
        values = data.values.let { list -> list.getFilteredValues(data.type) },
        isHidden = data.isHidden
    )
}
