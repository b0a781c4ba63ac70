/*
 * Shows the top-level profile menu and routes each tapped entry to another screen, a web page or a
 * data fetch. Menu entries arrive through the view model's menuData LiveData and settlement
 * details through settlementData. Both are observed in subscribeToViewModelResponses, and null
 * emissions are dropped. Tapping the settlement entry locks the screen and shows the loader until
 * the matching response arrives. It then opens the details screen or an error dialog. Destination
 * activities are started by fully qualified class name rather than by class reference.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.SettlementEntity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileMenuViewModel
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.base.GenericProfileItemListFragment
import br.com.pelnenia.blackjack.ceapay.security.manager.CEABiometricManager
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.ProfileEnum
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.intentByClassName
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.lockScreen
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unlockScreen
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ProfileFragment : GenericProfileItemListFragment<ProfileMenuViewModel>() {

    companion object {
        fun newInstance() = ProfileFragment()
    }

    override val screenTitle: Int
        get() = R.string.string_my_profile

    /**
     * No callback is passed, because this screen only asks the manager whether biometric hardware
     * exists.
     */
    private val ceaBiometricManager: CEABiometricManager by inject {
        parametersOf(this, null)
    }

    override fun onItemClick(item: GenericArrowRightListItem.EnumItem) {
        when (item) {
            ProfileEnum.PROFILE_MY_ACCOUNT -> {
                start("br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ProfileDataActivity")
            }
            ProfileEnum.BIOMETRIC -> {
                start("br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.ProfileSecurityActivity")
            }
            ProfileEnum.SETTLEMENT -> {
                // Loading stays on until onDebitSettlementDataFetched calls toggleLoading with its
                // default of false.
                toggleLoading(true)
                viewModel.requestSettlementData()
            }
            ProfileEnum.PRIVACY_POLICIES -> {
                openCustomTabWithUrl("https://www.shop.example/politica-de-privacidade")
            }
            ProfileEnum.DELETE_ACCOUNT -> {
                start("br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.AccountDeletionActivity")
            }
            else -> {
                showGenericError()
            }
        }
    }

    override fun doAdditionalSetupTasks() {
        binding.tvNameSuffix.apply {
            // The user name is read twice. A null or empty name leaves the text empty and hides
            // the view, while the prefix view is shown in every case.
            text = viewModel.getUserName() ?: ""
            visibility = if (viewModel.getUserName().isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        binding.tvNamePrefix.visibility = View.VISIBLE
        setupActionBar(true)
    }

    override fun requestViewModelItems() {
        viewModel.getList()
    }

    // region private

    private fun onDebitSettlementDataFetched(settlementDetailDataOrError: Pair<SettlementEntity?, String?>) {

        // Loading is cleared before branching, so the screen unlocks on both success and error.
        toggleLoading()

        // The pair carries data in first and an error message in second. A non-null first wins,
        // and only when first is null is the dialog shown with second, which may itself be null.
        settlementDetailDataOrError.first?.let { settlementDetailData ->
            val intent = activity?.intentByClassName(
                "br.com.pelnenia.blackjack.ceapay.profile.profile.DebitSettlementActivity"
            )?.also {
                // The entity is passed as a Parcelable in a fresh Bundle under the
                // extra_settlement_entity key.
                it.putExtras(Bundle().apply { putParcelable("extra_settlement_entity", settlementDetailData) })
            }
            intent?.let { startActivity(it) }
        } ?: activity?.showErrorDialog(
            body = settlementDetailDataOrError.second
        )
    }

    private fun start(whichActivity: String) =
        startActivityByName(
            className = whichActivity
        )

    private fun toggleLoading(isLoading: Boolean = false) {
        // When the fragment has no activity, apply yields null and the also block is skipped, so
        // the loader's visibility is left unchanged too.
        activity?.apply {
            if (isLoading) lockScreen() else unlockScreen()
        }?.also {
            binding.lvLoader.isVisible = isLoading
        }
    }
    //endregion

    // The last menu entry is the biometric one, hidden on devices without biometric hardware
    private fun onMenuDataReceived(items: List<ProfileEnum>) {
        val list = items.toMutableList()
        if (ceaBiometricManager.hasBioHw().not()) {
            // removeLast drops whichever entry the view model placed last, so the order of its
            // list decides what gets hidden.
            list.removeLast()
        }
        handleResponse(list)
    }

    override fun subscribeToViewModelResponses() {
        viewModel.settlementData.observe(this) {
            it?.let { onDebitSettlementDataFetched(it) }
        }
        viewModel.menuData.observe(this) {
            it?.let { onMenuDataReceived(it) }
        }
    }
}
