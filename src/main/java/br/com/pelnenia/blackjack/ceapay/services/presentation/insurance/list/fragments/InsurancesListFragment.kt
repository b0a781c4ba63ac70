/*
 * Shows a three-column grid of insurance shortcuts, listing either offered or already contracted
 * insurances as chosen by the mode argument. initView sets up the views, subscribes to the view
 * model's LiveData, then requests the list; its arrival hides the loader, fills the adapter and
 * switches between list and empty state. Tapping a shortcut shows the activity loader and asks the
 * view model for that insurance's details in the current mode. The matching observer then starts a
 * screen named by class string, passing the entity as a parcelable extra. The navigated flag is
 * saved across recreation and blocks repeat navigation until a tap or an error clears it.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSnackBar
import br.com.pelnenia.blackjack.ceapay.databinding.DetailInsurancesFragmentBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.DentalInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.HealthInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.InsurancesListEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.adaptable
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.viewModel.InsurancesViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutType
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEASnackbar
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THREE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.intentByClassName
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class InsurancesListFragment : BaseFragment<InsurancesViewModel>() {

    companion object {
        /**
         * Argument key under which newInstance stores the mode and which the lazy mode property
         * reads back.
         */
        const val ARG_KEY_INSURANCES = "arg_key_insurances"
        fun newInstance(mode: ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode) = InsurancesListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_KEY_INSURANCES, mode)
            }
        }
    }

    /**
     * FILLED when the received list has items, EMPTY otherwise; only updateState reads it.
     */
    enum class InnerState {
        EMPTY, FILLED
    }

    /**
     * Inflated on first access of binding and reused for the fragment's lifetime; NONE skips
     * locking, so binding must only be touched from the main thread.
     */
    private val bindingDelegate: Lazy<DetailInsurancesFragmentBinding> =
        lazy(LazyThreadSafetyMode.NONE) { DetailInsurancesFragmentBinding.inflate(layoutInflater) }

    private var insurances: InsurancesListEntity? = null
    /**
     * True once a detail screen was started; a detail value arriving again while it is true opens
     * nothing.
     */
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the flag after recreation, defaulting to false, so a detail value delivered
        // again to new observers does not reopen its screen.
        savedInstanceState?.let { navigated = it.getBoolean("state_navigated", false) }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Key must match the one read in onCreate.
        outState.putBoolean("state_navigated", navigated)
    }

    // The mode argument is mandatory; a missing or mistyped value is a programming error.
    private val mode by lazy {
        // Null arguments give null here and fail the type check below just like a wrong type.
        val value = arguments?.get(ARG_KEY_INSURANCES)
        if (value !is ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_KEY_INSURANCES\" from type ${ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode::class.java}"
            )
        }
        value
    }

    /**
     * The cast only holds after handleViews has installed a CEAGenericAdapter; reading it earlier
     * fails.
     */
    private val adapter: CEAGenericAdapter
        get() = binding.rvInsurances.adapter as CEAGenericAdapter

    override val binding: DetailInsurancesFragmentBinding
        get() = bindingDelegate.value

    /**
     * Order matters: observers may call onDataReceived, which reads adapter, so the adapter is
     * installed before binding; the request is sent last.
     */
    override fun initView() {
        handleViews()
        bindWithViewModel()
        callData()
    }

    /**
     * Only the list matching mode is observed, but every detail LiveData is, since the click
     * handlers pick the available or contracted call by mode and both kinds feed the same
     * handlers.
     */
    private fun bindWithViewModel() = viewModel.run {
        when(mode) {
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.PROPOSED -> {
                availableInsurances.observe(this@InsurancesListFragment) { onDataReceived(it) }
            }
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.CONTRACTED -> {
                contractedInsurances.observe(this@InsurancesListFragment) { onDataReceived(it) }
            }
        }
        errorData.observe(this@InsurancesListFragment) { dispatchError(it) }
        availableHealthInsuranceData.observe(this@InsurancesListFragment) { onHealthInsuranceDetailsFetched(it) }
        contractedHealthInsuranceData.observe(this@InsurancesListFragment) { onHealthInsuranceDetailsFetched(it) }
        contractedDentalInsuranceData.observe(this@InsurancesListFragment) { onDentalInsuranceDetailsFetched(it) }
        availableDentalInsuranceData.observe(this@InsurancesListFragment) { onDentalInsuranceDetailsFetched(it) }
        contractedProtectedBagInsuranceData.observe(this@InsurancesListFragment) { onProtectedBagInsuranceDetailsFetched(it) }
        availableProtectedBagInsuranceData.observe(this@InsurancesListFragment) { onProtectedBagInsuranceDetailsFetched(it) }
    }

    private fun callData() {
        when(mode) {
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.PROPOSED -> {
                viewModel.getAvailable()
            }
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.CONTRACTED -> {
                viewModel.getContracted()
            }
        }
        // Hidden again by onDataReceived when the list arrives.
        binding.glLoading.show()
    }

    private fun handleViews() = binding.run {
        rvInsurances.adapter = CEAGenericAdapter(::onItemClick)
        (rvInsurances.layoutManager as? GridLayoutManager)?.spanCount = Int.THREE
        // Does nothing when the host activity is not an InsurancesListActivity.
        btHireInsurance.setOnClickListener {
            (activity as? InsurancesListActivity)?.requestClickToAvailableFragments()
        }
    }

    private fun dispatchError(message: String?) {
        this@InsurancesListFragment.activity?.showErrorDialog(body = message)
        // Clearing the flag lets the next successful detail result open its screen.
        navigated = false
    }

    private fun onDataReceived(data: InsurancesListEntity) = binding.run {
        glLoading.hide()
        // Kept in a field but not read again within this class.
        insurances = data
        adapter.setItems(data.adaptable())
        // For example, an empty list gives EMPTY: recycler gone, empty group shown, and in
        // CONTRACTED mode the hire button shown too.
        updateState(if(!data.isEmpty()) InnerState.FILLED else InnerState.EMPTY)
    }

    private fun updateState(state: InnerState) {
        val isFilled = state == InnerState.FILLED

        binding.run {
            rvInsurances.visibility = if(isFilled) View.VISIBLE else View.GONE
            grpEmptyState.visibility = if(!isFilled) View.VISIBLE else View.GONE
            // The hire button appears only when the contracted list is empty; in PROPOSED mode it
            // stays gone.
            btHireInsurance.visibility = if(mode == ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.CONTRACTED && !isFilled) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every item must be an ImageShortcutEntity, or the cast throws; types other than HEALTH,
     * DENTAL and BAG only show a snackbar.
     */
    private fun onItemClick(item: AdaptableItem) = when ((item as ImageShortcutEntity).type) {
        ImageShortcutType.HEALTH -> onItemHealthInsuranceClick()
        ImageShortcutType.DENTAL -> onItemDentalInsuranceClick()
        ImageShortcutType.BAG -> onItemBagInsuranceClick()
        else -> showInsuranceNotAvailable()
    }.also {
        // Runs after every tap, including the snackbar case, so the details requested next may
        // navigate even if an earlier screen was opened.
        navigated = false
    }

    /**
     * Loader stays on until onDentalInsuranceDetailsFetched turns it off.
     */
    private fun onItemDentalInsuranceClick() {
        this@InsurancesListFragment.activity?.toggleActivityLoading(true)
        when(mode) {
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.PROPOSED -> viewModel.getDentalInsuranceDetails()
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.CONTRACTED -> viewModel.getContractedDentalInsuranceDetails()
        }
    }

    /**
     * Same flow as the dental click, ending in onProtectedBagInsuranceDetailsFetched.
     */
    private fun onItemBagInsuranceClick() {
        this@InsurancesListFragment.activity?.toggleActivityLoading(true)
        when(mode) {
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.PROPOSED -> viewModel.getProtectedBagInsuranceDetails()
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.CONTRACTED -> viewModel.getContractedProtectedBagInsuranceDetails()
        }
    }

    /**
     * Same flow as the dental click, ending in onHealthInsuranceDetailsFetched.
     */
    private fun onItemHealthInsuranceClick() {
        this@InsurancesListFragment.activity?.toggleActivityLoading(true)
        when(mode) {
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.PROPOSED -> viewModel.getHealthInsuranceDetails()
            ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.CONTRACTED -> viewModel.getContractedHealthInsuranceDetails()
        }
    }

    /**
     * Turns off the loader first; a null entity shows a generic error dialog and leaves navigated
     * unchanged.
     */
    private fun onProtectedBagInsuranceDetailsFetched(protectedBagInsuranceDataEntity: ProtectedBagInsuranceDataEntity?) {
        activity?.toggleActivityLoading(false)
        protectedBagInsuranceDataEntity?.let {
            if (navigated.not()) {
                // PROPOSED opens the hire screen, CONTRACTED the contracted-details screen.
                val cls = if (mode == ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.PROPOSED) {
                    "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.activity.HireProtectedBagInsuranceActivity"
                } else {
                    "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.activity.ContractedProtectedBagInsuranceActivity"
                }
                // Null when the fragment has no activity; then nothing starts but the flag below
                // is still set.
                val sendProtectedInsuranceIntent = activity?.intentByClassName(cls)?.apply {
                    putExtras(Bundle().apply {
                        putParcelable("extra_protected_bag_insurance_data", it)
                    })
                }
                sendProtectedInsuranceIntent?.let { startActivity(it) }
                // Set after the start attempt so a repeat of this value opens nothing until a tap
                // or error clears it.
                navigated = true
            }
        } ?: activity?.showErrorDialog()
    }

    /**
     * Same flow as the protected bag handler, with dental screens and extra key.
     */
    private fun onDentalInsuranceDetailsFetched(dentalInsuranceDataEntity: DentalInsuranceDataEntity?) {
        activity?.toggleActivityLoading(false)
        dentalInsuranceDataEntity?.let {
            if (navigated.not()) {
                val cls = if (mode == ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.PROPOSED) {
                    "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.activity.DentalInsuranceActivity"
                } else {
                    "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.activity.ContractedDentalInsuranceDetailActivity"
                }
                val sendDentalInsuranceIntent = activity?.intentByClassName(cls)?.apply {
                    putExtras(Bundle().apply {
                        putParcelable("extra_dental_insurance_data", it)
                    })
                }
                sendDentalInsuranceIntent?.let { startActivity(it) }
                navigated = true
            }
        } ?: activity?.showErrorDialog()
    }

    /**
     * Same flow as the protected bag handler, with health screens and extra key.
     */
    private fun onHealthInsuranceDetailsFetched(healthInsuranceDataEntity: HealthInsuranceDataEntity?) {
        activity?.toggleActivityLoading(false)
        healthInsuranceDataEntity?.let {
            if (navigated.not()) {
                val cls = if (mode == ActiveAndAvailableInsurancesFragment.Companion.InsuranceMode.PROPOSED) {
                    "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.activity.HealthInsuranceActivity"
                } else {
                    "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.activity.ContractedHealthInsuranceDetailActivity"
                }
                val sendHealthInsuranceIntent = activity?.intentByClassName(cls)?.apply {
                    putExtras(Bundle().apply {
                        putParcelable("extra_health_insurance_data", it)
                    })
                }
                sendHealthInsuranceIntent?.let { startActivity(it) }
                navigated = true
            }
        } ?: activity?.showErrorDialog()
    }

    /**
     * Only the title carries text; the message is passed as an empty string.
     */
    private fun showInsuranceNotAvailable(): CEASnackbar? = showSnackBar(
        title = getString(R.string.string_insurances_invalid),
        message = "",
    )
}
