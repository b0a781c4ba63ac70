/*
 * Shows one card per Emoji, with its name and a picture that toMissionPicture builds from idImage.
 * The holder fetches its own item from emojiList by adapterPosition instead of being handed one,
 * so the list must not change between binding and display.
 */
package com.cysario.appcea.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.emojiRequest.Emoji
import com.cysario.appcea.refactoring.platform.extension.toMissionPicture

class MgmAdvantagesListAdapter(
    private val emojiList: List<Emoji>
) : RecyclerView.Adapter<MgmAdvantagesListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return emojiList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position argument is not used; the holder finds its item from its own adapter
        // position.
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mgm_action_card, parent, false))
    }

    inner class ViewHolder(v: View): RecyclerView.ViewHolder(v) {
        private val emojiIcon = v.findViewById<ImageView>(R.id.mgm_advantages_icon)
        private val emojiName = v.findViewById<TextView>(R.id.mgm_advantages_text)

        fun bind(){
            // During onBindViewHolder, adapterPosition equals the position being bound, so this
            // reads the same item the position argument would.
            val emoji = emojiList[adapterPosition]
            // A null name or image clears what the holder last showed.
            emojiName.text = emoji.nameEmoji
            emojiIcon.setImageDrawable(emoji.idImage?.toMissionPicture(itemView.context))
        }
    }


}
