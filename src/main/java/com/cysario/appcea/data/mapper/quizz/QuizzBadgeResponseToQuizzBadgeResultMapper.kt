/*
 * Converts a badge response into a badge result, copying its text fields and handing the nested
 * images to the injected images mapper.
 */
package com.cysario.appcea.data.mapper.quizz

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QuizzBadgeResponse
import com.cysario.appcea.data.model.response.QuizzImagesResponse
import com.cysario.domain.entity.quizz.QuizzBadgeResult
import com.cysario.domain.entity.quizz.QuizzImagesResult

class QuizzBadgeResponseToQuizzBadgeResultMapper(
    private val imagesMapper: Mapper<QuizzImagesResponse, QuizzImagesResult>,
) : Mapper<QuizzBadgeResponse, QuizzBadgeResult>() {

    override fun transform(item: QuizzBadgeResponse?): QuizzBadgeResult {
        // A null response still yields a result with null text fields, and the images mapper then
        // receives null.
        return QuizzBadgeResult(
            imageId = item?.imageId,
            title = item?.title,
            description = item?.description,
            images = imagesMapper.transform(item?.images)
        )
    }
}
