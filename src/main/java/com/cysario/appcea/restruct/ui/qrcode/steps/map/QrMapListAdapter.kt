/*
 * Shows stores in store_list_row rows with the name and HTML-rendered opening hours, and reports
 * only whole-row taps to a single ClickListener. setData replaces the list and redraws every row.
 * The listener set in bind finds the item by the holder's position when the tap happens, so it
 * reports whatever store is at that position in the current list.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map

import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.StoreListRowBinding
import com.cysario.appcea.domian.model.StoreViewModel
import ela.cea.app.common.util.extension.inflateViewHolder

class QrMapListAdapter(
    private var list: List<StoreViewModel> = emptyList()
) : RecyclerView.Adapter<QrMapListAdapter.MapListViewHolder>() {

    /**
     * Stays null until setOnClickListener is called, so earlier taps do nothing.
     */
    private var callback: ClickListener? = null

    interface ClickListener {
        fun onClickListener(storeViewModel: StoreViewModel)
    }

    fun setData(data: List<StoreViewModel>) {
        list = data
        notifyDataSetChanged()
    }

    fun setOnClickListener(callback: ClickListener) {
        this.callback = callback
    }

    override fun onBindViewHolder(holder: MapListViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapListViewHolder {
        return MapListViewHolder(parent.inflateViewHolder(R.layout.store_list_row))
    }

    inner class MapListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = StoreListRowBinding.bind(itemView)

        fun bind(item: StoreViewModel) {
            with(binding) {
                tvTitle.text = item.name
                // The opening hours go into the address view, and fromHtml renders their markup.
                tvAddress.text = Html.fromHtml(item.openingHours)
            }
            itemView.setOnClickListener(handleItemClick())
        }

        private fun handleItemClick() = View.OnClickListener {
            // Read at tap time, not at bind time. A tap therefore follows the latest setData
            // without a rebind.
            val position = adapterPosition
            // NO_POSITION, which is -1, occurs when the holder has no current position, for
            // example during removal. Skipping it avoids indexing the list with -1.
            if (position != RecyclerView.NO_POSITION) callback?.onClickListener(list[position])
        }

        init {
            // Only active until the first bind, which replaces it with the guarded handleItemClick
            // listener.
            itemView.setOnClickListener(handleBoundItemClick())
        }

        private fun handleBoundItemClick() = View.OnClickListener {
            callback?.onClickListener(list[adapterPosition])
        }

    }


}
