/*
 * Contract deciding whether the CeaPay auto-import dialog should appear.
 */
package com.cysario.appcea.refactoring.feature.ceapay.domain

interface ShouldShowCeaPayAutoImportDialog {
    suspend operator fun invoke(): Boolean
}
