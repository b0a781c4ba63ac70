/*
 * Shows one card's details: the header, the invoice list, the buy and withdrawal limit bars, and a
 * statement button guarded by a challenge. The view model is built with the navigation args and
 * four callbacks from this fragment, so it drives navigation, the challenge sheet and error
 * display by calling back in. setUp wires the views, hands the view model to the bottom sheet,
 * registers observers, then seeds the stored statement flag and loads the card info. The statement
 * permission the view model emits is saved to SessionManager, and verifyUser reads it back to
 * choose between navigating and starting a challenge.
 */
package com.cysario.appcea.refactoring.feature.card

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCardDetailBinding
import com.cysario.appcea.refactoring.feature.card.adapter.CardInvoicesAdapter
import com.cysario.appcea.refactoring.feature.card.domain.Invoice
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.extensions.safeShow
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.base.BaseActivity
import ela.cea.app.common.util.extension.isVisible
import ela.cea.app.common.util.extension.observe
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CardDetailFragment : CardBaseFragmentV2(R.layout.fragment_card_detail) {

    private val binding by viewBinding { FragmentCardDetailBinding.bind(it) }

    // Challenge
    private var isAllowedGoToStatement = false

    /**
     * One sheet instance lives as long as the fragment; goToStatement dismisses it and
     * observeError writes into it.
     */
    private val bottomSheet: CardBottomSheetDialogFragment =
        CardBottomSheetDialogFragment.newInstance()

    // args
    private val safeArgs: CardDetailFragmentArgs by navArgs()

    /**
     * Koin passes these positionally, so their order and types must match the view model's
     * definition.
     */
    private val viewModel: CardDetailViewModel by viewModel {
        parametersOf(
            safeArgs,
            ::verifyUser,
            ::showChallenge,
            ::observeError,
            ::goToStatement
        )
    }

    private val adapter = CardInvoicesAdapter(this::onItemClick)

    // Actions

    private fun goToStatement() {
        (activity as? BaseActivity)?.hideLoading(false)
        // Closes the challenge sheet only while it is attached, so it does not stay over the
        // statement screen.
        if (bottomSheet.isAdded) bottomSheet.dismiss()

        val gotoStatementAction = CardDetailFragmentDirections.actionGoToCardStatement(
            cardBrand = safeArgs.cardBrand,
            cardNumber = safeArgs.cardNumber,
            cardId = safeArgs.cardId,
            cardHash = safeArgs.cardHash
        )

        findNavController().navigate(gotoStatementAction)
    }

    // Init and observers

    private fun initViews() {
        binding.apply {
            layoutCardHeader.cardBrand.setImageDrawable(viewModel.imageBrand)
            layoutCardHeader.txvCardNumber.setText(viewModel.cardNumber)
            itemCardDetailInvoice.cardExpirationDateTitle.isVisible(true)
            itemCardDetailInvoice.cardDetailEmptyState.isVisible(true)
            itemCardDetailInvoice.cardDetailInvoiceTitle
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            layoutCardLimitsBuy.cardLimitTitle.setText(R.string.card_limit_title_buy)
            layoutCardLimitsWithdraw.cardLimitTitle.setText(R.string.card_limit_title_withdraw)
            // The button does not navigate itself; it goes through viewModel.checkUser.
            cardDetailStatement.setOnClickListener {
                viewModel.checkUser()
            }
            // Retry runs the same load that setUp starts.
            cardDetailError.homeErrorButton.setOnClickListener {
                viewModel.getDetailCardInfo()
            }
        }
    }

    /**
     * Sends each error message to the sheet's error text while the sheet is visible, otherwise to
     * the activity's message view. Nothing is shown if the host is not a BaseActivity.
     */
    private fun observeError() {
        viewModel.errorMessage.observe(
            viewLifecycleOwner
        ) { errorMessage ->
            (activity as? BaseActivity)?.let {
                it.hideLoading(false)
                if (bottomSheet.isVisible) {
                    bottomSheet.binding.cardBottomsheetCpfError.apply {
                        text = errorMessage
                        visibility = View.VISIBLE
                    }
                } else it.showMessage(
                    it.window.decorView,
                    errorMessage,
                    false
                )
            }
        }
    }

    private fun onItemClick(invoice: Invoice) {
        val gotoInvoicePayment = CardDetailFragmentDirections.actionGoToCardPayment(
            invoice,
            safeArgs.cardBrand,
            safeArgs.cardNumber
        )
        findNavController().navigate(gotoInvoicePayment)
    }

    // Set adapters

    private fun setAdapterList(list: List<Invoice>) {
        // toMutableList always makes a new list, so the adapter never holds the observed list
        // itself.
        adapter.setItems(list.toMutableList())
    }

    private fun setChallengeView() {
        // The sheet shares this fragment's view model instance.
        bottomSheet.viewModel = viewModel
    }

    // RecyclerView
    private fun setInvoicesView() {
        binding.cardDetailRc.adapter = adapter
        binding.cardDetailRc.layoutManager = CardInvoicesLayoutManager(context)
    }

    private fun setLink() {
        binding.cardDetailStatementDisclaimer.apply {
            // The OR keeps the existing paint flags and adds underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                activity?.let {
                    // Does nothing once the fragment is detached and activity is null.
                    DeepLinkUtil.getInstance(it)
                        .dealWithIfDeeplink(
                            deepLinkStr = "appcea://showcase/browser:https://www.bradescard.com.br/SiteBradescard/cea"
                        )
                }
            }
        }
    }

    private fun setObservable() {
        // Null emissions are ignored. A missing limit leaves its texts null and its bar at 0.
        observe(viewModel.cardInfo) { data ->
            data?.let { cardInfo ->
                setAdapterList(cardInfo.invoices)
                binding.layoutCardLimitsBuy.cardLimitTotal.text = cardInfo.cardBuyLimit?.getTotalFormatted()
                binding.layoutCardLimitsBuy.cardLimitBar.progress = cardInfo.cardBuyLimit?.getUsedPercentage() ?: 0
                binding.layoutCardLimitsBuy.cardLimitUsedValue.text = cardInfo.cardBuyLimit?.getUsedFormatted()
                binding.layoutCardLimitsBuy.cardLimitFreeValue.text = cardInfo.cardBuyLimit?.getAvailableFormatted()
                binding.layoutCardLimitsWithdraw.cardLimitTotal.text = cardInfo.withdrawalLimit?.getTotalFormatted()
                binding.layoutCardLimitsWithdraw.cardLimitBar.progress = cardInfo.withdrawalLimit?.getUsedPercentage() ?: 0
                binding.layoutCardLimitsWithdraw.cardLimitUsedValue.text = cardInfo.withdrawalLimit?.getUsedFormatted()
                binding.layoutCardLimitsWithdraw.cardLimitFreeValue.text = cardInfo.withdrawalLimit?.getAvailableFormatted()
            }
        }
        observe(
            viewModel.isStatementAllowed
        ) { isAllowed ->
            isAllowed?.let {
                // Saved so that verifyUser and the next setUp read the value last emitted.
                SessionManager.getInstance(requireContext()).setCardStatementAllowed(it)
            }
        }
        observe(viewModel.dataVisibility) { visibility ->
            visibility?.let { binding.cardDetailContainer.visibility = it }
        }
        observe(viewModel.invoiceVisibility) { visibility ->
            visibility?.let { binding.cardDetailRc.visibility = it }
        }
        observe(viewModel.emptyStateVisibility) { visibility ->
            visibility?.let { binding.cardDetailEmptyStateContainer.visibility = it }
        }
        // A second observer of the same flag: true tints the button blue, while false or null
        // tints it disabled.
        observe(
            viewModel.isStatementAllowed
        ) {
            ViewCompat.setBackgroundTintList(
                binding.cardDetailStatement,
                ContextCompat.getColorStateList(
                    requireContext(),
                    if (it == true) R.color.card_blue else R.color.card_disable
                )
            )
        }

        observe(
            viewModel.loaderVisibility
        ) {
            // A null value hides the shimmer.
            binding.vCardShimmer.root.visibility = it ?: View.GONE
        }
        observe(viewModel.errorVisibility) {
            binding.cardDetailError.root.visibility = it ?: View.GONE
        }
    }

    private fun showChallenge() {
        // Hides the loader that verifyUser started before the sheet appears under the tag
        // "cardBottomSheet".
        activity?.let {
            (it as BaseActivity).hideLoading(false)
            bottomSheet.safeShow(
                it.supportFragmentManager,
                "cardBottomSheet"
            )
        }
    }

    /**
     * Views, the adapter and the sheet's view model are set before the observers, and the
     * observers before the load, so emitted data always has its targets.
     */
    override fun setUp() {
        initViews()
        setInvoicesView()
        setChallengeView()
        setLink()
        setObservable()

        // Seeds the view model with the flag saved by an earlier isStatementAllowed emission.
        viewModel.allowUser(
            isAllowed = SessionManager.getInstance(activity).isCardStatementAllowed()
        )
        viewModel.getDetailCardInfo()
    }

    override fun trackScreenView() {
        TrackingUtils.newInstance(requireActivity(), FirebaseAnalytics.getInstance(requireActivity()))
            .screenView(ScreenSelector.BRADESCO_CARD_DETAILS.nameOfScreen)
    }

    /**
     * If the view model is authorized and the stored flag is true, it navigates at once. Otherwise
     * it shows the loader and asks the view model for a challenge.
     */
    fun verifyUser() {
        isAllowedGoToStatement =
            viewModel.isAutorized && SessionManager.getInstance(activity).isCardStatementAllowed()

        if (isAllowedGoToStatement) {
            goToStatement()
        } else {
            (activity as BaseActivity).showLoading(false)
            viewModel.getChallenge()
        }
    }
}
