/*
 * Binds quiz brand options into rows that show either the brand image or its label, and turns a
 * tap on a row into a single-choice toggle. Each holder reads its item from the base class's
 * shared imagesList and sets its click listener again on every bind. A click flips the selected
 * flags so that at most the tapped item stays selected, then calls getSelectedValue() and redraws
 * the list.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cysario.appcea.databinding.ItemBrandSelectionQuizzBinding
import com.cysario.appcea.restruct.util.extensions.view.loadImageFromImageResponse
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult

class SingleBrandSelectionAdapter(
    onBrandItemSelected: BaseBrandSelectionAdapter.OnBrandItemSelected,
) : BaseBrandSelectionAdapter<SingleBrandSelectionAdapter.SingleImageSelectionViewHolder>(onBrandItemSelected) {

    override fun onBindViewHolder(holder: SingleImageSelectionViewHolder, position: Int) {
        // Items are cast to QuizzFieldItemsResult here and in the click handler, so any other type
        // in imagesList makes the cast throw.
        holder.bind(imagesList[position] as QuizzFieldItemsResult)
        applyDrawableInItemPosition(position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleImageSelectionViewHolder {
        val binding = ItemBrandSelectionQuizzBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SingleImageSelectionViewHolder(binding)
    }

    inner class SingleImageSelectionViewHolder(val bind: ItemBrandSelectionQuizzBinding) :
        BaseBrandSelectionAdapter<SingleImageSelectionViewHolder>.BaseImageSelectionViewHolder(bind) {

        /**
         * Snapshot of (position, selected) taken before the click changes any flag, so the
         * branches below test the stored values, not live ones.
         */
        private fun getPositionAndIfHaveSelectedItem(): List<Pair<Int, Boolean>> {
            val list = mutableListOf<Pair<Int, Boolean>>()
            imagesList.forEachIndexed { position, img ->
                img as QuizzFieldItemsResult
                list.add(Pair(position, img.selectedImages))
            }
            return list
        }

        override fun bind(item: QuizzFieldItemsResult) {
            binding.brandText.text = item.label
            changeCheckIconVisibility(binding.brandCheckIcon, item.selectedImages)

            // The image is used only when all three density variants are present; missing any one
            // falls back to the text label.
            if (item.images?.mdpi != null && item.images?.hdpi != null && item.images?.xhdpi != null) {
                binding.brandImage.loadImageFromImageResponse(item.images)
                binding.brandText.visibility = View.GONE
                binding.brandImage.visibility = View.VISIBLE
            } else {
                binding.brandText.text = item.label
                binding.brandImage.visibility = View.GONE
                binding.brandText.visibility = View.VISIBLE
            }
            // Set on every bind because recycled holders move between positions; adapterPosition
            // is read when the click happens.
            configureContainerClick()
        }

        override fun configureContainerClick() {
            binding.brandContainer.setOnClickListener {
                val data = getPositionAndIfHaveSelectedItem()
                // Toggles the clicked item and clears any other selected item
                data.forEach { posSelectedItem ->
                    when {
                        posSelectedItem.second && posSelectedItem.first == adapterPosition -> {
                            (imagesList[adapterPosition] as QuizzFieldItemsResult).selectedImages = false
                        }

                        !posSelectedItem.second && posSelectedItem.first == adapterPosition -> {
                            (imagesList[adapterPosition] as QuizzFieldItemsResult).selectedImages = true
                        }

                        // Example: flags [true, false, false], tap row 2: entry 0 clears row 0 and
                        // sets row 2, entry 2 (stored false) sets row 2 again, giving [false,
                        // false, true]. Tapping row 0 instead only matches the first branch,
                        // leaving all false.
                        posSelectedItem.second && posSelectedItem.first != adapterPosition -> {
                            (imagesList[posSelectedItem.first] as QuizzFieldItemsResult).selectedImages = false
                            (imagesList[adapterPosition] as QuizzFieldItemsResult).selectedImages = true
                        }

                        else -> Unit
                    }
                }
                getSelectedValue()
                // Redraws every row, since rows other than the tapped one may have changed.
                notifyDataSetChanged()
            }
        }
    }
}
