/*
 * A RecyclerView adapter that shows GenericFilter choices either as text tags or as round colour
 * swatches, choosing each row's layout by isTag(). onCreateViewHolder inflates the layout for the
 * view type, and onBindViewHolder hands the item to that holder's bind. A swatch takes its colour
 * from hexa, otherwise loads imageUrl through Glide, otherwise derives a colour from id. Tapping a
 * row flips the selected flag on the GenericFilter object inside list and reports it to
 * onSelectChild, so the choice survives rebinding.
 */
package com.cysario.appcea.ui.adapter.refinar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.genericFilter.GenericFilter

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

/**
 * getItemCount, getItemViewType and onBindViewHolder all read list directly, and selection changes
 * the list's items in place.
 */
class RefinarChildVisualAdapter(
    var list: List<GenericFilter>,
    var context: Context,
    var onSelectChild: RefinarGroupAdapter.OnSelectFilterChildListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns VT_TAG or VT_VISUAL, and onCreateViewHolder treats any view type
     * other than VT_TAG as visual.
     */
    var VT_VISUAL = 0
        private set
    val VT_TAG = 1

    inner class VisualVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val circleImageViewColor = itemView.findViewById<CircleImageView>(R.id.civ_filter_color)
        val frameLayout = itemView.findViewById<View>(R.id.frame_filter_selected_color)
        val border = itemView.findViewById<FrameLayout>(R.id.border)

        /**
         * Holds the Glide result, or a black drawable after a failed load, for the item currently
         * bound to this holder.
         */
        var colorDrawable: Drawable? = null

        fun bind(fvmChild: GenericFilter) {

            val backgroundDrawable = circleImageViewColor.background

            // The swatch's background must be a GradientDrawable or this cast throws; setColor
            // later recolours that background in place.
            val gradientDrawable = backgroundDrawable as GradientDrawable

            val hexa = fvmChild.hexa

            val imageUrl = fvmChild.imageUrl

            // A recycled row drops the image and recorded result of its earlier item; an image
            // item loads its own below.
            Glide.with(context).clear(circleImageViewColor)
            colorDrawable = null
            // Colour sources are tried in order: hexa, then imageUrl, then a colour derived from
            // id.
            if (hexa != null) {

                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on other text.
                gradientDrawable.setColor(Color.parseColor(hexa))

                // Light swatches get a gray ring so they stand out from a light background.
                if (isWhiteOrBeige(fvmChild)) {
                    border.background = circleGrayBackground
                }else
                    border.background = transparentBackground

            } else if (imageUrl != null){
                border.background = transparentBackground
                if (colorDrawable == null) {
                    // Fill in the platform and density placeholders of the image URL
                    val resolvedUrl = imageUrl.replace("{os}", "android")
                        .replace("{resolution}", "dirMDPI")
                    Glide.with(context)
                        .load(resolvedUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                this@VisualVH.circleImageViewColor.setImageDrawable(ColorDrawable(Color.BLACK))
                                colorDrawable = ColorDrawable(Color.BLACK)
                                // Returning true keeps the black drawable instead of Glide's
                                // default failure handling.
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide put the loaded drawable into
                                // circleImageViewColor.
                                colorDrawable = resource
                                return false
                            }

                        })
                        .into(circleImageViewColor)
                }else
                    gradientDrawable.setColor(Color.BLACK)


            }else {
                border.background = if (isWhiteOrBeige(fvmChild)) circleGrayBackground else transparentBackground
                // A null id becomes an empty string and maps to black; an id such as "verde
                // escuro" contains "verde" and gives Color.GREEN.
                gradientDrawable.setColor(getColor(fvmChild.id.orEmpty()))


            }

            // While an item is selected, the selection circle replaces any gray ring.
            if (fvmChild.selected) {
                frameLayout.background = circleBackground
                border.background = transparentBackground
            } else {
                frameLayout.background = transparentBackground
            }

            // The listener captures this bind's item and updates only this row's backgrounds, with
            // no adapter notify.
            frameLayout.setOnClickListener {
                fvmChild.selected = !fvmChild.selected
                if (fvmChild.selected) {
                    frameLayout.background = circleBackground
                    border.background = transparentBackground
                } else {
                    frameLayout.background = transparentBackground
                    // On deselect, only light swatches get their ring back; other borders keep
                    // their current background.
                    if (isWhiteOrBeige(fvmChild))
                        border.background = circleGrayBackground
                }
                onSelectChild.onSelectFilter(fvmChild)
            }
        }

    }

    inner class TagVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtSize = itemView.findViewById<TextView>(R.id.txt_filter_sizes)

        fun bind(fvmChild: GenericFilter) {
            txtSize.text = fvmChild.label
            txtSize.isSelected = fvmChild.selected
            txtSize.setOnClickListener {
                fvmChild.selected = !fvmChild.selected
                // After a tag is tapped, the whole list is redrawn before the listener is told
                // about the change.
                notifyDataSetChanged()
                onSelectChild.onSelectFilter(fvmChild)

            }
        }
    }

    /**
     * These properties sit below the inner classes but are still set when the adapter is built,
     * before any holder exists. Each drawable is loaded once and reused across rows.
     */
    private val circleBackground = context.resources.getDrawable(R.drawable.circle_background)
    private val circleGrayBackground = context.resources.getDrawable(R.drawable.circle_gray_background)
    private val transparentBackground = context.resources.getDrawable(R.drawable.shape_transparent)

    // Maps a color name to a color; anything unknown falls back to black
    private fun getColor(colorName: String): Int {
        // Checks run in the order written and the first match wins, so a name holding two keys
        // gets the earlier colour. Matching lowercases with the default locale and looks for the
        // key anywhere in the name.
        return if (colorName.lowercase(Locale.getDefault()).contains("vermelho"))
            Color.RED
        else if (colorName.lowercase(Locale.getDefault()).contains("verde"))
            Color.GREEN
        else if (colorName.lowercase(Locale.getDefault()).contains("azul"))
            Color.BLUE
        else if (colorName.lowercase(Locale.getDefault()).contains("amarelo"))
            Color.YELLOW
        else if (colorName.lowercase(Locale.getDefault()).contains("branco"))
            Color.WHITE
        else if (colorName.lowercase(Locale.getDefault()).contains("cinza"))
            Color.GRAY
        else if (colorName.lowercase(Locale.getDefault()).contains("vinho"))
            Color.MAGENTA
        else
            Color.BLACK
    }

    private fun isWhiteOrBeige(fvmChild: GenericFilter): Boolean {
        // Compares label exactly and case-sensitively, whereas getColor works on id.
        return fvmChild.label == "Branco" || fvmChild.label == "Bege"

    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // The item's isTag() decides the layout, so tags and swatches can be mixed in one list.
        return if (list[position].isTag()) VT_TAG else VT_VISUAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagVH) {
            holder.bind(list[position])
        } else if (holder is VisualVH) {
            holder.bind(list[position])
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VT_TAG)
            TagVH(LayoutInflater.from(context).inflate(R.layout.item_child_filter_sizes, parent, false))
        else
            VisualVH(LayoutInflater.from(context).inflate(R.layout.item_child_filter_colors, parent, false))
    }

}
