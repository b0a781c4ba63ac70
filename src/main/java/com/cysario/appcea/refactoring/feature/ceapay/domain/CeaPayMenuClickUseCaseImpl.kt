/*
 * Turns a CeaPay menu click into a redirect, based on the user's current CeaPay status.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionPreApproved
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.NotLoggedIn

class CeaPayMenuClickUseCaseImpl(
    private val ceaPayUserStatusUseCase: GetCeaPayUserStatusUseCase
) : CeaPayMenuClickUseCase {

    override suspend fun onMenuClick(fromHeader: Boolean): CeaPayRedirect {
        // Fetched with fromApi false before branching, so header clicks also wait on this call
        // even though they ignore its result.
        val ceaPayUserStatus = ceaPayUserStatusUseCase(false)
        //Caso o clique venha do header do CeaPay, não mudamos a navegação de status
        return if (fromHeader) {
            CeaPayRedirect.OpenCeaPay
        } else {
            // Pre-approved, not-pre-approved and not-logged-in statuses open a dialog carrying
            // that status; any other status opens CeaPay directly.
            when (ceaPayUserStatus) {
                is AcquisitionPreApproved, is AcquisitionNotPreApproved, is NotLoggedIn -> CeaPayRedirect.Dialog(ceaPayUserStatus)
                else -> CeaPayRedirect.OpenCeaPay
            }
        }
    }

}
