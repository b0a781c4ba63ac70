/*
 * Shows one card invoice passed in through navigation arguments and lets the user copy its barcode
 * to the clipboard. setViews fills the card header and invoice fields from safeArgs, and the copy
 * button leads through onCopyBarcodeClick to a confirmation dialog. updateUI shows loading,
 * registers the fragment as the view model's navigator and then starts it. Of the navigator
 * callbacks, only onErrorWithMessage does anything, passing the message to the hosting
 * BaseActivity. safeArgs and viewModel are lazy delegates, resolved when first read.
 */
package com.cysario.appcea.refactoring.feature.card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCardPaymentBinding
import com.cysario.appcea.refactoring.feature.card.domain.CardBrandEnum
import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardMapper
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.base.BaseActivity
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CardPaymentFragment : CardBaseFragment() {

    /**
     * Bound from the fragment's root view by the viewBinding delegate, so it is only usable while
     * that view exists, as in setViews.
     */
    private val binding by viewBinding { FragmentCardPaymentBinding.bind(it) }
    /**
     * Inside the nested with blocks, bare calls such as getStatusTitle(), dueDate and barcode
     * resolve on the invoice argument, while view names resolve on the binding.
     */
    override fun setViews() {
        with(safeArgs.invoice) {
            with(binding) {
                layoutCardHeader.apply {
                    // The brand travels as a plain string in the navigation arguments and is
                    // turned into a logo drawable here.
                    cardBrand.setImageDrawable(
                        CardBrandEnum.getNegativeLogo(safeArgs.cardBrand)
                    )
                    txvCardNumber.text = safeArgs.cardNumber
                }

                cardPaymentInvoiceStatus.text = getStatusTitle()
                cardPaymentInvoiceTotal.text = getTotalFormatted()

                // The minimum-value title and amount share the same hasMinValue() flag, so they
                // show or hide together, and their text is set in either case.
                cardPaymentInvoiceMinTitle.isVisible(hasMinValue())
                cardPaymentInvoiceMinTitle.text = getMinValueTitle()
                cardPaymentInvoiceMin.isVisible(hasMinValue())
                cardPaymentInvoiceMin.text = getMinFormatted()

                cardPaymentInvoiceExpirationDate.text = dueDate
                cardPaymentBarcode.text = barcode
                cardPaymentButton.setOnClickListener { onCopyBarcodeClick(it) }
            }
        }

        hideShimmer(isShimmer = true, delay = 200) {}
    }

    private fun onCopyBarcodeClick(view: View) {
        // The safe cast gives null when there is no context or the service is not a
        // ClipboardManager, and then nothing is copied, though the dialog is still requested.
        val clipboard: ClipboardManager? =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip =
            ClipData.newPlainText(getString(R.string.card_payment_barcode_clipdata), safeArgs.invoice.barcode)
        clipboard?.setPrimaryClip(clip)
        showDialogCopySuccess()
    }

    private fun showDialogCopySuccess() {
        // runOnUiThread runs the block at once on the main thread and posts it otherwise. If the
        // fragment has no activity, no dialog is shown.
        activity?.runOnUiThread {
            MaterialAlertDialogBuilder(
                requireActivity(),
                R.style.ThemeOverlay_MaterialComponents_CustomMaterialAlertDialog
            )
                .setTitle(getString(R.string.card_payment_dialog_title))
                .setMessage(getString(R.string.card_payment_dialog_msg))
                .setNeutralButton("ok") { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    /**
     * navArgs builds this lazily from the fragment's arguments through
     * CardPaymentFragmentArgs.fromBundle, so a missing or null argument throws on first access.
     */
    private val safeArgs: CardPaymentFragmentArgs by navArgs()

    //region TOOLBAR

    override fun setUpHeader() {
        (activity?.findViewById<View>(R.id.toolbar) as? Toolbar)?.run {
            // The title is only set when the host activity has a view with this id that is a
            // Toolbar. Otherwise the title is left as it was.
            context.getString(R.string.pay_bill).apply { setTitle(this) }
        }
    }

    //endregion

    //region FragmentView

    override fun layoutId(): Int = R.layout.fragment_card_payment

    override fun contentShimmerLayoutId(): Int = R.id.card_payment_container

    override fun shimmerLayoutId(): Int = R.id.v_card_payment_shimmer

    //region LIFE CYCLE FRAGMENT

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is assigned before init so that any callback raised during init already
        // reaches this fragment.
        showLoading(true)
        viewModel.navigator = this
        viewModel.init()
    }

    /**
     * On this screen the card info, card list, challenge and plain error callbacks of the
     * navigator do nothing.
     */
    override fun loadCardInfo(cardInfo: CardInfoResponse) {
    }

    override fun loadCardList(cards: List<CardMapper>?) {
    }

    override fun onError() {

    }

    /**
     * The host activity must be a BaseActivity. Loading is hidden first, then the message, which
     * may be null, is shown.
     */
    override fun onErrorWithMessage(message: String?) {
        (activity as BaseActivity).hideLoading(false)
        (activity as BaseActivity).showErrorMessage(message)
    }

    override fun showChallenge(challenge: ChallengeResponse) {
    }

    override fun closeChallenge() {
    }

    override fun onErrorValidateChallenge(error: String) {
    }

    override fun trackScreenView() {
        // A new TrackingUtils is built on each call with the Firebase Analytics instance of the
        // activity, and it reports the card payment screen name with null for the other two
        // arguments.
        TrackingUtils.newInstance(requireActivity(), FirebaseAnalytics.getInstance(requireActivity()))
            .screenView(ScreenSelector.BRADESCO_CARD_PAYMENT.nameOfScreen, null, null)
    }

    //endregion

    //endregion

    private val viewModel: CardViewModel by viewModel { parametersOf(this) }
}
