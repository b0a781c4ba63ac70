/*
 * Declares a single close action that these dialogs implement to dismiss themselves.
 */
package com.cysario.appcea.ui.fragment.minhacea

interface MinhaCeaDialogAction {
    fun onClose()
}
