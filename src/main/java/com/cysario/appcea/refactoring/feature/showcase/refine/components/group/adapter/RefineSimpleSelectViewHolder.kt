/*
 * Shows one selectable filter option as a row in a RecyclerView list, with a checkbox icon when
 * several choices are allowed and a radio icon otherwise. The row's check state lives in the
 * holder's isSelected flag. bind seeds that flag from the item, and each click flips it, redraws
 * the nested group and the icon, then reports the position and new state through itemAction. When
 * a selected item has a child filter, the nested group view is set up with it, and any change made
 * there is stored in the child's values before childAction fires.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.components.group.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemRefineSimpleSelectBinding
import com.cysario.appcea.refactoring.feature.showcase.refine.model.Filter
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem

class RefineSimpleSelectViewHolder(
    private val binding: ItemRefineSimpleSelectBinding,
    private val multiSelected: Boolean,
    private val itemAction: (position: Int, isChecked: Boolean) -> Unit,
    private val childAction: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var resources: Resources = binding.root.resources
    /**
     * Holds the state the row shows; itemSetup sets it before verifyChild and changeSelectedImage
     * run, so both read this flag rather than the item.
     */
    private var isSelected = false

    companion object {

        fun create(
            parent: ViewGroup,
            multiSelected: Boolean,
            itemAction: (position: Int, isChecked: Boolean) -> Unit,
            childAction: () -> Unit,
        ): RefineSimpleSelectViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                ItemRefineSimpleSelectBinding.inflate(
                    inflater,
                    parent,
                    false,
                )
            return RefineSimpleSelectViewHolder(
                binding = binding,
                multiSelected = multiSelected,
                itemAction = itemAction,
                childAction = childAction,
            )
        }
    }

    private fun addChild(value: Filter) {
        binding.layItemGroupSimpleRowSingleGroupView.apply {
            visibility = View.VISIBLE
            setup(
                value.multiSelectable,
                value.values,
                {
                    // Stores the nested selection in the child Filter object itself, so later
                    // reads of item.child see it.
                    value.values = it
                    childAction()
                },
                true,
            )
        }
    }

    private fun changeSelectedImage() {
        binding.layItemGroupSimpleRowSingleIvCheck.setImageDrawable(
            resources.getDrawable(
                if (multiSelected) getMultiSelectedImage() else getSingleSelectedImage(),
            ),
        )
    }

    private fun getMultiSelectedImage(): Int {
        return if (isSelected) R.drawable.ic_selected else R.drawable.ic_not_selected
    }

    private fun getSingleSelectedImage(): Int {
        return if (isSelected) R.drawable.ic_radio_selecionado else R.drawable.ic_radio
    }

    private fun itemSetup(
        value: Boolean,
        item: FilterItem,
        position: Int,
        runAction: Boolean = false,
    ) {
        isSelected = value
        verifyChild(item = item)
        changeSelectedImage()
        // Only clicks pass runAction as true, so bind redraws the row without calling itemAction.
        if (runAction) itemAction(position, isSelected)
    }

    private fun verifyChild(item: FilterItem) {
        isSelected.apply {
            // A selected item shows its child group if it has one; a selected item with no child,
            // or an unselected item, hides the group.
            if (this) {
                item.child?.let { addChild(it) }
                    ?: run { binding.layItemGroupSimpleRowSingleGroupView.visibility = View.GONE }
            } else {
                binding.layItemGroupSimpleRowSingleGroupView.visibility = View.GONE
            }
        }
    }

    fun bind(
        position: Int,
        item: FilterItem,
    ) {
        binding.layItemRefineGroupSimpleRowTvLabel.text = item.label
        itemSetup(value = item.isSelected, item = item, position = position)
        // A click toggles the selection and notifies the listener
        itemView.setOnClickListener {
            // Flips the holder's flag, not item.isSelected, which this holder never writes, so
            // repeated clicks alternate between the two states.
            itemSetup(value = !isSelected, item = item, position = position, runAction = true)
        }
    }
}
