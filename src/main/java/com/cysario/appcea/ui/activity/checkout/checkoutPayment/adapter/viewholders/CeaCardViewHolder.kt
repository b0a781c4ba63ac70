/*
 * Renders the CeaCard payment option. bind sends toggle clicks to the caller's callback with the
 * model's type. It expands the content and marks the radio image when the model is selected, and
 * feeds the model's card list into a nested list whose adapter is created lazily.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CheckoutPaymentCeaCardComponentBinding
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentModelBase
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.CheckoutPaymentType
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.models.CeaCardModel
import com.cysario.appcea.ui.adapter.CheckoutCardAdapter

class CeaCardViewHolder(
    private val binding: CheckoutPaymentCeaCardComponentBinding
) : CheckoutPaymentViewHolder(binding.root) {

    /**
     * The first access builds the adapter and also attaches it, with a vertical
     * LinearLayoutManager, to rvListCeaCards. So the nested list has no adapter until a bind
     * brings a non-null card list.
     */
    private val mAdapterCeaCard: CheckoutCardAdapter by lazy {
        CheckoutCardAdapter(binding.root.context, arrayListOf(), null).apply cardAdapter@{
            binding.rvListCeaCards.apply {
                layoutManager = LinearLayoutManager(binding.root.context)
                setHasFixedSize(true)
                adapter = this@cardAdapter
            }
        }
    }

    override fun bind(component: CheckoutPaymentModelBase, onClick: ((CheckoutPaymentType) -> Unit)?) {
        super.bind(component, onClick)
        binding.btnToogleCeaCard.setOnClickListener {
            dispatchClick(onClick, component, it)
        }

        // Holders are recycled, so returning here leaves the visibility and image from the
        // previous bind unchanged.
        if (component !is CeaCardModel) return
            binding.lnCeaCardContent.visibility = if (component.isSelected) View.VISIBLE else View.GONE
            binding.ivCheckCeaCard.setImageResource(
                if (component.isSelected) R.drawable.ic_radio_selecionado
                else R.drawable.border_circle_gray
            )
            // A null list skips the update and leaves the items from any earlier bind in place.
            component.cardModelList?.let {
                mAdapterCeaCard.setItemList(it)
                mAdapterCeaCard.notifyDataSetChanged()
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
