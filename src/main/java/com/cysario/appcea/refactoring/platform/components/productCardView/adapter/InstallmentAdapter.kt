/*
 * Shows a list of plain strings as rows, one string per row, each written into the text view of an
 * inflated installment item layout. Submitted lists are diffed with BaseDiffUtil, and
 * onBindViewHolder hands getItem(position) to the holder's bind.
 */
package com.cysario.appcea.refactoring.platform.components.productCardView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.databinding.ItemInstallmentsProductBinding
import com.cysario.appcea.restruct.ui.adapter.BaseDiffUtil

class InstallmentAdapter :
    ListAdapter<String, InstallmentAdapter.InstallmentViewHolder>(BaseDiffUtil()) {

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; attaching here
        // would add it to the parent twice.
        val binding = ItemInstallmentsProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return InstallmentViewHolder(binding)
    }

    inner class InstallmentViewHolder(
        private val binding: ItemInstallmentsProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: String) {
            binding.tvInstallment.text = value
        }
    }
}
