/*
 * Serializable end-of-mission payload in which steps, conclusion and badge may each be null.
 */
package com.cysario.domain.entity.qrcode

import java.io.Serializable

data class EndMissionResult(val steps: List<Any>?,
                            val conclusion: QrcodeConclusionResult?,
                            val badge: QrcodeConclusionResult?): Serializable
