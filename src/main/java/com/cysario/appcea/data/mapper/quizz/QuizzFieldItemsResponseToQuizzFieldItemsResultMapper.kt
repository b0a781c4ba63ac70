/*
 * Converts a list of field item responses into a list of item results in the same order, handing
 * each item's images to the injected image mapper.
 */
package com.cysario.appcea.data.mapper.quizz

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QuizzFieldItemsResponse
import com.cysario.appcea.data.model.response.QuizzImagesResponse
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzImagesResult

class QuizzFieldItemsResponseToQuizzFieldItemsResultMapper(
    private val imageMapper: Mapper<QuizzImagesResponse, QuizzImagesResult>
) : Mapper<List<QuizzFieldItemsResponse>, List<QuizzFieldItemsResult>>() {

    override fun transform(item: List<QuizzFieldItemsResponse>?): List<QuizzFieldItemsResult> {
        val list = mutableListOf<QuizzFieldItemsResult>()
        // A null input list skips the loop, so an empty list is returned rather than null.
        item?.forEach {
            // A missing rightAnswer becomes false; every other field is copied unchanged.
            list.add(
                QuizzFieldItemsResult(
                    label = it.label,
                    value = it.value,
                    noOpinionLabel = it.noOpinionLabel,
                    required = it.required,
                    images = imageMapper.transform(it.images),
                    rightAnswer = it.rightAnswer ?: false
                )
            )
        }
        return list
    }
}
