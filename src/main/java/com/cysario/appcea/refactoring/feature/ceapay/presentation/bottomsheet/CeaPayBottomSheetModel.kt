/*
 * Carries the sheet texts and optional click callbacks that CeaPayBottomSheetDialog.newInstance
 * reads.
 */
package com.cysario.appcea.refactoring.feature.ceapay.presentation.bottomsheet

data class CeaPayBottomSheetModel(
    val title: String,
    val body: String,
    val button: String,
    val closeAction: (() -> Unit)? = null,
    val buttonAction: (() -> Unit)? = null
)
