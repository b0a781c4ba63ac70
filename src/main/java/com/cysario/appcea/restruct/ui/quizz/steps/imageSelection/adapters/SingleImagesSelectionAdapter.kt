/*
 * Single-choice variant. A tap selects the tapped image and clears every other one, or clears the
 * tapped image if it was already selected. It then reports the selection and redraws all rows.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cysario.appcea.databinding.ItemImageSelectionQuizzBinding
import com.cysario.appcea.restruct.util.extensions.view.loadImageFromImageResponse
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult

class SingleImagesSelectionAdapter(
    val field: QuizzFieldResult,
    onImageItemSelected: OnImageItemSelected
) : BaseImageSelectionAdapter<SingleImagesSelectionAdapter.SingleImageSelectionViewHolder>(
    onImageItemSelected
) {

    override fun onBindViewHolder(holder: SingleImageSelectionViewHolder, position: Int) {
        holder.bind(imagesList[position])
        applyDrawableInItemPosition(position, holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleImageSelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemImageSelectionQuizzBinding.inflate(inflater, parent, false)
        return SingleImageSelectionViewHolder(binding)
    }

    inner class SingleImageSelectionViewHolder(val bind: ItemImageSelectionQuizzBinding) :
        BaseImageSelectionViewHolder(bind) {
        override fun configureContainerClick() {
            val adapter = this@SingleImagesSelectionAdapter
            binding.imageContainer.setOnClickListener {
                // Index and flag pairs are snapshotted before any change, so each case is judged
                // on the pre-tap state. Example: A selected, tap C at position 2. Pair (0,true)
                // clears A and selects C, (1,false) clears B, and (2,false) selects C again,
                // leaving only C. Tapping A when it alone is selected leaves nothing selected.
                getPositionAndIfHaveSelectedItem().forEach { pair ->
                    when {
                        pair.second && pair.first == adapterPosition -> {
                            adapter.imagesList[adapterPosition].selectedImages = false
                        }
                        !pair.second && pair.first == adapterPosition -> {
                            adapter.imagesList[adapterPosition].selectedImages = true
                        }
                        pair.second && pair.first != adapterPosition -> {
                            adapter.imagesList[pair.first].selectedImages = false
                            adapter.imagesList[adapterPosition].selectedImages = true
                        }
                        else -> {
                            // Unselected other rows are set to false again, which leaves them
                            // unchanged.
                            adapter.imagesList[pair.first].selectedImages = false
                        }
                    }
                }

                // The callback runs before the redraw, but the flags it reads are already final
                // here.
                getSelectedValue()
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * Unlike the multi-choice holder, `bind` leaves the check icon alone; selection shows only
         * through the border set in `onBindViewHolder`.
         */
        override fun bind(item: QuizzFieldItemsResult) {
            binding.imageLabel.text = item.label
            binding.image.loadImageFromImageResponse(item.images)
            configureContainerClick()
        }

        private fun getPositionAndIfHaveSelectedItem(): List<Pair<Int, Boolean>> {
            // Walks the list in index order, so the pairs come out ordered by position.
            mutableListOf<Pair<Int, Boolean>>().let { list ->
                imagesList.forEachIndexed { index, quizz -> list.add(index to quizz.selectedImages) }
                return list
            }
        }
    }
}
