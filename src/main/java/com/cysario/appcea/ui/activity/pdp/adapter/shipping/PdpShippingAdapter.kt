/*
 * Supplies a section of zero or one row that holds the zip code field, a collapsible content area
 * and a nested list of freight options. Setting enabled adds or removes the row. setFreightList
 * stores the options and rebinds row 0. Each bind rebuilds the header listener, the zip code field
 * and a new PdpFreightAdapter. The zip code the user entered is kept in startingValue through the
 * setStartingValue callback, so a rebind restores it, and submitting the field also passes it to
 * calculateShipping.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.shipping

import com.cysario.appcea.ui.activity.pdp.adapter.notifySingleItemChanged
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpShippingBinding
import com.cysario.appcea.restruct.util.extensions.view.closeKeyboard
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.ui.activity.pdp.service.dto.SlaItemDTO
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.show
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PdpShippingAdapter(
    private val calculateShipping: ((String) -> Unit),
) : RecyclerView.Adapter<PdpShippingAdapter.ViewHolder>() {

    /**
     * Holds the last entered zip code, or null when it was blank, and is handed back to the field
     * on every bind.
     */
    private var startingValue: String? = null

    private fun setStartingValue(value: String) {
        startingValue = value.ifBlank { null }
    }

    override fun getItemCount(): Int = if (enabled) 1 else 0

    override fun getItemViewType(position: Int) = PdpViewType.SHIPPING.ordinal

    // Single-item visibility: the adapter is only notified when the value really changes
    var enabled: Boolean by object : ObservableProperty<Boolean>(false) {
        // Runs before the new value is stored. Returning true lets the assignment go through, and
        // an equal value is refused without any notification.
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean {
            if (oldValue == newValue) return false
            val (old, new) = oldValue to newValue
            this@PdpShippingAdapter.notifySingleItemChanged(old, new, true, newValue)
            return true
        }
    }

    private var freightList: List<SlaItemDTO> = emptyList()

    fun setFreightList(freights: List<SlaItemDTO>) {
        freightList = freights
        // Row 0 is the only row. The list is sent as a payload, but the payload overload below
        // rebinds fully from freightList.
        notifyItemChanged(0, freights)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_shipping))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding is skipped while disabled, when getItemCount reports no rows.
        if (enabled) holder.bind(freightList, calculateShipping, ::setStartingValue, startingValue)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (enabled) {
            holder.bind(freightList, calculateShipping, ::setStartingValue, startingValue)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpShippingBinding.bind(itemView)

        private fun hideContent() {
            binding.contentZipCode.hide()
        }

        private fun setupFreightList(freights: List<SlaItemDTO>) {
            with(binding.rvFreights) {
                layoutManager = LinearLayoutManager(context)
                // A new adapter is created on each bind, so the nested list shows the list passed
                // to that bind.
                adapter = PdpFreightAdapter().apply { submitList(freights) }
            }
        }

        private fun setupHeader() {
            binding.cvHeader.onClick { buttonState -> if (buttonState) showContent() else hideContent() }
        }

        private fun setupZipCodeField(startingValue: String?, calculateShipping: ((String) -> Unit), setStartingValue: ((String) -> Unit)) {
            with(binding.ssZipCode) {
                initComponent(startingValue = startingValue)

                // Submitting calculates shipping and then stores the value. Losing focus closes
                // the keyboard and stores the value without calculating.
                onButtonClicked {
                    calculateShipping.invoke(it)
                    setStartingValue.invoke(it)
                }

                onLoseFocus {
                    closeKeyboard()
                    setStartingValue.invoke(it)
                }
            }
        }

        private fun showContent() {
            binding.contentZipCode.show()
        }

        fun bind(freights: List<SlaItemDTO>, calculateShipping: ((String) -> Unit), setStartingValue: ((String) -> Unit), startingValue: String?) {
            setupHeader()
            setupZipCodeField(startingValue, calculateShipping, setStartingValue)
            setupFreightList(freights)
        }
    }

}
