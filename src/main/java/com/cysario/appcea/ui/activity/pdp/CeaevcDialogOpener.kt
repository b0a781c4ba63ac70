/*
 * Each call builds a new CeaevcDialog and shows it on the activity's fragment manager under the
 * dialog's TAG.
 */
package com.cysario.appcea.ui.activity.pdp

import com.cysario.appcea.refactoring.platform.components.dialog.CeaevcDialog

internal class CeaevcDialogOpener(private val activity: PdpActivity) : () -> Unit {
    override fun invoke() {
        CeaevcDialog().show(activity.supportFragmentManager, CeaevcDialog.TAG)
    }
}
