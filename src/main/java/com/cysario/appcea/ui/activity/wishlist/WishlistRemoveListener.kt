/*
 * Handles the buttons of the removal confirm sheet for one product. Cancel or dismissal reselects
 * the heart, and confirm starts the presenter's removal.
 */
package com.cysario.appcea.ui.activity.wishlist

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment

class WishlistRemoveListener(private val heartView: View,
                             private val activity: WishlistActivity,
                             private val position: Int,
                             private val product: ProductsViewModel) :
    CABottomSheetDialogFragment.CABottomSheetDialogListener {

    override fun onCancelOrDismiss(bottomSheet: BottomSheetDialogFragment) {
        heartView.isSelected = true
    }

    override fun onLeftButtonClicked(bottomSheet: BottomSheetDialogFragment) {
        heartView.isSelected = true
        bottomSheet.dismiss()
    }

    /**
     * Loading is shown before the request, and the activity's shared dismiss listener goes with it
     * so an expired session can restore the heart.
     */
    override fun onRightButtonClicked(bottomSheet: BottomSheetDialogFragment) {
        activity.showLoading()
        bottomSheet.dismiss()
        activity.mPresenter.removeProduct(position, product.productId, activity.dismissListener)
    }
}
