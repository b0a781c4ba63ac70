/*
 * Contract for sending QR code data to the remote service and receiving an end-of-mission result
 * wrapped in DefaultResponse.
 */
package com.cysario.appcea.data.source.remote

import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.PostQrcode

interface QrcodeRemoteDataSource {
    suspend fun postQrcodeDataAsync(postQrcode: PostQrcode): DefaultResponse<EndMissionResult>
}
