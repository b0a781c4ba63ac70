package com.cysario.appcea.ui.activity.refinar

import android.os.Bundle
import com.cysario.appcea.domian.model.genericFilter.GenericFilter
import com.cysario.appcea.util.CAContract

/**
 * Interface to communication between layer
 */
interface RefinarContract {
    /**
     * Interface to Presenter
     */
    interface Presenter : CAContract.Presenter {

        /**
         * Load Father and Sub categories
         */
        fun getCategories()

        /**
         * Load the departments
         */
        fun getDepartments()

        /**
         * Load the filters
         */
        fun getFilters()
        /**
         * Call the get extras
         */
        fun getExtras(extra: Bundle?)

        /**
         * Add the selected department to refinar
         * @param departmentSelected representing the selected department
         */
        fun setDepartmentSelected(departmentSelected: GenericFilter)
        /**
         * Add the selected category to refinar
         * @param categorySelected representing the selected category
         * @param level
         */
        fun setCategorySelected(categorySelected: GenericFilter, level: Int)

        /**
         * @param priceSelected
         */
        fun setPriceSelected(priceSelected: GenericFilter)

        /**
         * @param filterSelected
         */
        fun setFilterSelected(filterSelected: GenericFilter)
        /**
         * Apply selected filters
         */
        fun applyFilter()
        /**
         * Clear filters on refinar
         */
        fun clearFilter()

        /**
         * Called after the user opens a group, which the view has already collapsed again; type is
         * that group's type.
         */
        fun groupExpanded(groupPosition: Int, type: String?)
    }

    /**
     * Interface to View
     */
    interface View {

        /**
         * Show filters on the refinar
         * @param filters representing the filters list
         */
        fun showFilters(filters: List<GenericFilter>)

        /**
         * Removes these groups from the list shown.
         */
        fun removeFilters(filters: List<GenericFilter>)
        /**
         * Show categories on the refinar
         * @param categories representing the categories list
         */
        fun showCategories(categories: List<GenericFilter>)

        /**
         * Show departments on refinar
         * @param departments representing the departments list
         */
        fun showDepartments(departments: List<GenericFilter>)

        /**
         * result may be null; it is passed on to the error message as is.
         */
        fun failureFilter(result: String?)

        /**
         * Empties the list, then asks for departments again.
         */
        fun clearFilterView()

        /**
         * Turns on the Apply button after any selection.
         */
        fun enableApply()

        /**
         * Opens a group without calling groupExpanded again.
         */
        fun expandGroup(groupPosition: Int)

        fun showLoading()

        fun hideLoading()
    }

}
