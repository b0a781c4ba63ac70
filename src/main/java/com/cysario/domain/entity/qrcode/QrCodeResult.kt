/*
 * Serializable result holding a mission type and its list of step results.
 */
package com.cysario.domain.entity.qrcode

import java.io.Serializable

data class QrCodeResult(val missionType: String,
                        val steps: List<QrCodeStepResult>): Serializable
