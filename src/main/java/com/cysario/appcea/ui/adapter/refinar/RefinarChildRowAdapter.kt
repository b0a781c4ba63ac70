/*
 * Shows a flat list of filter options as radio rows, or as checkbox rows when multiSelectable is
 * set. A click toggles the item, after first clearing the others in single mode. It then redraws
 * the list and passes the item to the shared listener.
 */
package com.cysario.appcea.ui.adapter.refinar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.genericFilter.GenericFilter

class RefinarChildRowAdapter(
    var list: List<GenericFilter>,
    var context: Context,
    private var onSelectChild: RefinarGroupAdapter.OnSelectFilterChildListener,
    var multiSelectable: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is RowVH) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attach set to false gives the row correct layout params, and
        // RecyclerView attaches the row itself.
        return RowVH(
            LayoutInflater.from(context).inflate(R.layout.item_child_filter_row, parent, false)
        )
    }

    inner class RowVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var btnRow: TextView = itemView.findViewById(R.id.btn_prices)

        fun bind(fvmChild: GenericFilter) {
            btnRow.text = fvmChild.label

            if (multiSelectable) {
                val icon = if (fvmChild.selected) R.drawable.ic_selected else R.drawable.ic_not_selected
                btnRow.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            } else {
                val icon = if (fvmChild.selected) R.drawable.ic_radio_selecionado else R.drawable.ic_radio
                btnRow.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            }

            // The listener is replaced on every bind, so a recycled holder always acts on the item
            // it currently shows.
            btnRow.setOnClickListener { view ->
                handleRowClick(this@RefinarChildRowAdapter, fvmChild, view)
            }
        }

        private fun handleRowClick(
            adapter: RefinarChildRowAdapter,
            filter: GenericFilter,
            view: View
        ) {
            if (!adapter.multiSelectable) {
                // Other items are matched by id, so any item sharing the clicked id is not
                // cleared. With A selected in single mode, clicking B leaves only B selected, and
                // clicking B again leaves none.
                adapter.list.filter { it.id != filter.id }.forEach { it.selected = false }
            }
            filter.selected = !filter.selected
            adapter.notifyDataSetChanged()
            // Unlike the category adapter, this calls the listener without a level argument, after
            // the flag has already been flipped.
            adapter.onSelectChild.onSelectFilter(filter)
        }
    }
}
