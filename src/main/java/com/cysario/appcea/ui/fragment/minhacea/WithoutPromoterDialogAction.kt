/*
 * Callbacks for choosing between proceeding with or without a promoter.
 */
package com.cysario.appcea.ui.fragment.minhacea

interface WithoutPromoterDialogAction : MinhaCeaDialogAction {
    fun onWithPromoter()
    fun onWithoutPromoter()
}
