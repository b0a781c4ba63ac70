/*
 * Turns filter screen events into selection changes and server lookups, and pushes the results
 * back through the View contract. A state choice requests cities and clears the lower selections;
 * a city choice requests neighborhoods for the stored state. Replies arrive through
 * ServerCallback.BackListString and either refill a group or reset its loading flag and show the
 * error. searchEnable gates searchButtonClick, so no result is returned until some filter has
 * changed.
 */
package com.cysario.appcea.ui.activity.findStore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cysario.appcea.domian.controller.StoreController
import com.cysario.appcea.util.CAPresenter
import com.cysario.appcea.util.ServerCallback

class FindStoreFilterPresenter(val context: Context, val mView: FindStoreFilterContract.View) : CAPresenter(), FindStoreFilterContract.Presenter {

    /**
     * Set by clearFiltersClick and by every child click and never reset; loadFilters alone leaves
     * it false.
     */
    private var searchEnable = false

    /**MAXIMUM POSSIBLE PARAMETERS(state, city, neighborhood)
     * ORDER IS IMPORTANT, SHOULD MATCH find_store_filter ARRAY ORDER */
    val STATES_INDEX = 0
    val CITIES_INDEX = 1
    val NEIGHBORHOODS_INDEX = 2

    override fun getStates() {
    }

    override fun start(isOnResume: Boolean?) {
    }

    private fun enableSearch() {
        searchEnable = true
        mView.enableSearch()
    }

    /**
     * The state selection becomes an empty string and the city and neighborhood lists are emptied;
     * the states list itself is kept.
     */
    override fun clearFiltersClick() {
        enableSearch()
        mView.selectElement("", STATES_INDEX)
        mView.clearList(CITIES_INDEX)
        mView.clearList(NEIGHBORHOODS_INDEX)
    }

    /**
     * Uses a new StoreController for each call; on failure it resets the city loading flag and
     * shows the message, and on success it replaces the city children.
     */
    override fun getCities(state: String?) {
        StoreController().getCities(context, state, object : ServerCallback.BackListString {
            override fun onFailure(result: String) {
                mView.resetList(CITIES_INDEX)
                mView.showErrorSnackBar(result)
            }

            override fun onSuccess(result: List<String>) {
                mView.updateList(result, CITIES_INDEX)
            }

        })
    }

    override fun getNeighborhoods(state: String?, city: String?) {
        StoreController().getNeighborhoods(context, state, city, object : ServerCallback.BackListString {
            override fun onFailure(result: String) {
                mView.resetList(NEIGHBORHOODS_INDEX)
                mView.showErrorSnackBar(result)
            }

            override fun onSuccess(result: List<String>) {
                mView.updateList(result, NEIGHBORHOODS_INDEX)
            }
        })
    }

    /**
     * Example: picking a city at groupPosition 1 marks neighborhoods as loading, reads the stored
     * state, clears the neighborhood selection and requests neighborhoods for that state and city.
     * A neighborhood click at index 2 only enables search.
     */
    override fun listChildClick(groupPosition: Int, childPosition: Int, itemSelected: String?) {
        enableSearch()
        if (groupPosition == STATES_INDEX) {
            mView.setLoading(CITIES_INDEX, true)
            getCities(itemSelected)
            mView.selectElement(null, CITIES_INDEX)
            mView.selectElement(null, NEIGHBORHOODS_INDEX)
            mView.clearList(NEIGHBORHOODS_INDEX)
        }
        if (groupPosition == CITIES_INDEX) {
            mView.setLoading(NEIGHBORHOODS_INDEX, true)
            var state = mView.getElement(STATES_INDEX)
            mView.selectElement(null, NEIGHBORHOODS_INDEX)
            getNeighborhoods(state, itemSelected)
        }
    }

    /**
     * Restores selections from the extras keys state, city and neighborhood, and fetches the lists
     * that depend on them. Example: a non-empty state and city request both cities and
     * neighborhoods; an empty state requests neither. Null extras do nothing.
     */
    override fun loadFilters(extras: Bundle?) {
        if (extras != null) {
            var state = extras.getString("state")
            mView.selectElement(state, STATES_INDEX)
            if (state != "") {
                getCities(state)
            }
            var city = extras.getString("city")
            mView.selectElement(city, CITIES_INDEX)
            if (state != "" && city != "") {
                getNeighborhoods(state, city)
            }
            var neighborhood = extras.getString("neighborhood")
            mView.selectElement(neighborhood, NEIGHBORHOODS_INDEX)
        }
    }

    /**
     * Returns the header list under the key filter; the click is ignored while searchEnable is
     * false.
     */
    override fun searchButtonClick() {
        if (searchEnable) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("filter", mView.getFilterParams())
            mView.doSearchResult(intent)
        }
    }

}
