/*
 * Lists the permission items, then moves to the next screen either at once (skip) or from the
 * permission request's callback (continue). Both paths go through navigateToNextFragment, which
 * updates the permissions flag in the view model and navigates with the stack cleared. It picks
 * the login decider when the blue welcome is to be skipped and the intro screen otherwise.
 */
package br.com.pelnenia.blackjack.ceapay.app.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.viewModels.PermissionsViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BasePermissionsFragment
import br.com.pelnenia.blackjack.ceapay.databinding.FragPermissionsBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PermissionItem

class PermissionsFragment : BasePermissionsFragment<PermissionsViewModel>() {
    override val binding: FragPermissionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragPermissionsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupActionBar(
            showBack = false,
            containerColor = R.color.primary_100,
            ceaImageTint = R.color.light
        )
        setupView()
    }

    private fun setupView() = with(binding) {
        rvPermissionItems.adapter = CEAGenericAdapter().apply {
            // Every PermissionItem enum constant is shown, in declaration order.
            setItems(PermissionItem.values().toList())
        }

        btSkip.onClick {
            navigateToNextFragment()
        }

        btContinue.onClick {
            permissionHelper.requestTopazCorePermissions {
                navigateToNextFragment()
            }
        }
    }

    private fun navigateToNextFragment() {
        // The flag is updated on skip as well as on continue, so it does not record whether the
        // permissions were granted.
        viewModel.updatePermissionsFlag()
        navigateTo(
            fragment = when (viewModel.shouldSkipBlueWelcome()) {
                true -> LoginDeciderFragment.newInstance()
                else -> IntroFragment.newInstance()
            },
            backStack = "intro_back_stack",
            clearStack = true
        )
    }

    companion object {
        fun newInstance() = PermissionsFragment()
    }
}
