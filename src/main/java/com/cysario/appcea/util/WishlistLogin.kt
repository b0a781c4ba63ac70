/*
 * Asks the user to sign in before using the wishlist, through a two-button bottom sheet that
 * appears only when the session manager says the offer is due. Either button records in the
 * session that sign-in was requested for the wishlist. The left button then opens registration and
 * the right button opens login, and both close the sheet. Cancelling or dismissing the sheet
 * clears pending wishlist products and notifies the optional listener.
 */
package com.cysario.appcea.util

import androidx.appcompat.app.AppCompatActivity
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.ui.activity.pdp.repository.PendingWishlistRepository
import com.cysario.appcea.ui.fragment.CABottomSheetDialogFragment
import com.cysario.appcea.util.wishlist.WishlistLoginListener
import org.koin.java.KoinJavaComponent

object WishlistLogin {
    /**
     * Koin resolves this lazily on first access, so the repository must be registered before any
     * dismissal reaches it.
     */
    private val pendingWishlistRepository: PendingWishlistRepository by KoinJavaComponent.inject(PendingWishlistRepository::class.java)

    fun offerLogin(activity: AppCompatActivity, listener: WishlistLoginListener? = null) {
        val sessionManager = SessionManager.getInstance(activity)
        if (sessionManager.shouldOfferWishlistSignIn()) {
            CABottomSheetDialogFragment.Builder()
                .title(activity.getString(R.string.wishlist_login_title))
                .content(activity.getString(R.string.wishlist_login_content))
                .left(activity.getString(R.string.wishlist_login_left))
                .right(activity.getString(R.string.wishlist_login_right))
                .listener(object : CABottomSheetDialogFragment.CABottomSheetDialogListener {
                    override fun onCancelOrDismiss(bottomSheet: BottomSheetDialogFragment) {
                        // Skipped only when the activity is both destroyed and finishing, so a
                        // finishing but not yet destroyed activity still clears its pending
                        // products.
                        if (activity.isDestroyed && activity.isFinishing) {
                            return
                        }
                        // Limpa a lista de pendentes ao cancelar
                        pendingWishlistRepository.cleanProducts()
                        listener?.onCancelOrDimiss()
                    }

                    override fun onLeftButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                        sessionManager.setSignInForWishlist(true)
                        //open the registration screen.
                        RegistrationActivity.newInstance(activity, false, false, false, false, false, false, null)
                        bottomSheet.dismiss()
                    }

                    override fun onRightButtonClicked(bottomSheet: BottomSheetDialogFragment) {
                        sessionManager.setSignInForWishlist(true)
                        // open the login screen
                        CrossModuleNavigationHelper.navigateToLoginIntent(activity)?.let { activity.startActivity(it) }
                        bottomSheet.dismiss()
                    }

                })
                .build()
                .show(activity.supportFragmentManager, "Dialog")
        }
    }
}
