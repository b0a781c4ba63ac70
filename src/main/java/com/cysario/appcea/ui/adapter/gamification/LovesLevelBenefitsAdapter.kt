/*
 * Lists loyalty benefit titles with a pink or disabled check on each row. The check is chosen from
 * the level and, for one level, from the title itself. Each holder loads the all_advantages string
 * once when it is created. bind then compares each row's title against that string.
 */
package com.cysario.appcea.ui.adapter.gamification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit

class LovesLevelBenefitsAdapter(
    private var benefitList: ArrayList<LoyaltyBenefit>,
    var level: String?
) : RecyclerView.Adapter<LovesLevelBenefitsAdapter.LovesLevelBenefitsViewHolder>() {

    override fun getItemCount(): Int {
        return benefitList.size
    }

    override fun onBindViewHolder(holder: LovesLevelBenefitsViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LovesLevelBenefitsViewHolder {
        val v = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_recyclerview_lista_de_vantagens, parent, false)
        return LovesLevelBenefitsViewHolder(v)
    }

    inner class LovesLevelBenefitsViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val textAdvantagesLevel: TextView = v.findViewById(R.id.item_text_nivel_vantagens)
        private val imageAdvantagesLevel: ImageView = v.findViewById(R.id.item_check_asset_ceaevc)
        /**
         * This is read once per holder from the row's context, so each later bind reuses it.
         */
        private val allAdvantagesText = v.context.getString(R.string.all_advantages)

        fun bind(position: Int) {
            // The level is matched without regard to case. "curte" disables every check, and "ama"
            // makes every check pink. A null or unknown level sets no image, so a recycled row
            // keeps its previous icon.
            when (level?.lowercase()) {
                "curte".lowercase() -> {
                    imageAdvantagesLevel.setImageResource(R.drawable.checked_disabled)
                }

                "adora".lowercase() -> {

                    // Only the title is lowercased before contains, so the test matches
                    // allAdvantagesText exactly as stored. For a null title the chain yields null,
                    // and null == true is false, so the disabled check is used.
                    if (benefitList[position].title?.lowercase()?.contains(allAdvantagesText) == true) {
                        imageAdvantagesLevel.setImageResource(R.drawable.ic_check_pink)
                    } else {
                        imageAdvantagesLevel.setImageResource(R.drawable.checked_disabled)
                    }
                }

                "ama".lowercase() -> {
                    imageAdvantagesLevel.setImageResource(R.drawable.ic_check_pink)
                }
            }

            // The text is set after the icon, for every level, including null.
            textAdvantagesLevel.text = benefitList[position].title
        }
    }
}
