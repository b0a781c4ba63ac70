/*
 * Provides TrackingUtils from the Koin scope of the given ComponentCallbacks owner, passing the
 * optional qualifier and parameter factory through.
 */
package com.cysario.appcea.ui.activity.showcase

import android.content.ComponentCallbacks
import com.cysario.appcea.util.tracking.TrackingUtils
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class TrackingUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TrackingUtils> {
    /**
     * The instance is looked up at each invocation, and Koin throws rather than returning null if
     * undefined.
     */
    override operator fun invoke(): TrackingUtils =
        callbacks.getKoinScope().get<TrackingUtils>(qualifier, parameters)
}
