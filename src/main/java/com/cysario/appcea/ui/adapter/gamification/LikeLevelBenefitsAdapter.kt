/*
 * Lists loyalty benefit titles one per row, each with a check icon chosen from currentLevel. The
 * item count is the list size, and onBindViewHolder passes the position to bind, which reads that
 * entry. benefitList is private with no setter. currentLevel is a public var that is read again on
 * every bind.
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

class LikeLevelBenefitsAdapter(
    private var benefitList: ArrayList<LoyaltyBenefit>,
    var currentLevel: String?
) : RecyclerView.Adapter<LikeLevelBenefitsAdapter.LikeLevelViewHolder>() {

    override fun getItemCount(): Int {
        return benefitList.size
    }

    override fun onBindViewHolder(holder: LikeLevelViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeLevelViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_recyclerview_lista_de_vantagens, parent, false)
        return LikeLevelViewHolder(view)
    }

    inner class LikeLevelViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val textAdvantagesLevel: TextView = v.findViewById(R.id.item_text_nivel_vantagens)
        private val imageAdvantagesLevel: ImageView= v.findViewById(R.id.item_check_asset_ceaevc)

        fun bind(position: Int) {
            // All three named levels set the same blue check. Lowercasing both sides makes the
            // match ignore case, so "CURTE" matches too. A null or unknown level sets no image, so
            // the row keeps whatever the inflated or recycled view already shows.
            when (currentLevel?.lowercase()) {
                "curte".lowercase() ->
                    imageAdvantagesLevel.setImageResource(R.drawable.ic_check_blue)

                "adora".lowercase() -> {
                    imageAdvantagesLevel.setImageResource(R.drawable.ic_check_blue)
                }

                "ama".lowercase() -> {
                    imageAdvantagesLevel.setImageResource(R.drawable.ic_check_blue)
                }
            }
            // The title is set on every row whatever the level. A null title shows as empty text.
            textAdvantagesLevel.text = benefitList[position].title
        }
    }
}
