/*
 * Inline suspend extension on the main activity that applies the cart button's animation and shows
 * it.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import com.cysario.appcea.refactoring.platform.util.applyAnimationAndShow

internal suspend inline fun MainActivityNew.animateCartButton() {
    val fab = btnOpenCart
    fab.applyAnimationAndShow()
}
