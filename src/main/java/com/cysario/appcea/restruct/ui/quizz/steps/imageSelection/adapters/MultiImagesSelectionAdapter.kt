/*
 * Multi-choice variant. Each tap toggles only the tapped item's flag, so any number of images can
 * be selected together. The whole selection is reported after every tap.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cysario.appcea.databinding.ItemImageSelectionQuizzBinding
import com.cysario.appcea.restruct.util.extensions.view.loadImageFromImageResponse
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult

class MultiImagesSelectionAdapter(
    val field: QuizzFieldResult,
    onImageItemSelected: OnImageItemSelected
) : BaseImageSelectionAdapter<MultiImagesSelectionAdapter.MultiImagesSelectionViewHolder>(
    onImageItemSelected
) {

    override fun onBindViewHolder(holderMulti: MultiImagesSelectionViewHolder, position: Int) {
        // `bind` sets label, check icon, image and click listener; the border is set right after,
        // from the same flag.
        holderMulti.bind(imagesList[position])
        applyDrawableInItemPosition(position, holderMulti)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiImagesSelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemImageSelectionQuizzBinding.inflate(inflater, parent, false)
        return MultiImagesSelectionViewHolder(binding)
    }

    inner class MultiImagesSelectionViewHolder(val bind: ItemImageSelectionQuizzBinding) :
        BaseImageSelectionViewHolder(bind) {
        override fun configureContainerClick() {
            // Order matters: the flag is flipped first, then every row rebinds so the check icon
            // matches it, and only then does the callback read the updated flags.
            binding.imageContainer.setOnClickListener {
                checkIfItemSelect()
                this@MultiImagesSelectionAdapter.notifyDataSetChanged()
                getSelectedValue()
            }
        }

        private fun checkIfItemSelect() {
            // `adapterPosition` is read at click time rather than captured at bind time, so the
            // tapped row's current item is the one toggled.
            when (imagesList[adapterPosition].selectedImages) {
                true -> {
                    imagesList[adapterPosition].selectedImages = false
                    // The border is changed here for immediate feedback; the
                    // `notifyDataSetChanged` that follows redraws it from the flag anyway.
                    removeDrawable()
                }
                false -> {
                    imagesList[adapterPosition].selectedImages = true
                    applyDrawable()
                }
            }
        }

        override fun bind(item: QuizzFieldItemsResult) {
            binding.imageLabel.text = item.label
            onIconCheckEnable(binding.imageCheckIcon, item.selectedImages)
            binding.image.loadImageFromImageResponse(item.images)
            // The listener is reassigned on every bind, replacing the one left from the view's
            // previous row.
            configureContainerClick()
        }
    }
}
