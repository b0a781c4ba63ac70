/*
 * Declares the operation that sends a posted QR code and returns the mission-ending result.
 */
package com.cysario.domain.usecase.qrcode

import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.PostQrcode

interface QrcodeUseCase {
    suspend fun requestQrcodeData(postQrcode: PostQrcode): DefaultResponse<EndMissionResult>
}
