/*
 * Forwards a nullable String, null included, to the activity's saveCookie method.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class SaveCookieForwarder(private val activity: ShowcaseActivityNew) : (String?) -> Unit {
    override fun invoke(value: String?) {
        activity.saveCookie(value)
    }
}
