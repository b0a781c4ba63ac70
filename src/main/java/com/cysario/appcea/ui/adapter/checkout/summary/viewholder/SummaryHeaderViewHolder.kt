/*
 * Base class for the checkout summary step rows: it looks up the shared header views once and
 * fills them from a CheckoutItemViewModel. Subclasses implement bind and call bindSummaryHeader
 * first. That call stores the model in summary, so their click handlers can read it later.
 */
package com.cysario.appcea.ui.adapter.checkout.summary.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel

abstract class SummaryHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val ivArrow: ImageView = v.findViewById(R.id.ivSummaryHeaderArrow)
    private val ivNumber: ImageView = v.findViewById(R.id.ivSummaryHeaderNumber)
    private val tvNumber: TextView = v.findViewById(R.id.tvSummaryHeaderNumber)
    private val tvTitle: TextView = v.findViewById(R.id.tvSummaryHeaderTitle)
    private val tvDescription: TextView = v.findViewById(R.id.tvSummaryHeaderDescription)

    /**
     * Set only by bindSummaryHeader; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var summary: CheckoutItemViewModel

    abstract fun bind(summary: CheckoutItemViewModel)

    fun bindSummaryHeader(summary: CheckoutItemViewModel) {
        this.summary = summary
        if (summary.selected) {
            ivNumber.setBackgroundResource(R.drawable.shape_rouded_corner_green)
            // A selected step hides its description only while it is still editable; a selected
            // step that is no longer editable keeps the description visible.
            tvDescription.visibility = if (summary.editable) View.GONE else View.VISIBLE
            ivArrow.setImageResource(R.drawable.ic_check_verde)
        } else {
            ivNumber.setBackgroundResource(R.drawable.shape_rouded_corner_gray)
            tvDescription.visibility = View.VISIBLE
            ivArrow.setImageResource(R.drawable.ic_seta_lista)
        }
        // The step number is one-based, so the item at adapter position 0 shows "1".
        tvNumber.text = "${adapterPosition + 1}"
        tvTitle.text = summary.title
        tvDescription.text = summary.description
    }

}
