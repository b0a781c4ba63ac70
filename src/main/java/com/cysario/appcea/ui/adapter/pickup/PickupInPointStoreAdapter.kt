/*
 * Shows one row per store of the given pickup speed, with the store name, an optional action
 * button with a description, and an about link. Each holder wires its two click handlers once,
 * when it is created. Binding then stores the row's store and listener in the holder, and those
 * handlers read them. Which views show, their colour and their texts depend on the speed id and on
 * the "drivethru" remote feature flag.
 */
package com.cysario.appcea.ui.adapter.pickup

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.core.session.firebase.FeatureToggle
import br.com.pelnenia.core.session.firebase.helper.toDataClass
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPickupStoreBinding
import com.cysario.appcea.domian.model.pickup.PickupSpeed
import com.cysario.appcea.domian.model.pickup.PickupStore
import com.cysario.appcea.util.setDebounceClick
import ela.cea.app.common.util.extension.inflateViewHolder

class PickupInPointStoreAdapter(
    private val speed: PickupSpeed,
    private val listener: Listener
) : RecyclerView.Adapter<PickupInPointStoreAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // The row count comes from speed.stores, and onBindViewHolder indexes that same list, so
        // positions always line up with stores.
        return speed.stores.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(speed.stores[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pickup_store))
    }

    interface Listener {
        fun onStoreSelected(store: PickupStore)
        fun aboutStore(store: PickupStore)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPickupStoreBinding.bind(itemView)

        /**
         * Only bind assigns this, and both click handlers read it. They therefore rely on bind
         * having run with a non-null store.
         */
        lateinit var store: PickupStore
        var listener: Listener? = null

        /**
         * Click handlers are set once per holder, not on each bind. They read the current store
         * and listener fields, so a recycled holder reports whichever store it was last bound to.
         */
        init {
            binding.btItemPickupStoreSpeed.setDebounceClick {
                onClickSelectStore()
            }
            binding.tvItemPickupStoreAbout.setDebounceClick {
                onClickAboutStore()
            }
        }

        private fun onClickAboutStore() {
            listener?.aboutStore(store = this.store)
        }

        private fun onClickSelectStore() {
            listener?.onStoreSelected(store = this.store)
        }

        fun bind(store: PickupStore?, listener: Listener) {
            // A null store returns before any field or view changes, so the holder keeps its
            // previous store and texts.
            if (store == null) return
            this.store = store
            this.listener = listener

            binding.tvItemPickupStoreName.text = store.name

            // The id match ignores case, so "COMPRE_NA_LOJA" also hides the button and
            // description. Only the name and the about link stay visible.
            if (speed.id.equals("compre_na_loja", ignoreCase = true)) {
                binding.btItemPickupStoreSpeed.visibility = View.GONE
                binding.tvItemPickupStoreSpeedDesc.visibility = View.GONE
            } else {
                binding.btItemPickupStoreSpeed.visibility = View.VISIBLE
                binding.tvItemPickupStoreSpeedDesc.visibility = View.VISIBLE

                binding.tvItemPickupStoreSpeedDesc.text = store.shippingDescription
                binding.btItemPickupStoreSpeed.text = store.btnText

                // A speed id of "retire_na_loja" gives tealish, and any other id that reaches this
                // branch gives teal_blue. One colour serves as both the button background and the
                // description text colour.
                val color = if (speed.id.equals("retire_na_loja", ignoreCase = true)) {
                    ContextCompat.getColor(itemView.context, R.color.tealish)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.teal_blue)
                }
                binding.btItemPickupStoreSpeed.setBackgroundColor(color)
                binding.tvItemPickupStoreSpeedDesc.setTextColor(color)

                // The flag is read on every bind. When enabled, it overwrites the button and
                // description texts set above, so this block must stay after them.
                val config = FeatureToggle().newInstance().getFeature("drivethru")
                if (config.enable) {
                    binding.btItemPickupStoreSpeed.text = "Retire nesta loja via Drive-Thru"
                    binding.tvItemPickupStoreSpeedDesc.text = config.settings?.toDataClass("deliveryEstimateTitle")
                    binding.tvItemPickupStoreAbout.paintFlags = binding.tvItemPickupStoreAbout.paintFlags or
                            Paint.UNDERLINE_TEXT_FLAG
                }
            }
        }
    }
}
