package com.cysario.appcea.refactoring.feature.salesforce.domain

/**
 * Returns Unit, so callers get no result or completion signal for the update.
 */
interface ContactKeyUseCase {
    /**
     * Updates SalesForce contact key, using either the user's key (for a logged user) or device GUID (for
     * anonymous user).
     *
     * @param isLogin Tells whether the method is been called from Login or in the app initialization.
     */
    fun updateContactKey(isLogin: Boolean)
}
