/*
 * Shows a list of selectable items in a bottom sheet dialog. The adapter is created with the
 * fragment, so callers can pass the click action and the items before the view exists.
 * onViewCreated then attaches that adapter and a vertical divider to the list once the binding is
 * available.
 */
package com.cysario.appcea.ui.view.bottomselector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutBottomSelectListBinding
import com.cysario.appcea.ui.view.bottomselector.adapter.BottomSelectorAdapter
import com.cysario.appcea.ui.view.bottomselector.model.BottomSelectorItem
import ela.cea.app.common.util.extension.fragment.viewBinding

class BottomSheetList: BottomSheetDialogFragment(R.layout.layout_bottom_select_list) {

    private val binding by viewBinding(LayoutBottomSelectListBinding::bind)
    private val itemsAdapter = BottomSelectorAdapter()

    private fun setupRecycler() {
        binding.rcShowcaseOrderBy.apply {
            adapter = itemsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    fun setItemAction(itemAction: (BottomSelectorItem) -> Unit) {
        itemsAdapter.setItemAction(itemAction)
    }

    /**
     * Only the first non-null list with items is kept: once the adapter holds any item, later
     * calls are ignored, while an empty list leaves the count at zero so a later call can still
     * fill it.
     */
    fun setItems(items: List<BottomSelectorItem>?) {
        if (itemsAdapter.itemCount == 0 && items != null) {
            itemsAdapter.setItems(items)
        }
    }
}
