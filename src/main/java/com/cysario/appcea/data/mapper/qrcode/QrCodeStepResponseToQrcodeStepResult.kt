/*
 * Turns a list of step responses into domain steps. Each field is copied across as is, and only
 * the images go through the injected images mapper.
 */
package com.cysario.appcea.data.mapper.qrcode

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QrCodeImagesResponse
import com.cysario.appcea.data.model.response.QrCodeStepResponse
import com.cysario.domain.entity.qrcode.QrCodeImagesResult
import com.cysario.domain.entity.qrcode.QrCodeStepResult

class QrCodeStepResponseToQrcodeStepResult(
    private val imagesMapper: Mapper<QrCodeImagesResponse, QrCodeImagesResult>
) : Mapper<List<QrCodeStepResponse>, List<QrCodeStepResult>>() {

    override fun transform(item: List<QrCodeStepResponse>?): List<QrCodeStepResult> {
        // A null list maps to an empty list, so callers get a list and never null. map keeps the
        // input order, so step order is not changed.
        return item.orEmpty().map {
            // images is passed even when null, so the images mapper decides what a step with no
            // images gets.
            QrCodeStepResult(
                name = it.name,
                order = it.order,
                title = it.title,
                description = it.description,
                images = imagesMapper.transform(it.images),
                linkText = it.linkText,
                linkType = it.linkType,
                details = it.details
            )
        }
    }
}
