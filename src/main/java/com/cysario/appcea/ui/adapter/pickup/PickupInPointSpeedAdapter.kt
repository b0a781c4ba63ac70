/*
 * Lists pickup delivery speeds for a postal code. Each row has a title, a subtitle naming the code
 * and a nested list of its stores. Store actions from the nested list and taps on the row's info
 * icon go to the one Listener passed in. When the remote drivethru feature is on and the speed is
 * flexible delivery, the row also shows a drive-thru link and takes its title from the feature
 * settings.
 */
package com.cysario.appcea.ui.adapter.pickup

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.core.session.firebase.FeatureToggle
import br.com.pelnenia.core.session.firebase.helper.toDataClass
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPickupSpeedBinding
import com.cysario.appcea.domian.model.pickup.PickupInfo
import com.cysario.appcea.domian.model.pickup.PickupSpeed
import com.cysario.appcea.domian.model.pickup.PickupStore
import com.cysario.appcea.ui.activity.drivethru.DriveThruNavigation
import com.cysario.appcea.util.setDebounceClick
import ela.cea.app.common.util.extension.inflateViewHolder

class PickupInPointSpeedAdapter(private val cep: String, private val speeds: List<PickupSpeed>, private val listener: Listener)
    : RecyclerView.Adapter<PickupInPointSpeedAdapter.ViewHolder>() {

    override fun getItemCount() = speeds.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(speeds[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pickup_speed))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemPickupSpeedBinding = ItemPickupSpeedBinding.bind(itemView)

        /**
         * Refreshed on each bind, so the info click handler registered once in init reports the
         * current row's speed to the current listener.
         */
        private var listener: Listener? = null

        /**
         * Reading it before the first bind throws, so the info icon works only after bind.
         */
        private lateinit var speed: PickupSpeed

        init {
            binding.ivItemPickupSpeedInfo.setDebounceClick { onClickInfo() }
        }

        fun bind(speed: PickupSpeed, listener: Listener?) {
            this.speed = speed
            this.listener = listener

            binding.apply {

                tvItemPickupSpeedTitle.text = speed.description
                tvItemPickupSpeedSubtitle.text = "Lojas mais próximas ao CEP $cep"

                // Nested scrolling is off so the outer list handles scrolling; a new vertical
                // layout manager is set on every bind.
                rvItemPickupSpeedStores.isNestedScrollingEnabled = false
                rvItemPickupSpeedStores.layoutManager = LinearLayoutManager(itemView.context)
                // Holders are rebound to other speeds, so the divider is added only once; adding
                // it on every bind would stack dividers.
                if (rvItemPickupSpeedStores.itemDecorationCount == 0) {
                    rvItemPickupSpeedStores.addItemDecoration(
                        DividerItemDecoration(
                            itemView.context,
                            DividerItemDecoration.VERTICAL
                        )
                    )
                }

                // The feature flag is read again on every bind.
                val driveThruFeature = FeatureToggle()
                    .newInstance()
                    .getFeature("drivethru")

                if (driveThruFeature.enable && speed.isEntregaFlexivel()) {
                    driveThruLayout.drivethruBottom.visibility = View.VISIBLE
                    driveThruLayout.drivethruBottomLink.visibility = View.VISIBLE

                    // Overrides the description set above with the storesTitle entry from the
                    // feature settings; a null settings object leaves the title null.
                    tvItemPickupSpeedTitle.text = driveThruFeature.settings?.toDataClass(
                            "storesTitle"
                        )
                    tvItemPickupSpeedSubtitle.text =
                        "Lojas mais próximas ao CEP $cep que você pode agendar a retirada do seu pedido"
                    driveThruLayout.drivethruBottomLink.setOnClickListener {
                        DriveThruNavigation.navigateToDriveThruScreen(itemView.context, false, true)
                    }
                    driveThruLayout.drivethruBottomLink.apply {
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                } else {
                    // Hidden explicitly because a recycled holder may still show the link from an
                    // earlier flexible-delivery row.
                    driveThruLayout.drivethruBottom.visibility = View.GONE
                    driveThruLayout.drivethruBottomLink.visibility = View.GONE
                }

                // A new store adapter is built on each bind. Its callbacks forward to this bind's
                // listener and do nothing when it is null.
                rvItemPickupSpeedStores.adapter =
                    PickupInPointStoreAdapter(speed, object : PickupInPointStoreAdapter.Listener {
                        override fun aboutStore(store: PickupStore) {
                            listener?.aboutStore(store)
                        }

                        override fun onStoreSelected(store: PickupStore) {
                            listener?.onStoreSelected(store)
                        }
                    })
            }
        }

        fun onClickInfo() {
            listener?.onInfoClicked(speed.info)
        }
    }

    /**
     * Receives store detail requests and store selections from the nested lists, plus the info of
     * a tapped speed.
     */
    interface Listener {
        fun aboutStore(store: PickupStore)

        fun onInfoClicked(info: PickupInfo)

        fun onStoreSelected(store: PickupStore)
    }
}
