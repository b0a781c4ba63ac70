/*
 * Converts a list of step responses into step results in input order, copying each step's name,
 * order and texts and converting its images through the injected images mapper.
 */
package com.cysario.appcea.data.mapper.quizz

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QuizzImagesResponse
import com.cysario.appcea.data.model.response.QuizzStepResponse
import com.cysario.domain.entity.quizz.QuizzImagesResult
import com.cysario.domain.entity.quizz.QuizzStepResult

class QuizzListStepDataToQuizzListStepResultMapper(
    private val imagesMapper: Mapper<QuizzImagesResponse, QuizzImagesResult>
) : Mapper<List<QuizzStepResponse>, List<QuizzStepResult>>() {

    override fun transform(item: List<QuizzStepResponse>?): List<QuizzStepResult> {
        // A null input list leaves this empty; the copied order field is not used to sort, so
        // results follow the input sequence.
        val list = mutableListOf<QuizzStepResult>()
        item?.forEach {
            list.add(
                QuizzStepResult(
                    name = it.name,
                    order = it.order,
                    title = it.title,
                    description = it.description,
                    buttonText = it.buttonText,
                    images = imagesMapper.transform(it.images)
                )
            )
        }
        return list
    }
}
