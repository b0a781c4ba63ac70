/*
 * Shows one collapsible promoter card when promoterData is non-null. The holder reads promoterData
 * from the adapter at bind time, fills in the name and the photo or a fallback avatar, and wires
 * the header to toggle the card body and the chat button to start a conversation. Starting a
 * conversation passes the current data to PromoterContactUtils along with a callback that shows a
 * long toast, then logs an analytics event.
 */
package com.cysario.appcea.ui.activity.pdp.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpMinhaCeaPromoterBinding
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel
import com.cysario.appcea.ui.fragment.minhacea.PromoterContactUtils
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.orFalse

class PdpMinhaCeaPromoterAdapter(
    private val analytics: Analytics
) : RecyclerView.Adapter<PdpMinhaCeaPromoterAdapter.ViewHolder>() {

    /**
     * The default transformation counts any non-null model as present, even when its promoter is
     * hidden, so a row still exists in that case but binds as GONE.
     */
    var promoterData by singleItemDelegate<MinhaCeAPromoterModel?>(null)

    private fun startPromoterConversation(context: Context) {
        PromoterContactUtils().startConversation(context, promoterData) {
            Toast.makeText(
                context,
                context.getString(R.string.minhacea_without_contact_promoter),
                Toast.LENGTH_LONG
            ).show()
        }

        // The event is logged on every tap, after startConversation returns, whether or not the
        // toast callback was used.
        analytics.trackEvent(
            EventTracking(
                ScreenName.mostRecentScreen,
                "compra-consultoria",
                "clicou",
                "iniciar-conversa"
            )
        )
    }

    override fun getItemCount() = if (promoterData != null) 1 else 0

    override fun getItemViewType(position: Int) =
        PdpViewType.MINHA_CEA_PROMOTER.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_minha_cea_promoter))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpMinhaCeaPromoterBinding.bind(itemView)

        fun bind() {
            binding.root.visibility =
                if (promoterData?.promoter?.isVisible.orFalse()) View.VISIBLE else View.GONE
            // Views are filled and listeners set only when the row is visible, so a hidden row
            // keeps whatever an earlier bind left in it.
            if (binding.root.visibility == View.VISIBLE) {
                binding.tvPromoterName.text = promoterData?.promoter?.name
                promoterData?.promoter?.photo?.let {
                    binding.elaPromoterPicture.setUrlImage(it)
                } ?: run {
                    binding.elaPromoterPicture.setElaSrc(ContextCompat.getDrawable(
                        binding.elaPromoterPicture.context,
                        R.drawable.ic_promoter_avatar
                    ))
                }

                binding.viewHeader.setOnClickListener(::onHeaderClicked)
                binding.btStartChat.setOnClickListener {
                    startPromoterConversation(binding.btStartChat.context)
                }
            }
        }

        private fun onHeaderClicked(view: View) {
            // The arrow is chosen from the body's state before the toggle: an open body gets the
            // down arrow as it collapses, and a closed one gets the up arrow as it opens.
            if (binding.cardPromoterContent.visibility == View.VISIBLE) {
                binding.imgArrow.setImageResource(R.drawable.ic_arrow_down)
            } else {
               binding.imgArrow.setImageResource(R.drawable.ic_arrow_up)
            }
            binding.cardPromoterContent.visibility =
                if (binding.cardPromoterContent.isVisible) View.GONE else View.VISIBLE
        }
    }
}
