/*
 * Shows the signed-in customer's cards in a list once the base fragment reports successful
 * authentication, and lets the user open a card's detail screen. The view model is built with the
 * customer's document and a callback that opens a web view. setUp attaches the adapter and
 * subscribes to the view model's list, visibility and request-status streams before the first card
 * request. A session-expiry status starts a re-login activity, and its result either reloads the
 * cards or leaves the screen.
 */
package com.cysario.appcea.refactoring.feature.card

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCardListBinding
import com.cysario.appcea.refactoring.feature.card.adapter.CardListAdapter
import com.cysario.appcea.refactoring.feature.card.api.CardCpf
import com.cysario.appcea.refactoring.feature.card.domain.CardMapper
import com.cysario.appcea.ui.activity.sessionExpired.SessionExpiredActivity
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CardListFragment : CardBaseFragmentV2(R.layout.fragment_card_list) {

    override val requiresAuthentication: Boolean = true
    private val binding by viewBinding(FragmentCardListBinding::bind)

    private val viewModel : CardListViewModel by viewModel {
        // The view model receives the document, which may be null, and a reference to goToWebView
        // that it can call later.
        parametersOf(getDocument(), ::goToWebView)
    }

    private val adapter = CardListAdapter(this::onItemClick)

    private fun getDocument(): CardCpf? {
        val sessionManager = SessionManager.getInstance(context)
        // Uses the session's user document first and falls back to userData. A blank or missing
        // document on both yields null.
        return (sessionManager.user?.takeUnless { it.document.isNullOrBlank() }?.let {
            CardCpf(it.document)
        } ?: sessionManager.userData?.takeUnless { it.document.isNullOrBlank() }?.let {
            CardCpf(it.document)
        })
    }

    fun goToWebView() {
        // Opens the page in URL_BRADESCO with fixed flag arguments. It needs an attached context,
        // because requireContext throws otherwise.
        IntentUtils.startWebView(
            requireContext(),
            URL_BRADESCO,
            null,
            false,
            true,
            true
        )
    }

    private companion object {
        /**
         * Matched in onActivityResult to recognise the return from the session-expired screen.
         */
        const val REQUEST_CODE_SESSION_EXPIRED = 900
        const val URL_BRADESCO = "https://www.shop.example/servicos/cartao?webview=true;"
    }
    override fun trackScreenView() {
        TrackingUtils.newInstance(requireActivity(), FirebaseAnalytics.getInstance(requireActivity()))
            .screenView(ScreenSelector.BRADESCO_CARD_LIST.nameOfScreen)
    }

    override fun onAuthenticationSucceeded() {
        setUp()
    }

    override fun onAuthenticationCanceled() {
        // When the user cancels authentication, the app leaves the card feature without loading
        // any cards.
        findNavController().navigate(
            CardListFragmentDirections.leftCardFeature()
        )
    }

    override fun setUp() {
        // Runs only after authentication succeeds. The adapter and observers are in place before
        // getCards starts the first request.
        initViews()
        setupRecycler()
        setupObservable()
        viewModel.getCards()
    }

    private fun initViews() {
        binding.cardListError.homeErrorButton.setOnClickListener {
            // The error view's button repeats the same request, so it also serves as a retry.
            viewModel.getCards()
        }
    }

    private fun onItemClick(card: CardMapper){
        // Null card fields are passed as empty strings, because the navigation arguments are built
        // from non-null values.
        findNavController().navigate(
            CardListFragmentDirections.actionGoToCardDetail(
                cardBrand = card.cardBrand.orEmpty(),
                cardNumber = card.cardNumber.orEmpty(),
                cardId = card.id.orEmpty(),
                cardHash = card.cardHash.orEmpty()
            )
        )
    }

    private fun setAdapterList(list: List<CardMapper>) {
        // Hands the adapter a mutable copy, so the list from the view model is not passed to the
        // adapter itself.
        adapter.setItems(list.toMutableList())
    }

    private fun setupObservable(){
        observe(viewModel.cardList) {
            it?.let(::setAdapterList)
        }
        observe(viewModel.dataVisibility){
            it?.let { data ->
                binding.cardListContainer.visibility = data
            }
        }

        observe(viewModel.requestStatus){
            // Only SESSION_EXPIRED is handled here. Any other status leaves the screen unchanged.
            if (it == RequestStatus.SESSION_EXPIRED){
                activity?.let {activity ->
                    startActivityForResult(
                        SessionExpiredActivity
                            .newIntent(activity, OnSessionExpired.Flow.CARD_CEA),
                        REQUEST_CODE_SESSION_EXPIRED
                    )
                }
            }
        }

        observe(viewModel.loaderVisibility){
            // A null value hides the shimmer, as GONE is the default.
            binding.vCardShimmer.root.visibility = it ?: View.GONE
        }
        observe(viewModel.errorVisibility){
            binding.cardListError.root.visibility = it ?: View.GONE
        }

    }

    private fun setupRecycler() {
        binding.cardRc.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK reloads the cards. Any other result pops this screen. Other request codes go
        // only to super.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.getCards()
            } else {
                findNavController().popBackStack()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
