/*
 * Shows the stores from QrMapViewModel in a vertical list and lets the user narrow them by state,
 * city and neighborhood. Each time the fragment starts, it asks the view model for stores around
 * fixed coordinates using the current filters. The posted list reaches setData and error text
 * reaches a snackbar through the bindings made in subscribeUi. The search bar opens a filter
 * screen with request code 10, whose result updates the filters and queries again, and tapping a
 * store opens its details screen.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentQrcodeMapListBinding
import com.cysario.appcea.domian.model.StoreFilterViewModel
import com.cysario.appcea.domian.model.StoreViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.qrcode.BaseQrFragment
import com.cysario.appcea.restruct.ui.qrcode.steps.map.QrMapListAdapter
import com.cysario.appcea.restruct.ui.qrcode.steps.map.QrMapViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.map.mapDetailsActivity.MapDetailsActivity
import com.cysario.appcea.restruct.util.extensions.ShowSnakeBar
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.findStore.FindStoreFilterActivity
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrMapListFragment : BaseQrFragment(R.layout.fragment_qrcode_map_list),
    QrMapListAdapter.ClickListener {

    private val binding by viewBinding(FragmentQrcodeMapListBinding::bind)
    private val mapViewModel: QrMapViewModel by viewModel()
    /**
     * These fixed coordinates go with every store query, and nothing in this class changes them.
     */
    private var lat = (-23.3301).toDouble()
    private var longitude = (46.3802).toDouble()
    /**
     * The filters start empty, are passed to the filter screen as extras and are sent with every
     * query; filterMap overwrites them from the filter result.
     */
    var state: String = ""
    var city: String = ""
    var neighborhood: String = ""

    private fun configClickSearchBar() {

        binding.tvSearch.setOnClickListener { startSearch() }

    }

    private fun startSearch() {
        val list = Intent(requireActivity().applicationContext, FindStoreFilterActivity::class.java)
        list.putExtra("neighborhood", neighborhood)
        list.putExtra("city", city)
        list.putExtra("state", state)
        // Request code 10 must match the branch in onActivityResult, or the filter result is not
        // handled.
        startActivityForResult(list, 10)
    }

    override fun subscribeUi() {
        super.subscribeUi()

        // The view model posts a list only when the result is not empty, so an empty answer leaves
        // the previous list on screen.
        bind(mapViewModel.listAdress, ::setData)
        bind(mapViewModel.msgErro, ::showMsgError)
    }

    /**
     * The recycler must get its adapter before prepareView casts that adapter to QrMapListAdapter,
     * so this order matters.
     */
    private fun configComponents() {
        configRecycler()
        prepareView()
        configClickSearchBar()
    }

    private fun configRecycler(): RecyclerView {

        return binding.rvMap.apply {
            adapter = QrMapListAdapter()
            layoutManager = LinearLayoutManager(
                requireActivity().applicationContext,
                RecyclerView.VERTICAL,
                false
            )
        }
    }

    private fun prepareView() {
        ((binding.rvMap.adapter) as QrMapListAdapter).setOnClickListener(this)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            10 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only an OK result that carries a filter extra starts a new query; otherwise
                    // the filters and the list stay unchanged.
                    if (data != null && data.extras != null && data.extras!!.containsKey("filter")) {
                        val extras = data.extras
                        filterMap(extras?.getParcelableArrayList("filter") ?: arrayListOf())
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Reads positions 0, 1 and 2 as state, city and neighborhood, and turns a null or empty
     * selection into an empty string. For example, a chosen city with no neighborhood sets city
     * and leaves neighborhood as an empty string.
     */
    private fun filterMap(result: MutableList<StoreFilterViewModel>) {
        state = if (result[0].itenSelected != null && result[0].itenSelected!!.isNotEmpty()) result[0].itenSelected!! else ""
        city = if (result[1].itenSelected != null && result[1].itenSelected!!.isNotEmpty()) result[1].itenSelected!! else ""
        neighborhood = if (result[2].itenSelected != null && result[2].itenSelected!!.isNotEmpty()) result[2].itenSelected!! else ""
        if (result.isNotEmpty()) {
            mapViewModel.setAllAdress(
                requireActivity().applicationContext,
                lat,
                longitude,
                state,
                city,
                neighborhood
            )

        }
    }


    private fun setData(data: List<StoreViewModel>) {
        ((binding.rvMap.adapter) as QrMapListAdapter).setData(data)

    }

    private fun showMsgError(msg: String) {
        binding.root.ShowSnakeBar(msg)
    }

    override val baseViewModel: BaseViewModel get() = mapViewModel

    /**
     * Opens the details screen for the tapped store, built with the application context.
     */
    override fun onClickListener(storeViewModel: StoreViewModel) {
        startActivity(
            MapDetailsActivity.Builder(requireActivity().applicationContext)
                .store(storeViewModel)
                .build()
        )
    }

    /**
     * Queries each time the fragment starts, using the filters held at that moment, so the list
     * reloads whenever the fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        mapViewModel.setAllAdress(
            requireActivity().applicationContext,
            lat,
            longitude,
            state,
            city,
            neighborhood
        )
    }

    /**
     * Sets up the list, the adapter's click listener and the search bar once the view and its
     * binding exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configComponents()
    }

}
