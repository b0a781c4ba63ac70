/*
 * Copies the mdpi, hdpi and xhdpi entries of an images response into an images result; a null
 * response yields a result with all three null.
 */
package com.cysario.appcea.data.mapper.quizz

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QuizzImagesResponse
import com.cysario.domain.entity.quizz.QuizzImagesResult

class QuizzImagesResponseToQuizzImagesResultMapper : Mapper<QuizzImagesResponse, QuizzImagesResult>() {

    override fun transform(item: QuizzImagesResponse?): QuizzImagesResult {
        return QuizzImagesResult(
            mdpi = item?.mdpi,
            hdpi = item?.hdpi,
            xhdpi = item?.xhdpi
        )
    }
}
