/*
 * Passes a pair of a String and a Boolean to the activity's updateWishListItemObserver when
 * invoked.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class WishListItemForwarder(private val activity: ShowcaseActivityNew) : (Pair<String, Boolean>) -> Unit {
    override fun invoke(result: Pair<String, Boolean>) {
        activity.updateWishListItemObserver(result)
    }
}
