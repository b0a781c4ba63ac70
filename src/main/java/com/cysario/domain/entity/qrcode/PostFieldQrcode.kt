/*
 * Named field carrying the list of values posted with a QR code.
 */
package com.cysario.domain.entity.qrcode

data class PostFieldQrcode(val name: String,
                           val values: List<PostFieldValue>)
