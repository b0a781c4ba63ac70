/*
 * Binds a list of LookViewModel items to card views for a card stack. onCreateViewHolder inflates
 * the card_tinder layout. ViewHolder looks up the image, title and description views once per card
 * view. onBindViewHolder fills those views from the look at the given position and loads its
 * imageUrl through Glide.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.mission

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.tinder.onboarding.LookViewModel
import ela.cea.app.common.util.extension.inflateViewHolder

/**
 * The list is read-only here; to show other looks, the fragment replaces the whole adapter.
 */
class CardStackAdapter(val looks: List<LookViewModel> = emptyList()) :
    RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView = view.findViewById(R.id.card_image)
        var title: TextView = view.findViewById(R.id.card_title)
        var description: TextView = view.findViewById(R.id.card_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.card_tinder))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        looks[position].run {
            holder.title.text = title
            holder.description.text = description

            // Glide binds the request to this image view, so a recycled holder's earlier load is
            // replaced rather than shown over the new card.
            Glide.with(holder.image)
                .load(imageUrl)
                .into(holder.image)
        }
    }

    override fun getItemCount() = looks.size
}
