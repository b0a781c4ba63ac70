/*
 * Forwards an Int visibility value to the activity's setErrorVisibility when invoked as a
 * function.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class ErrorVisibilityForwarder(private val activity: ShowcaseActivityNew) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.setErrorVisibility(value)
    }
}
