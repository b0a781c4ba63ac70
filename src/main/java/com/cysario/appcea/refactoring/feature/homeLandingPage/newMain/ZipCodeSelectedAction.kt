/*
 * Reacts to a zip code chosen in the bottom sheet by possibly clearing the cart according to the
 * activity's region toggles, then restarting the region countdown and closing the sheet's dialog.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import android.app.Dialog
import br.com.pelnenia.core.session.firebase.helper.toDataClass
import com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet.ZipCodeBottomSheet
import com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet.ZipCodeData

private class ZipCodeSelectedAction(
    private val activity: MainActivityNew,
    private val sheet: ZipCodeBottomSheet
) : Function1<ZipCodeData?, Unit> {
    override fun invoke(zipCodeData: ZipCodeData?) {
        if (activity.regionToggle.vtexEnable) {
            // In the VTEX branch the cart is cleared only if the region_vtex feature's settings
            // yield a clear_bag value that converts to true; any null along that chain leaves the
            // cart alone.
            if (activity.featureToggle.getFeature("region_vtex").settings?.toDataClass(
                    "clear_bag")?.toBoolean() == true) {
                activity.clearCart()
            }
        } else if (activity.regionToggle.pilotEnable) {
            activity.apply {
                clearCart()
            }
        }
        // Runs whichever branch was taken, including when neither toggle is enabled.
        activity.startCountdownRegion()
        // The sheet's dialog can be null, in which case no dismissal happens.
        val dialog: Dialog? = sheet.dialog
        dialog?.dismiss()
    }
}
