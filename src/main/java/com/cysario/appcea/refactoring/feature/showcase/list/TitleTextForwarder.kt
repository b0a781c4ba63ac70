/*
 * Forwards each String it is invoked with to the activity's setTitleText.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class TitleTextForwarder(private val activity: ShowcaseActivityNew) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.setTitleText(value)
    }
}
