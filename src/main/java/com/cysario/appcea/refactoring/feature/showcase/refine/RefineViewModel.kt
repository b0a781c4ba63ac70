package com.cysario.appcea.refactoring.feature.showcase.refine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cysario.appcea.refactoring.feature.showcase.refine.adapter.RefineAdapter
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterList
import com.cysario.appcea.refactoring.feature.showcase.refine.model.haveSelected
import ela.cea.app.common.util.livedata.SingleLiveEvent

/**
 * # # # # # # # # # #
 * ViewModel responsible for showing and managing the Refine screen. It hides the filters marked as hidden
 * and allows the user to update the filter selection.
 *
 * LiveData
 * @property fullFiltersList Stores the full filter list that is sent back as the result.
 * @property cleanFilters Defines whether or not to clean up.
 * @property adapterList Sets the new list to the recyclerView adapter.
 * @property toPosition Scroll the recyclerview to a specific position.
 * @property buttonRefineEnabled Make the apply button clickable (true) or disabled (false).
 *
 *
 * # # # # # # # # # #
 */

@Suppress("SpellCheckingInspection", "BooleanMethodIsAlwaysInverted")
class RefineViewModel(filters: FilterList?) : ViewModel() {

    companion object {
        /**
         * @param FIRST_POSITION starts at zero because is an array. Marks the first adapter of the list.
         */
        private const val FIRST_POSITION = 0
    }

    /**
     * This holds every filter, hidden ones included, and it is what gets sent back on refine.
     */
    private var fullFiltersList: List<Filter>? = null
    val changeFilters: List<Filter>?
        get() = fullFiltersList

    /**
     * Read by onBackPressed, so a clear still returns an empty list when the user leaves by going
     * back.
     */
    var isCleanedUp = false
        private set

    private val _cleanFilters = SingleLiveEvent<Boolean>()
    val cleanFilters: LiveData<Boolean>
        get() = _cleanFilters

    private val _adapterList = MutableLiveData<List<RefineAdapter>>()
    val adapterList: LiveData<List<RefineAdapter>>
        get() = _adapterList

    private val _toPosition = MutableLiveData<Int>()
    val toPosition: LiveData<Int>
        get() = _toPosition

    private val _buttonRefineEnabled = MutableLiveData<Boolean>()
    val buttonRefineEnabled: LiveData<Boolean>
        get() = _buttonRefineEnabled

    init {
        setupAdapterList(filters)
        verifyHaveSelected(filters)
    }

    /**
     * Update the recyclerview by replacing it with a new list.
     * Also create the refine adapter responsible for carrying each visible filter, flagging
     * only the first one as the first position.
     *
     * @param filters Filters to show; the hidden ones are excluded.
     * @see RefineAdapter
     *
     */

    private fun setupAdapterList(filters: FilterList?) {
        fullFiltersList = filters?.list

        // Indexes count only the visible filters. With [A hidden, B, C], B gets 0 and is the only
        // one flagged as first.
        _adapterList.value = filters
            ?.list
            ?.filter { !it.isHidden }
            ?.mapIndexed{ index, filter ->
                RefineAdapter(index, filter, { scrollToTopPosition(it) }, index == FIRST_POSITION) {
                    // Recomputed from every adapter's isSelected on each selection change. A null
                    // list disables the button.
                    _buttonRefineEnabled.value = _adapterList.value?.any { it.isSelected() } ?: false
                }
            }
    }

    /**
     * Enables the refine button when any of the filters has a selection.
     *
     * @param filters Filters to check.
     * @see haveSelected
     *
     */
    private fun verifyHaveSelected(filters: FilterList?) {
        // The initial state checks all filters, hidden ones too. A null FilterList leaves the
        // value null, which the activity's observer ignores.
        _buttonRefineEnabled.value = filters?.list?.any { it.haveSelected() }
    }

    /**
     * Executes the cleaning command.
     *
     * @see cleanFilters
     *
     */
    fun clear() {
        // Set before the event fires, so onBackPressed also sees the cleared state.
        isCleanedUp = true
        _cleanFilters.value = true
    }

    /**
     * Scroll the recyclerview to a specific position.
     *
     * @param position for indicating where the recyclerview will be scrolling
     * @see toPosition
     */
    private fun scrollToTopPosition(position: Int) {
        _toPosition.value = position
    }

}
