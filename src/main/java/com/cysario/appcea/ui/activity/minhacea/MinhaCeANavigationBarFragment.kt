/*
 * Shows a promoter banner in the navigation bar and keeps it matched to the promoter stored in the
 * session. onViewCreated wires observers on the view model's loading and response LiveData, and
 * each onResume asks the view model to reload. Every response goes through setupView, which stores
 * the promoter, shows or hides both containers and sets the title. Hosts register callbacks to
 * hear about a loaded promoter or an unlink, and onUnlikePromoter clears the view model so that
 * the null response hides the banner.
 */
package com.cysario.appcea.ui.activity.minhacea

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import com.cysario.appcea.R
import com.cysario.appcea.databinding.MinhaCeaNavigationBarBinding
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel
import com.cysario.appcea.refactoring.platform.extension.ZERO
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.repository.PromoterRepository
import com.cysario.appcea.ui.fragment.minhacea.KnowMoreDialogFragment
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.extensions.toTextPromoter
import ela.cea.app.common.util.extension.observe
import ela.cea.app.common.util.extension.toVisibility
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MinhaCeANavigationBarFragment : Fragment(R.layout.minha_cea_navigation_bar),
    MinhaCeANavigationBarListener, KoinComponent {

    private val binding by viewBinding(MinhaCeaNavigationBarBinding::bind)

    private val viewModel: MinhaCeANavigationBarViewModel by viewModel()

    private val analytics: Analytics by inject()

    /**
     * The last model passed to setupView. Its code tells the view model what is already shown, and
     * the know-more dialog opens only while it is non-null.
     */
    private var promoter: MinhaCeAPromoterModel? = null

    /**
     * Each is a single slot set by the host, so registering again replaces the previous callback.
     */
    private var loadPromoterCallback: ((MinhaCeAPromoterModel?) -> Unit)? = null
    private var unbindPromoterCallback: (() -> Unit)? = null

    /**
     * Sets both containers together, so the bar and the banner appear or vanish as one.
     */
    private fun isVisible(isVisible: Boolean) {
        binding.clRoot.visibility = isVisible.toVisibility()
        binding.bannerRoot.visibility = isVisible.toVisibility()
    }

    /**
     * Here isVisible is the fragment's own visibility, not the private function. With a promoter
     * in the session, the stored code is passed on, or an empty string when none is shown yet,
     * which makes the view model fetch.
     */
    private fun loadData() {
        // Nothing to load while hidden and no promoter is stored in the session
        if (isVisible.not() && SessionManager.getInstance(context).promoter.isNullOrEmpty()) {
            return
        }
        viewModel.loadData(promoter?.promoter?.code.orEmpty())
    }

    /**
     * While loading, the bar stays shown with the banner hidden and only svRoot toggles. When
     * loading ends the banner stays hidden until a Success response reaches setupView.
     */
    private fun setLoading(isLoading: Boolean) = with(binding) {
        clRoot.isVisible = true
        bannerRoot.isVisible = false
        svRoot.isVisible = isLoading
    }

    private fun setPromoterCode(promoterCode: String?) {
        // The title is left null when the fragment has no activity.
        binding.tvTitle.text = activity?.let { promoterCode.toTextPromoter(it) }
    }

    private fun setUnderlineKnowMoreText() {
        val spannableString = SpannableString(activity?.getString(R.string.minhacea_text_know_more))
        val underlineSpan = UnderlineSpan()
        // The span covers the whole string, from 0 to its length.
        spannableString.setSpan(underlineSpan, Int.ZERO, spannableString.length, Int.ZERO)
        binding.tvKnowMore.text = spannableString
    }

    private fun setup() {
        setUnderlineKnowMoreText()
        setupObservers()
        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            tvKnowMore.setOnClickListener {
                analytics.trackEvent(
                    EventTracking(
                        screenName = ScreenName.mostRecentScreen,
                        eventCategory = "compra-consultoria",
                        eventAction = "clicou",
                        eventLabel = "saber-mais"
                    )
                )
                // The click is tracked even when no promoter is stored and no dialog opens.
                promoter?.let { KnowMoreDialogFragment.newInstance(it).show(childFragmentManager, "SaberMaisDialog") }
            }
        }
    }

    private fun setupObservers() {
        viewModel.apply {
            this@MinhaCeANavigationBarFragment.observe(this.loading) {
                // Null loading values are skipped.
                setLoading(it ?: return@observe)
            }

            this@MinhaCeANavigationBarFragment.observe(this.minhaCeAPromoterModel) {
                when (it) {
                    is PromoterRepository.MinhaCeAPromoterResponse.Success -> {
                        // The host callback runs before the view is updated.
                        loadPromoterCallback?.invoke(it.data)
                        setupView(it.data)
                    }

                    is PromoterRepository.MinhaCeAPromoterResponse.Error -> {
                        // Errors are only reported, and the view keeps whatever state the loading
                        // observer left.
                        TrackingError.send(it.exception)
                    }

                    null -> {
                        // A null value comes from clearData and hides the bar.
                        setupView(null)
                    }
                }
            }
        }
    }

    private fun setupView(promoter: MinhaCeAPromoterModel?) {
        this.promoter = promoter
        // A missing nested promoter gives null, which is treated as hidden.
        val isVisible = promoter?.promoter?.run { isVisible }

        isVisible(isVisible ?: false)
        setPromoterCode(promoter?.promoter?.code)
    }

    fun onLoadPromoterSuccessful(callback: (MinhaCeAPromoterModel?) -> Unit) {
        loadPromoterCallback = callback
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    fun onUnbindPromoter(callback: (() -> Unit)?) {
        unbindPromoterCallback = callback
    }

    override fun onUnlikePromoter(cart: CartModel?) {
        // The host callback fires first, then clearData pushes null to the observer, which hides
        // the bar.
        unbindPromoterCallback?.invoke()
        viewModel.clearData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
    }
}
