/*
 * Shows one product of a look in a bottom sheet, with its name, a swipeable image pager and a chip
 * grid of sizes, and lets the user add a chosen size to the bag or open the product page. The
 * model comes in through the fragment arguments set by newInstance and is read lazily on first
 * use. onViewCreated fills the views and submits the first size states. A size tap goes through
 * the adapter callback, which stores sizeSelected, marks that chip via onSelectedSizeChanged and
 * enables the add button. onStart sizes the sheet, then configureSheetBehavior sets peek and hide
 * after layout, and results reach the host only through the two listener properties.
 */
package com.cysario.appcea.ui.activity.pdp.dialog.look

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.BottomSheetProductLookBinding
import com.cysario.appcea.restruct.util.extensions.view.setOnClickListenerWithThrottle
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.DimensionState
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.PdpSizeItemAdapter
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.SizeUiModel
import com.cysario.appcea.ui.activity.pdp.analytics.pdp.PdpAnalytics
import com.cysario.appcea.ui.adapter.ImageViewPager2Adapter
import ela.cea.app.common.util.extension.toDp
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductLookBottomSheet : BottomSheetDialogFragment(R.layout.bottom_sheet_product_look), KoinComponent {

    internal val binding by viewBinding(BottomSheetProductLookBinding::bind)
    private val horizontalSpacing by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.pdp_size_dimension_space_between)
    }
    private val verticalSpacing by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.look_size_dimension_space_vertical)
    }
    private val spacingItemDecoration by lazy {
        SpacingItemDecoration(horizontalSpacing, verticalSpacing)
    }
    private val itemAdapter by lazy {
        // The tapped item is matched by name against the model's sizes, so sizeSelected holds the
        // model's Size rather than the adapter item. Analytics fires only on a match, and with no
        // match sizeSelected becomes null and the add button is disabled.
        PdpSizeItemAdapter { size ->
            val sizeChosen = uiModel?.sizes?.firstOrNull { it.name == size.name }?.also {
                uiModel?.let { model -> pdpAnalytics.skuSelected(model, it) }
            }
            sizeSelected = sizeChosen
            onSelectedSizeChanged(size)
            binding.buttonAddToBag.isEnabled = sizeSelected != null
        }
    }

    /**
     * On API 33 and up the typed getParcelable is used, while older versions use the deprecated
     * form with a safe cast. The value is null when arguments are missing or hold another type,
     * and then onViewCreated leaves the content unfilled.
     */
    internal val uiModel: LookBottomSheetUiModel? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARGUMENT_UI_MODEL, LookBottomSheetUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARGUMENT_UI_MODEL) as? LookBottomSheetUiModel
            }
        }
    }

    /**
     * If these listeners are unset, the buttons still dismiss the sheet but nothing is reported.
     */
    var onAddToBagClickListener: ((model: LookBottomSheetUiModel, size: LookBottomSheetUiModel.Size) -> Unit)? = null
    var onImageClickListener: ((position: Int, images: List<String>) -> Unit)? = null
    internal val pdpAnalytics: PdpAnalytics by inject()

    /**
     * Set by a size tap, or set automatically when the model has exactly one size.
     */
    internal var sizeSelected: LookBottomSheetUiModel.Size? = null

    override fun getTheme(): Int = R.style.LookSizeBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                val layoutParams = sheet.layoutParams as CoordinatorLayout.LayoutParams
                // The sheet is as tall as the screen minus BOTTOM_SHEET_TOP_MARGIN passed through
                // toDp, which leaves a gap above it.
                layoutParams.height =
                    ScreenHelper.screenHeight() - BOTTOM_SHEET_TOP_MARGIN.toDp().toInt()
                sheet.layoutParams = layoutParams

                // Posting defers the behavior setup until after layout, so
                // requireView().measuredHeight holds a measured value.
                view?.post { configureSheetBehavior(sheet) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uiModel?.let { uiModel ->
            binding.textViewProductName.text = uiModel.productName

            binding.viewPager.adapter = ImageViewPager2Adapter(
                activity = requireActivity(),
                urlImages = uiModel.images,
                cardRadius = VIEWPAGER_CARD_RADIUS,
                scaleType = ImageView.ScaleType.FIT_CENTER,
                callback = {
                    onImageClickListener?.invoke(binding.viewPager.currentItem, uiModel.images)
                }
            )

            binding.buttonAddToBag.setOnClickListenerWithThrottle {
                // The button starts disabled (the layout) and is enabled once a size is chosen.
                sizeSelected?.let {
                    onAddToBagClickListener?.invoke(uiModel, it)
                }
                dismiss()
            }

            binding.buttonDetail.setOnClickListenerWithThrottle {
                pdpAnalytics.selectItem(uiModel, sizeSelected)
                // When the sheet was opened for a product already on the product page, it only
                // dismisses; otherwise it opens PdpActivity for productId.
                if (!uiModel.isPdpProduct) {
                    requireContext().startActivity(PdpActivity.newIntent(requireActivity(), uiModel.productId))
                }
                dismiss()
            }

            itemAdapter.submitList(uiModel.sizes.map {
                // A lone size is preselected whatever its quantity, and the add button is enabled.
                // Otherwise quantity decides: sizes S with quantity 0 and M with quantity 2 become
                // DISABLED and ENABLED.
                val dimensionState: DimensionState = when {
                    uiModel.sizes.size == 1 -> {
                        sizeSelected = it
                        binding.buttonAddToBag.isEnabled = true
                        DimensionState.SELECTED
                    }

                    it.quantity > 0 -> DimensionState.ENABLED
                    else -> DimensionState.DISABLED
                }

                SizeUiModel.SizeItem(it.name, dimensionState)
            })

            binding.buttonClose.setOnClickListenerWithThrottle { dismiss() }
        }

        binding.recyclerView.run {
            adapter = itemAdapter
            layoutManager = ChipsLayoutManager.newBuilder(requireContext())
                .build()
            // The decoration instance is lazy and reused, so removing it first keeps a recreated
            // view from stacking double spacing.
            removeItemDecoration(spacingItemDecoration)
            addItemDecoration(spacingItemDecoration)
            // With no animator, resubmitted lists redraw chip state changes without change
            // animations.
            itemAnimator = null
            setHasFixedSize(true)
        }
    }

    private fun configureSheetBehavior(sheet: View) {
        (view?.parent as? ViewGroup)?.let { viewGroup ->
            (viewGroup.layoutParams as? CoordinatorLayout.LayoutParams)?.let { layoutParams ->
                (layoutParams.behavior as? BottomSheetBehavior<*>)?.let { behavior ->
                    behavior.peekHeight = requireView().measuredHeight
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }

                sheet.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    private fun onSelectedSizeChanged(newValue: SizeUiModel.SizeItem) {
        // The lookup relies on item equality, and an item that is not in the current list leaves
        // everything unchanged. For example, in [S SELECTED, M ENABLED] a tap on M gives index 1,
        // so S becomes ENABLED and M becomes SELECTED, while disabled items keep their state.
        itemAdapter.currentList.indexOf(newValue).takeIf { it != -1 }?.let {
            itemAdapter.submitList(itemAdapter.currentList.mapIndexed { index, sizeItem ->
                sizeItem.copy(
                    state = when {
                        it == index -> DimensionState.SELECTED
                        sizeItem.isSelected -> DimensionState.ENABLED
                        else -> sizeItem.state
                    }
                )
            })
        }
    }

    companion object {
        private const val ARGUMENT_UI_MODEL = "argument_ui_model"

        private const val VIEWPAGER_CARD_RADIUS = 24f
        private const val BOTTOM_SHEET_TOP_MARGIN = 40

        /**
         * This is the only path that supplies the model; a sheet built with the bare constructor
         * has a null uiModel.
         */
        fun newInstance(uiModel: LookBottomSheetUiModel) = ProductLookBottomSheet().apply {
            arguments = bundleOf(ARGUMENT_UI_MODEL to uiModel)
        }
    }
}
