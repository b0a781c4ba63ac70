/*
 * Describes a dialog: a title, a primary button text and its action are required, while the image
 * (a drawable resource id), the second button and the open/close callbacks default to null.
 */
package com.cysario.appcea.ui.activity.account.model

import androidx.annotation.DrawableRes

data class NotificationsDialogUiModel(
    val title: String,
    val description: String? = null,
    @DrawableRes val image: Int? = null,
    val primaryButtonText: String,
    val secondaryButtonText: String? = null,
    val primaryButtonAction: () -> Unit,
    val secondaryButtonAction: (() -> Unit)? = null,
    val onOpenCallback: (() -> Unit)? = null,
    val onCloseCallback: (() -> Unit)? = null,
)
