/*
 * Binds each filter color option to a circular swatch and toggles its selection on tap.
 * onBindViewHolder picks the swatch fill in this order: a hex code, then an image loaded with
 * Glide, then a color matched from the label. White or beige labels get a gray ring so they stay
 * visible. Selection is stored on the child model, so a click flips that flag, restyles the row's
 * backgrounds directly without notifying the adapter, and passes the child to onSelectFilterColor.
 * The three background drawables are loaded once per adapter, and the same instances are set on
 * every row.
 */
package com.cysario.appcea.ui.adapter.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.filter.FilterViewModelChild
import de.hdodenhof.circleimageview.CircleImageView

class FilterChildColorAdapter(
    var list: List<FilterViewModelChild>,
    var context: Context,
    var onSelectChild: FilterGroupAdapter.OnSelectFilterChildListener) : RecyclerView.Adapter<FilterChildColorAdapter.ViewHolder>() {

    /**
     * circleBackground marks a selected row, circleGrayBackground is the ring for light colors,
     * and transparentBackground clears either one.
     */
    private val circleBackground = context.resources.getDrawable(R.drawable.circle_background)
    private val circleGrayBackground = context.resources.getDrawable(R.drawable.circle_gray_background)
    private val transparentBackground = context.resources.getDrawable(R.drawable.shape_transparent)

    /**
     * Matches substrings of the lowercased name in the order listed, so the first hit wins. For
     * example, "Verde Musgo" gives Color.GREEN, and a name with no match, or an empty one, falls
     * back to Color.BLACK.
     */
    private fun getColor(color: String): Int {

        return when {
            "vermelho" in color.lowercase() -> Color.RED
            "verde" in color.lowercase() -> Color.GREEN
            "azul" in color.lowercase() -> Color.BLUE
            "amarelo" in color.lowercase() -> Color.YELLOW
            "branco" in color.lowercase() -> Color.WHITE
            "cinza" in color.lowercase() -> Color.GRAY
            "vinho" in color.lowercase() -> Color.MAGENTA
            else -> Color.BLACK
        }
    }

    /**
     * The comparison is exact and case-sensitive, so only the labels "Branco" and "Bege" get the
     * gray ring; "branco" or "Branco Gelo" do not.
     */
    private fun isWhiteOrBeige(fvmChild: FilterViewModelChild): Boolean = fvmChild.label == "Branco" || fvmChild.label == "Bege"


    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = list[position]

        // The cast throws unless the layout gives the CircleImageView a GradientDrawable
        // background; setColor then changes that drawable in place.
        val colorView = holder.circleImageViewColor.background as GradientDrawable
        // A recycled row drops the image and recorded result of its earlier item; an image item
        // loads its own below.
        Glide.with(context).clear(holder.circleImageViewColor)
        holder.colorDrawable = null

        if (child.hexa != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for text it cannot parse.
            colorView.setColor(Color.parseColor(child.hexa!!))

            if (isWhiteOrBeige(child)) holder.border.background = circleGrayBackground
            else holder.border.background = transparentBackground

        } else {
            if (child.imageUrl != null) {
                holder.border.background = transparentBackground
                if (holder.colorDrawable == null) {
                    // Fill in the platform and resolution placeholders of the image URL
                    var url = child.imageUrl
                    url = url?.replace("{os}", "android")
                    url = url?.replace("{resolution}", "dirMDPI")
                    // The listener runs when this load finishes; the clear at the top of the bind
                    // cancels any earlier request still pending for this view.
                    Glide.with(context).load(url)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                holder.circleImageViewColor.setImageDrawable(ColorDrawable(Color.BLACK))
                                holder.colorDrawable = ColorDrawable(Color.BLACK)
                                // Returning true keeps the black fill set above in place of
                                // Glide's own failure handling for the target.
                                return true
                            }

                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                // Records the loaded drawable on the holder; returning false lets
                                // Glide set it into the view as usual.
                                holder.colorDrawable = holder.circleImageViewColor.drawable
                                return false
                            }
                        })
                        .into(holder.circleImageViewColor)
                } else {
                    colorView.setColor(Color.BLACK)
                }
            } else {
                // No hex code or image: derive the color from its name
                colorView.setColor(getColor(child.label.orEmpty()))

                if (isWhiteOrBeige(child)) holder.border.background = circleGrayBackground
                else holder.border.background = transparentBackground
            }
        }

        // Selection overrides the border chosen above: a selected row shows the circle background
        // and no gray ring.
        if (child.selected) {
            holder.frameLayout.background = circleBackground
            holder.border.background = transparentBackground
        } else {
            holder.frameLayout.background = transparentBackground
        }

        // The click changes the child model and restyles only this row. On deselection the gray
        // ring returns only for white or beige labels; other rows keep the border they already
        // show.
        holder.frameLayout.setOnClickListener {
            child.selected = child.selected.not()

            if (child.selected) {
                holder.frameLayout.background = circleBackground
                holder.border.background = transparentBackground
            } else {
                holder.frameLayout.background = transparentBackground
                if (isWhiteOrBeige(child)) holder.border.background = circleGrayBackground
            }

            // The listener receives the child after its flag has been toggled and the row
            // restyled.
            onSelectChild.onSelectFilterColor(child)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(
            R.layout.item_child_filter_colors, parent, false
        )
    )

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val circleImageViewColor = itemView.findViewById<CircleImageView>(R.id.civ_filter_color)
        val frameLayout = itemView.findViewById<ViewGroup>(R.id.frame_filter_selected_color)
        val border = itemView.findViewById<FrameLayout>(R.id.border)

        // Holds the drawable from the last finished image load, or black after a failure; it is
        // reset to null at every bind.
        var colorDrawable: Drawable? = null
    }
}
