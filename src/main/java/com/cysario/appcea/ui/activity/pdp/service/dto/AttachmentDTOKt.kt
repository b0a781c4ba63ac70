/*
 * Copies utm into a new AttachmentViewModel; JvmName sets the class name Java callers use.
 */
@file:JvmName("AttachmentDTOKt")

package com.cysario.appcea.ui.activity.pdp.service.dto

import com.cysario.appcea.domian.model.cart.AttachmentViewModel

fun AttachmentDTO.toLegacyAttachment() = AttachmentViewModel().also { model ->
    model.utm = utm
}
