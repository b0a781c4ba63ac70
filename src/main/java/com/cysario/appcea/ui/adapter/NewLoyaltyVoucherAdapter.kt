/*
 * Shows benefit vouchers in a RecyclerView, one row per voucher with its promotion name,
 * description, code and end date. Assigning itemList redraws every row. Each holder reads its own
 * voucher from itemList by its current adapter position at bind time, so the list must match what
 * the adapter last notified.
 */
package com.cysario.appcea.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemVoucherBinding
import com.cysario.appcea.domian.model.gamification.BenefitsVoucher
import ela.cea.app.common.util.extension.inflateViewHolder

class NewLoyaltyVoucherAdapter : RecyclerView.Adapter<NewLoyaltyVoucherAdapter.ViewHolder>() {
    /**
     * Only assigning a new list triggers notifyDataSetChanged and a redraw of all rows.
     */
    var itemList: List<BenefitsVoucher> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val binding = ItemVoucherBinding.bind(v)

		fun bind() {
            val model = this@NewLoyaltyVoucherAdapter.itemList[adapterPosition]
            // Holders are reused, so the three texts are cleared first; a voucher with a null or
            // empty field would otherwise show the previous row's text.
            binding.tvItemVoucherName.text = ""
            binding.tvItemVoucherDesc.text = ""
            binding.tvItemVoucherCode.text = ""
            model.promotionName?.let {
                if (it.isNotEmpty()) {
                    binding.tvItemVoucherName.text = model.promotionName
                }
            }
            model.voucherDescription?.let {
                if (it.isNotEmpty()) {
                    binding.tvItemVoucherDesc.text = model.voucherDescription
                }
            }
            model.voucherCode?.let {
                if (it.isNotEmpty()) {
                    binding.tvItemVoucherCode.text = model.voucherCode
                }
            }
            // With no end date, the validity title and value are made INVISIBLE, not GONE, so they
            // keep their space and every row has the same layout.
            if (!model.finishDateVoucher.isNullOrEmpty()) {
                binding.tvItemVoucherValidity.text = model.finishDateVoucher
                binding.tvItemVoucherTitle.visibility = View.VISIBLE
                binding.tvItemVoucherValidity.visibility = View.VISIBLE
            } else {
                binding.tvItemVoucherTitle.visibility = View.INVISIBLE
                binding.tvItemVoucherValidity.visibility = View.INVISIBLE
            }
		}
	}

    override fun getItemCount(): Int {
        return this.itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_voucher))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }
}
