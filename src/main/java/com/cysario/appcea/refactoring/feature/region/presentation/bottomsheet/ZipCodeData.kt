/*
 * UI state for the CEP field: text, button enabled, error, loading.
 */
package com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet

data class ZipCodeData(var data: String? = "", var enable: Boolean = false, var error: Boolean = false, var progress: Boolean = false)
