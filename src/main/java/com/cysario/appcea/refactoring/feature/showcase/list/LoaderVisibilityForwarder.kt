/*
 * Forwards an Int visibility value to the activity's setLoaderVisibility when invoked as a
 * function.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class LoaderVisibilityForwarder(private val activity: ShowcaseActivityNew) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.setLoaderVisibility(value)
    }
}
