/*
 * Binds the Pix payment option row. The description panel and radio icon follow the model's
 * selection, and a tap on the toggle reports the component's type to the callback. The toggle and
 * icon are greyed out or restored according to enable, and the discount badge and texts are filled
 * in. The private View extensions change alpha, clickability and a colour filter chosen by the
 * view's type.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.viewholders

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CheckoutPaymentPixComponentBinding
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.PixModel

class PixViewHolder(private val binding: CheckoutPaymentPixComponentBinding) : CheckoutPaymentViewHolder(binding.root) {

    override fun bind(component: CheckoutPaymentModelBase, onClick: ((CheckoutPaymentType) -> Unit)?) {
        super.bind(component, onClick)

        binding.btnToogleBankPix.setOnClickListener {
            onClick?.invoke(component.type)
        }

        (component as? PixModel)?.let { model ->
            binding.rlBankPixDescr.visibility = if (model.isSelected) View.VISIBLE else View.GONE
            binding.ivBankPix.setImageResource(if (model.isSelected) R.drawable.ic_radio_selecionado else R.drawable.border_circle_gray)

            // This must come after setOnClickListener, which makes the view clickable again;
            // disable() then turns clicking and enabled state back off.
            if (model.enable) {
                binding.ivBankPix.enable()
                binding.btnToogleBankPix.enable()
            } else {
                binding.ivBankPix.disable()
                binding.btnToogleBankPix.disable()
            }

            // The discount text is set even while the badge is hidden.
            binding.cvDiscountPix.visibility = if (model.enableDiscount) View.VISIBLE else View.GONE
            binding.tvDiscountPercentage.text = model.discount
            binding.tvPixDescription.text = model.description
        }
    }

    /**
     * Drops alpha to half and blocks clicks. An EditText gets TYPE_NULL so it takes no typed
     * input, an ImageView is tinted with checkBoxBorder using SRC_IN, and any other view has its
     * background greyed.
     */
    private fun View.disable() {
        this.alpha = 0.5f
        this.isClickable = false
        this.isEnabled = false
        when (this) {
            is EditText -> this.inputType = InputType.TYPE_NULL
            is ImageView -> this.setColorFilter(ContextCompat.getColor(context, R.color.checkBoxBorder), PorterDuff.Mode.SRC_IN)
            else -> {
                val matrix = ColorMatrix()
                // A saturation of 0 makes the matrix map every colour to grey.
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                this.background.colorFilter = filter
            }
        }
    }

    /**
     * Reverses disable(). An EditText is set to TYPE_CLASS_TEXT whatever input type it had before.
     */
    private fun View.enable() {
        this.alpha = 1.0f
        this.isClickable = true
        this.isEnabled = true
        when (this) {
            is EditText -> this.inputType = InputType.TYPE_CLASS_TEXT
            is ImageView -> this.colorFilter = null
            else -> this.background.colorFilter = null
        }
    }
}
