/*
 * Forwards each String it is invoked with to the activity's setQuantityFoundText.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class QuantityFoundTextForwarder(private val activity: ShowcaseActivityNew) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.setQuantityFoundText(value)
    }
}
