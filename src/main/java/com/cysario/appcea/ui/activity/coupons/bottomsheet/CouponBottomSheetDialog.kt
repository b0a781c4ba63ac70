/*
 * Shows one coupon in a bottom sheet whose texts come from the view model's uiModel, which
 * loadData fills from the coupon and the current screen. The CTA listener is handed to the view
 * model, and a button tap reaches it through buttonAction.
 */
package com.cysario.appcea.ui.activity.coupons.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysario.appcea.databinding.DialogCouponBottomSheetBinding
import com.cysario.appcea.ui.activity.coupons.CouponEventScreen
import com.cysario.appcea.ui.activity.coupons.model.CouponModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A coupon's details (title and rules). The button hands its own text, as the event label, to
 * onCtaClickListener and closes the sheet; the close icon only closes it.
 */
class CouponBottomSheetDialog(
    private val coupon: CouponModel,
    private val onCtaClickListener: (String) -> Unit,
    private val currentScreen: CouponEventScreen
) : BottomSheetDialogFragment() {

    private val viewModel: CouponBottomSheetViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the sheet holds no views while its view
     * is gone.
     */
    private var binding: DialogCouponBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogCouponBottomSheetBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.uiModel.observe(viewLifecycleOwner) { model ->
            binding.tvTitle.text = model.title
            binding.tvBody.text = model.rules
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // Routed through the companion so the label is read from the button at tap time.
        binding.btnAction.setOnClickListener { onCouponClick(this, it) }
        viewModel.loadData(coupon, onCtaClickListener, currentScreen)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onCouponClick(dialog: CouponBottomSheetDialog, view: View) {
            // Empty when the view is already gone.
            val label = dialog.binding?.btnAction?.text?.toString().orEmpty()
            dialog.viewModel.buttonAction(label)
            dialog.dismiss()
        }
    }
}
