/*
 * Serializable image strings for three screen density buckets, any of which may be null.
 */
package com.cysario.domain.entity.qrcode

import java.io.Serializable

data class QrCodeImagesResult(val xhdpi: String?,
                              val hdpi: String?,
                              val mdpi: String?): Serializable
