/*
 * Hands the received ArrayList of ids to the activity's updateProductIdsRemovedFromWishList when
 * invoked.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class RemovedWishListIdsForwarder(private val activity: ShowcaseActivityNew) : (ArrayList<String>) -> Unit {
    override fun invoke(ids: ArrayList<String>) {
        activity.updateProductIdsRemovedFromWishList(ids)
    }
}
