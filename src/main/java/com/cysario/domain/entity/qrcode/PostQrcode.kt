/*
 * Request body for posting QR code fields, tied to a mission, a direction and a session key.
 */
package com.cysario.domain.entity.qrcode

data class PostQrcode(val missionID: Long,
                      val direction: String,
                      val fields: List<PostFieldQrcode>,
                      val sessionKey: String)
