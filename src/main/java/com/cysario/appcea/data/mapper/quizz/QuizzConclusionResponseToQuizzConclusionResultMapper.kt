/*
 * Converts a conclusion response into a conclusion result by copying its title and description; a
 * null response yields a result with both fields null.
 */
package com.cysario.appcea.data.mapper.quizz

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QuizzConclusionResponse
import com.cysario.domain.entity.quizz.QuizzConclusionResult

class QuizzConclusionResponseToQuizzConclusionResultMapper : Mapper<QuizzConclusionResponse, QuizzConclusionResult>() {

    override fun transform(item: QuizzConclusionResponse?): QuizzConclusionResult {
        return QuizzConclusionResult(
            title = item?.title,
            description = item?.description
        )
    }
}
