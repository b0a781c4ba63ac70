/*
 * Copies the three density-specific image references from the response into the domain result.
 */
package com.cysario.appcea.data.mapper.qrcode

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QrCodeImagesResponse
import com.cysario.domain.entity.qrcode.QrCodeImagesResult

class QrcodeImagesResponseToQuizzImagesResultMapper : Mapper<QrCodeImagesResponse, QrCodeImagesResult>() {

    override fun transform(item: QrCodeImagesResponse?): QrCodeImagesResult {
        // A null response gives a result whose xhdpi, hdpi and mdpi are all null, not a null
        // result.
        return QrCodeImagesResult(
            xhdpi = item?.xhdpi,
            hdpi = item?.hdpi,
            mdpi = item?.mdpi
        )
    }
}
