/*
 * Lists price options as rows that toggle independently, so several can be selected at once. Each
 * click flips the child's selected flag, rebinds every row so the check icons match, then passes
 * the child to onSelectFilterPrice.
 */
package com.cysario.appcea.ui.adapter.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.filter.FilterViewModelChild

class FilterChildPriceAdapter(var list: List<FilterViewModelChild>,
                              var context: Context,
                              var onSelectChild: FilterGroupAdapter.OnSelectFilterChildListener) : RecyclerView.Adapter<FilterChildPriceAdapter.ViewHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = list[position]
        holder.btnPrices.text = child.label
        // The check icon goes in the end slot of the row's compound drawables and follows the
        // child's selected flag.
        holder.btnPrices.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (child.selected) R.drawable.ic_selected else R.drawable.ic_not_selected, 0)
        holder.btnPrices.setOnClickListener {
            child.selected = child.selected.not()
            // The listener is called after the rebind, with the flag already toggled.
            notifyDataSetChanged()
            onSelectChild.onSelectFilterPrice(child)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(
            R.layout.item_child_filter_row, parent, false
        )
    )

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var btnPrices = itemView.findViewById<TextView>(R.id.btn_prices)

    }
}
