/*
 * Two redirect outcomes: open directly, or show a dialog carrying a user status.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain.model

sealed interface CeaPayRedirect {
    data class Dialog(val ceaPayUserStatus: CeaPayUserStatus) : CeaPayRedirect
    object OpenCeaPay : CeaPayRedirect
}
