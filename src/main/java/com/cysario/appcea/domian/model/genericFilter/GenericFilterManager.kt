/*
 * Holds the current filter selection (price entries, filter values, a department and a chain of
 * categories) together with sort, paging, map, type and search fields, and turns that selection
 * into display labels and id strings. The companion exposes one shared manager, created lazily
 * through Holder. Categories form a chain linked by subcategorySelected, and that chain is walked
 * recursively to build labels, build ids and deselect categories. Removing by label drops the
 * matching entries from the selected lists, clears the matching value's flag in listFilters, and
 * deselects categories down the chain.
 */
package com.cysario.appcea.domian.model.genericFilter

import android.text.TextUtils
import java.io.Serializable
import java.util.Locale

class GenericFilterManager: Serializable {

    var listFilters: MutableList<GenericFilter> = arrayListOf()

    var selectedFilterItems: MutableList<GenericFilter> = arrayListOf()

    var selectedPrices: MutableList<GenericFilter> = arrayListOf()

    var selectedDepartment: GenericFilter? = null

    var selectedCategory: GenericFilter? = null

    var selectedOrderBy: String? = null

    var paging: String? = null

    var map: String? = null

    var type: String? = null

    var searchString: String? = null


    /**
     * Only the selection is reset; selectedOrderBy, paging, map, type and searchString keep their
     * values.
     */
    fun clearFilters() {
        this.listFilters.clear()
        this.selectedFilterItems.clear()
        this.selectedPrices.clear()
        this.selectedDepartment = null
        this.selectedCategory = null
    }

    /**
     * Descends the chain and stops at the first unselected level. For example, Shoes (selected)
     * then Running (selected) then Trail (unselected) adds Shoes and Running.
     */
    private fun addCategory(labels: ArrayList<String>, category: GenericFilter?) {
        category?.let { item ->
            if (item.selected) {
                labels.add(item.label.orEmpty())

                item.subcategorySelected?.let {parent ->
                    addCategory(labels, parent)
                }
            }
        }
    }

    /**
     * Labels come in a fixed order: prices, then filter items, then the department, then the
     * category chain. A null label becomes an empty string.
     */
    fun generateListFilterString(): ArrayList<String> {
        val selectedFilters = arrayListOf<String>()

        val values = ArrayList<String>()

        selectedPrices.onEach { values.add(it.label.orEmpty()) }
        selectedFilters.addAll(values)

        values.clear()

        selectedFilterItems.onEach { values.add(it.label.orEmpty()) }
        selectedFilters.addAll(values)

        selectedDepartment?.let { selectedFilters.add(it.label.orEmpty()) }
        this.addCategory(selectedFilters, this.selectedCategory)

        return selectedFilters
    }


    fun selectedCategoriesIds(): String? {
        return if (selectedCategory?.selected == true) {
            processCategories(selectedCategory)
        } else {
            selectedDepartment?.id
        }
    }

    fun selectedFilterItemsIds(): String? {
        return Companion.selectedFilterItemsIds(selectedFilterItems)
    }

    fun selectedPricesIds(): String? {
        return Companion.selectedPricesIds(selectedPrices)
    }

    fun removeAll(label: String?, result: (items: List<GenericFilter>) -> Unit){
        result(removeFilter(label, selectedFilterItems, selectedPrices))
    }

    /**
     * Each list loses at most one entry: the first whose label equals the given label, ignoring
     * case. Before it is removed, its twin inside listFilters is deselected. Price entries find
     * their group through isPrice, and other entries find it through a matching filterId. The
     * returned list holds only the deselected categories, not the removed list entries.
     */
    private fun removeFilter(label: String? = null, vararg typeList: MutableList<GenericFilter>): List<GenericFilter> {
        val removed = ArrayList<GenericFilter>()
        typeList.forEach { list ->
            if (!label.isNullOrEmpty()) {
                val selectedFilterItem = list.firstOrNull { label.lowercase(Locale.getDefault()) == it.label?.lowercase(Locale.getDefault()) }

                listFilters.firstOrNull { filter ->
                    (filter.isPrice && selectedFilterItem?.parent?.isPrice == true) || (filter.isFilter && filter.filterId == selectedFilterItem?.parent?.filterId)
                }?.values?.firstOrNull { filter -> filter.id == selectedFilterItem?.id }?.selected = false

                selectedFilterItem?.let { removeItem -> list.remove(removeItem) }
                
            }
        }

        selectedCategory?.let {
            removed.addAll(removeCascadeIfCan(label, it))
        }

        return removed.toList()
    }

    /**
     * Once a level matches, needRemove is passed down as true, so every deeper level is deselected
     * as well. For the chain A, B, C and the label "b", the result is B and C.
     */
    private fun removeCascadeIfCan(label: String?, category: GenericFilter, canRemove: Boolean = false): List<GenericFilter> {
        val removed = ArrayList<GenericFilter>()
        val needRemove = canRemove || category.label?.lowercase(Locale.getDefault()) == label?.lowercase(Locale.getDefault())
        if (needRemove) {
            removed.add(category)
            category.selected = false
        }
        removed.addAll(category.subcategorySelected?.let { removeCascadeIfCan(label, it, needRemove) } ?: emptyList())

        return removed
    }

    companion object {
        /**
         * Every caller of instance shares the one object held by Holder.INSTANCE.
         */
        val instance: GenericFilterManager by lazy { Holder.INSTANCE }

        /**
         * Follows subcategorySelected to the end of the chain and returns the last level's id. If
         * any level on the way is unselected, the result is an empty string instead.
         */
        private fun processCategories(category: GenericFilter?): String? {
            return if (category?.selected == true) {
                val id = category.id
                category.subcategorySelected?.let { return processCategories(it) }
                id

            } else {
                ""
            }
        }

        fun selectedCategoriesIds(selectedCategory: GenericFilter?, selectedDepartment: GenericFilter?): String? {
            return if (selectedCategory?.selected == true) {
                processCategories(selectedCategory)
            } else {
                selectedDepartment?.id
            }
        }

        /**
         * Groups ids by filterId in order of first appearance. For example, f1:a, f1:b and f2:c
         * give "f1:a,b;f2:c". An empty list gives an empty string.
         */
        fun selectedFilterItemsIds(selectedFilterItems: List<GenericFilter>): String? {
            val result = StringBuilder()

            selectedFilterItems
                .groupBy {
                    it.filterId
                }.forEach { (filterId, filters) ->
                    val concatenatedIds = filters.map { it.id }.joinToString(",")
                    result.append("$filterId:$concatenatedIds")
                    result.append(";")
                }

            // Drop the trailing separator
            if (result.isNotEmpty()) {
                result.deleteCharAt(result.length - 1)
            }

            return result.toString()
        }

        fun selectedPricesIds(selectedPrices: List<GenericFilter>): String? {
            val list = arrayListOf<String?>()
            selectedPrices.onEach { list.add(it.id) }
            return TextUtils.join(",", list)
        }
    }

    object Holder {
        val INSTANCE = GenericFilterManager()
    }
}
