package com.cysario.appcea.domian.model.filter

import java.io.Serializable

class FilterViewModelGroup(
    var type: String?,
    var label: String?,
    var values: List<FilterViewModelChild>,
    var selected: Boolean,
    description: String?
) : Serializable {

    // Always built from the currently selected values
    var description: String? = description
        get() = values
            .filter { filterGroupChild -> filterGroupChild.selected }
            .let { selecteds ->
                if (selecteds.isEmpty()) {
                    "Todos"
                } else if (type == TYPE_CATEGORY) {
                    // Only the first selected top-level category is followed; for example, Roupas
                    // selected with its child Camisas selected gives "'Roupas / Camisas'".
                    getSelectedsFromCategory(values.find { filterGroupChild -> filterGroupChild.selected })
                        .let {
                            "'$it'"
                        }
                } else {
                    var desc = ""
                    // With selected labels P and M this builds "'P', 'M'": index 0 starts fresh
                    // and each later label is appended after a comma.
                    selecteds.forEachIndexed { index, child ->
                        run {
                            if (selecteds.size == 1)
                                desc = "'${child.label}'"
                            else if (desc.contains("'${child.label}'")) {
                                desc = desc.replace("'${child.label}'", "").trim()
                                if (desc == "")
                                    desc = "Todos"
                            } else
                                desc =
                                    (if (index == 0) "" else "$desc, ") + "'${child.label}'"
                        }
                    }
                    desc
                }
            }

    companion object {

        /**
         * Only this type is checked by the description getter; it chooses the category path
         * format.
         */
        val TYPE_CATEGORY = "categories"
        val TYPE_DEPARTMENT = "department"
        val TYPE_PRICE = "price"
        val TYPE_SIZE = "size"
        val TYPE_COLOR = "color"
    }

    /**
     * Recurses through the first selected subcategory at each level and returns "" for a null or
     * unselected category.
     */
    private fun getSelectedsFromCategory(category: FilterViewModelChild?): String {
        return category?.let { catg ->
            if (catg.selected) {
                catg.label.let {
                    catg.subcategories.find { ctgr -> ctgr.selected }?.let { selected ->
                        "$it / ${getSelectedsFromCategory(selected)}"
                    } ?: it
                }
            } else ""
        } ?: ""
    }
}
