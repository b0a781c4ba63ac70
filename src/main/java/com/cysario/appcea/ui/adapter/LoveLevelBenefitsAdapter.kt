/*
 * Lists loyalty benefit titles, each with a check icon that depends on the level name given to the
 * adapter. The level, and the title when checking the prefix, are lowercased with Locale.ROOT so
 * the match does not vary with the device locale.
 */
package com.cysario.appcea.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit
import java.util.Locale

class LoveLevelBenefitsAdapter (
    private var benefitList: ArrayList<LoyaltyBenefit>,
    private var level: String?
) : RecyclerView.Adapter<LoveLevelBenefitsAdapter.LoveLevelViewHolder>() {
    inner class LoveLevelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textAdvantagesLevel: TextView = view.findViewById(R.id.item_text_nivel_vantagens)
        private val imageAdvantagesLevel: ImageView = view.findViewById(R.id.item_check_asset_ceaevc)
        private val allAdvantagesText: String = view.context.getString(R.string.all_advantages)

        fun bind(position: Int) {
            // For "curte", only titles whose lowercased form begins with allAdvantagesText get the
            // yellow check, and the rest get the disabled one. For "adora" and "ama", every row
            // gets yellow. Any other level, or null, sets no image, so a recycled holder keeps its
            // previous icon.
            when (level?.lowercase(Locale.ROOT)) {
                "curte".lowercase(Locale.ROOT) -> {
                    if (benefitList[position].title?.lowercase(Locale.ROOT)?.startsWith(allAdvantagesText) == true) {
                        imageAdvantagesLevel.setImageResource(R.drawable.ic_check_yellow)
                    } else {
                        imageAdvantagesLevel.setImageResource(R.drawable.checked_disabled)
                    }
                }
                "adora".lowercase(Locale.ROOT),
                "ama".lowercase(Locale.ROOT) -> {
                    imageAdvantagesLevel.setImageResource(R.drawable.ic_check_yellow)
                }
            }
            // The title is set whatever the level; a null title clears the text.
            textAdvantagesLevel.text = benefitList[position].title
        }
    }

    override fun getItemCount(): Int = benefitList.size

    override fun onBindViewHolder(holder: LoveLevelViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoveLevelViewHolder {
        val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.item_recyclerview_lista_de_vantagens, parent, false)
        return LoveLevelViewHolder(viewItem)
    }

}
