/*
 * Shows checkout payment rows in a RecyclerView, diffing submitted lists through ListAdapter. Each
 * row's type enum supplies the Int view type that the view holder factory uses to build its
 * layout, and binding hands the optional click callback to the holder.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cysario.appcea.ui.activity.checkout.checkoutPayment.adapter.viewholders.CheckoutPaymentViewHolder

class CheckoutPaymentAdapter(
    private val onClick: ((CheckoutPaymentType) -> Unit)?
) : ListAdapter<CheckoutPaymentModelBase, CheckoutPaymentViewHolder>(DIFF_CALLBACK) {

    /**
     * For example, TYPE_BANK_PIX yields 103, which onCreateViewHolder then receives as viewType.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).type.type

    override fun onBindViewHolder(holder: CheckoutPaymentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutPaymentViewHolder =
        CheckoutPaymentViewHolder.create(parent, viewType)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CheckoutPaymentModelBase>() {
            // Identity rests on the models' own equals.
            override fun areItemsTheSame(
                oldItem: CheckoutPaymentModelBase,
                newItem: CheckoutPaymentModelBase
            ): Boolean = oldItem == newItem

            // Only hasChanges is compared, so a change to isSelected alone does not rebind a row.
            override fun areContentsTheSame(
                oldItem: CheckoutPaymentModelBase,
                newItem: CheckoutPaymentModelBase
            ): Boolean = oldItem.hasChanges == newItem.hasChanges
        }
    }

}
