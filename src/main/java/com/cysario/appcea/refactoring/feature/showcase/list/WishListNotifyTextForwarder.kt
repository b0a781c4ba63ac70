/*
 * Relays a nullable message, null included, to the activity's wishListNotifyTextObserver.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class WishListNotifyTextForwarder(private val activity: ShowcaseActivityNew) : (String?) -> Unit {
    override fun invoke(message: String?) {
        activity.wishListNotifyTextObserver(message)
    }
}
