/*
 * Shows the checkout summary as a list of address, delivery and payment sections, each drawn by a
 * subtype of SummaryHeaderViewHolder. getItemViewType maps each item's type string to a view type,
 * and onCreateViewHolder picks the holder class from it. Before binding, onBindViewHolder tells
 * each item which type follows it.
 */
package com.cysario.appcea.ui.adapter.checkout.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.ui.adapter.checkout.summary.viewholder.SummaryAddressViewHolder
import com.cysario.appcea.ui.adapter.checkout.summary.viewholder.SummaryDeliveryViewHolder
import com.cysario.appcea.ui.adapter.checkout.summary.viewholder.SummaryHeaderViewHolder
import com.cysario.appcea.ui.adapter.checkout.summary.viewholder.SummaryPaymentViewHolder
import ela.cea.app.common.util.extension.inflateViewHolder

class CheckoutSummaryAdapter : RecyclerView.Adapter<SummaryHeaderViewHolder>() {

  /**
   * Null is allowed and counts as zero rows. Every assignment redraws all rows, so replacing the
   * list is how the summary is refreshed.
   */
  var itemList: List<CheckoutItemViewModel>? = ArrayList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun getItemCount(): Int = if (!itemList.isNullOrEmpty()) itemList!!.size else 0

  /**
   * An unknown type string falls to the base view type 0, which onCreateViewHolder sends to its
   * else branch, so that item gets a payment holder.
   */
  override fun getItemViewType(position: Int): Int =
      when(itemList!![position].type){
        "address" -> VT_ADDRESS
        "delivery" -> VT_DELIVERY
        "payment" -> VT_PAYMENT
        else -> super.getItemViewType(position)
      }

  override fun onBindViewHolder(holder: SummaryHeaderViewHolder, position: Int) {

    val item = itemList!![position]

    // Only items before the last get nextType. For [address, delivery, payment], the address item
    // gets "delivery" and the payment item keeps whatever value it already had.
    if(position < (itemList!!.size-1)){
      item.nextType = itemList!![position+1].type
    }

    holder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryHeaderViewHolder =
      when(viewType){
        // With exactly two items the address section uses the charge title; any other count uses
        // the delivery title.
        VT_ADDRESS -> SummaryAddressViewHolder(
            parent.inflateViewHolder(R.layout.item_summary_address),
            if (itemList?.size == 2) parent.context.getString(R.string.title_address_list_charge) else parent.context.getString(R.string.title_address_list_delivery)
        )
        VT_DELIVERY -> SummaryDeliveryViewHolder(
            parent.inflateViewHolder(R.layout.item_summary_delivery)
        )
        else -> SummaryPaymentViewHolder(
            parent.inflateViewHolder(R.layout.item_summary_payment),
            itemList?.filter { it.type == "delivery" }?.filter{  it.selectedSla != null }?.firstOrNull()?.selectedSla?: ""
        )
      }

  companion object{
    private const val VT_ADDRESS = 1
    private const val VT_DELIVERY = 2
    private const val VT_PAYMENT = 3
  }

}
