/*
 * Sizes the single card of a one-row list to the host activity's default display, using one of two
 * layouts chosen by isHorizontalView. The adapter always reports one item. onCreateViewHolder
 * inflates item_fim_missao, and bind then replaces the card's layout params. bind reads no item
 * data, so every bind gives the same card for a given screen.
 */
package com.cysario.appcea.ui.adapter.gamification

import android.graphics.Point
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemFimMissaoBinding
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.pxToDp

/**
 * isHorizontalView defaults to false, which selects the narrower sizing that subtracts an offset.
 */
class DontHaveMissionsAdapter(
    val activity: NewLoyaltyActivity,
    val isHorizontalView: Boolean = false
) :
    RecyclerView.Adapter<DontHaveMissionsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = parent.inflateViewHolder(R.layout.item_fim_missao)
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        // The count is fixed, so the card is shown even when there is no data to bind.
        return 1
    }

    inner class ViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {
        private val binding = ItemFimMissaoBinding.bind(viewHolder)

        fun bind() {
            if (!isHorizontalView) {

                // If windowManager or the display is null, getSize is skipped and size stays at
                // (0,0).
                val display: Display? = activity.windowManager?.defaultDisplay
                val size: Point = Point()
                display?.getSize(size)
                // Worked: if size.x minus 40.pxToDp() comes to 1000, the card is (1000 *
                // 0.90).toInt() = 900 px wide, with no margin.
                val width = (size.x - 40.pxToDp())

                val params = LinearLayout.LayoutParams(
                    // Width of the item in pixels
                    (width * 0.90).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // The new params replace the ones from the layout file, so any margins set there
                // no longer apply.
                binding.cardMissionItem.layoutParams = params
                binding.cardMissionItem.requestLayout()

            } else {
                // Obtenha a largura da tela
                val display: Display? = activity.windowManager?.defaultDisplay
                val size: Point = Point()
                display?.getSize(size)
                // The full display width is used here with no offset. On a 1080 px screen the card
                // is (1080 * 0.95).toInt() = 1026 px wide.
                val screenWidth = size.x

                // Configurar a largura do item e a margem inicial
                val params = LinearLayout.LayoutParams(
                    (screenWidth * 0.95).toInt(), // Largura do item em pixels (95% da tela)
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Adicionar margem inicial
                val marginDp = 24
                // Density scales dp to pixels. At density 2.75, 24 * 2.75 = 66.0, which toInt()
                // truncates to 66 px.
                val marginPx = marginDp * activity.resources.displayMetrics.density
                params.marginStart = marginPx.toInt()

                binding.cardMissionItem.layoutParams = params
                binding.cardMissionItem.requestLayout()
            }
        }

    }
}
