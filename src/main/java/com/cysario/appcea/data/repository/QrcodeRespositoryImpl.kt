/*
 * Implements the QR code repository by forwarding each PostQrcode straight to the remote data
 * source and returning its DefaultResponse unchanged, with no mapping, caching or error handling.
 */
package com.cysario.appcea.data.repository

import com.cysario.appcea.data.source.remote.QrcodeRemoteDataSource
import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.PostQrcode
import com.cysario.domain.repository.QrcodeRepository

class QrcodeRespositoryImpl(
    private val remoteDataSource: QrcodeRemoteDataSource
) : QrcodeRepository {


    override suspend fun requestQrcodeData(postQrcode: PostQrcode): DefaultResponse<EndMissionResult> {
        return remoteDataSource.postQrcodeDataAsync(postQrcode)
    }
}
