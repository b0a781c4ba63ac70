/*
 * Returns the constant false on every invocation, usable wherever a Boolean-producing function is
 * expected.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

private object AppBarDefaultFalse : Function0<Boolean> {
    override fun invoke() = false
}
