/*
 * Drives the cart's discount-coupon panel. Clicks and text edits on the bound layout become
 * presenter calls that apply or remove a coupon. The presenter answers through the View callbacks,
 * which hide the loading overlay, rebind with the returned cart and notify discountListener. bind
 * stores the cart in mCart, which the click handlers, the text-change handler and couponPrice all
 * read. onClickOk and onClickDeleteCoupon assert that cart is non-null, so bind or
 * addDiscountFromLink must run before those buttons are pressed.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.discount

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import br.com.pelnenia.appb2c.analytics.extension.normalizeForEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutCartDiscountBinding
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.refactoring.platform.extension.blockEmoji
import com.cysario.appcea.restruct.util.extensions.view.setOnClickListenerWithThrottle
import com.cysario.appcea.ui.activity.coupons.CouponsActivity
import com.cysario.appcea.ui.activity.coupons.CouponsOrigin
import com.cysario.appcea.util.OnTextFilledWatcher
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.setDebounceClick
import com.cysario.appcea.util.tracking.FillCheckoutItemField
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.model.TextViewSpannableConfigs
import ela.cea.app.common.util.extension.setSpannableConfiguration

class CartDiscountBinder(private val trackingUtils: TrackingUtils, private val isCouponsEnabled: Boolean, val binding: LayoutCartDiscountBinding) : CartDiscountContract.View {

    /**
     * Created in init with this binder as its view, so presenter results come back to the
     * callbacks below.
     */
    private val mPresenter: CartDiscountContract.Presenter
    /**
     * Last cart passed to bind or addDiscountFromLink. It is null until then, which makes
     * onClickDeleteCoupon (and onClickOk once text is entered) throw on the !! assertion.
     */
    private var mCart: CartModel? = null
    /**
     * Tracks coupon-field fills. bind detaches it while updateView rewrites the field and
     * reattaches it afterwards, so the resets made there do not reach it.
     */
    private val textWatcher: OnTextFilledWatcher

    /**
     * Returns the formatted price of the first totalizer value whose type equals the coupons
     * string and whose value is non-zero, with every minus sign removed; for example "-10.00"
     * becomes "10.00". It returns null when the cart, totalizers, values or a match is missing.
     */
    private val couponPrice: String?
        get() {
            mCart?.let { cart ->
                cart.totalizers?.let { totalizers ->
                    totalizers.values?.let { values ->
                        val couponModel = values.find {
                            // The type is compared with the localized R.string.coupons text, so
                            // the match depends on the current resources.
                            it.value != 0.0 && it.type == binding.root.context.getString(R.string.coupons)
                        }
                        return couponModel?.priceFormatted
                            ?.replace("-", "")
                    }
                }
            }
            return null
        }

    init {
        mPresenter = CartDiscountPresenter(this, binding.root.context)
        textWatcher = OnTextFilledWatcher{
            trackingUtils.trackFillCheckoutField(FillCheckoutItemField.COUPON)
        }

        // This listener stays attached through bind, unlike textWatcher, so updateView's setText
        // calls also re-run onDiscountTextChanged.
        binding.etDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    onDiscountTextChanged(it)
                }
            }
        })

        binding.btDiscountToggleView.setDebounceClick { onClickToggleDiscountView() }
        binding.btDiscountOk.setDebounceClick { view -> onClickOk(view) }
        binding.btDiscountDeleteCoupon.setDebounceClick { onClickDeleteCoupon() }
        binding.btDiscountClear.setDebounceClick { onClickClear() }
    }

    fun bind(cart: CartModel) {
        mCart = cart
        val discountCoupon = cart.discountCoupon
        // The null check is kept even though the compiler considers it senseless, hence the
        // suppression. The result is written into the cart's isHasDiscount, which
        // onDiscountTextChanged and updateView read.
        @Suppress("SENSELESS_COMPARISON")
        val hasDiscount = (discountCoupon != null && discountCoupon.isNotEmpty())
        cart.isHasDiscount = hasDiscount

        // The listeners are detached before updateView and reattached after it, so that updateView
        // can clear and lock the field without firing them.
        binding.etDiscount.removeTextChangedListener(textWatcher)
        binding.etDiscount.onFocusChangeListener = null
        updateView()
        binding.etDiscount.addTextChangedListener(textWatcher)
        binding.etDiscount.onFocusChangeListener = textWatcher
        // Runs on every bind and sets the coupons button's click listener each time.
        setCouponsButton()
    }

    /**
     * Only hides the loading overlay, so the panel keeps whatever state it had.
     */
    override fun addDiscountError(result: String?) {
        hideLoading()
    }

    /**
     * Rebinding with the server's cart shows the applied coupon before the listener is told about
     * it.
     */
    override fun addDiscountSuccess(cart: CartModel) {
        hideLoading()
        bind(cart)
        discountListener?.onDiscountAdded(cart)
    }

    override fun deleteDiscountError(result: String?) {
        hideLoading()
    }

    override fun deleteDiscountSuccess(cart: CartModel) {
        hideLoading()
        bind(cart)
        discountListener?.onDiscountDeleted(cart)
    }

    private fun hideLoading() {
        binding.vDiscountLoading.vCaProgressRoot.visibility = View.GONE
    }

    /**
     * setText("") also fires onDiscountTextChanged, which disables the OK button when the cart has
     * no discount.
     */
    private fun onClickClear() {
        binding.vDiscountEt.setBackgroundResource(R.drawable.shape_controller_cart)
        binding.etDiscount.setText("")
        binding.vDiscountClear.visibility = View.GONE
        binding.vDiscountResult.visibility = View.GONE
        binding.vDiscountResultError.visibility = View.GONE
        binding.btDiscountOk.setBackgroundResource(R.drawable.shape_button_gray)
    }

    private fun onClickDeleteCoupon() {
        showLoading()
        // The loading overlay stays visible until one of the presenter callbacks hides it.
        mPresenter.deleteDiscount(mCart!!)
    }

    /**
     * Does nothing for an empty field. Otherwise it hides the keyboard using the clicked view's
     * window token, shows loading, and sends the raw text as the coupon code.
     */
    private fun onClickOk(v: View) {
        if (binding.etDiscount.text.toString().isNotEmpty()) {
            val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            showLoading()
            mPresenter.addDiscount(binding.etDiscount.text.toString(), mCart!!)
        }
    }

    /**
     * Android's isShown also requires every ancestor to be visible, so a hidden parent makes this
     * open the panel. Opening re-enables the field, which updateView disables while a coupon is
     * applied.
     */
    private fun onClickToggleDiscountView() {
        if (binding.vDiscount.isShown) {
            binding.ivDiscountAction.visibility = View.VISIBLE
            binding.ivDiscountActionClose.visibility = View.GONE
            binding.vDiscount.visibility = View.GONE
        } else {
            binding.ivDiscountAction.visibility = View.GONE
            binding.ivDiscountActionClose.visibility = View.VISIBLE
            binding.vDiscount.visibility = View.VISIBLE
            binding.etDiscount.isEnabled = true
        }
    }

    /**
     * Empty text grays the OK button. Only when the cart has no discount does it also reset the
     * panel and disable OK, so a panel showing an applied coupon is left as is. Non-empty text
     * enables OK with the teal background.
     */
    private fun onDiscountTextChanged(s: Editable) {
        val length = s.toString().length
        if (length == 0) {
            binding.btDiscountOk.setBackgroundResource(R.drawable.shape_button_gray)
            if (mCart != null && !mCart!!.isHasDiscount) {
                binding.vDiscountEt.setBackgroundResource(R.drawable.shape_controller_cart)
                binding.vDiscountClear.visibility = View.GONE
                binding.vDiscountResult.visibility = View.GONE
                binding.vDiscountResultError.visibility = View.GONE
                binding.btDiscountOk.isEnabled = false
            }
        } else {
            binding.btDiscountOk.setBackgroundResource(R.drawable.shape_button_tealish)
            binding.btDiscountOk.isEnabled = true
        }
    }

    /**
     * First sets plain text naming the coupon code. If a price is found, it replaces that with the
     * coupon_added text and bolds the part built from coupon_added_bold_pattern. An
     * IndexOutOfBoundsException raised while applying the span is reported to TrackingError.
     */
    private fun setCouponResult() {
        binding.tvDiscountResult.text = binding.root.context.getString(R.string.discount_coupon, mCart?.discountCoupon)
        couponPrice?.run {
            val priceSpan = binding.root.context.getString(R.string.coupon_added_bold_pattern, this)
            val boldFontList = listOf(TextViewSpannableConfigs(priceSpan, R.color.black, false, true))
            binding.tvDiscountResult.text = binding.root.context.getString(R.string.coupon_added, this)

            try {
                binding.tvDiscountResult.setSpannableConfiguration(boldFontList)
            } catch (error: IndexOutOfBoundsException) {
                TrackingError.send(error)
            }
        }
    }



    /**
     * Does nothing when coupons are disabled. The event label comes from the button text as it is
     * when bind runs. The click handler builds its own TrackingUtils from the context rather than
     * using the injected one, then opens CouponsActivity with the CHECKOUT origin.
     */
    private fun setCouponsButton() {
        if (isCouponsEnabled) {
            val buttonTitle = binding.btnCoupon.text.toString()
            val eventLabel = buttonTitle.normalizeForEvent()
            binding.btnCoupon.visibility = View.VISIBLE
            binding.btnCoupon.setOnClickListenerWithThrottle {
                val context = binding.root.context
                val trackingUtils = TrackingUtils.newInstance(context, FirebaseAnalytics.getInstance(context))
                trackingUtils.trackMenuBar("cupons", "clicou", eventLabel, true)
                trackingUtils.trackClick(eventLabel)
                val intent = CouponsActivity.newIntent(context, CouponsOrigin.CHECKOUT)
                context.startActivity(intent)
            }
        }
    }

    private fun showLoading() {
        binding.vDiscountLoading.vCaProgressRoot.visibility = View.VISIBLE
    }

    /**
     * There are three states. With a coupon applied, the result is shown, the field is cleared and
     * locked, and OK is disabled. With no coupon but a message, "removed" hides the panel and
     * unlocks the field, while any other message is shown as an error only if the field still
     * holds text. With neither, the field is unlocked.
     */
    private fun updateView() {
        if (!mCart?.discountCoupon.isNullOrEmpty()) {
            binding.vDiscount.visibility = View.VISIBLE
            binding.vDiscountResult.visibility = View.VISIBLE
            binding.vDiscountResultError.visibility = View.GONE
            binding.vDiscountClear.visibility = View.GONE
            setCouponResult()
            binding.vDiscountEt.setBackgroundResource(R.drawable.shape_controller_cart)
            binding.etDiscount.setText("")
            binding.btDiscountOk.isEnabled = false
            binding.etDiscount.isEnabled = false
            binding.btDiscountOk.setBackgroundResource(R.drawable.shape_button_gray)
        } else {
            binding.etDiscount.blockEmoji()
            if (mCart?.messageDiscount?.isNotEmpty() == true) {
                if (mCart?.messageDiscount == "removed") {
                    binding.vDiscount.visibility = View.GONE
                    binding.vDiscountResult.visibility = View.GONE
                    binding.vDiscountResultError.visibility = View.GONE
                    binding.vDiscountClear.visibility = View.GONE
                    binding.btDiscountOk.isEnabled = true
                    binding.etDiscount.isEnabled = true
                    binding.vDiscountEt.setBackgroundResource(R.drawable.shape_controller_cart)
                    binding.etDiscount.setText("")
                } else {
                    // The error appears only while the typed code is still in the field, and the
                    // message is also sent to TrackingError.
                    if (binding.etDiscount.text.toString().isNotEmpty()) {
                        binding.vDiscountResult.visibility = View.GONE
                        binding.vDiscountResultError.visibility = View.VISIBLE
                        binding.vDiscountClear.visibility = View.VISIBLE
                        binding.vDiscountEt.setBackgroundResource(R.drawable.shape_rectangle_rouded_corner_red)
                        binding.btDiscountOk.setBackgroundResource(R.drawable.shape_button_gray)
                        binding.textCartCouponError.text = mCart?.messageDiscount

                        TrackingError.send(mCart?.messageDiscount)
                    }
                }
            } else {
                binding.btDiscountOk.isEnabled = true
                binding.etDiscount.isEnabled = true
                binding.vDiscountEt.setBackgroundResource(R.drawable.shape_controller_cart)
                if (mCart?.discountCoupon.isNullOrEmpty()) {
                    binding.vDiscountResult.visibility = View.GONE
                }
            }
        }
        // Runs after every branch above, so in self-checkout it overrides them for a cart without
        // a discount by collapsing the panel and showing the open icon.
        if (SessionManager.getInstance(binding.root.context).isSelfCheckout) {
            if (mCart != null && !mCart!!.isHasDiscount) {
                binding.ivDiscountAction.visibility = View.VISIBLE
                binding.ivDiscountActionClose.visibility = View.GONE
                binding.vDiscount.visibility = View.GONE
            }
        }
    }

    /**
     * The toggle closes the panel instead if it is already shown. setText fires
     * onDiscountTextChanged, which enables OK before performClick reaches onClickOk. bind is not
     * called here, so isHasDiscount keeps the cart's current value.
     */
    fun addDiscountFromLink(discount: String, cart: CartModel) {
        mCart = cart
        onClickToggleDiscountView()
        binding.etDiscount.setText(discount)
        binding.btDiscountOk.performClick()
    }

    /**
     * Set by the host to hear about successful adds and deletes; the error callbacks do not call
     * it.
     */
    var discountListener: CartDiscountListener? = null

    interface CartDiscountListener {
        fun onDiscountDeleted(cart: CartModel)
        fun onDiscountAdded(cart: CartModel)
    }
}
