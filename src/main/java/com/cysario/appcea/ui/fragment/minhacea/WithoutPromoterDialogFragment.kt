/*
 * Shows a dialog with the current promoter's code and lets the user either keep shopping with that
 * promoter, which only dismisses the dialog, or unbind from them. Unbinding shows a loading view
 * and asks the view model to unbind. The observer on the result then toasts any error or hands the
 * returned cart to the navigation-bar listener, and afterwards hides the loading view and
 * dismisses. Every button click also sends an analytics event tagged with the most recent screen
 * name.
 */
package com.cysario.appcea.ui.fragment.minhacea

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutWithoutPromoterMinhaceaBinding
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.ui.activity.minhacea.MinhaCeANavigationBarListener
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.extensions.updateLayoutParams
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.observe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithoutPromoterDialogFragment :
    DialogFragment(R.layout.layout_without_promoter_minhacea), WithoutPromoterDialogAction {

    private val binding by viewBinding(LayoutWithoutPromoterMinhaceaBinding::bind)

    private val session by inject<SessionManager>()

    private val viewModel by viewModel<WithoutPromoterViewModel>()

    private val analytics by inject<Analytics>()

    private var listener: MinhaCeANavigationBarListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is preferred over the parent fragment; if neither implements the
        // listener, a successful unbind is not forwarded anywhere.
        listener = activity as? MinhaCeANavigationBarListener
            ?: parentFragment as? MinhaCeANavigationBarListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupClickListeners()
        initViews()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so the window spans the width from ScreenHelper while the
        // height wraps its content.
        dialog?.window?.updateLayoutParams {
            width = ScreenHelper.screenWidth()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun initViews() {
        with(binding) {
            // A missing promoter or code becomes an empty string, so the message is still
            // formatted, just with a blank code.
            tvMessage.text = session.getPromoterData()?.promoter?.code.orEmpty().uppercase()
                .let {
                    getString(R.string.minhacea_without_promoter_dialog_text, it)
                }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            ivClose.setOnClickListener { onClose() }
            btStore.setOnClickListener { onWithPromoter() }
            btLogout.setOnClickListener { onWithoutPromoter() }
        }
    }

    private fun setupObservers() {
        // Loading is hidden and the dialog closed after every result, whether the unbind failed or
        // succeeded.
        observe(viewModel.unbindSuccess) {
            dealWithUnbindResult(it)
            showLoading(false)
            onClose()
        }
    }

    private fun dealWithUnbindResult(it: Pair<CartModel?, String?>?) {
        val cart = it?.first
        val error = it?.second
        // An error wins: if both a cart and an error arrive, only the toast is shown. A null pair
        // reaches the listener with a null cart.
        if (error != null) {
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        } else {
            listener?.onUnlikePromoter(cart)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.loading.vCaProgressRoot.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onWithPromoter() {
        onClose()
        trackEvent("comprar-com-consultor")
    }

    override fun onWithoutPromoter() {
        showLoading(true)
        viewModel.unbind()
        // Sent as soon as the request starts, before its outcome is known.
        trackEvent("confirmar-navegar-sem-consultor")
    }

    override fun onClose() {
        dialog?.dismiss()
    }

    private fun trackEvent(trackEvent: String) {
        analytics.trackEvent(
            EventTracking(
                ScreenName.mostRecentScreen,
                "compra-consultoria",
                "clicou",
                trackEvent,
            ),
        )
    }

    companion object {
        const val TAG = "SemConsultorDialog"
    }
}
