/*
 * Supplies the base use case with the screen density read from the context's display metrics.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.domain.usecase

import android.content.Context

class GetAdaptableImageResolutionUrlUseCaseImpl : GetAdaptableImageResolutionUrlUseCase() {
    override fun getDeviceDensity(context: Context): Int {
        return context.resources.displayMetrics.densityDpi
    }
}
