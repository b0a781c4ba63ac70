/*
 * Shows one card statement page: an invoice header, a list of statement entries, and two
 * underlined links to fee and value pages, with loading, error and empty states. Setup sets the
 * view model to LOADING, wires the links, the recycler and the observers, and then reads the
 * fragment arguments. An "invoice" parcelable is handed to the view model, and statements are
 * fetched at once only when "isOnlyOneMonth" is true. Otherwise the host drives the page through
 * getStatement, changeUI, setInvoice and cancelJob. Section content and visibility come from
 * observed view model LiveData.
 */
package com.cysario.appcea.refactoring.feature.card

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCardStatementItemBinding
import com.cysario.appcea.refactoring.feature.card.adapter.CardStatementsAdapter
import com.cysario.appcea.refactoring.feature.card.domain.CardStatementSupportUrls
import com.cysario.appcea.refactoring.feature.card.domain.CardStatements
import com.cysario.appcea.refactoring.feature.card.domain.Invoice
import com.cysario.appcea.util.DeepLinkUtil
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.isVisible
import ela.cea.app.common.util.extension.observe
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CardStatementItemFragment : CardBaseFragmentV2(R.layout.fragment_card_statement_item) {

    private val binding: FragmentCardStatementItemBinding by viewBinding(FragmentCardStatementItemBinding::bind)

    /**
     * The whole arguments bundle, which may be null, is passed as a Koin parameter when the view
     * model is created, so the keys written in newInstance are what it receives.
     */
    private val viewModel: CardStatementItemViewModel by viewModel { parametersOf(arguments) }
    private val adapter = CardStatementsAdapter()

    override fun setUp() {
        // The status is set to LOADING before any fetch is started below.
        viewModel.changeUiStatus(RequestStatus.LOADING)
        activity?.findViewById<Toolbar>(R.id.toolbar)?.title = getString(R.string.card_toolbar_title_statement)
        with(binding) {
            cardListError.homeErrorButton.setOnClickListener(::retryStatements)
            itemCardDetailInvoiceNew.cardExpirationDateTitle.isVisible(false)
            itemCardDetailInvoiceNew.cardDetailEmptyState.isVisible(false)

            setLinks()
            setupRecycler()
            setupObservable()

            // A missing or null "invoice" entry leaves the view model's invoice untouched.
            arguments?.let {
                it.getParcelable<Invoice>("invoice")?.also { invoice ->
                    viewModel.setInvoice(invoice)
                }
            }

            // getBoolean defaults to false, so when the key is absent no fetch starts here and the
            // host must call getStatement.
            arguments?.let {
                if (it.getBoolean("isOnlyOneMonth"))
                    viewModel.getStatements()
            }
        }
    }

    override fun trackScreenView() {}

    /**
     * Wraps the URL in the app's browser deep link. Nothing happens if the fragment has no
     * activity.
     */
    private fun goToBrowser(url: String) {
        activity?.run {
            DeepLinkUtil.getInstance(this)
                .dealWithIfDeeplink(deepLinkStr = "appcea://showcase/browser:$url")
        }
    }

    private fun setAdapterList(list: List<CardStatements>) {
        // The list is copied into a new mutable list, so the adapter does not hold the observed
        // value itself.
        adapter.setItems(list.toMutableList())
    }

    private fun setLinks() {
        with(binding) {
            cardStatementsTaxLink.apply {
                // ORs the underline flag into the existing flags, so flags that are already set
                // stay on.
                paintFlags = cardStatementsTaxLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(::onCardFeesLinkClick)
            }

            cardStatementsCurrencyLink.apply {
                paintFlags = (cardStatementsCurrencyLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                setOnClickListener(::onCardValuesLinkClick)
            }
        }
    }

    private fun setupObservable() {
        with(viewModel) {
            observe(cardStatements) {
                it?.let { statements ->
                    setAdapterList(statements)
                }
            }

            // One value drives both the container and the background, so they show and hide
            // together. A null value leaves both unchanged.
            observe(dataVisibility) {
                it?.let { visibility ->
                    binding.cardStatementsContainer.visibility = visibility
                    binding.cardStatementBg.visibility = visibility
                }
            }

            observe(loaderVisibility) {
                // Null maps to GONE here, unlike dataVisibility, where null leaves the views as
                // they are.
                binding.vCardShimmer.root.visibility = it ?: View.GONE
            }

            observe(errorVisibility) {
                binding.cardListError.root.visibility = it ?: View.GONE
            }

            observe(cardStatementInvoice) { cardInvoice ->
                cardInvoice?.let {
                    binding.itemCardDetailInvoiceNew.cardDetailInvoiceTitle.apply {
                        text = cardInvoice.getStatusTitle()
                        background = cardInvoice.getStatusTitleStyle()
                        // Open invoices get light blue title text, and all others get white.
                        val color =
                            if (cardInvoice.isOpen) R.color.card_blue_light else R.color.white
                        setTextColor(ContextCompat.getColor(requireContext(), color))
                    }
                    binding.itemCardDetailInvoiceNew.cardDetailInvoiceTotal.text = cardInvoice.getTotalFormatted()
                    binding.itemCardDetailInvoiceNew.cardExpirationDate.text = cardInvoice.dueDate
                    binding.itemCardDetailInvoiceNew.cardDetailBestDay.text = cardInvoice.bestBuyDayFormatted()
                }
            }

            observe(invoiceVisibility) {
                binding.cardStatementsTitle.visibility = it ?: View.GONE
            }

            observe(emptyStateVisibility) {
                binding.cardDetailEmptyState.visibility = it ?: View.GONE
            }
        }
    }

    private fun setupRecycler() {
        binding.cardStatementsRc.adapter = adapter
    }

    /**
     * Cancels the entire view model scope, so coroutines launched in it afterwards are cancelled
     * immediately.
     */
    fun cancelJob() {
        viewModel.viewModelScope.cancel()
    }

    fun changeUI() {
        viewModel.changeUiStatus(RequestStatus.LOADING)
    }

    fun getStatement() {
        viewModel.getStatements()
    }

    /**
     * Builds a separate fragment and leaves the instance it is called on unchanged. Only the
     * current value of cardUrls is read, so later updates never reach the new fragment. A null
     * value stores null URLs, which the link handlers treat as empty.
     */
    fun newInstance(
        cardId: String,
        id: String?,
        cardhash: String?,
        cardUrls: LiveData<CardStatementSupportUrls>,
        isOnlyOneMonth: Boolean,
        invoice: Invoice?
    ): CardStatementItemFragment {
        return CardStatementItemFragment().apply {
            arguments = Bundle().also {
                it.putString("cardId", cardId)
                it.putString("id", id)
                it.putString("cardhash", cardhash)
                it.putString("cardUrlFees", cardUrls.value?.fees)
                it.putString("cardUrlValues", cardUrls.value?.values)
                it.putBoolean("isOnlyOneMonth", isOnlyOneMonth)
                it.putParcelable("invoice", invoice)
            }
        }
    }

    fun setInvoice(invoice: Invoice?) {
        viewModel.setInvoice(invoice)
    }

    private fun onCardValuesLinkClick(view: View) {
        // A missing key becomes an empty string, and an empty URL makes the click do nothing.
        val cardUrlValues = arguments?.getString("cardUrlValues").orEmpty()
        if (cardUrlValues.isNotEmpty()) goToBrowser(cardUrlValues)
    }

    private fun onCardFeesLinkClick(view: View) {
        val cardUrlFees = arguments?.getString("cardUrlFees").orEmpty()
        if (cardUrlFees.isNotEmpty()) {
            // Unlike the values link, the fees link opens through an ACTION_VIEW intent rather
            // than the in-app browser deep link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(cardUrlFees))
            activity?.startActivity(intent)
        }
    }


    /**
     * Retry fetches again without first setting the LOADING status.
     */
    private fun retryStatements(view: View) {
        viewModel.getStatements()
    }

}
