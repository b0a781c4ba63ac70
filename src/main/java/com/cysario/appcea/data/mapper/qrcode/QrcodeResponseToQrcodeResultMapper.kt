/*
 * Builds the top-level QR code result. The mission type is taken directly, and the step list goes
 * through the injected step mapper.
 */
package com.cysario.appcea.data.mapper.qrcode

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QrCodeStepResponse
import com.cysario.appcea.data.model.response.QrcodeResponse
import com.cysario.domain.entity.qrcode.QrCodeResult
import com.cysario.domain.entity.qrcode.QrCodeStepResult

class QrcodeResponseToQrcodeResultMapper(
    private val stepMapper: Mapper<List<QrCodeStepResponse>, List<QrCodeStepResult>>
) : Mapper<QrcodeResponse, QrCodeResult>() {

    override fun transform(item: QrcodeResponse?): QrCodeResult {
        // A null response or a missing mission type gives an empty missionType string. The steps
        // are whatever the step mapper returns for a null list.
        return QrCodeResult(
            missionType = item?.missionType.orEmpty(),
            steps = stepMapper.transform(item?.steps)
        )
    }
}
