/*
 * Multi-select brand adapter. Each row shows the brand image when all three density images are
 * present and shows the label otherwise. A tap toggles the item's selectedImages flag, capped at
 * field.maxLength or at the list size when that is null. After each tap the holder reports the
 * full selection through the listener and rebinds the whole adapter, which redraws the icons and
 * borders from the flags. When the cap is reached, onMaxExcept gets a message and no flag changes.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysario.appcea.databinding.ItemBrandSelectionQuizzBinding
import com.cysario.appcea.restruct.util.extensions.view.loadImageFromImageResponse
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult

class MultiBrandSelectionAdapter(
    val field: QuizzFieldResult,
    onBrandItemSelected: OnBrandItemSelected
) :
    BaseBrandSelectionAdapter<MultiBrandSelectionAdapter.MultiImagesSelectionViewHolder >(onBrandItemSelected) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiImagesSelectionViewHolder {
        return MultiImagesSelectionViewHolder(
            ItemBrandSelectionQuizzBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holderMulti: MultiImagesSelectionViewHolder,
        position: Int
    ) {
        holderMulti.bind(imagesList[position])
        // Runs after bind so the border matches the item's current flag.
        applyDrawableInItemPosition(position, holderMulti)
    }

    inner class MultiImagesSelectionViewHolder(val bind: ItemBrandSelectionQuizzBinding) :
        BaseImageSelectionViewHolder(bind) {

        /**
         * Zero until bind calls getMaxValue, so it is recomputed on every bind.
         */
        private var maxToSelect = 0

        override fun bind(
            item: QuizzFieldItemsResult
        ) {
            binding.brandText.text = item.label
            getMaxValue()
            // The check icon is only updated here, so after a tap it changes only because the
            // whole adapter is rebound.
            changeCheckIconVisibility(binding.brandCheckIcon, item.selectedImages)

            // All three densities are required, and if any one is missing the row shows the label
            // instead.
            if (item.images?.mdpi != null && item.images?.hdpi != null && item.images?.xhdpi != null) {
                binding.brandImage.loadImageFromImageResponse(item.images)
                binding.brandText.visibility = View.GONE
                binding.brandImage.visibility = View.VISIBLE
            } else {
                binding.brandText.text = item.label
                binding.brandImage.visibility = View.GONE
                binding.brandText.visibility = View.VISIBLE
            }

            // The listener is set again on every bind and reads adapterPosition at click time, so
            // a reused holder acts on the row it currently shows.
            configureContainerClick()
        }

        override fun configureContainerClick() {
            binding.brandContainer.setOnClickListener {
                checkIfItemSelect()
                getSelectedValue()
                // A full rebind is needed because the check icons of the rows are only refreshed
                // in bind.
                this@MultiBrandSelectionAdapter.notifyDataSetChanged()
            }
        }

        private fun checkIfItemSelect() {
            if (imagesList[adapterPosition].selectedImages) {
                imagesList[adapterPosition].selectedImages = false
                removeDrawable()
            } else {
                // With a max of 3 and 3 already selected, tapping a fourth item calls onMaxExcept.
                // Unselecting is never blocked.
                if (getSelectedItemCount() < maxToSelect) {
                    imagesList[adapterPosition].selectedImages = true
                    applyDrawable()
                }else{
                    onBrandItemSelected.onMaxExcept(MAX_EXCEPT_ERROR_MESSAGE)
                }
            }
        }

        private fun getSelectedItemCount(): Int {
            var count = 0
            // Counts flags across the whole list, not only the visible rows.
            imagesList.forEach {
                if (it.selectedImages) {
                    count++
                }
            }
            return count
        }

        private fun getMaxValue() {
            // A null maxLength means the only limit is the list size.
            maxToSelect = field.maxLength ?: imagesList.size
        }
    }

    companion object {
        private const val MAX_EXCEPT_ERROR_MESSAGE = "Desmarque uma das opções para escolher outra"
    }
}
