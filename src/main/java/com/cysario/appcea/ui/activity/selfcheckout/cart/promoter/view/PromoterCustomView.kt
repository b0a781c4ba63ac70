/*
 * A cart widget that lets the shopper open a promoter-code field, submit or remove a code, and see
 * the applied result. Requests go through the injected PromoterRepository, launched in the host's
 * lifecycle scope, with this view as the repository's listener. The onSuccess and onFailure
 * callbacks then update the shown code, the loading overlay and the error state, and pass the
 * outcome on to the host Listener. setViewListener must be called before any request, because
 * without a lifecycle owner nothing is launched.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ViewPromoterCustomBinding
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.cart.Promoter
import com.cysario.appcea.refactoring.platform.behaviors.onTextChanged
import com.cysario.appcea.refactoring.platform.extension.blockEmoji
import com.cysario.appcea.restruct.util.extensions.view.closeKeyboard
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.repository.PromoterRepository
import com.cysario.appcea.util.OnTextFilledWatcher
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.FillCheckoutItemField
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.toVisibility
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PromoterCustomView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), PromoterRepository.Listener,
    KoinComponent {

    interface Listener {
        fun onFailure(message: String? = null)

        fun onCartUpdated(cart: CartModel)
    }

    private val binding: ViewPromoterCustomBinding =
        ViewPromoterCustomBinding.inflate(LayoutInflater.from(context), this, true)

    private var lifecycleOwner: LifecycleOwner? = null
    private val repository: PromoterRepository by inject()
    private val trackingUtils: TrackingUtils by inject()
    private val sessionManager: SessionManager by inject()

    private var listener: Listener? = null

    /**
     * One instance serves as both the text-change and the focus-change listener of the code field,
     * and it records the fill-tracking event.
     */
    private val textWatcher = OnTextFilledWatcher {
        trackingUtils.trackFillCheckoutField(FillCheckoutItemField.PROMOTER_CODE)
    }

    init {
        initViews()
    }

    private fun initViews() = binding.run {
        btPromoterCodeOpen.setOnClickListener {
            // Flips the field's visibility based on its current state, so each tap alternates
            // between open and closed.
            togglePromoterFieldVisibility(!vPromoterCode.isVisible)
        }
        etPromoterCode.blockEmoji()
        btPromoterCodeOk.setOnClickListener {
            etPromoterCode.run {
                // An empty field sends nothing and leaves the keyboard and focus as they are.
                if (text.isNotEmpty()) {
                    sendPromoterCode(text.toString())
                    closeKeyboard()
                    clearFocus()
                }
            }
        }
        btDiscountDeleteCoupon.setOnClickListener { removeReferralCode() }

        etPromoterCode.onTextChanged(::onPromoterCodeChanged)

        etPromoterCode.addTextChangedListener(textWatcher)
        etPromoterCode.onFocusChangeListener = textWatcher
    }

    /**
     * Each edit hides any error and enables OK only for non-empty text; clearing the field turns
     * the button gray and disables it.
     */
    private fun onPromoterCodeChanged(text: String) = binding.run {
        showError(false)
        btPromoterCodeOk.run {
            val isValid = text.isNotEmpty()
            setBackgroundResource(if (isValid) R.drawable.shape_button_tealish else R.drawable.shape_button_gray)
            isEnabled = isValid
        }
    }

    /**
     * A cart with no promoter maps to an empty name, which hides the result row and collapses the
     * field.
     */
    private fun reloadScreen(newCart: CartModel) {
        setPromoterCode(newCart.promoter?.name ?: "")
        listener?.onCartUpdated(newCart)
    }

    private fun removeReferralCode() {
        showLoading(true)
        // With no lifecycle owner set, the launch is skipped and the repository is never called.
        lifecycleOwner?.lifecycleScope?.launch {
            repository.removePromoterCode(listener = this@PromoterCustomView)
        }
    }

    private fun sendPromoterCode(promoterCode: String) {
        showLoading(true)
        lifecycleOwner?.lifecycleScope?.launch {
            repository.setPromoterCode(code = promoterCode,
                listener = this@PromoterCustomView)
        }
    }

    private fun setPromoterCode(promoterCode: String) = binding.run {
        tvPromoterCodeResult.setText(promoterCode)
        // The result row shows only for a non-empty code, and the input field is opened or closed
        // to match that row.
        vPromoterCodeResult.isVisible = promoterCode.isNotEmpty()
        togglePromoterFieldVisibility(vPromoterCodeResult.isVisible)
    }

    private fun showError(show: Boolean, message: String? = null) {
        with(binding) {
            // Skips the update when tvError already has the requested visibility; in that case a
            // new message is not applied either.
            if (tvError.visibility == show.toVisibility()) return
            // The text, visibility and background changes are posted to the main looper, so they
            // run on the UI thread.
            Handler(Looper.getMainLooper())
                .post {
                    message?.let {
                        tvError.setText(it)
                    }
                    tvError.visibility = show.toVisibility()
                    vPromoterEt.setBackgroundResource(if (show) R.drawable.shape_rectangle_rouded_corner_red
                    else R.drawable.shape_controller_cart)
                }
        }
    }

    private fun showLoading(show: Boolean) {
        Handler(Looper.getMainLooper())
            .post {
                binding.vDiscountLoading.vCaProgressRoot.isVisible = show
            }
    }

    private fun togglePromoterFieldVisibility(isVisible: Boolean) = with(binding) {

        if (isVisible) {
            ivPromoterCodeToggle.setImageDrawable(ContextCompat.getDrawable(context,
                R.drawable.ic_fechar_categoria))
        } else {
            ivPromoterCodeToggle.setImageDrawable(ContextCompat.getDrawable(context,
                R.drawable.ic_abrir_categorias))
        }

        vPromoterCode.isVisible = isVisible
    }

    fun initPromoter(promoter: Promoter?) {
        // A missing promoter falls back to the code stored in the session.
        val promoterName = promoter?.name ?: sessionManager.promoter

        // For example, with a null promoter and a session code of "ABC", "ABC" is sent again and
        // the display is set later in onSuccess.
        if (promoter == null && promoterName.isNotEmpty()) {
            sendPromoterCode(promoterName)
            return
        }

        togglePromoterFieldVisibility(promoterName.isNotEmpty())
        setPromoterCode(promoterName)
    }

    fun setViewListener(lifecycleOwner: LifecycleOwner, listener: Listener) {
        this.lifecycleOwner = lifecycleOwner
        this.listener = listener
    }

    /**
     * The error description is shown in tvError and also passed to the host.
     */
    override fun onFailure(appError: AppError) {
        showLoading(false)
        showError(true, appError.description)
        listener?.onFailure(appError.description)
    }

    override fun onSuccess(cart: CartModel) {
        // Updates the code display and notifies the host first, then hides the loading overlay.
        reloadScreen(cart)
        showLoading(false)
    }

}
