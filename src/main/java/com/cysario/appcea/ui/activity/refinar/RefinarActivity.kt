/*
 * Hosts the refine screen, where an expandable list of departments, categories, prices and filters
 * is browsed and picked. The activity is the view half of a presenter pair: it passes the
 * launching intent's extras and each pick to RefinarPresenter, and the presenter sends lists back
 * through the show and remove methods, which edit the shared RefinarGroupAdapter. A group stays
 * open only when expandGroup opens it; a user tap is only reported to the presenter through
 * groupExpanded. Apply hands the adapter's list to GenericFilterManager, returns result code 147
 * and closes.
 */
package com.cysario.appcea.ui.activity.refinar

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ExpandableListView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityFilterBinding
import com.cysario.appcea.domian.model.genericFilter.GenericFilter
import com.cysario.appcea.domian.model.genericFilter.GenericFilterManager
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.adapter.refinar.RefinarGroupAdapter
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.IntentConstants
import ela.cea.app.common.util.extension.isNullOrEmpty
import kotlin.LazyThreadSafetyMode

/**
 * Class responsible to manage Refinar Activity
 */
class RefinarActivity : CAActivity(), RefinarGroupAdapter.OnSelectFiltersListener, RefinarContract.View {

    /**
     * Binding
     */
    private val binding: ActivityFilterBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy without locking, so it must only be read from the main thread; the first read is
        // setContentView in onCreate.
        ActivityFilterBinding.inflate(layoutInflater)
    }

    /**
     * Presenter
     */
    private val mPresenter: RefinarContract.Presenter = RefinarPresenter(this, this)

    /**
     * Adapter to control expands refinar list
     */
    private val filterAdapter = RefinarGroupAdapter(this, this)

    /**
     * Override methods ----------------------------------------------------------------------------------------------------------------------------------
     */

    /**
     * Call when activity start
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Extras reach the presenter before mPresenter.start() runs at the end of onCreate.
        mPresenter.getExtras(intent.extras)
        val departmentName = intent.extras?.getString(IntentConstants.Filter.EXTRA_DEPARTMENT_NAME)
        val departmentGroup = intent.extras?.getString(IntentConstants.Filter.EXTRA_DEPARTMENT_GROUP)
        // The title falls back to the generic filter string when the department name is null or
        // empty, and a missing group becomes an empty string.
        GeneralUtils.setDepartmentScreen(
            if (departmentName.isNullOrEmpty()) getString(R.string.filter) else departmentName,
            departmentGroup ?: "", this)
        initView()

        binding.btnApplyFilters.setOnClickListener {
            mPresenter.applyFilter()
            // The presenter applies first; then the adapter's current list, with this session's
            // picks, is stored in the GenericFilterManager singleton, where it outlives this
            // activity.
            GenericFilterManager.instance.listFilters = filterAdapter.list
            setResult(147, intent)
            onBackPressed()
        }

        mPresenter.start()
    }

    private fun initView() {
        binding.expandableListViewFilter.setAdapter(filterAdapter)

        binding.expandableListViewFilter.setOnGroupExpandListener(object :
            ExpandableListView.OnGroupExpandListener {
            // Position of the last group the user tapped open; -1 means none yet. Expansions made
            // through expandGroup do not update it.
            var lastExpandedPosition = -1

            override fun onGroupExpand(groupPosition: Int) {
                // Skipped while expandGroup runs, because ExpandableListView calls this listener
                // from inside expandGroup; without the flag a programmatic expansion would be
                // collapsed again and reported back.
                if (!expandingProgramatically) {
                    if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                            binding.expandableListViewFilter.collapseGroup(lastExpandedPosition)
                    }
                    // The tapped group is collapsed at once as well. For example, tapping group 2
                    // after group 0 closes both and calls groupExpanded(2, type).
                    binding.expandableListViewFilter.collapseGroup(groupPosition)
                    lastExpandedPosition = groupPosition

                    // Guards the list read when the adapter list is shorter than the tapped
                    // position.
                    if (groupPosition < filterAdapter.list.size) {
                        mPresenter.groupExpanded(groupPosition, filterAdapter.list.get(groupPosition).type)
                    }
                }
            }
        })
    }

    private var expandingProgramatically = false

    override fun expandGroup(groupPosition: Int) {
        // The flag is raised only around the call, which works because the listener fires
        // synchronously on the same thread.
        expandingProgramatically = true
        binding.expandableListViewFilter.expandGroup(groupPosition)
        expandingProgramatically = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Override methods ------------------------------------------------------------------------------------------------------------------------------------------
     */

    /**
     * Create options menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    /**
     * Select item menu option
     * @param item selected option
     * @return true if selected option or false otherwise
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_clean -> {
                // Clearing is left to the presenter; clearFilterView is the view-side reset it can
                // call.
                mPresenter.clearFilter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Call when activity is pause
     */
    override fun onPause() {
        // Loading is hidden on pause and again on stop, each time only if it is showing.
        if (isLoading()) {
            hideLoading()
        }
        super.onPause()
    }
    /**
     * Call when Activity is parent of the view becomes stop
     */
    override fun onStop() {
        if (isLoading()) {
            hideLoading()
        }
        super.onStop()
    }

    /**
     * Refinar interfaces methods --------------------------------------------------------------------------------------------------------------------------------
     */

    /**
     * Updates the list when a category is selected.
     * @param groupPosition selected group position
     * @param fvmChild selected category
     */
    override fun onSelectFilters(groupPosition: Int, fvmChild: GenericFilter, level: Int) {
        // Picks are routed by the name of the item's parent group. An item with no parent, or with
        // an unmatched name, changes nothing here but still enables Apply.
        when (fvmChild.parent?.name) {
            GenericFilter.TYPE_NAME_FILTERS -> {
                mPresenter.setFilterSelected(fvmChild)
            }
            GenericFilter.TYPE_NAME_PRICES -> {
                mPresenter.setPriceSelected(fvmChild)
            }
            GenericFilter.TYPE_NAME_CATEGORIES -> {
                // Any category or department pick drops the spec groups first.
                filterAdapter.removeSpecs()
                // A parent marked as category means a category pick at the given level. Otherwise
                // the item is a department, so the old categories are dropped as well and its
                // group closes.
                if (fvmChild.parent?.isCategory() == true) {
                    mPresenter.setCategorySelected(fvmChild, level)

                    // A leaf category has nothing left to drill into, so its group closes; a
                    // category with subcategories stays open.
                    if (fvmChild.subcategories.isNullOrEmpty())
                        binding.expandableListViewFilter.collapseGroup(groupPosition)

                } else {
                    filterAdapter.removeCategories()
                    mPresenter.setDepartmentSelected(fvmChild)
                    binding.expandableListViewFilter.collapseGroup(groupPosition)
                }
            }
        }
        enableApply()
    }

    override fun showFilters(filters: List<GenericFilter>) {
        // Appends to the adapter, while showDepartments replaces the whole list.
        filterAdapter.addAll(filters.toMutableList())
    }

    override fun removeFilters(filters: List<GenericFilter>) {
        filterAdapter.removeFilters(filters.toMutableList())
    }

    override fun showCategories(categories: List<GenericFilter>) {
        filterAdapter.addAll(categories.toMutableList())
    }

    override fun showDepartments(departments: List<GenericFilter>) {
        // A fresh list replaces the adapter's list before the departments are added, so earlier
        // groups are dropped.
        filterAdapter.list = mutableListOf()
        filterAdapter.list.addAll(departments.toMutableList())
    }

    override fun clearFilterView() {
        filterAdapter.clear()
        // Empties the adapter, then asks the presenter for departments again, which takes the
        // screen back to its first level.
        mPresenter.getDepartments()
    }

    override fun enableApply() {
        // No method in this class disables the button again.
        binding.btnApplyFilters.isEnabled = true
        binding.btnApplyFilters.setBackgroundColor(resources.getColor(R.color.buttonContinueBg))
    }

    /**
     * Show error message
     */
    override fun failureFilter(result: String?) {
        // Loading is hidden only while the activity is in the foreground, but the error is shown
        // either way, anchored to the list view.
        if (isInForeground && isLoading()) {
            hideLoading()
        }
        showErrorMessage(binding.expandableListViewFilter, result)
    }
}
