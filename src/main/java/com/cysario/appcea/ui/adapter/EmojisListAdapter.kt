/*
 * Lists emoji cards in a RecyclerView, sizing each card to about a third of the screen width and
 * opening a details screen when a card is tapped. Until a list is supplied through setEmojiList,
 * the adapter reports nine rows, and bind leaves those rows without content or a click action.
 * Each bind resets the reused icon and border before drawing the item, then hides the ownership
 * percentage for a few image ids. A tapped card's emoji is passed to EmojiDetailsActivity as JSON.
 */
package com.cysario.appcea.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.emojiRequest.Emoji
import com.cysario.appcea.refactoring.platform.extension.setBadgeIntoImageView
import com.cysario.appcea.ui.activity.ceaEvc.EmojiDetailsActivity
import ela.cea.app.common.util.extension.convertDpToPixel
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.pxToDp
import ela.cea.app.common.util.extension.show
import java.util.Locale

class EmojisListAdapter(private val context: Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<EmojisListAdapter.ViewHolder?>() {
    /**
     * The list starts empty, which makes getItemCount report the nine placeholder rows.
     */
    private var emojiList: ArrayList<Emoji> = ArrayList()

    inner class ViewHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        private val emojiName: TextView = v.findViewById(R.id.emoji_name)
        private val emojiIcon: ImageView = v.findViewById(R.id.emoji_icon)
        private val percentGotEmoji: TextView = v.findViewById(R.id.percent_got_emoji)
        private val emoji_view: ConstraintLayout = v.findViewById(R.id.emoji_view)

        fun bind(position: Int) {
            // The listener is cleared first, so a recycled holder reused for a placeholder row
            // doesn't keep a tap action from a previous item.
            itemView.setOnClickListener(null)
            // Placeholder positions, which is any position while the list is empty, fall outside
            // the list and skip all binding.
            if (position < emojiList.size) {
                val item = emojiList[position]

                emojiName.text = item.nameEmoji

                // The screen size is read on every bind; it stays 0×0 if no display is returned.
                val windowManager =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                val size = Point()
                display?.getSize(size)

                // The width is 90% of a third of the screen width minus FORTY_PIXELS.pxToDp().
                // Example: if 900 px remain, 900 / 3 = 300 and 300 × 0.9 = 270 px. The division
                // by 3 is integer division.
                val param = LinearLayout.LayoutParams(
                    ((size.x.minus(FORTY_PIXELS.pxToDp())) / 3 * 0.9).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                param.marginStart = FOUR_DPS.convertDpToPixel()
                param.marginEnd = FOUR_DPS.convertDpToPixel()

                emoji_view.layoutParams = param

                // Clearing the previous load and background keeps a recycled card from showing
                // another emoji's image or border. Both are set again only when the item has an
                // idImage.
                Glide.with(context).clear(emojiIcon)
                emoji_view.background = null
                item.idImage?.let {
                    emojiIcon.setBadgeIntoImageView(context, item.images, it)
                    emoji_view.setBackgroundResource(R.drawable.emoji_card_border_enable)
                }

                item.ownPercentage?.let {
                    percentGotEmoji.text =
                        context.resources.getString(R.string.percentage_has_emoji, item.ownPercentage)
                }

                percentGotEmoji.show()
                // The id is lowercased with Locale.ROOT, so matching ignores case regardless of
                // the device language. A null id matches no branch and leaves the percentage
                // shown.
                when (item.idImage?.lowercase(Locale.ROOT)) {
                    "ic-trevo" -> {
                        percentGotEmoji.hide()
                    }
                    "ic-dados" -> {
                        percentGotEmoji.hide()
                    }
                    "ic-sobretudo" -> {
                        percentGotEmoji.hide()
                    }
                }

                itemView.setOnClickListener {
                    context.startActivity(
                        Intent(context, EmojiDetailsActivity::class.java).apply {
                            // The emoji is looked up again by position at tap time and sent as a
                            // Gson JSON string under "item_emojis".
                            putExtra("item_emojis", Gson().toJson(emojiList[position]))
                        }
                    )
                }
            }
        }
    }

    // While the list is empty, placeholder cards are shown
    override fun getItemCount(): Int {
        return if (emojiList.size == 0) 9 else emojiList.size
    }

    fun setEmojiList(emojiList: ArrayList<Emoji>) {
        // The old list is cleared only when a different instance is passed; clearing the same
        // instance would empty the list being assigned.
        if (this.emojiList !== emojiList) this.emojiList.clear()
        this.emojiList = emojiList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_emojis,null))
    }

    companion object {
        /**
         * This value goes through pxToDp and is then subtracted from the screen width in the card
         * width formula.
         */
        private const val FORTY_PIXELS = 40
        /**
         * This value is converted to pixels for the card's start and end margins.
         */
        private const val FOUR_DPS = 4
    }
}
