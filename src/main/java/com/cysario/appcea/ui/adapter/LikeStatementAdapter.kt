/*
 * Drives an ExpandableListView of likes-statement entries, where each Likes item is a group with
 * exactly one child. The group row shows points, type, date and status, plus an arrow matching the
 * expanded state. The child row is inflated from a layout chosen by itemType and shows either
 * purchase details or accumulated emojis. Group rows reuse convertView through a Holder kept in
 * the view tag, while child rows are inflated anew on every call.
 */
package com.cysario.appcea.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.ceaEvc.likesStatement.Likes
import com.cysario.appcea.util.TimeUtil
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.toMoneyFormat

class LikeStatementAdapter(
    private val context: Context,
    private var likes: List<Likes>
) : BaseExpandableListAdapter() {
    /**
     * Keyed by group position. It is written at the start of getGroupView and read at its end, so
     * the arrow always follows the isExpanded value of the current call.
     */
    private val pairToApplyPadding: MutableMap<Int, Boolean> = LinkedHashMap()
    private var mHolder: Holder? = null

    companion object {
        private const val ITEM_TYPE_BUY = "compra"
        private const val ITEM_TYPE_EMOJI = "emoji"
        const val STRONG = "<strong>"
    }

    /**
     * Child content is read directly from likes by group position, so no separate child object is
     * returned.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? = null

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val likesValue = likes[groupPosition]
        // Any itemType other than the emoji value, null included, falls back to the purchase
        // layout.
        val layoutId = when {
            likesValue.itemType == ITEM_TYPE_BUY -> R.layout.item_likes_statement_buy_in_store
            likesValue.itemType == ITEM_TYPE_EMOJI -> R.layout.item_likes_statement_accumulated_emojis
            else -> R.layout.item_likes_statement_buy_in_store
        }

        // convertView is ignored, so every child row is a fresh inflation.
        val viewItem = LayoutInflater.from(context).inflate(layoutId, parent, false)

        // With a null itemType, the inflated layout is returned unbound and shows only its layout
        // defaults.
        likesValue.itemType?.let {
            ChildHolder(viewItem).apply {
                viewItem.tag = this
                bind(likesValue)
            }
        }
        return viewItem
    }

    /**
     * Every group has exactly one child: the detail card of that entry.
     */
    override fun getChildrenCount(groupPosition: Int) = 1

    override fun getGroup(groupPosition: Int): Any = likes[groupPosition]

    override fun getGroupCount() = likes.size

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        pairToApplyPadding[groupPosition] = isExpanded
        val group = getGroup(groupPosition)
        // If the group is not a Likes, likes stays null and the recycled or new row is returned
        // without binding.
        val likes: Likes? = if (group is Likes) group else null

        var convertViewHolder = convertView
        // A recycled view without a tag has no Holder to reuse, so a new row is inflated in its
        // place.
        val holder: Holder? = if (convertViewHolder == null || convertViewHolder.tag == null) {
            convertViewHolder = LayoutInflater.from(context).inflate(R.layout.item_likes_statement, null)
            Holder(convertViewHolder).apply {
                convertViewHolder?.tag = this
            }
        } else {
            // Only this method sets the tag, so a non-null tag is taken to be a Holder; any other
            // tag type would make this cast throw.
            convertViewHolder.tag as Holder?
        }
        mHolder = holder
        if (likes != null && holder != null) {
            holder.bind(likes)
        }
        // The entry was stored at the top of this method, so this always refreshes the arrow.
        pairToApplyPadding[groupPosition]?.let { holder?.applyArrow(it) }
        return convertViewHolder!!
    }

    inner class Holder(itemView: View) {

        private val likesNumber: TextView = itemView.findViewById(R.id.likes_number)
        private val likeType: TextView = itemView.findViewById(R.id.like_type)
        private val dateAndStatus: TextView = itemView.findViewById(R.id.date_and_status)
        private val img: ImageView = itemView.findViewById(R.id.expandable_click_icon)

        fun applyArrow(isExpanded: Boolean) {
            img.setBackgroundResource(if (isExpanded) R.drawable.btn_concluidas_arrow_up else R.drawable.btn_concluidas_arrow_down)
        }

        fun bind(item: Likes) {
            likesNumber.text = String.format(context.getString(R.string.likes_quantity), item.quantityPoints)
            // Only purchases put itemType into the like_type format; every other type, emoji
            // included, shows the fixed emojis label.
            likeType.text = if (item.itemType == ITEM_TYPE_BUY) {
                String.format(context.getString(R.string.like_type), item.itemType)
            } else {
                context.getString(R.string.likes_emojis_quantity)
            }

            // Purchases are dated by buyDate and all other types by updateDate, each formatted by
            // TimeUtil.formatHour and followed by the situation.
            if (item.itemType == ITEM_TYPE_BUY) {
                dateAndStatus.text = String.format(context.getString(R.string.date_formated_status), TimeUtil.formatHour(item.buyDate), item.situation)
            } else {
                dateAndStatus.text = String.format(context.getString(R.string.date_formated_status), TimeUtil.formatHour(item.updateDate), item.situation)
            }
        }
    }

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    /**
     * Every view is looked up as nullable because each of the two child layouts contains only some
     * of these ids; bind writes through safe calls, so views absent from the current layout are
     * skipped.
     */
    inner class ChildHolder(v: View) {
        val emojiQuantityValue: TextView? = v.findViewById(R.id.tv_you_accumulated_label)
        val accumulatedLikes: TextView? = v.findViewById(R.id.tv_accumulated_likes_value)
        val expirationDate: TextView? = v.findViewById(R.id.tv_expiration_date_value)
        val emojisRecyclerView: RecyclerView? = v.findViewById(R.id.rv_emojis)
        val storeName: TextView? = v.findViewById(R.id.tv_you_bought_at_value)
        val buyValue: TextView? = v.findViewById(R.id.tv_buy_value)
        val noLikesWon: ImageView? = v.findViewById(R.id.iv_blue_rectangle)
        val tVbuyValue: TextView? = v.findViewById(R.id.tv_buy_label)

        @SuppressLint("SetTextI18n")
        fun bind(item: Likes) {
            if (item.itemType == ITEM_TYPE_BUY) {
                item.storeBuy?.let { storeName?.text = it }
                // The amount goes through toMoneyFormat and is prefixed with STRONG before
                // convertToHTML, so it shows in bold.
                item.value?.let { buyValue?.text = "$STRONG${it.toString().toMoneyFormat()}".convertToHTML() }
                // quantityPoints is passed to the likes_amount format as an Int via toInt().
                item.quantityPoints?.let { accumulatedLikes?.text = context.getString(R.string.likes_amount, it.toInt()) }

                // A null buyValue counts as below 50.0: the expiration date is hidden and the
                // no-likes note (the marker's row) shown.
                if (item.buyValue == null || item.buyValue < 50.0) {
                    expirationDate?.visibility = View.GONE
                    (noLikesWon?.parent as? View)?.visibility = View.VISIBLE
                }
            } else {
                item.emojis?.let {
                    // emojiData is null when quantityPoints is null; both trailing slots then get
                    // empty strings, so the message carries only the accumulated emoji count.
                    val emojiData = item.quantityPoints?.let { quantityPoints ->
                        val pointsValue = quantityPoints.toInt()
                        val mainMessage = context.getString(R.string.and_conquested)
                        val additionalMessage = context.getString(R.string.likes_amount, pointsValue)
                        Pair(mainMessage, additionalMessage)
                    }
                    emojiQuantityValue?.text = context.getString(R.string.emojis_and_likes_quantity, context.getString(R.string.you_accumulated),
                        context.getString(R.string.emojis_quantity, it.size), emojiData?.first ?: "", emojiData?.second ?: "").convertToHTML()
                }
                // Non-purchase entries have no purchase amount, so both the amount and its label
                // are hidden.
                buyValue?.hide()
                tVbuyValue?.hide()
                item.emojis?.let {
                    // A new SimplifiedEmojisListAdapter is built on every bind, with its list set
                    // before it is attached to the RecyclerView.
                    val emojisAdapter = SimplifiedEmojisListAdapter(context)
                    emojisAdapter.emojiList = it
                    emojisRecyclerView?.adapter = emojisAdapter
                }
            }
            // Without emojis, only the accumulated likes are shown
            item.quantityPoints?.let {
                val pointsValue = it.toInt()
                // This runs for either item type whenever emojis is null; with emojis present, the
                // emoji message set above is kept.
                pointsValue.takeIf { item.emojis == null }?.let {
                    emojiQuantityValue?.text = context.getString(R.string.emojis_and_likes_quantity, context.getString(R.string.you_accumulated),
                        context.getString(R.string.likes_amount, pointsValue), "", "").convertToHTML()
                }
            }
            // Runs for both types; for purchases below 50.0 the view was already hidden above, so
            // the text is filled in but not shown.
            item.expirationDate?.let {
                expirationDate?.text = "${STRONG}${TimeUtil.formatHour(it)}".convertToHTML()
            }
        }
    }
}
