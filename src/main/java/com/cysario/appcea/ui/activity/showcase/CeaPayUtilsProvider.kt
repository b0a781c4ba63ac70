/*
 * Supplies a CeaPayUtils from the Koin scope of the given ComponentCallbacks owner, forwarding the
 * optional qualifier and parameter factory.
 */
package com.cysario.appcea.ui.activity.showcase

import android.content.ComponentCallbacks
import com.cysario.appcea.refactoring.feature.ceapay.utils.CeaPayUtils
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class CeaPayUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CeaPayUtils> {
    /**
     * The lookup runs on every call, and Koin's get throws when no definition matches instead of
     * returning null.
     */
    override operator fun invoke(): CeaPayUtils =
        callbacks.getKoinScope().get<CeaPayUtils>(qualifier, parameters)
}
