/*
 * Renders a cart price summary as label and value rows and restyles the row holding the final
 * total. Assigning a list resets the shared bind counter and redraws all rows. Each bind first
 * restores the holder's layout defaults, then applies the gift card and total changes. Gift card
 * handling applies only when the session's last summary payment contains entries whose system is
 * "16".
 */
package com.cysario.appcea.ui.adapter.cart

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCartResumeValuesBinding
import com.cysario.appcea.domian.model.cart.CartResumeValueViewModel
import com.cysario.appcea.domian.model.checkout.payment.CheckoutPaymentViewModel
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.toMoneyFormat

class CartResumeAdapter(
    val isSummaryCart: Boolean = false,
    val isSuccessCart: Boolean = false
) : RecyclerView.Adapter<CartResumeAdapter.ItemVH>() {

    /**
     * Null and empty lists both give zero rows. A new list restarts the counter used by the
     * summary-mode styling below.
     */
    var itemList: List<CartResumeValueViewModel>? = ArrayList()
        set(value) {
            field = value
            count = 0
            notifyDataSetChanged()
        }

    /**
     * Shared by all holders, not kept per row. It counts binds of the matching total row in
     * summary mode since the last list assignment.
     */
    var count = 0

    override fun getItemCount(): Int {
        itemList?.let {
            if (it.isNotEmpty()) {
                return itemList!!.size
            }
        }

        return 0
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.bind(itemList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(parent.inflateViewHolder(R.layout.item_cart_resume_values), viewType)
    }

    inner class ItemVH(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {

        private val binding = ItemCartResumeValuesBinding.bind(v)

        /**
         * Captured from the freshly inflated layout, so bind can return a recycled holder to its
         * unstyled look before it styles the current row.
         */
        private val defaultLineVisibility = binding.lineItemResumeCartValue.visibility
        private val defaultValueColors = binding.tvItemResumeCartValue.textColors
        private val defaultValueTypeface = binding.tvItemResumeCartValue.typeface
        private val defaultLabelTypeface = binding.tvItemResumeCartLabel.typeface

        fun bind(values: CartResumeValueViewModel) {

            binding.tvItemResumeCartLabel.text = values.name
            binding.tvItemResumeCartValue.text = values.priceFormatted
            binding.lineItemResumeCartValue.visibility = defaultLineVisibility
            binding.tvItemResumeCartValue.setTextColor(defaultValueColors)
            binding.tvItemResumeCartValue.typeface = defaultValueTypeface
            binding.tvItemResumeCartLabel.typeface = defaultLabelTypeface


            var checkoutPayment: List<CheckoutPaymentViewModel> = listOf()

            // True only when the last summary payment and its payment list both exist and at least
            // one entry has system "16". Those entries are kept so the gift card row can show the
            // first one's value.
            val isAnyGiftcardPayment = if (SessionManager.getInstance(itemView.context)
                    .lastSummaryPayment != null &&
                SessionManager.getInstance(itemView.context)
                    .lastSummaryPayment.payment != null
            ) {
                checkoutPayment = SessionManager.getInstance(itemView.context).lastSummaryPayment.payment.filter {
                    it.system == "16"
                }
                checkoutPayment.isNotEmpty()
            } else false


            if (isAnyGiftcardPayment && values.name.toString().contains("giftcard")) {
                binding.tvItemResumeCartValue.text = checkoutPayment.get(0).valueString
            }


            val giftcardRow = itemList?.firstOrNull {
                it.name.toString().contains("giftcard")
            }
            // The name test is case-sensitive and uses only the first gift card row. For example,
            // a total of 100.0 with a gift card row of 30.0 shows 70.0 in money format.
            if (isAnyGiftcardPayment && values.name.toString().contains("Total") && giftcardRow != null) {
                val totalResume = binding.tvItemResumeCartValue

                totalResume.text = (values.value - giftcardRow.value).toMoneyFormat()
            }

            // The name match ignores case. The check compares the unreduced value against the last
            // list item's value, so the gift card subtraction above does not affect it.
            if (values.name.equals("Total", true) && values.value == itemList?.last()?.value) {
                if (isSummaryCart) {
                    // Styling applies only on the second such bind after a list assignment. The
                    // first bind sees 0 and keeps the defaults, the next sees 1, and later binds
                    // see 2 or more and keep the defaults again.
                    if (count == 1) {
                        binding.lineItemResumeCartValue.visibility = View.INVISIBLE
                        if (SessionManager.getInstance(itemView.context).isSelfCheckout) {
                            binding.tvItemResumeCartValue.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.tealish
                                )
                            )
                            binding.tvItemResumeCartValue.typeface = Typeface.DEFAULT_BOLD
                        }
                    }

                    count++
                } else {
                    // Outside summary mode, every matching total loses its separator line. With
                    // the success flag set, the value and label also turn bold and the value takes
                    // the tealish colour.
                    binding.lineItemResumeCartValue.visibility = View.INVISIBLE

                    if (isSuccessCart) {
                        binding.tvItemResumeCartValue.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.tealish
                            )
                        )
                        binding.tvItemResumeCartValue.typeface = Typeface.DEFAULT_BOLD
                        binding.tvItemResumeCartLabel.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }

        }
    }

}
