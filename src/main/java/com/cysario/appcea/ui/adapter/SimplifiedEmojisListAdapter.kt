/*
 * Shows emojis in a RecyclerView, each row with a name and a badge image set through
 * setBadgeIntoImageView. Assigning emojiList redraws every row, and each holder reads its emoji by
 * its current adapter position when bound.
 */
package com.cysario.appcea.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.platform.extension.setBadgeIntoImageView
import com.cysario.appcea.ui.activity.ceaEvc.likesStatement.Emojis

class SimplifiedEmojisListAdapter(private val context: Context) :
    RecyclerView.Adapter<SimplifiedEmojisListAdapter.ViewHolder>() {

    var emojiList: List<Emojis> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(internal val v: View) : RecyclerView.ViewHolder(v) {
        private val emojiName: TextView = v.findViewById(R.id.emoji_name)
        private val emojiIcon: ImageView = v.findViewById(R.id.emoji_icon)

        fun bind() {
            val emoji = this@SimplifiedEmojisListAdapter.emojiList[adapterPosition]
            // The name and any pending Glide load are cleared first because holders are reused; a
            // row whose emoji lacks a name or image would otherwise show the previous one.
            emojiName.text = null
            Glide.with(context).clear(emojiIcon)
            emoji.name?.let {
                emojiName.text = emoji.name
            }
			// The badge is set only when both images and idImage are non-null; otherwise the icon
			// stays cleared.
			emoji.images?.let {
				emoji.idImage?.let {
					emojiIcon.setBadgeIntoImageView(context, emoji.images, emoji.idImage)
				}
			}

        }

    }

    override fun getItemCount(): Int {
        return emojiList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.statement_item_my_emojis,
                null
            )
        return ViewHolder(v)
    }
}
