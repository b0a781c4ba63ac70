/*
 * A single suspending query that tells callers whether the bottom sheet is enabled.
 */
package com.cysario.appcea.ui.activity.pdp.usecase

interface SelectSizeUseCase {
    suspend fun isBottomSheetEnabled(): Boolean
}
