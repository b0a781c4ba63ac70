/*
 * Collects a postal address during onboarding: each text field pushes its value into
 * AddressViewModel, and leaving the zipcode field asks that view model to look the address up. The
 * view model answers through the LiveData observed in initObservers. A found AddressModel fills
 * the city, neighborhood, street and state fields. An error clears those fields and shows a
 * dialog, loading toggles the activity spinner, and validity enables the advance button. On
 * advance the field texts go to the activity-scoped OnboardingViewModel and the RG fragment is
 * pushed.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.fragment

import androidx.lifecycle.Observer
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.address.domain.model.address.AddressModel
import br.com.pelnenia.blackjack.ceapay.common.address.model.StateUtil
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showCancelRegisterDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragOnbSignupAddressBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.viewmodel.AddressViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingRGFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.security.data.error.CEAException
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.SimpleDialogSelectorItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hideKeyboard
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.showBottomSheetListDialog
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.states
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class AddressFragment : BaseFragment<AddressViewModel>() {

    /**
     * Raw text of the states resource, read in initView and parsed into statesList for the state
     * picker.
     */
    private var states: String? = null
    private var statesList: List<SimpleDialogSelectorItem>? = null

    /**
     * Inflated once on first access and reused; LazyThreadSafetyMode.NONE skips the
     * synchronization lock.
     */
    override val binding: FragOnbSignupAddressBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragOnbSignupAddressBinding.inflate(layoutInflater)
    }

    /**
     * Koin's activityViewModel scopes this instance to the host activity, so the address set here
     * outlives this fragment.
     */
    private val activityContract: OnboardingViewModel by activityViewModel()

    /**
     * Clears only the fields a lookup fills; zipcode, street number and complement keep what the
     * user typed.
     */
    private fun error(throwable: CEAException) = with(binding) {
        tfCity.text = String.EMPTY
        tfNeighborhood.text = String.EMPTY
        tfStreet.text = String.EMPTY
        tfState.text = String.EMPTY
        // tfState has no text-change listener, so clearing its text alone would leave the old
        // state in the view model.
        viewModel.setState(String.EMPTY)
        activity?.showErrorDialog(
            body = throwable.ceaError?.errorMessage
        )
    }

    override fun getTagToScreenView(): ScreenViewEventEnum =
        ScreenViewEventEnum.ONBOARDING_P3_ADDRESS

    override fun initView() {
        states = resources.states
        statesList = StateUtil.getStateList(states.orEmpty())
        // The lookup fires when the zipcode field loses focus, not on each keystroke.
        binding.tfZipcode.onFocusChanged { _, focused ->
            if (!focused) {
                viewModel.getAddress()
            }
        }
        binding.tfZipcode.onTextChanged { zip ->
            viewModel.setZipcode(zip)
        }
        // The state field is chosen from a bottom sheet rather than typed; an empty list is shown
        // if statesList was never built.
        binding.tfState.onClick {
            activity?.showBottomSheetListDialog(
                getString(R.string.onboarding_address_choose_state),
                statesList.orEmpty()
            ) { selected ->
                binding.tfState.text = selected.title()
                // Pushed by hand because tfState has no text listener.
                viewModel.setState(selected.title())
            }
        }
        binding.tfCity.onTextChanged {
            viewModel.setCity(it)
        }
        binding.tfStreetNumber.onTextChanged {
            viewModel.setStreetNumber(it)
        }
        binding.tfComplement.onTextChanged {
            viewModel.setComplement(it)
        }
        binding.tfStreet.onTextChanged {
            viewModel.setStreet(it)
        }
        binding.tfNeighborhood.onTextChanged {
            viewModel.setNeighborhood(it)
        }
        binding.btAdvance.onClick {
            onBtAdvanceClick()
        }
        setupActionBar(
            true,
            R.color.light
        )
        // Observers are registered last, after every field listener is in place.
        initObservers()
    }

    override fun onActivityBackPressed(): Boolean {
        // Returning true consumes the back press; the activity finishes only if the user confirms
        // cancellation.
        activity?.showCancelRegisterDialog {
            activity?.finish()
        }
        return true
    }

    /**
     * Open so that subclasses can replace the advance step.
     */
    open fun onBtAdvanceClick() {
        val zipcode = binding.tfZipcode.text ?: ""
        val street = binding.tfStreet.text ?: ""
        val streetNumber = binding.tfStreetNumber.text ?: ""
        val neighborhood = binding.tfNeighborhood.text ?: ""
        // A null or empty complement is replaced by a placeholder resource string, so "" is sent
        // as that text, never as blank.
        val complement = binding.tfComplement.text.takeIf {
            it != null && it != String.EMPTY
        } ?: getString(R.string.signup_neighborhood_complement_empty)
        val city = binding.tfCity.text ?: ""
        val state = binding.tfState.text ?: ""

        activityContract.setAddress(
            zipcode,
            street,
            streetNumber,
            neighborhood,
            complement,
            city,
            StateUtil.getOnlyUF(
                state
            )
        )

        // Added under the "onboarding_back_stack" name so that back returns to this screen.
        navigateTo(
            OnboardingRGFragment.newInstance(),
            "onboarding_back_stack"
        )
    }

    private fun initObservers() {
        with(viewModel) {
            // isValid comes from the view model's field setters and alone decides whether advance
            // can be pressed.
            isValid
                .observe(
                    this@AddressFragment,
                    Observer { isValid ->
                        binding.btAdvance.isEnabled = isValid
                    }
                )

            getData().observe(
                this@AddressFragment,
                Observer { model ->
                    updateFields(model)
                }
            )

            getErrorLiveData().observe(
                this@AddressFragment,
                Observer { error ->
                    this@AddressFragment.error(error)
                }
            )

            getLoadingStateLiveData().observe(
                this@AddressFragment,
                Observer { loading ->
                    this@AddressFragment.isLoading(loading)
                }
            )
        }
    }

    private fun isLoading(isLoading: Boolean) =
        activity?.toggleActivityLoading(isLoading)

    private fun updateFields(model: AddressModel) {
        // The keyboard is hidden first so that the filled fields are visible.
        context?.hideKeyboard()
        with(binding) {
            binding.tfZipcode.text = model.zipcode
            binding.tfCity.text = model.city
            binding.tfNeighborhood.text = model.neighborhood
            // Type and name are joined with one space, for example typeAddress "Rua" and street
            // "Alfa" give "Rua Alfa".
            binding.tfStreet.text = "${model.typeAddress} ${model.street}"
            // The displayed state is looked up from the federal unit in the same states resource
            // that feeds the picker.
            binding.tfState.text = StateUtil.getWhichState(
                resources.states,
                model.federalUnit
            )
        }
    }

    companion object {
        fun newInstance(): AddressFragment {
            return AddressFragment()
        }
    }

}
