/*
 * Relays a nullable message, null included, to the activity's showSnackError.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class SnackErrorForwarder(private val activity: ShowcaseActivityNew) : (String?) -> Unit {
    override fun invoke(message: String?) {
        activity.showSnackError(message)
    }
}
