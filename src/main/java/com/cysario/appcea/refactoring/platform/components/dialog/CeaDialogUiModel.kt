/*
 * Holds the texts, the optional button actions and the screen selector that CeaDialog binds; a
 * null secondaryButtonText leaves the secondary button unset.
 */
package com.cysario.appcea.refactoring.platform.components.dialog

import br.com.pelnenia.appb2c.analytics.ScreenSelector

data class CeaDialogUiModel(
    val title: String,
    val description: String,
    val primaryButtonText: String,
    val secondaryButtonText: String? = null,
    val primaryButtonAction: (() -> Unit)?,
    val secondaryButtonAction: (() -> Unit)? = null,
    val screenSelector: ScreenSelector
)
