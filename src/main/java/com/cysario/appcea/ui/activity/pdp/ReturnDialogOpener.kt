/*
 * Shows the return-policy dialog that fits the seller type, adding it to the activity's fragment
 * manager under that dialog's own TAG.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.ui.activity.pdp.dialog.ProductReturn1PDialog
import com.cysario.appcea.ui.activity.pdp.dialog.ProductReturn3PDialog

internal class ReturnDialogOpener(private val activity: PdpActivity) : (Boolean) -> Unit {
    override fun invoke(isFirstParty: Boolean) {
        // True picks ProductReturn1PDialog and false picks ProductReturn3PDialog; each call
        // creates a new dialog instance.
        if (isFirstParty) {
            ProductReturn1PDialog().show(
                activity.supportFragmentManager,
                ProductReturn1PDialog.TAG
            )
        } else {
            ProductReturn3PDialog().show(
                activity.supportFragmentManager,
                ProductReturn3PDialog.TAG
            )
        }
    }
}
