/*
 * Holds product filter options as lists, created empty or filled from a JSON object whose "size",
 * "newColor", "priceRanges" and "departments" arrays become size, color, price and department
 * entries. In this class, categories, subcategories and listFilterValues are never filled and
 * start empty. removeAll looks for a filter text in every list except listFilterValues and removes
 * the first match in each. When a department or category is removed, the caller gets back the
 * entries collected from the category lists.
 */
package com.cysario.appcea.domian.model

import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.moveAllTo
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class FilterViewModel : Serializable {
    var map: String? = null
    var paging: String? = null

    var listSizes: MutableList<SizeViewModel>
    var listColor: MutableList<ColorViewModel>
    var listPrices: MutableList<PriceViewModel>
    /**
     * Unlike the other lists, this one is set at declaration, which is why the no-argument
     * constructor can skip it.
     */
    var listFilterValues: MutableList<FilterGenericViewModel> = ArrayList()
    var listDepartaments: MutableList<DepartmentFilterViewModel>
    var listCategories: MutableList<CategoryViewModel>
    var listSubcategories: MutableList<CategoryViewModel>
    var searchString: String? = ""

    constructor() {
        listSizes = ArrayList()
        listColor = ArrayList()
        listPrices = ArrayList()
        listDepartaments = ArrayList()
        listCategories = ArrayList()
        listSubcategories = ArrayList()
        searchString = ""
    }

    /**
     * Each key is parsed only when it is present and not JSON null, so a missing key leaves that
     * list empty.
     */
    constructor(json: JSONObject) {
        listSizes = ArrayList()
        listColor = ArrayList()
        listPrices = ArrayList()
        listFilterValues = ArrayList()
        listDepartaments = ArrayList()
        listCategories = ArrayList()
        listSubcategories = ArrayList()
        searchString = ""
        // A JSONException stops parsing where it happens and is reported, but entries added before
        // it stay, so the filter may be partial.
        try {
            if(!json.isNull("size")) {
                val listSize = json.getJSONArray("size").length()
                for (i in 0 until listSize) {
                    listSizes.add(SizeViewModel(json.getJSONArray("size").getJSONObject(i)))
                }
            }

            if(!json.isNull("newColor")) {
                val listColor = json.getJSONArray("newColor").length()
                for (i in 0 until listColor) {
                    this.listColor.add(ColorViewModel(json.getJSONArray("newColor").getJSONObject(i)))
                }
            }

            if(!json.isNull("priceRanges")) {
                val listPricesArray = json.getJSONArray("priceRanges")
                for (i in 0 until listPricesArray.length()) {
                    // Inserting at index i is the same as appending here, because the list starts
                    // empty and i grows by one each pass.
                    listPrices.add(i, PriceViewModel(listPricesArray.getJSONObject(i)))
                }
            }

            if (!json.isNull("departments")) {
                val listCategoriesArray = json.getJSONArray("departments")
                for (i in 0 until listCategoriesArray.length()) {
                    this.listDepartaments.add(i, DepartmentFilterViewModel(listCategoriesArray.getJSONObject(i)))
                }
            }
        } catch (e: JSONException) {
            TrackingError.send(e)
        }
    }

    /**
     * A null or empty filter skips every list and returns an empty result. The returned entries
     * are only what moveAllTo puts into itemList.
     */
    private fun removeFilter(filter: String? = null, vararg allListFromFilter: List<GenericFilterObject>): List<CategoryViewModel> {
        val itemList = arrayListOf<CategoryViewModel>()

        allListFromFilter.forEach { listItem ->
            if (filter.isNullOrEmpty().not()) {
                val indexFilterItem = listItem.firstOrNull { it.toString().equals(filter, ignoreCase = true) }
                @Suppress("UNCHECKED_CAST")
                val result = (listItem as MutableCollection<GenericFilterObject?>).remove(indexFilterItem)
                if (result) {
                    // Removing a parent filter also clears the lists that depend on it
                    when {
                        // The list is picked by identity, not equality, which works because
                        // removeAll passes the fields themselves.
                        listItem === listDepartaments -> {
                            listCategories.moveAllTo(itemList)
                            listSubcategories.moveAllTo(itemList)
                        }
                        listItem === listCategories -> listSubcategories.moveAllTo(itemList)
                    }
                }
            }
        }

        return itemList.toList()
    }

    /**
     * Departments come before categories in the argument order, so a department match moves the
     * category entries before the categories list is searched. The callback runs at once, on the
     * caller's thread.
     */
    fun removeAll(item: String, result: (List<CategoryViewModel>) -> Unit) {
        result(
            removeFilter(item, listColor, listSizes, listPrices, listDepartaments, listCategories, listSubcategories)
        )
    }
}
