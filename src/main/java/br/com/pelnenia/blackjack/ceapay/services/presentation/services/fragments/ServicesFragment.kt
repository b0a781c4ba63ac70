/*
 * Shows the services menu as a list and opens the matching screen when an entry is tapped.
 * initChildView sets up the action bar and gives the RecyclerView an adapter built by makeAdapter.
 * That adapter is filled from the view model's service enum values, turned into list items with
 * the current context. Its click callback maps a tapped item back to its enum value by comparing
 * title text, then starts an activity by class name.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.services.fragments

import br.com.pelnenia.blackjack.ceapay.common.presentation.fragment.BaseHomeFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.ServicesFragmentBinding
import br.com.pelnenia.blackjack.ceapay.services.presentation.services.viewModel.ServicesViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.asEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.getItemDecorationForGenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar

class ServicesFragment : BaseHomeFragment<ServicesViewModel>() {
    companion object {
        fun newInstance() : ServicesFragment = ServicesFragment()
    }

    /**
     * Built on first access without synchronisation, so it relies on being used from one thread
     * only.
     */
    override val binding : ServicesFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ServicesFragmentBinding.inflate(layoutInflater)
    }

    override val ceaActionbar: CEAPayActionBar by lazy {
        binding.abHeaderActionBar
    }

    private fun makeAdapter(): CEAGenericAdapter = CEAGenericAdapter { adaptableItem ->
        // Callback Click
        if (adaptableItem is GenericArrowRightListItem) {
            // Matching uses the resolved title text. If two values share a title, the first one
            // wins, and a title that matches nothing makes the tap do nothing.
            val service = GenericArrowRightListItem.ServiceEnum.values().find {
                getString(it.titleRes) == adaptableItem.title
            }
            if (service != null) {
                when(service) {
                    GenericArrowRightListItem.ServiceEnum.INSURANCES -> {
                        // The target is a fully qualified class name string, so moving or renaming
                        // that activity means updating this text too.
                        startActivityByName("br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity")
                    }
                    GenericArrowRightListItem.ServiceEnum.LOANS -> {
                        startActivityByName("br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity")
                    }
                    else -> Unit
                }
            }
        }
    }.apply {
        // RecyclerView data load
        this.setItems(
            viewModel.getList().map {
                // requireContext() throws unless the fragment is attached, so makeAdapter must
                // only run while attached, as it does from initChildView.
                it.asEntity(requireContext())
            }
        )
    }

    override fun initChildView() {
        with(binding) {
            setupActionBar(true)
            rvServices.apply {
                // Each call builds a new adapter and reloads the items from the view model.
                this.adapter = makeAdapter()
                this.addItemDecoration(getItemDecorationForGenericArrowRightListItem(this.context))
            }
        }
    }
}
