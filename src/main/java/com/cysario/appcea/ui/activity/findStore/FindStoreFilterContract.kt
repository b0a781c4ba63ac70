/*
 * Defines the two-way link between the store filter screen and its presenter. The View side offers
 * per-group operations addressed by group index: 0 state, 1 city, 2 neighborhood, per the
 * presenter's constants. The Presenter side receives user events and starts the location lookups.
 */
package com.cysario.appcea.ui.activity.findStore

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.cysario.appcea.util.CAContract

interface FindStoreFilterContract {

    interface View {

        /**
         * Empties the group's children and resets its selection.
         */
        fun clearList(index: Int)

        fun doSearchResult(intent: Intent)

        fun enableSearch()

        fun getElement(index: Int): String?

        fun getFilterParams(): ArrayList<out Parcelable>?

        fun populateList(list: ArrayList<String>, index: Int)

        fun resetList(index: Int)

        fun selectElement(element: String?, index: Int)

        fun setLoading(index: Int, loading: Boolean)

        fun showErrorSnackBar(message: String)

        /**
         * Replaces the group's children with a lookup result and ends its loading state.
         */
        fun updateList(list: List<String>, index: Int)

    }

    interface Presenter : CAContract.Presenter {

        fun clearFiltersClick()

        fun getCities(state: String?)

        fun getNeighborhoods(state: String?, city: String?)

        fun getStates()

        fun listChildClick(groupPosition: Int, childPosition: Int, itemSelected: String?)

        fun loadFilters(extras: Bundle?)

        fun searchButtonClick()
    }

}
