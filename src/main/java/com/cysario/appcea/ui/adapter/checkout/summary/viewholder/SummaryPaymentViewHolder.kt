/*
 * Shows the payment step of the checkout summary. bind splits the model's payment list by each
 * entry's system code: the cupomItem and gift card entries get their own rows, a boletoItem
 * replaces the card list, and a pixItem replaces both when a remote toggle allows it. Whatever
 * remains feeds the nested card adapter. The toggle is parsed from Firebase Remote Config JSON on
 * every bind and checked together with the session's self-checkout flag. The change button and the
 * row both start the payment flow while the summary is editable.
 */
package com.cysario.appcea.ui.adapter.checkout.summary.viewholder

import androidx.recyclerview.widget.DefaultItemAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.PixConfiguration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.databinding.ItemSummaryPaymentBinding
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.ui.adapter.checkout.summary.CheckoutSummaryPaymentCardAdapter
import com.cysario.appcea.ui.util.pixRemoteToggleValidation
import com.cysario.appcea.util.CurrencyFormatter
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.setDebounceClick
import ela.cea.app.common.util.extension.isNullOrEmpty
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SummaryPaymentViewHolder(
    v: View,
    private val deliveryOption: String?
) : SummaryHeaderViewHolder(v), KoinComponent {

    private val binding = ItemSummaryPaymentBinding.bind(v)
    private val mAdapterPayments = CheckoutSummaryPaymentCardAdapter()

    /**
     * Provided by Koin through KoinComponent and resolved lazily on its first use inside bind.
     */
    private val remoteConfig: FirebaseRemoteConfigProvider by inject()

    init {
        binding.btSummaryPaymentChangePayment.setDebounceClick {
            onClickChange()
        }
    }

    private fun onClickChange() {
        if (summary.editable) {
            // deliveryOption comes from the constructor and is passed unchanged to the payment
            // flow.
            IntentUtils.startPayment(itemView.context, deliveryOption)
        }
    }

    override fun bind(summary: CheckoutItemViewModel) {
        bindSummaryHeader(summary)
        val payments = summary.payment

        // When this check fails, the whole payment content block is hidden and none of the rows
        // below are touched.
        if(!payments.isNullOrEmpty()){
            binding.vSummaryPaymentContent.visibility = View.VISIBLE

            // The layout manager, animator and adapter are assigned again on each bind that has
            // payments, not once in init.
            binding.rvSummaryPaymentPayments.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvSummaryPaymentPayments.itemAnimator = DefaultItemAnimator()
            binding.rvSummaryPaymentPayments.adapter = mAdapterPayments

            // firstOrNull keeps only the first match for each of the single rows, while the gift
            // card lookup uses filter so that the values of all matching entries can be summed.
            val cupomItem = payments.firstOrNull { item -> item.system == "200" }
            val boletoItem = payments.firstOrNull { item -> item.system == "6" }
            val pixItem = payments.firstOrNull { item -> item.system == "125" }
            val giftCardItem  = payments.filter { item -> item.system == "16" }
            if (cupomItem != null) {
                binding.rlSummaryPaymentCredit.visibility = View.VISIBLE
                binding.tvSummaryPaymentCredit.text = cupomItem.name
                binding.tvSummaryPaymentCreditValue.text = cupomItem.valueString

            } else {
                binding.rlSummaryPaymentCredit.visibility = View.GONE
            }

            if (!giftCardItem.isNullOrEmpty()) {
                binding.rlSummaryPaymentGift.visibility = View.VISIBLE
                // Only the first gift card's name is shown. The value shown is the total of all
                // gift cards, with a null value counted as 0.0, so values of 10.0, null and 5.5
                // show the formatted 15.5.
                binding.tvSummaryPaymentGift.text = giftCardItem[0].name
                binding.tvSummaryPaymentGiftValue.text = CurrencyFormatter.format(giftCardItem.sumByDouble { info -> info.value ?: 0.0 })
            } else {
                binding.rlSummaryPaymentGift.visibility = View.GONE
            }

            // A boleto entry hides the card list entirely, even though the adapter still receives
            // the filtered items below.
            if (boletoItem != null) {
                binding.rlSummaryPaymentBoleto.visibility = View.VISIBLE
                binding.rvSummaryPaymentPayments.visibility = View.GONE
            } else {
                binding.rlSummaryPaymentBoleto.visibility = View.GONE
                binding.rvSummaryPaymentPayments.visibility = View.VISIBLE
            }

            val gson = Gson()
            val jsonPixConfig = remoteConfig.getString("pixConfiguration")
            val type = object  : TypeToken<PixConfiguration>(){}.type
            // The result is declared nullable because Gson can return null, and it is passed to
            // pixRemoteToggleValidation as it is.
            val pixFromJson: PixConfiguration? = gson.fromJson(jsonPixConfig, type)

            val sessionManager = SessionManager.getInstance(itemView.context)
            val enableRemoteConfig = pixRemoteToggleValidation(
                pixFromJson,
                sessionManager.isSelfCheckout())

            // This check runs after the boleto branch, so it can override it: with both boleto and
            // pix present and the toggle on, only the pix row shows and the card list stays
            // hidden.
            if (pixItem != null && enableRemoteConfig) {
                binding.rlSummaryPaymentPix.visibility = View.VISIBLE
                binding.rlSummaryPaymentBoleto.visibility = View.GONE
                binding.rvSummaryPaymentPayments.visibility = View.GONE
            } else {
                binding.rlSummaryPaymentPix.visibility = View.GONE
            }

            // Card list shows everything except coupon, gift card and boleto entries
            mAdapterPayments.itemList = payments.filter { item ->
                item.system != "200"
                        && item.system != "16"
                        && item.system != "6"}
        } else {
            binding.vSummaryPaymentContent.visibility = View.GONE
        }
        // The row click is set on every bind, including binds with no payments, so tapping an
        // empty payment step can still open the payment flow.
        itemView.setOnClickListener {
            onClickChange()
        }
    }
}
