/*
 * Declares one suspending call that submits a PostQrcode and receives a DefaultResponse carrying
 * an EndMissionResult.
 */
package com.cysario.domain.repository

import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.PostQrcode

interface QrcodeRepository {
    suspend fun requestQrcodeData(postQrcode: PostQrcode): DefaultResponse<EndMissionResult>
}
