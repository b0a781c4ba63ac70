/*
 * Reports app error descriptions to Dynatrace. Each description is attached as a value under
 * DynatraceParam.ERROR_TAG to the action given by modifyUserAction.
 */
package br.com.pelnenia.appb2c.analytics.tracker.dynatrace

import br.com.pelnenia.appb2c.analytics.Tracker
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.dynatrace.android.agent.Dynatrace

class DynatraceTracker : Tracker {
    override val type: Tracker.Type
        get() = Tracker.Type.DYNATRACE

    override fun appError(e: AppError) {
        runCatchingError("AppError") {
            // Connectivity errors are not reported
            if (e.description != INTERNET_NOT_AVAILABLE_MESSAGE) {
                Dynatrace.modifyUserAction { action ->
                    action.reportValue(DynatraceParam.ERROR_TAG, e.description)
                }
            }
        }
    }

    companion object {
        /**
         * The check in appError is exact string equality. Any other wording or casing of this
         * message is still reported.
         */
        private const val INTERNET_NOT_AVAILABLE_MESSAGE = "Sem conexão com a internet."
    }
}
