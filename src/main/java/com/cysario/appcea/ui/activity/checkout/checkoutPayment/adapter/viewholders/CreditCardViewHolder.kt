/*
 * Binds the credit-card payment option row. The row's expanded content and radio icon follow the
 * model's selection, and a tap on the toggle reports the component's type to the adapter-level
 * callback. The one-card and two-card buttons call the model's own callbacks. The saved cards go
 * into a nested list whose adapter is built on first use, and toggleTwoCards restyles the two
 * buttons and passes the one-or-two choice to that adapter.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.viewholders

import androidx.recyclerview.widget.DefaultItemAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CheckoutPaymentCreditCardComponentBinding
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.CreditCardModel
import com.cysario.appcea.ui.adapter.CheckoutCardAdapter
import com.cysario.appcea.util.getColorCompat
import com.cysario.appcea.util.getDrawableCompat

class CreditCardViewHolder(private val binding: CheckoutPaymentCreditCardComponentBinding) : CheckoutPaymentViewHolder(binding.root) {

    /**
     * Lazy, so the nested RecyclerView gets its layout manager, animator and adapter once per
     * holder, on the first access from bind or toggleTwoCards, and then keeps them across rebinds.
     */
    private val mAdapterCard by lazy {
        val adapter = CheckoutCardAdapter(binding.root.context, arrayListOf(), null)
        binding.rvListCards.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvListCards.itemAnimator = DefaultItemAnimator()
        binding.rvListCards.adapter = adapter
        return@lazy adapter
    }

    override fun bind(component: CheckoutPaymentModelBase, onClick: ((CheckoutPaymentType) -> Unit)?) {
        super.bind(component, onClick)

        binding.btnToogleCreditCard.setOnClickListener {
            onClick?.invoke(component.type)
        }

        (component as? CreditCardModel)?.let {
            // Everything in this block runs only for a CreditCardModel; for any other component
            // only the toggle listener above is replaced.
            binding.lnCreditCardContent.visibility = if (it.isSelected) View.VISIBLE else View.GONE
            binding.ivCheckCreditCard.setImageResource(if (it.isSelected) R.drawable.ic_radio_selecionado else R.drawable.border_circle_gray)

            binding.btn1card.setOnClickListener { _ ->
                it.onOneCardClick?.invoke()
            }

            binding.btn2cards.setOnClickListener { _ ->
                it.onTwoCardClick?.invoke()
            }

            // A null cardModelList leaves whatever items the nested adapter kept from an earlier
            // bind of this recycled holder.
            it.cardModelList?.let { cardModelList ->
                mAdapterCard.setItemList(cardModelList)
                // Full refresh, because setItemList replaces the whole list.
                mAdapterCard.notifyDataSetChanged()
            }

            // cardVisible shows or hides these three views together.
            binding.lnCard.visibility = if (it.cardVisible) View.VISIBLE else View.GONE
            binding.tvSelectCard.visibility = if (it.cardVisible) View.VISIBLE else View.GONE
            binding.ivCard.visibility = if (it.cardVisible) View.VISIBLE else View.GONE

            // Called on every bind so that the button styling matches this model even when the
            // holder is recycled.
            toggleTwoCards(it.isTwoCards)
        }
    }

    /**
     * With isTwo true, the two-card button gets the teal shape and white text, and the one-card
     * button gets no background and dark text; false gives the mirror image.
     */
    fun toggleTwoCards(isTwo: Boolean) {
        binding.tvSelectCard.text = binding.root.context.getString(R.string.select_your_card)
        binding.rlOneCard.background = if (isTwo) null else binding.root.context.getDrawableCompat(R.drawable.shape_button_tealish)
        binding.rlTwoCard.background = if (isTwo) binding.root.context.getDrawableCompat(R.drawable.shape_button_tealish) else null
        binding.tvOneCard.setTextColor(binding.root.context.getColorCompat(if (isTwo) R.color.darkText else R.color.white))
        binding.tvTwoCard.setTextColor(binding.root.context.getColorCompat(if (isTwo) R.color.white else R.color.darkText))
        mAdapterCard.setTwoCards(isTwo)
    }
}
