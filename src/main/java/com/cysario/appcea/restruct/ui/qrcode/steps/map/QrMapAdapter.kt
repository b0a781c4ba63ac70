/*
 * Shows stores in find_store_row rows with their name and HTML-rendered opening hours. Taps on a
 * whole row and on its details view go to one ClickListener. setData and sortListStore both
 * replace the list and then redraw every row with notifyDataSetChanged. Each holder's init sets
 * listeners that look up the item by position. bind then replaces them with listeners that hold
 * the item it was given.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.map

import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FindStoreRowBinding
import com.cysario.appcea.domian.model.StoreViewModel
import ela.cea.app.common.util.extension.inflateViewHolder

class QrMapAdapter(
    private var list: List<StoreViewModel> = emptyList()
) : RecyclerView.Adapter<QrMapAdapter.MapViewHolder>() {
    /**
     * Stays null until setOnClickListener is called, so earlier taps do nothing.
     */
    private var callback: ClickListener? = null

    interface ClickListener {
        fun onClickListener(storeViewModel: StoreViewModel)
        fun onClickOnDetails(storeViewModel: StoreViewModel)
    }

    fun setData(data: List<StoreViewModel>) {
        list = data
        notifyDataSetChanged()
    }

    fun setOnClickListener(callback: ClickListener) {
        this.callback = callback
    }

    fun sortListStore() {
        // Sorts in ascending order by distance as a number, so 900 comes before 1200. sortedBy is
        // stable, so stores at equal distances keep their relative order.
        list = list.sortedBy { it.distanceMt.toDouble() }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MapViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapViewHolder {
        return MapViewHolder(parent.inflateViewHolder(R.layout.find_store_row))
    }

    inner class MapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder, so each bind reuses the same row views.
         */
        private val binding = FindStoreRowBinding.bind(itemView)

        fun bind(item: StoreViewModel) {
            with(binding) {
                tvTitle.text = item.name
                // fromHtml turns markup in openingHours into styled text instead of showing the
                // tags.
                tvSchedule.text = Html.fromHtml(item.openingHours)
                // Set again on every bind, so a recycled row reports its current store rather than
                // an earlier one.
                tvMoreInfo.setOnClickListener(handleDetailsClick(item))
            }
            itemView.setOnClickListener(handleItemClick(item))
        }

        private fun handleItemClick(item: StoreViewModel) = View.OnClickListener {
            // Reports the item passed to bind, not a lookup by the holder's position at tap time.
            callback?.onClickListener(item)
        }

        private fun handleDetailsClick(item: StoreViewModel) = View.OnClickListener {
            callback?.onClickOnDetails(item)
        }

        /**
         * Listeners set here once per holder. Every bind then replaces them with ones that report the bound item.
         */
        init {
            itemView.setOnClickListener(handleBoundItemClick())
            binding.tvMoreInfo.setOnClickListener(handleBoundDetailsClick())
        }

        private fun handleBoundItemClick() = View.OnClickListener {
            callback?.onClickListener(list[adapterPosition])
        }

        private fun handleBoundDetailsClick() = View.OnClickListener {
            callback?.onClickOnDetails(list[adapterPosition])
        }

    }
}
