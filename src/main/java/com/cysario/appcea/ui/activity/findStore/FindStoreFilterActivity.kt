/*
 * Shows a filter screen with three expandable groups, whose headers come from the
 * find_store_filter array, where the user picks a state, then a city, then a neighborhood. The
 * activity builds the header list and a map from header name to child items, and hands both to
 * FindStoreFilterAdapter. Child clicks, the clean menu action and search clicks are forwarded to
 * FindStoreFilterPresenter. The presenter answers through the contract's View methods to set
 * selections, loading flags and child lists, and the activity then refreshes the adapter. When a
 * search is accepted, the header list is returned as RESULT_OK and the activity finishes.
 */
package com.cysario.appcea.ui.activity.findStore

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityFindStoreFilterBinding
import com.cysario.appcea.domian.model.StoreFilterViewModel
import com.cysario.appcea.ui.adapter.FindStoreFilterAdapter

class FindStoreFilterActivity : AppCompatActivity(), View.OnClickListener, FindStoreFilterContract.View {

    /**
     * Lazy mode NONE does no synchronization, so the binding is only meant to be touched from the
     * main thread, first in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFindStoreFilterBinding.inflate(layoutInflater)
    }

    /**
     * One StoreFilterViewModel per group, in find_store_filter order; its itenSelected and
     * isLoading fields hold each group's state and form the search result.
     */
    private var listHeader: MutableList<StoreFilterViewModel>? = null
    /**
     * Child items per group, keyed by header name; clearList and updateList clear and refill these
     * lists in place rather than replacing them.
     */
    private var listChildText: HashMap<String, MutableList<String>>? = null
    private var listAdapter: FindStoreFilterAdapter? = null

    /**
     * Built at construction with the activity as both Context and View, so its callbacks rely on
     * the lists that onCreate creates before loadFilters runs.
     */
    private var mPresenter = FindStoreFilterPresenter(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: the lists must exist before setupClickListener creates the adapter and
        // before loadFilters lets the presenter write selections into listHeader.
        loadListItems()
        setupClickListener()

        val bundle = intent.extras
        mPresenter.loadFilters(bundle)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.searchStores)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // The presenter clears all three selections and also enables the search button.
            R.id.action_clean -> {
                mPresenter.clearFiltersClick()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Needs at least three entries in find_store_filter, or the index 1 and 2 lookups throw. Only
     * the first group is pre-filled, from the states array; cities and neighborhoods start empty
     * until updateList fills them. Duplicate header names would share one map entry.
     */
    private fun loadListItems() {
        listHeader = ArrayList()
        listChildText = HashMap()
        for (header in resources.getStringArray(R.array.find_store_filter)) {
            val headerModel = StoreFilterViewModel()
            headerModel.headerName = header
            listHeader!!.add(headerModel)
        }
        listChildText!!.put(listHeader!![0].headerName, mutableListOf(*resources.getStringArray(R.array.states)))
        listChildText!!.put(listHeader!![1].headerName, ArrayList())
        listChildText!!.put(listHeader!![2].headerName, ArrayList())
    }

    private fun setupClickListener() {
        binding.btnSearch.setOnClickListener(this)
        listAdapter = FindStoreFilterAdapter(this, listHeader!!, listChildText!!)
        binding.elStore.setAdapter(listAdapter)
        binding.elStore.addFooterView(View(this))
        // Example: tapping child 4 of group 0 stores states[4] as the state selection, then the
        // presenter clears the city and neighborhood selections and requests cities. The group
        // then collapses, and returning true marks the click as handled.
        binding.elStore.setOnChildClickListener { parent, _, groupPosition, childPosition, _ ->
            val header = listHeader!![groupPosition]
            var itemSelected = listChildText!![header.headerName]?.get(childPosition)
            // Set before the presenter is told; null if the header has no entry in the map.
            header.itenSelected = itemSelected
            mPresenter.listChildClick(groupPosition, childPosition, itemSelected)
            listHeader!![groupPosition] = header
            listAdapter!!.setItemListHeader(listHeader!!)
            listAdapter!!.notifyDataSetChanged()
            parent.collapseGroup(groupPosition)
            true
        }
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btnSearch -> mPresenter.searchButtonClick()
        }
    }

    /**
     * Empties the group's children and sets its selection to an empty string, whereas
     * selectElement with null leaves null.
     */
    override fun clearList(index: Int) {
        listChildText!![listHeader!![index].headerName]?.let {
            it.clear()
        }
        listHeader!![index].itenSelected = ""
        listAdapter!!.notifyDataSetChanged()
    }

    override fun doSearchResult(intent: Intent) {
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun enableSearch() {
        binding.btnSearch.setBackgroundResource(R.drawable.shape_button_tealish)
    }

    /**
     * May return null or an empty string, depending on which path last set the selection.
     */
    override fun getElement(index: Int): String? {
        return listHeader!![index].itenSelected
    }

    /**
     * The cast relies on loadListItems having created listHeader as an ArrayList; the live header
     * objects themselves become the parcelable result.
     */
    override fun getFilterParams(): ArrayList<out Parcelable> {
        return listHeader!! as ArrayList<StoreFilterViewModel>
    }

    override fun populateList(list: ArrayList<String>, index: Int) {
    }

    /**
     * Failure path: only the loading flag is cleared, so the group's existing children stay as
     * they were.
     */
    override fun resetList(index: Int) {
        listHeader!![index].isLoading = false
        listAdapter!!.setItemListHeader(listHeader!!)
        listAdapter!!.notifyDataSetChanged()
    }

    /**
     * Only the model changes here; nothing is redrawn until the next adapter refresh.
     */
    override fun selectElement(element: String?, index: Int) {
        listHeader!![index].itenSelected = element
    }

    override fun setLoading(index: Int, loading: Boolean) {
        listHeader!![index].isLoading = loading
    }

    /**
     * Anchored to the view with id snackbarMessage; the text is white on red and may wrap onto
     * several lines.
     */
    override fun showErrorSnackBar(message: String) {
        val mSnackBar = Snackbar.make(findViewById(R.id.snackbarMessage), message, Snackbar.LENGTH_LONG)
        val view = mSnackBar.view
        view.setBackgroundColor(Color.RED)
        val mainTextView = view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        mainTextView.setTextColor(Color.WHITE)
        mainTextView.isSingleLine = false
        mSnackBar.setText(message)
        mSnackBar.show()
    }

    /**
     * Success path of a city or neighborhood request. Example: a reply of three cities for index 1
     * leaves exactly those three children under the second header, with its loading flag cleared.
     */
    override fun updateList(list: List<String>, index: Int) {
        listHeader!![index].isLoading = false
        listChildText!![listHeader!![index].headerName]?.let {
            it.clear()
        }
        listChildText!![listHeader!![index].headerName]?.let {
            it.addAll(list)
        }
        listAdapter!!.setItemListHeader(listHeader!!)
        listAdapter!!.setItemListChild(listChildText!!)
        listAdapter!!.notifyDataSetChanged()
    }

}
