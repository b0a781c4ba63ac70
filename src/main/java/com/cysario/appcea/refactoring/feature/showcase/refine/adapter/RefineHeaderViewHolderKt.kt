/*
 * Formats the header subtitle: each selected option becomes a quoted label followed by the path of
 * its selected child options, and the entries are joined by commas, e.g. 'Shoes / Running', 'Red'.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.adapter

import android.content.res.Resources
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem
import com.cysario.appcea.refactoring.feature.showcase.refine.model.haveSelected

private fun getChildName(filterItem: FilterItem): String {
    var name = ""
    // Recurses down the child tree, taking the first selected value at each level while
    // haveSelected() is true; returns an empty string when there is no child.
    filterItem.child?.let { child ->
        if (child.haveSelected()) {
            val selected = child.values.first { childValue -> childValue.isSelected }
            val childSelectedName = selected.label
            val childChildSelected = getChildName(selected)
            name = " / $childSelectedName$childChildSelected"
        }
    }
    return name
}

internal fun getSelectedFormatterText(selectedItems: List<FilterItem>, resources: Resources): String {
    if (selectedItems.isEmpty()) {
        // With nothing selected, the subtitle shows a fixed all-options string.
        return resources.getString(R.string.showcase_filter_all)
    }
    var text = ""
    selectedItems.forEach { selectedItem ->
        val itemName = selectedItem.label
        val childName = getChildName(selectedItem)
        if (text.isNotBlank()) {
            text += ", "
        }
        text += "'$itemName$childName'"
    }
    return text
}
