/*
 * Renders the CeaPay payment option, with its own nested card list, an optional stimulus text with
 * two styled spans, and an optional available-limit line. bind sets the click callback first. Only
 * for a CeaPayModel does it then apply the selection state, refresh the card list, style the
 * stimulus text and pass the limit data to the nested adapter, in that order.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.viewholders

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CheckoutPaymentCeaPayComponentBinding
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.CeaPayModel
import com.cysario.appcea.ui.adapter.CheckoutCardAdapter
import ela.cea.app.common.util.extension.setSpannableConfiguration
import ela.cea.app.common.util.extension.model.TextViewSpannableConfigs

class CeaPayViewHolder(
    private val binding: CheckoutPaymentCeaPayComponentBinding
) : CheckoutPaymentViewHolder(binding.root) {

    /**
     * Created lazily, like the card adapter. The first access, from either the card list update or
     * the limit call, also attaches it to rvListCEAPay.
     */
    private val mAdapterCeaPay: CheckoutCardAdapter by lazy {
        CheckoutCardAdapter(binding.root.context, arrayListOf(), null).apply cardAdapter@{
            binding.rvListCEAPay.apply {
                layoutManager = LinearLayoutManager(binding.root.context)
                setHasFixedSize(true)
                adapter = this@cardAdapter
            }
        }
    }

    override fun bind(component: CheckoutPaymentModelBase, onClick: ((CheckoutPaymentType) -> Unit)?) {
        super.bind(component, onClick)

        binding.btnToogleCEAPay.setOnClickListener {
            dispatchClick(onClick, component, it)
        }

        if (component !is CeaPayModel) return

        binding.lnCEAPayContent.isVisible = component.isSelected
        binding.ivCheckCEAPay.setImageResource(
            if (component.isSelected) R.drawable.ic_radio_selecionado
            else R.drawable.border_circle_gray
        )

        // A null list skips the refresh and keeps the previous items.
        component.cardModelList?.let {
            mAdapterCeaPay.setItemList(it)
            mAdapterCeaPay.notifyDataSetChanged()
        }

        binding.tvCeaPayStimulus.isVisible = component.stimulusVisible

        // The text is assigned before the span configuration, so the patterns are applied to this
        // model's text. When the stimulus is hidden, the old text stays but is not shown.
        if (component.stimulusVisible) {
            binding.tvCeaPayStimulus.text = component.stimulusText

            // firstPattern gets the discount colour and an underline. secondPattern gets the link
            // colour and a click action that does nothing when secondPatternAction is null.
            binding.tvCeaPayStimulus.setSpannableConfiguration(
                listOf(
                    TextViewSpannableConfigs(
                        pattern = component.firstPattern,
                        color = R.color.discount_text_color,
                        isUnderlined = true
                    ),
                    TextViewSpannableConfigs(
                        pattern = component.secondPattern,
                        color = R.color.card_link,
                        action = {
                            component.secondPatternAction?.invoke()
                        }
                    )
                )
            )
        }

        // When the flag is false, nothing here clears limit values passed in an earlier bind.
        if (component.showAvailableLimit) {
            mAdapterCeaPay.setCeaPayAvailableLimit(
                component.availableLimit,
                component.availableLimitDate,
                component.availableLimitTime,
                component.isAvailableLimitPositive
            )
        }
    }

    companion object {
        private fun dispatchClick(
            onClick: ((CheckoutPaymentType) -> Unit)?, component: CheckoutPaymentModelBase, view: View?
        ) {
            onClick?.invoke(component.type)
        }
    }
}
