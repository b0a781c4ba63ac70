/*
 * Shows quiz items as rows, each with a label, a star rating and a "no opinion" toggle, and
 * reports each star choice to a RattingListener along with the item and its row position. setItems
 * replaces the whole list and redraws every row. On each bind a holder fills in the texts and then
 * wires its own rating view and toggle, so row state lives in the views rather than in the list.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting.listRatting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.databinding.ItemStepRattingListBinding
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.StarRattingView
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult

class RattingAdapter(private val rattingListener: RattingListener) :
    RecyclerView.Adapter<RattingAdapter.RattingViewHolder>() {

    /**
     * Empty until setItems is called, so the list shows no rows before then; onStarSelected also
     * reads from it by position.
     */
    private var itemsList = listOf<QuizzFieldItemsResult>()

    override fun getItemCount(): Int = itemsList.size

    fun setItems(items: List<QuizzFieldItemsResult>) {
        itemsList = items
        // The new list is not diffed against the old one, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RattingViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RattingViewHolder =
        RattingViewHolder(
            ItemStepRattingListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class RattingViewHolder(internal val binding: ItemStepRattingListBinding) :
        RecyclerView.ViewHolder(binding.root), StarRattingView.StarSelectedListener {

        fun bind(item: QuizzFieldItemsResult) {
            binding.run {
                itemLabel.text = item.label
                itemOpinionLabel.text = item.noOpinionLabel
            }
            // Registers this holder as the star listener and sets the toggle's click handler on
            // every bind, after the texts are filled.
            configureComponents()
        }

        // Holders are never reused for another item, so no row shows another row's stars or choice.
        init {
            setIsRecyclable(false)
        }

        private fun configureComponents() {
            binding.run {
                itemRatting.setStarSelectedListener(this@RattingViewHolder)
                itemOpinionOption.setOnClickListener { onOpinionOptionClick(it) }
            }
        }

        // Toggles the "no opinion" option; while selected the rating is reset and disabled
        private fun onOpinionOptionClick(v: View) {
            v.isSelected = v.isSelected.not()
            if (v.isSelected) {
                disableRattingViewAndSetDefaultValue()
            } else enableRattingView()
        }

        private fun disableRattingViewAndSetDefaultValue() {
            binding.itemRatting.setStarValue()
            binding.itemRatting.isEnabled = false
        }

        private fun enableRattingView() {
            // Only re-enables the stars; the value set when "no opinion" was chosen stays until
            // the user picks again.
            binding.itemRatting.isEnabled = true
        }

        override fun onStarSelected(value: Int) {
            // The holder's current position picks both the item and the fieldIndex, so the third
            // row reports fieldIndex 2 together with itemsList[2].
            rattingListener.onStarSelected(value, itemsList[adapterPosition], adapterPosition)
        }
    }

    interface RattingListener {
        fun onStarSelected(value: Int, item: QuizzFieldItemsResult, fieldIndex: Int)
    }

    companion object {
        private val DEFAULT_STAR_VALUE: Pair<Boolean, Int> = Pair(true, 0)
    }
}
