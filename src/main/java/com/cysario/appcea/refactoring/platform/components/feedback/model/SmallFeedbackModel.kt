/*
 * Holds a feedback message, an optional button label and a click handler.
 */
package com.cysario.appcea.refactoring.platform.components.feedback.model

import android.view.View

data class SmallFeedbackModel(
    val message: String,
    val textButton: String? = null,
    val click: (View) -> Unit
)
