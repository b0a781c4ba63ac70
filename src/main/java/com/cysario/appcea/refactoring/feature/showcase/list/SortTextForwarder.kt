/*
 * Forwards each String it is invoked with to the activity's setSortText.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class SortTextForwarder(private val activity: ShowcaseActivityNew) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.setSortText(value)
    }
}
