/*
 * Decides where a CeaPay menu click redirects; callers omitting fromHeader get true.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect

interface CeaPayMenuClickUseCase {
    suspend fun onMenuClick(fromHeader: Boolean = true): CeaPayRedirect
}
