/*
 * Wraps one string value inside a PostFieldQrcode's value list.
 */
package com.cysario.domain.entity.qrcode

data class PostFieldValue(val value: String)
