/*
 * Lists checkout delivery speed options, each row showing name, estimate, price and a radio-style
 * check mark. Setting itemList rebinds every row. Tapping a scheduled option clears every option's
 * selected flag, marks the tapped one and rebinds, so only that row shows its date section.
 * Tapping an unscheduled option goes straight to speedSelectListener. In the date section, a
 * dialog picks a date, which swaps the window list of a CheckoutDeliveryScheduleAdapter, and
 * picking a window stores it on the option and then notifies the listener.
 */
package com.cysario.appcea.ui.adapter.checkout

import androidx.recyclerview.widget.DefaultItemAnimator
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemCheckoutDeliveryOptionBinding
import com.cysario.appcea.domian.model.LogisticDeliveryWindows
import com.cysario.appcea.domian.model.ShippingDeliveryDate
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySlaViewModel
import com.cysario.appcea.util.setDebounceClick
import ela.cea.app.common.util.extension.inflateViewHolder

@StabilityInferred(parameters = 0)
class CheckoutDeliveryOptionsAdapter  :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //region variable
    var speedSelectListener: OnSpeedOptionSelectedListener? = null
    /**
     * Assigned in bind only for options that have available dates. onClickSelectDate reaches the
     * schedule list through the RecyclerView's adapter rather than through this field.
     */
    private lateinit var mScheduleAdapter: CheckoutDeliveryScheduleAdapter
    //endregion

    //region properties
    var itemList: List<CheckoutDeliverySlaViewModel> = ArrayList()
        set(value) {
            field = value
            // Full rebind: each row recomputes its check mark, date section and divider from the
            // new list.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return if (itemList.isNotEmpty()) itemList.size else 0
    }
    //endregion

    interface OnSpeedOptionSelectedListener {
        fun onSpeedOptionSelected(deliverySla: CheckoutDeliverySlaViewModel)
    }
    //region class methods
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemVH).bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemVH(parent.inflateViewHolder(R.layout.item_checkout_delivery_option), viewType)
    }
    //endregion

    inner class ItemVH(v: View, viewType: Int) : RecyclerView.ViewHolder(v) {
        //region variable
        private val binding: ItemCheckoutDeliveryOptionBinding = ItemCheckoutDeliveryOptionBinding.bind(v)
        /**
         * Set on every bind. The click and date callbacks read it, so they act on the option last
         * bound to this holder.
         */
        private lateinit var deliverySla: CheckoutDeliverySlaViewModel
        //endregion

        init {
            // Registered once when the holder is created, so rebinding never stacks click
            // listeners. It uses whichever option is bound when the tap happens.
            binding.btCheckoutDeliveryOptionSelectDateShipping.setDebounceClick {
                onClickSelectDate()
            }
        }

        //region public methods

        private fun updateSelectedDate(it: LogisticDeliveryWindows) {
            // Records the chosen window's description and a new ShippingDeliveryDate holding only
            // that one window and the date shown on the button. The listener is told only after a
            // window is picked.
            deliverySla.selectedDate = it.description

            val selectedDeliveryDate = ShippingDeliveryDate()
            selectedDeliveryDate.deliveryWindows = arrayListOf(it)
            // The date is taken from the button text, which bind or the date dialog last set, so
            // it matches what the user saw there.
            selectedDeliveryDate.date = binding.btCheckoutDeliveryOptionSelectDateShipping.text.toString()

            deliverySla.selectedDeliveryDate = selectedDeliveryDate

            speedSelectListener?.onSpeedOptionSelected(deliverySla)
        }

        fun bind(deliverySla: CheckoutDeliverySlaViewModel) {
            this.deliverySla = deliverySla
            binding.tvCheckoutDeliveryOptionType.text = deliverySla.name
            binding.tvCheckoutDeliveryOptionSpeed.text = deliverySla.shippingEstimateDesc
            // The price is lowercased before it is compared with the fixed free label, so an
            // upper-case variant also shows R.string.free. A null price fails the match and falls
            // to the else branch.
            if (deliverySla.price?.lowercase() == "grátis") {
                binding.tvCheckoutDeliveryOptionValue.setText(R.string.free)
            } else {
                binding.tvCheckoutDeliveryOptionValue.text = deliverySla.price
            }
            // Visible only for a scheduled option that is also selected. The unselected branch
            // further down hides it again.
            binding.llCheckoutDeliveryOptionSelectDate.visibility =
                if (deliverySla.isScheduled && deliverySla.selected) View.VISIBLE else View.GONE

            // Without available dates, the schedule list and the date button are not set up in
            // this bind.
            if (deliverySla.availableDeliveryDates.isNotEmpty()) {
                // The schedule adapter starts with the first date's windows and the previously
                // chosen window, if any, as its preselection. setItemList below may replace those
                // windows.
                mScheduleAdapter =
                    CheckoutDeliveryScheduleAdapter(
                        deliverySla.availableDeliveryDates[0].deliveryWindows,
                        deliverySla.selectedDeliveryDate?.deliveryWindows?.firstOrNull()
                    )

                mScheduleAdapter.setOnDateSelectedListener {
                    updateSelectedDate(it)
                }
                val llm = LinearLayoutManager(itemView.context)
                binding.rvCheckoutDeliveryOptionSelectDateListSchedule.layoutManager = llm
                binding.rvCheckoutDeliveryOptionSelectDateListSchedule.itemAnimator = DefaultItemAnimator()
                binding.rvCheckoutDeliveryOptionSelectDateListSchedule.adapter = mScheduleAdapter

                // A stored date wins. For example, with dates A and B and a stored date of B, the
                // button shows B and the list gets B's windows. If no date matches, setItemList
                // receives null.
                if (deliverySla.selectedDeliveryDate != null && !deliverySla.selectedDeliveryDate?.date.isNullOrEmpty()) {
                    binding.btCheckoutDeliveryOptionSelectDateShipping.text =
                        deliverySla.selectedDeliveryDate?.date
                    mScheduleAdapter.setItemList(deliverySla.availableDeliveryDates.firstOrNull { it.date == deliverySla.selectedDeliveryDate?.date }?.deliveryWindows)
                } else {
                    binding.btCheckoutDeliveryOptionSelectDateShipping.text =
                        deliverySla.availableDeliveryDates[0].date
                    mScheduleAdapter.setItemList(deliverySla.availableDeliveryDates[
                        0
                    ].deliveryWindows)
                }

            }


            if (deliverySla.selected) {
                binding.ivCheckoutDeliveryOptionCheck.setImageResource(R.drawable.ic_radio_selecionado)
            } else {
                binding.ivCheckoutDeliveryOptionCheck.setImageResource(R.drawable.ic_radio)
                binding.llCheckoutDeliveryOptionSelectDate.visibility = View.GONE
            }
            // Reassigned on every bind, so the click acts on the option bound to this row now.
            itemView.setOnClickListener {
                if (deliverySla.isScheduled) {
                    // only one scheduled option can be selected at a time
                    for (model in itemList) {
                        model.selected = false
                    }
                    deliverySla.selected = true
                    // Rebinding is what moves the check mark and date section to the tapped
                    // option. The listener is not called here, only later, when a window is
                    // picked.
                    notifyDataSetChanged()
                } else {
                    speedSelectListener?.onSpeedOptionSelected(deliverySla)
                }
            }

            // Only the last row hides its divider. For example, with 3 options, only position 2
            // hides it.
            binding.vItemDivider.visibility =
                if (adapterPosition ==  itemCount - 1) View.GONE else View.VISIBLE
        }

        fun onClickSelectDate() {
            val builder = AlertDialog.Builder(itemView.context)
            // Entries follow availableDeliveryDates order, so the clicked index maps straight back
            // to the same date.
            val dialogListArray = Array(deliverySla.availableDeliveryDates.size) {
                deliverySla.availableDeliveryDates[it].date
            }
            // Picking a date only changes the button text and the shown windows. Nothing is stored
            // on deliverySla or sent to the listener until a window is chosen.
            val listOnClick = DialogInterface.OnClickListener { dialog, which ->
                binding.btCheckoutDeliveryOptionSelectDateShipping.text = dialogListArray[which]
                (binding.rvCheckoutDeliveryOptionSelectDateListSchedule.adapter as? CheckoutDeliveryScheduleAdapter)
                    ?.setItemList(deliverySla.availableDeliveryDates[which].deliveryWindows)
                dialog.dismiss()
            }

            builder.setTitle(itemView.context.getString(R.string.select_date))
                .setItems(dialogListArray, listOnClick)

            builder.create().show()
        }
    }
}
