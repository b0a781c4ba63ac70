/*
 * Copies the three conclusion fields into the domain result. The response's imageId fills the
 * result's imageID.
 */
package com.cysario.appcea.data.mapper.qrcode

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QrcodeConclusionResponse
import com.cysario.domain.entity.qrcode.QrcodeConclusionResult

class QrcodeConclusionResponseToQrcodeConclusionResult : Mapper<QrcodeConclusionResponse, QrcodeConclusionResult>() {

    override fun transform(item: QrcodeConclusionResponse?): QrcodeConclusionResult {
        // A null response still gives a result object, with every field null, so callers never
        // receive null.
        return QrcodeConclusionResult(
            imageID = item?.imageId,
            title = item?.title,
            description = item?.description
        )
    }
}
