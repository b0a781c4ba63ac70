/*
 * Renders a single-choice quiz list in which each row shows a letter marker and a label. Tapping a
 * row makes it the only selected entry in the shared listSelections, then asks the base adapter
 * for the selected value. onBindViewHolder binds the label and click listener, sets the letter,
 * then restyles the row from its selection state. With hasRightAnswer the styling marks right or
 * wrong picks and reveals the correct option. Without it, rows only switch between a selected
 * gradient and an unselected background.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.adapters

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemQuizzSingleSelectBinding
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import ela.cea.app.common.util.extension.toVisibility

/**
 * hasRightAnswer is fixed for the adapter's lifetime, so every row is laid out and styled in the
 * same mode; onItemSelected goes straight to the base adapter.
 */
class SingleTextSelectionAdapter(
    private val hasRightAnswer: Boolean = false,
    onItemSelected: BaseTextSelectionAdapter.OnItemSelected
) : BaseTextSelectionAdapter<SingleTextSelectionAdapter.SingleTextSelectionViewHolder>(onItemSelected) {


    /**
     * itemPosition is reassigned on every bind, so click handling acts on the position the row
     * currently shows.
     */
    inner class SingleTextSelectionViewHolder(private val binding: ItemQuizzSingleSelectBinding) :
        BaseTextSelectionViewHolder(binding.root) {

        /** Pairs each item position with whether that item is selected. */
        private fun getPositionAndIfHaveSelectedItem() = listSelections
            .mapIndexed { index, quizzFieldItemsResult -> index to quizzFieldItemsResult.selectedImages }

        private fun changeItemBackground(itemBinding: ItemQuizzSingleSelectBinding, background: Drawable) {
            itemBinding.container.background = background
        }

        /**
         * The letter and the checker icon get opposite flags from toVisibility, so true swaps the
         * letter for drawableToShow and false brings the letter back.
         */
        private fun changeStartMarker(itemBinding: ItemQuizzSingleSelectBinding, hideLetter: Boolean, drawableToShow: Drawable) {
            itemBinding.tvQuizzLetter.visibility = hideLetter.not().toVisibility()
            itemBinding.ivQuizzChecker.visibility = hideLetter.toVisibility()
            itemBinding.ivQuizzChecker.setImageDrawable(drawableToShow)
        }

        private fun updateSelection() {
            // Only an unselected row changes state. All flags are cleared first so at most one
            // entry stays selected, then every row is rebound to redraw. Tapping the already
            // selected row leaves the list untouched.
            if (!listSelections[itemPosition].selectedImages) {
                listSelections.forEach { it.selectedImages = false }
                listSelections[itemPosition].selectedImages = true
                notifyDataSetChanged()
            }
        }

        private fun clearLayoutForNoAnswer(itemBinding: ItemQuizzSingleSelectBinding) {
            // Runs only in no-answer mode, centring black text against the container start and
            // hiding rightSpace. Nothing restores the original layout, which holds because
            // hasRightAnswer never changes for the adapter.
            if (!hasRightAnswer) {
                itemBinding.tvItemChildrenSelect.run {
                    gravity = Gravity.CENTER
                    setTextColor(Color.BLACK)
                    layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = binding.container.id
                    }
                }
                itemBinding.rightSpace.isVisible = false
            }
        }

        /**
         * A null drawable from ResourcesCompat leaves the current background in place.
         */
        fun setLayoutForNoRightAnswer(selected: Boolean) {
            binding.run {
                ResourcesCompat.getDrawable(
                    context.resources,
                    if (selected) R.drawable.ceaevc_gradient_quizz_background else R.drawable.bg_item_children_unselected,
                    null
                )?.let { changeItemBackground(this, it) }
            }
        }

        /**
         * Resets the label colour on every bind so a recycled row does not keep white text from an
         * earlier state; onBindViewHolder's later styling may override it again.
         */
        override fun bind(item: QuizzFieldItemsResult, position: Int) {
            itemPosition = position
            binding.run {
                tvItemChildrenSelect.text = item.label
                tvItemChildrenSelect.setTextColor(ContextCompat.getColor(context, R.color.enable_text_color))
                configureContainerClick()
                root.clipToOutline = false
                clearLayoutForNoAnswer(this)
            }
        }

        fun setLetterOption(position: Int) {
            // Maps the position to a capital letter by character code: 0 gives A, 1 gives B, 2
            // gives C.
            binding.tvQuizzLetter.text = (position + 65).toChar().uppercase()
        }

        override fun configureContainerClick() {
            binding.container.setOnClickListener {
                updateSelection()
                // Runs even when the tap did not change the selection.
                getSelectedValue()
            }
        }

        fun setSelectedAnswer(selected: Boolean, isRightAnswer: Boolean) {
            // True when something is already selected, this row holds the right answer and answers
            // are checked. An unselected row in that case reveals the correct option with white
            // text, a light right-answer background and a green check.
            val firstLoad = this@SingleTextSelectionAdapter.getSelected().isNotEmpty() && isRightAnswer && hasRightAnswer
            when (selected) {
                true -> {
                    binding.tvItemChildrenSelect.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    changeItemBackground(
                        binding,
                        context.resources.getDrawable(
                            if (isRightAnswer) R.drawable.quizz_right_answer else R.drawable.quizz_wrong_answer,
                            null
                        )
                    )
                    // The animation plays and stays visible only on a correct pick; a wrong pick
                    // hides it.
                    with(binding.lavQuizz) {
                        if (isRightAnswer) {
                            playAnimation()
                        }
                        isVisible = isRightAnswer
                    }
                    changeStartMarker(
                        binding,
                        true,
                        context.resources.getDrawable(if (isRightAnswer) R.drawable.ic_check_green else R.drawable.ic_close_red)
                    )
                }
                false -> {
                    binding.tvItemChildrenSelect.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (firstLoad) R.color.white else R.color.enable_text_color
                        )
                    )
                    changeItemBackground(
                        binding,
                        context.resources.getDrawable(
                            if (firstLoad) R.drawable.quizz_light_right_answer else R.drawable.bg_item_children_unselected,
                            null
                        )
                    )
                    changeStartMarker(
                        binding,
                        firstLoad,
                        context.resources.getDrawable(R.drawable.ic_check_green)
                    )
                    // Hidden so a recycled row does not keep an animation from an earlier correct
                    // answer.
                    binding.lavQuizz.isVisible = false
                }
            }
        }
    }

    private fun applyDrawableInItemPosition(position: Int, holder: SingleTextSelectionViewHolder) {
        listSelections[position].also {
            if (hasRightAnswer) {
                holder.setSelectedAnswer(it.selectedImages, it.rightAnswer)
            } else {
                holder.setLayoutForNoRightAnswer(it.selectedImages)
            }
        }
    }

    /**
     * bind must run before applyDrawableInItemPosition, because bind resets the text colour that
     * the selection styling then overrides.
     */
    override fun onBindViewHolder(holder: SingleTextSelectionViewHolder, position: Int) {
        with(holder) {
            bind(listSelections[position], position)
            setLetterOption(position)
            applyDrawableInItemPosition(position, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SingleTextSelectionViewHolder(
            ItemQuizzSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
