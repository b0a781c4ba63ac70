/*
 * Implements the QR code use case by handing each request straight to the repository, with no
 * extra logic.
 */
package com.cysario.domain.usecase.qrcode

import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.PostQrcode
import com.cysario.domain.repository.QrcodeRepository

class QrcodeUseCaseImpl constructor(
    private val repository: QrcodeRepository
) : QrcodeUseCase {

    /**
     * The repository's response is returned unchanged.
     */
    override suspend fun requestQrcodeData(postQrcode: PostQrcode): DefaultResponse<EndMissionResult> =
        repository.requestQrcodeData(postQrcode)
}
