package com.cysario.appcea.ui.adapter.gamification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R

/**
 * Each row hosts a nested list. A single row is shown when the inner adapter has items.
 */
class UserBenefitsLevelAdapter(
    private var adapter: RecyclerView.Adapter<*>
) : RecyclerView.Adapter<UserBenefitsLevelAdapter.BenefitViewHolder>() {

    override fun getItemCount(): Int {
        return if (adapter.itemCount > 0) 1 else 0
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.layout_nivel_vantagens, parent, false)
        return BenefitViewHolder(view)
    }

    inner class BenefitViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val textAdvantagesLevel: TextView = v.findViewById(R.id.item_text_nivel_vantagens)
        private val advantagesList: RecyclerView = v.findViewById(R.id.advantagesList)

        fun bind() {
            // The single row's nested list shows the whole inner list.
            advantagesList.adapter = adapter
        }
    }
}
