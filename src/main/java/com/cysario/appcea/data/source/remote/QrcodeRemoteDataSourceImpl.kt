/*
 * Posts QR code data through GamificationService and converts the EndMissionResponse reply into
 * the domain EndMissionResult.
 */
package com.cysario.appcea.data.source.remote

import com.cysario.appcea.data.api.create
import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.EndMissionResponse
import com.cysario.appcea.data.source.remote.service.GamificationService
import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.PostQrcode

class QrcodeRemoteDataSourceImpl(
    private val service: GamificationService,
    private val qrMapper: Mapper<EndMissionResponse, EndMissionResult>
) : QrcodeRemoteDataSource {

    override suspend fun postQrcodeDataAsync(postQrcode: PostQrcode): DefaultResponse<EndMissionResult> {
        // await() suspends until the service call completes; the reply is then passed with
        // qrMapper to create, which builds the returned DefaultResponse.
        return service.postQrcodeDataAsync(postQrcode).await().create(qrMapper)
    }
}
