/*
 * Shows one group of filter options as a RecyclerView inside a LinearLayout, backed by
 * RefineGroupAdapter. The first setup call builds the adapter and fixes the layout manager,
 * decoration and padding from the first item's type and the isChild flag. Every later call only
 * swaps the item list in that adapter, so the other arguments of later calls are not applied
 * again.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.components.group

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutRefineGroupBinding
import com.cysario.appcea.refactoring.feature.showcase.refine.components.group.adapter.RefineGroupAdapter
import com.cysario.appcea.refactoring.feature.showcase.refine.enums.FilterType
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem
import com.cysario.appcea.util.CustomDividerItemDecoration

class RefineGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflating with attachToRoot set to true makes the inflated layout a child of this view.
     */
    private val binding: LayoutRefineGroupBinding = LayoutRefineGroupBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Null until the first setup; once set, setup only replaces the items in it.
     */
    private var refineAdapter: RefineGroupAdapter? = null

    fun setup(
        multiSelectable: Boolean,
        filterItems: List<FilterItem>,
        selectedItemsAction: (List<FilterItem>) -> Unit,
        isChild: Boolean = false
    ) {
        // Reuse the existing adapter; otherwise create it and configure the list once
        refineAdapter?.setFilterItems(filterItems) ?: binding.apply {
            // toMutableList copies the list but not its FilterItem objects, so selection flags the
            // holders flip are seen in the caller's items too.
            refineAdapter = RefineGroupAdapter(multiSelectable, filterItems.toMutableList(), selectedItemsAction)

            with (layRefineGroupRvItems) {
                // Only the first item decides the layout for the whole group, and an empty list
                // falls back to NORMAL.
                val type = filterItems.firstOrNull()?.type ?: FilterType.NORMAL

                adapter = refineAdapter
                // With no animator, the notifyItemChanged calls that follow selection toggles
                // redraw rows without change animations.
                itemAnimator = null
                setHasFixedSize(true)
                layoutManager = getLayoutManager(type)
                addItemDecoration(getItemDecoration(type))

                // Top-level groups get space_medium padding on all four sides, while nested
                // (isChild) groups get none.
                if (!isChild) {
                    val space = getDimenSpace(isChild = true)
                    setPadding(space, space, space, space)
                }
            }
        }
    }

    private fun getLayoutManager(type: FilterType): RecyclerView.LayoutManager {
        return when (type) {
            // NORMAL items stack vertically, and CHIP and IMAGE items flow in rows through
            // ChipsLayoutManager.
            FilterType.NORMAL -> LinearLayoutManager(context)
            else -> ChipsLayoutManager.newBuilder(context).build()
        }
    }

    private fun getItemDecoration(type: FilterType): RecyclerView.ItemDecoration {
        return when (type) {
            // NORMAL rows get a divider, and chip or image rows get space_medium_extra_large
            // spacing both across and between rows.
            FilterType.NORMAL -> CustomDividerItemDecoration(context, 1)
            else -> {
                SpacingItemDecoration(getDimenSpace(), getDimenSpace())
            }
        }
    }

    /**
     * isChild true gives space_medium and false gives space_medium_extra_large, both as whole
     * pixels from getDimensionPixelOffset.
     */
    private fun getDimenSpace(isChild: Boolean = false): Int = if (isChild) {
        context.resources.getDimensionPixelOffset(R.dimen.space_medium)
    } else {
        context.resources.getDimensionPixelOffset(R.dimen.space_medium_extra_large)
    }
}
