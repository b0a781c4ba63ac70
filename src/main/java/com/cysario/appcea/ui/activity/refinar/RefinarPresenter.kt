/*
 * Runs the refine screen for a product search, keeping a working copy of the selected department,
 * category tree, filters and prices. start copies the shared GenericFilterManager state into this
 * presenter, then loads departments. Choosing a department loads its categories, and choosing a
 * category loads its filters. Each request goes through RefinarController and reports back through
 * a callback that updates the view. The shared manager sees none of these edits until applyFilter
 * copies them back, so leaving the screen without it discards them.
 */
package com.cysario.appcea.ui.activity.refinar

import android.content.Context
import android.os.Bundle

import com.cysario.appcea.domian.controller.refinar.RefinarController
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.filter.FilterViewModelGroup
import com.cysario.appcea.domian.model.genericFilter.GenericFilter
import com.cysario.appcea.domian.model.genericFilter.GenericFilterManager
import com.cysario.appcea.util.CAPresenter
import com.cysario.appcea.util.IntentConstants
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback

import ela.cea.app.common.util.extension.isNullOrEmpty

class RefinarPresenter(
    val ctx: Context,
    val view: RefinarContract.View
) : CAPresenter(),
    RefinarContract.Presenter {

    private var selectedCategory: GenericFilter? = null // Category selected
    private var selectedDepartment: GenericFilter? = null // Department selected
    private var selectedFilters: MutableList<GenericFilter> = ArrayList() // Filters selected
    private var selectedPrices: MutableList<GenericFilter> = ArrayList() // Prices selected
    private var listFilters: MutableList<GenericFilter> = ArrayList() // Departments/Categories/Filters/Prices

    var refinarController = RefinarController() // access to the api to get refined data

    private var categoryModel: CategoryViewModel? = null // Query Search that will be used for each search
    private var departmentCode: String? = null // currentDeparment Code
    private var departmentName: String? = null // currentDepartment name
    private var departmentMap: String? = null // currentDepartment map
    private var departmentGroup: String? = null // currentDepartment group
    private var text: String? = null // title

    /**
     * Position of the last group the user expanded; -1 means none, and each successful load sets
     * it back to -1.
     */
    var groupExpanded = -1

    override fun groupExpanded(groupPosition: Int, type: String?) {
        this.groupExpanded = groupPosition
        // A category group opens only after a department has been selected; any other group type
        // always opens.
        if (!type.equals(FilterViewModelGroup.TYPE_CATEGORY, ignoreCase = true) ||
            selectedDepartment?.selected == true
        ) {
            view.expandGroup(groupPosition)
        }
    }

    override fun start(isOnResume: Boolean?) {
        with(GenericFilterManager.instance) {
            // Lists are copied into new ArrayLists, so edits here do not touch the manager's lists
            // until applyFilter. The department and category objects are shared references, so
            // flags set on them are visible to the manager at once.
            this@RefinarPresenter.listFilters = ArrayList(this.listFilters)
            this@RefinarPresenter.selectedFilters = ArrayList(this.selectedFilterItems)
            this@RefinarPresenter.selectedPrices = ArrayList(this.selectedPrices)
            this@RefinarPresenter.selectedDepartment = this.selectedDepartment
            this@RefinarPresenter.selectedCategory = this.selectedCategory
        }
        getDepartments()
    }

    override fun applyFilter() {
        with(GenericFilterManager.instance) {
            this.selectedFilterItems = ArrayList(this@RefinarPresenter.selectedFilters)
            this.selectedPrices = ArrayList(this@RefinarPresenter.selectedPrices)
            this.selectedDepartment = this@RefinarPresenter.selectedDepartment
            this.selectedCategory = this@RefinarPresenter.selectedCategory
        }
    }

    /**
     * Only the local copy is cleared; the manager keeps its state until applyFilter writes these
     * empty values back.
     */
    override fun clearFilter() {
        listFilters.clear()
        this.selectedFilters.clear()
        this.selectedPrices.clear()
        this.selectedDepartment = null
        this.selectedCategory = null
        view.clearFilterView()
        view.enableApply()
    }

    override fun setDepartmentSelected(departmentSelected: GenericFilter) {
        departmentSelected.let {
            // A department arriving unselected means it was toggled off, so the current category
            // loses its selected flag too.
            if (!it.selected) {
                selectedCategory?.selected = false
            }
            // Switching to a different department id drops the whole category chain, because
            // categories belong to one department.
            if (it.id != selectedDepartment?.id) {
                selectedCategory = null
            }
            selectedDepartment = it
            getCategories()
        }
    }

    /**
     * Level 0, or having no category yet, replaces the root category. A deeper level marks the
     * subcategory inside the parent at level - 1. The !! holds because getCategoryOnLevel starts
     * from the non-null selectedCategory and only steps to non-null children.
     */
    override fun setCategorySelected(categorySelected: GenericFilter, level: Int) {
        if (this.selectedCategory == null || level == 0) {
            this.selectedCategory = categorySelected
        } else {
            setCategory(categorySelected, getCategoryOnLevel(level - 1)!!)
        }
        getFilters()

    }

    override fun setFilterSelected(filterSelected: GenericFilter) {
        this.selectedFilters = toggleMultipleFilter(filterSelected, selectedFilters)
    }

    override fun setPriceSelected(priceSelected: GenericFilter) {
        this.selectedPrices = toggleMultipleFilter(priceSelected, selectedPrices)
    }

    /**
     * A missing bundle leaves every field null. A null or empty department code falls back to the
     * department group when that group is non-null.
     */
    override fun getExtras(extra: Bundle?) {
        extra?.let {
            this.departmentCode = it.getString(IntentConstants.Refinar.EXTRA_DEPARTMENT_CODE)
            this.departmentName = it.getString(IntentConstants.Refinar.EXTRA_DEPARTMENT_NAME)
            this.departmentMap = it.getString(IntentConstants.Refinar.EXTRA_DEPARTMENT_MAP)
            this.departmentGroup = it.getString(IntentConstants.Refinar.EXTRA_DEPARTMENT_GROUP)
            this.categoryModel = it.getParcelable(IntentConstants.Refinar.EXTRA_QUERY_SEARCH)
            this.text = it.getString(IntentConstants.Refinar.EXTRA_TITLE)
        }
        if (departmentCode.isNullOrEmpty()){
            departmentGroup?.let {
                departmentCode = departmentGroup
            }
        }

    }

    override fun getDepartments() {
        // A non-empty list restored from the manager is shown again without a request, and
        // removeBefore is false so nothing is removed first.
        if (!listFilters.isNullOrEmpty()) {
            showFilters(listFilters, false)
        } else {
            // With neither a query nor a department code there is nothing to ask the server for,
            // so the method returns without showing loading.
            if (categoryModel?.querySearch.isNullOrEmpty() && departmentCode.isNullOrEmpty()) {
                return
            }

            view.showLoading()
            refinarController.getRefinarDepartamento(
                ctx,
                categoryModel?.querySearch.orEmpty(),
                departmentCode,
                object : ServerCallback.BackGenericFilter {
                    override fun onFailure(result: String) {
                        Log.d("on error", "errou " + result)
                        view.failureFilter(result)
                        view.hideLoading()
                    }

                    override fun onSuccess(listGroup: MutableList<GenericFilter>) {
                        view.hideLoading()
                        if (!listGroup.isNullOrEmpty()) {
                            // Exactly one value in the first group counts as a single department;
                            // null values compare unequal to 1, so they count as several.
                            val hasOnlyOneField = listGroup[0].values?.size == 1 ?: false
                            if (hasOnlyOneField) {
                                // A lone department is selected and blocked so the user cannot
                                // change it, and setDepartmentSelected then requests its
                                // categories.
                                listGroup[0].values?.get(0)?.apply {
                                    this.selected = true
                                    this.blocked = true
                                    setDepartmentSelected(this)
                                }
                            }
                            // showDepartments runs after the automatic selection above and resets
                            // the category, filters, prices and listFilters.
                            showDepartments(listGroup)
                            // Group 0 opens only when there is a real choice among several
                            // departments.
                            if (!hasOnlyOneField) {
                                this@RefinarPresenter.view.expandGroup(0)
                            }
                            this@RefinarPresenter.groupExpanded = -1
                        }
                    }
                })

        }
    }

    override fun getCategories() {
        // Categories are requested only when a department is selected; nothing happens otherwise.
        if (categoryModel?.querySearch.isNullOrEmpty() && departmentCode.isNullOrEmpty()) {
            return
        }

        selectedDepartment?.let {
            view.showLoading()
            refinarController.getRefinarCategoria(
                ctx,
                categoryModel?.querySearch.orEmpty(),
                (selectedCategory?.id ?: it.id).orEmpty(),
                departmentCode,
                object : ServerCallback.BackGenericFilter {
                    override fun onFailure(result: String) {
                        Log.d("on error", "errrou " + result)
                        view.failureFilter(result)
                        view.hideLoading()
                    }

                    override fun onSuccess(listGroup: MutableList<GenericFilter>) {
                        view.hideLoading()
                        if (!listGroup.isNullOrEmpty()) {
                            val hasOnlyOneField = listGroup[0].values?.size == 1 ?: false
                            if (hasOnlyOneField) {
                                // A lone category is selected as the root at level 0, which also
                                // triggers getFilters.
                                listGroup[0].values?.getOrNull(0)?.let { category ->
                                    category.selected = true
                                    category.blocked = true
                                    setCategorySelected(category,0)
                                }
                            }
                            showCategories(listGroup)
                            // Group 1 opens when there are several categories, or when the single
                            // category has subcategories to choose from; a single leaf category
                            // leaves it closed.
                            if (hasOnlyOneField && !listGroup[0].values?.getOrNull(0)?.subcategories.isNullOrEmpty()) {
                                this@RefinarPresenter.view.expandGroup(1)
                            }
                            else if (!hasOnlyOneField ){
                                this@RefinarPresenter.view.expandGroup(1)
                            }
                            this@RefinarPresenter.groupExpanded = -1
                            listGroup[0].filters?.let {
                                // Filters bundled with the categories are shown only when there
                                // are several categories. For a single category, the getFilters
                                // call triggered above supplies them.
                                if ( !it.isNullOrEmpty() && !hasOnlyOneField){
                                    showFilters(it.toMutableList())
                                }
                            }
                        }
                    }
                })
        }
    }

    override fun getFilters() {
        if (categoryModel?.querySearch.isNullOrEmpty() && departmentCode.isNullOrEmpty()) {
            return
        }

        view.showLoading()
        refinarController.getRefinarFilter(
            ctx,
            categoryModel?.querySearch.orEmpty(),
            GenericFilterManager.selectedCategoriesIds(selectedCategory, selectedDepartment),
            departmentCode,
            object : ServerCallback.BackGenericFilter {
                override fun onFailure(result: String) {
                    Log.d("on error", "errrou " + result)
                    view.failureFilter(result)
                    view.hideLoading()
                }

                override fun onSuccess(listGroup: MutableList<GenericFilter>) {
                    // An empty or null response leaves the existing filters on screen, and loading
                    // is hidden in either case.
                    if (!listGroup.isNullOrEmpty()) {
                        showFilters(listGroup)
                        this@RefinarPresenter.groupExpanded = -1
                    }
                    view.hideLoading()
                }
            })
    }

    private fun showFilters(filters: MutableList<GenericFilter>, removeBefore: Boolean = true) {
        // Old filter and price entries are removed from listFilters and from the view before new
        // ones are shown. The incoming filters go only to the view and are not added to
        // listFilters.
        if (removeBefore) {
            val filtersToRemove = ArrayList<GenericFilter>()
            listFilters.forEach {
                if (it.isFilter || it.isPrice) {
                    filtersToRemove.add(it)
                }
            }
            listFilters.removeAll(filtersToRemove)
            view.removeFilters(filtersToRemove)
        }
        view.showFilters(filters)
    }

    private fun showDepartments(departments: MutableList<GenericFilter>) {
        // A new department list invalidates every selection made under the previous one.
        selectedCategory = null
        selectedFilters.clear()
        selectedPrices.clear()
        listFilters.clear()
        listFilters.addAll(departments)
        view.showDepartments(departments)
    }

    private fun showCategories(categories: MutableList<GenericFilter>) {
        val genericFiltersToRemove = ArrayList<GenericFilter>()
        // Categories are appended after the existing entries, and only filter and price entries
        // are removed. Filter and price selections are cleared because they depended on the old
        // category.
        listFilters.forEach {
            if (it.isFilter || it.isPrice) {
                genericFiltersToRemove.add(it)
            }
        }
        selectedFilters.clear()
        selectedPrices.clear()
        listFilters.removeAll(genericFiltersToRemove)
        listFilters.addAll(categories)
        view.removeFilters(genericFiltersToRemove)
        view.showCategories(categories)
    }

    /**
     * Toggles by id and returns a new list instead of changing the original. For example, with [A,
     * B], toggling B gives [A] and toggling C gives [A, B, C]. Each toggle enables the apply
     * button.
     */
    private fun toggleMultipleFilter(
        selectedFilter: GenericFilter,
        originalList: MutableList<GenericFilter>
    ): MutableList<GenericFilter> {
        val filtersCopy = ArrayList<GenericFilter>()
        filtersCopy.addAll(originalList)
        val oldItem = getSelected(selectedFilter, originalList)
        if (oldItem != null) {
            filtersCopy.remove(oldItem)
        } else {
            filtersCopy.add(selectedFilter)
        }
        view.enableApply()
        return filtersCopy
    }

    /**
     * Returns the first entry whose id equals the given filter's id, or null when none matches.
     */
    private fun getSelected(any: GenericFilter, originalList: MutableList<GenericFilter>): GenericFilter? {
        val filtersCopy = ArrayList<GenericFilter>()
        filtersCopy.addAll(originalList)
        return filtersCopy.find { any.id == it.id }
    }

    /**
     * Walks down the selected-subcategory chain at most level steps and stops early when a level
     * has no selection. For example, level 2 on root→child→grandchild returns the grandchild; on
     * root alone it returns root.
     */
    private fun getCategoryOnLevel(
        level: Int,
        category: GenericFilter? = selectedCategory
    ): GenericFilter? {
        return if (level > 0 && category?.subcategorySelected != null) {
            getCategoryOnLevel(level - 1, category.subcategorySelected)
        } else {
            category
        }
    }

    /**
     * Searches the direct subcategories first. When the id is found, its siblings are deselected,
     * it is marked selected and it becomes the chosen subcategory. Otherwise the search continues
     * down the current selected child. If the chain ends without a match, nothing changes.
     */
    private fun setCategory(subcategory: GenericFilter, category: GenericFilter) {
        val subcategoryFound = category.subcategories?.find { it.id == subcategory.id }
        if (subcategoryFound != null) {
            category.subcategories?.forEach {
                it.selected = false
            }
            subcategoryFound.selected = true
            category.subcategorySelected = subcategoryFound
        } else {
            category.subcategorySelected?.let {
                setCategory(subcategory, it)
            }
        }
    }

}
