/*
 * Records the current time in milliseconds as the region date in the activity's session manager,
 * then restarts the region countdown.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

private class ZipCodeRegionDateUpdate(
    private val activity: MainActivityNew
) : Function0<Unit> {
    override fun invoke() {
        activity.sessionManager.setDateRegion(System.currentTimeMillis())
        activity.startCountdownRegion()
    }
}
