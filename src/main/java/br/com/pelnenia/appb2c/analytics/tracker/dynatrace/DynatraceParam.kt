/*
 * Holds the key that Dynatrace error reports use.
 */
package br.com.pelnenia.appb2c.analytics.tracker.dynatrace

object DynatraceParam {
    const val ERROR_TAG = "dt_error_geral"
}
