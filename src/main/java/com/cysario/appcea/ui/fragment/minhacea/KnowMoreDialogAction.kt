/*
 * Adds four action callbacks on top of the MinhaCeaDialogAction contract.
 */
package com.cysario.appcea.ui.fragment.minhacea

interface KnowMoreDialogAction : MinhaCeaDialogAction {

    fun onStartConversation()

    fun onWithoutPromoter()

    fun onMyStore()

    fun onCopy()
}
