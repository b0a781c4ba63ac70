/*
 * Bottom sheet that lets the user pick one size from a list supplied through fragment arguments,
 * shows it in a wrapped chip layout, and reports choices and button taps through public callback
 * properties. The arguments are read lazily into a UI model. onViewCreated wires the buttons and
 * submits the sizes only when that model exists, then sets up the RecyclerView. Tapping a size
 * stores it, notifies the host, updates item states and enables both action buttons. Each button
 * dismisses the sheet, but add-to-bag and finish-buy fire their callbacks only after a size has
 * been stored.
 */
package com.cysario.appcea.ui.activity.pdp.dialog.selectSize

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.BottomSheetSelectSizeBinding
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.DimensionState
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.PdpSizeItemAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.SizeUiModel
import ela.cea.app.common.util.extension.fragment.viewBinding

class SelectSizeBottomSheet : BottomSheetDialogFragment(R.layout.bottom_sheet_select_size) {
    private val horizontalSpacing by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.pdp_size_dimension_space_between)
    }

    private val verticalSpacing by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.look_size_dimension_space_vertical)
    }

    private val spacingItemDecoration by lazy { SpacingItemDecoration(horizontalSpacing, verticalSpacing) }

    private val binding by viewBinding(BottomSheetSelectSizeBinding::bind)
    /**
     * The click lambda sets sizeSelected, which the button handlers check, updates the label and
     * enables both action buttons; nothing in this class disables them again.
     */
    private val itemAdapter: PdpSizeItemAdapter by lazy {
        PdpSizeItemAdapter { item ->
            sizeSelected = item
            selectSizeListener?.invoke(item)
            onSelectedSizeChanged(item)
            binding.textViewSelectedSize.text = item.name
            binding.buttonFinishBuy.isEnabled = true
            binding.buttonAddToBag.isEnabled = true
        }
    }

    /**
     * Null when there are no arguments or the stored value is not this model type. API 33 and
     * later use the typed getParcelable overload, and older versions cast the untyped result.
     */
    private val uiModel: SelectSizeBottomSheetUiModel? by lazy {
        val model = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARGUMENT_UI_MODEL, SelectSizeBottomSheetUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARGUMENT_UI_MODEL) as? SelectSizeBottomSheetUiModel
            }
        }
        model
    }

    /**
     * Host-set callbacks, each skipped when null; closeListener receives CLOSE_TEXT, and the two
     * button listeners receive the tapped button's label.
     */
    var closeListener: ((text: String) -> Unit)? = null
    var selectSizeListener: ((size: SizeUiModel.SizeItem?) -> Unit)? = null
    var onAddToBagClickListener: ((name: String) -> Unit)? = null
    var finishBuyClickListener: ((name: String) -> Unit)? = null

    private var sizeSelected: SizeUiModel.SizeItem? = null

    companion object {
        private const val ARGUMENT_UI_MODEL = "argument_ui_model"

        private const val CLOSE_TEXT = "fechar"

        /**
         * Stores the model under the key that uiModel reads; a sheet built without it has a null
         * uiModel, so no buttons are wired and no sizes are shown.
         */
        fun newInstance(model: SelectSizeBottomSheetUiModel) =
            SelectSizeBottomSheet().apply {
                arguments = bundleOf(
                    ARGUMENT_UI_MODEL to model
                )
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int = R.style.SelectSizeBottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uiModel?.let {
            binding.apply {
                buttonAddToBag.setOnClickListener { onAddToBagClicked(this@SelectSizeBottomSheet, it) }
                buttonFinishBuy.setOnClickListener { onFinishBuyClicked(this@SelectSizeBottomSheet, it) }
                itemAdapter.submitList(it.sizes?.sizeItems)
                buttonClose.setOnClickListener { onCloseClicked(this@SelectSizeBottomSheet, it) }
            }
        }

        binding.recyclerView.apply {
            adapter = itemAdapter
            layoutManager = ChipsLayoutManager.newBuilder(requireContext()).build()
            // Removing before adding keeps one spacing decoration if the view is recreated while
            // this lazy instance is reused.
            removeItemDecoration(spacingItemDecoration)
            addItemDecoration(spacingItemDecoration)
            itemAnimator = null
            setHasFixedSize(true)
        }
    }

    /**
     * Finds the tapped item by equality in the adapter's current list and does nothing if it is
     * absent (index -1). Otherwise it submits a copy in which the tapped item is SELECTED, items
     * reporting isSelected become ENABLED, and the rest keep their state. For example, with [A
     * selected, B, C], tapping C gives [A enabled, B unchanged, C selected].
     */
    private fun onSelectedSizeChanged(newValue: SizeUiModel.SizeItem) {
        val oldSizeList = itemAdapter.currentList

        oldSizeList
            .indexOf(newValue)
            .takeIf { index -> index != -1 }
            ?.let { indexValue ->
                val newSizeList = ArrayList<SizeUiModel.SizeItem>(oldSizeList.size)
                oldSizeList.forEachIndexed { index, item ->
                    newSizeList.add(
                        item.copy(
                            state = when (indexValue == index) {
                                true -> DimensionState.SELECTED
                                else -> if (item.isSelected) DimensionState.ENABLED else item.state
                            }
                        ),
                    )
                }
                itemAdapter.submitList(newSizeList)
            }
    }

    /**
     * Notifies the host before dismissing, so the callback runs while the sheet is still attached.
     */
    private fun onCloseClicked(sheet: SelectSizeBottomSheet, view: View) {
        sheet.closeListener?.invoke(CLOSE_TEXT)
        sheet.dismiss()
    }

    /**
     * Always dismisses; finishBuyClickListener fires only once a size has been tapped.
     */
    private fun onFinishBuyClicked(sheet: SelectSizeBottomSheet, view: View) {
        if (sheet.sizeSelected != null) {
            sheet.finishBuyClickListener?.invoke(sheet.binding.buttonFinishBuy.text.toString())
        }
        sheet.dismiss()
    }

    /**
     * Same rule as finish-buy: always dismisses, and the callback fires only after a selection.
     */
    private fun onAddToBagClicked(sheet: SelectSizeBottomSheet, view: View) {
        if (sheet.sizeSelected != null) {
            sheet.onAddToBagClickListener?.invoke(sheet.binding.buttonAddToBag.text.toString())
        }
        sheet.dismiss()
    }
}
