/*
 * Drives the cart's shipping-estimate panel. It masks and watches the zipcode field, opens and
 * closes the panel, and sends an eight-digit code to the presenter when OK is tapped. The
 * presenter answers through the View methods, which fill the list adapter or hide the result area.
 * Loading and error display are passed to the hosting activity, so the root view's context must be
 * a CAActivity or those casts throw ClassCastException.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.discount

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutCartCalculateDeliveryBinding
import com.cysario.appcea.domian.model.ShippingMapper
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.cart.CartShippingViewModel
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.adapter.ShippingAdapter
import com.cysario.appcea.util.OnTextFilledWatcher
import com.cysario.appcea.util.setDebounceClick
import com.cysario.appcea.util.mask.MaskEditTextChangedListener
import com.cysario.appcea.util.tracking.FillCheckoutItemField
import com.cysario.appcea.util.tracking.TrackingUtils
import java.util.ArrayList

class CartCalculateDeliveryBinder(
    trackingUtils: TrackingUtils,
    val binding: LayoutCartCalculateDeliveryBinding,
) : CartCalculateDeliveryContract.View {

    /**
     * Built with this binder as its view, so lookup results come back to the View methods below;
     * it shares the root view's context.
     */
    private val mPresenter: CartCalculateDeliveryContract.Presenter =
        CartCalculateDeliveryPresenter(this, binding.root.context)

    private var mCart: CartModel? = null

    /**
     * Starts empty; its itemList is replaced whole on each successful lookup.
     */
    private val adapter: ShippingAdapter =
        ShippingAdapter(listOf())

    init {
        binding.rvCalculateDelivery.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.rvCalculateDelivery.adapter = adapter

        // The mask puts the hyphen after five digits, giving text like "12345-678"; onClickOk
        // strips it back to "12345678" before the lookup.
        binding.etCalculateDeliveryZipcode.addTextChangedListener(
            MaskEditTextChangedListener(
                "#####-###",
                binding.etCalculateDeliveryZipcode
            )
        )

        // One watcher serves both text and focus changes, and its callback reports the FREIGHT
        // field to tracking.
        val onTextFilledWatcher = OnTextFilledWatcher{ trackingUtils.trackFillCheckoutField(
            FillCheckoutItemField.FREIGHT) }
        binding.etCalculateDeliveryZipcode.apply {
            addTextChangedListener(onTextFilledWatcher)
            onFocusChangeListener = onTextFilledWatcher
        }

        // Keeps the OK button's background and enabled state matched to the current code.
        binding.etCalculateDeliveryZipcode.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let { onZipcodeTextChanged(it) }
            }
        })

        binding.btCalculateDeliveryOpen.setDebounceClick {
            onClickOpen()
        }

        binding.btCalculateDeliveryOk.setDebounceClick {
            onClickOk(it)
        }
    }

    /**
     * A lookup starts only when the code is eight characters once the hyphen is removed, for
     * example "01310-100" becomes "01310100"; shorter input does nothing and shows no message. The
     * keyboard is hidden first, using the tapped view's window token.
     */
    private fun onClickOk(v: View?) {
        val zipCode = binding.etCalculateDeliveryZipcode.text.toString()
        val cleanZipCode = zipCode.replace("-", "")

        if (zipCode.isNotEmpty() && cleanZipCode.length == 8) {
            val inputMethodManager =
                binding.root.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(v?.windowToken, 0)

            mPresenter.loadDeliveryList(cleanZipCode)
        }
    }

    /**
     * isShown is also false when an ancestor is hidden, so in that case a tap takes the open
     * branch.
     */
    private fun onClickOpen() {
        if (binding.vCalculateDelivery.isShown) {
            binding.ivCalculateDeliveryOpen.visibility = View.VISIBLE
            binding.ivCalculateDeliveryClose.visibility = View.GONE
            binding.vCalculateDelivery.visibility = View.GONE
        } else {
            binding.ivCalculateDeliveryOpen.visibility = View.GONE
            binding.ivCalculateDeliveryClose.visibility = View.VISIBLE
            binding.vCalculateDelivery.visibility = View.VISIBLE
        }
    }

    /**
     * Empty text turns the button grey but leaves isEnabled unchanged. Otherwise spaces and
     * hyphens are removed and only exactly 8 characters enable it, for example "12345-67" leaves 7
     * and disables it.
     */
    private fun onZipcodeTextChanged(s: Editable) {
        if (s.toString().isEmpty()) {
            binding.btCalculateDeliveryOk.setBackgroundResource(R.drawable.shape_button_gray)
        } else {
            val cepCleaned = s.toString().replace(" ", "").replace("-", "")

            if (cepCleaned.length == 8) {
                binding.btCalculateDeliveryOk.setBackgroundResource(R.drawable.shape_button_tealish)
                binding.btCalculateDeliveryOk.isEnabled = true
            } else {
                binding.btCalculateDeliveryOk.setBackgroundResource(R.drawable.shape_button_gray)
                binding.btCalculateDeliveryOk.isEnabled = false
            }
        }
    }

    /**
     * Recebe model
     */
    fun bind(cart: CartModel) {
        this.mCart = cart
    }

    /**
     * Implementação de contract
     */
    override fun hideLoading() {
        // Loading and error display belong to the activity, reached by casting the root context.
        val activity = binding.root.context as CAActivity
        activity.hideLoading()
    }

    /**
     * Shows the result area, then maps the view models through ShippingMapper;
     * notifyDataSetChanged redraws every row because the whole list was swapped.
     */
    override fun showDeliveryList(list: ArrayList<CartShippingViewModel>) {
        binding.vCalculateDeliveryResult.visibility = View.VISIBLE
        adapter.itemList = ShippingMapper.listFromModel(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Text error from the presenter; hiding the result area keeps options from an earlier code off
     * screen next to the error.
     */
    override fun showDeliveryListError(message: String?) {
        binding.vCalculateDeliveryResult.visibility = View.GONE
        val activity = binding.root.context as CAActivity
        activity.showErrorMessage(message)
    }

    override fun showLoading() {
        val activity = binding.root.context as CAActivity
        activity.showLoading()
    }

    /**
     * Failed-request error; the AppError goes to the activity with no message text.
     */
    override fun showDeliveryListError(appError: AppError) {
        binding.vCalculateDeliveryResult.visibility = View.GONE
        val activity = binding.root.context as CAActivity
        activity.showMessage(null, appError)
    }
}
