/*
 * Holds optional callbacks for dismissal, first-access dismissal and confirmation; each setter
 * replaces the stored lambda, and any left unset stays null.
 */
package com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet

class ObserverEvents {

    var dismiss: (() -> Unit)? = null
    var confirm: ((ZipCodeData?) -> Unit)? = null
    var dismissFirstAccess: (() -> Unit)? = null

    fun onContinue(_confirm: (data: ZipCodeData?) -> Unit) {
        confirm = _confirm
    }

    fun onDismiss(_dismiss: () -> Unit) {
        dismiss = _dismiss
    }

    fun onFirstDismiss(_dismissFirstAccess: () -> Unit) {
        dismissFirstAccess = _dismissFirstAccess
    }
}
