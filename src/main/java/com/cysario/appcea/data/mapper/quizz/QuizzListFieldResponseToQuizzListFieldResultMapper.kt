/*
 * Converts the list of field responses for a quiz into field results, keeping the input order.
 * Each field's scalar settings are copied directly. Its item list goes through the injected items
 * mapper and its images through the injected image mapper, so all nested conversion is handled by
 * those two collaborators.
 */
package com.cysario.appcea.data.mapper.quizz

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QuizzFieldItemsResponse
import com.cysario.appcea.data.model.response.QuizzFieldResponse
import com.cysario.appcea.data.model.response.QuizzImagesResponse
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzImagesResult

class QuizzListFieldResponseToQuizzListFieldResultMapper(
    private val itensMapper: Mapper<List<QuizzFieldItemsResponse>, List<QuizzFieldItemsResult>>,
    private val imageMapper: Mapper<QuizzImagesResponse, QuizzImagesResult>,
) : Mapper<List<QuizzFieldResponse>, List<QuizzFieldResult>>() {

    override fun transform(item: List<QuizzFieldResponse>?): List<QuizzFieldResult> {
        // This is the list that gets returned; it stays empty when the input is null or empty, so
        // the result is never null.
        val list = mutableListOf<QuizzFieldResult>()
        item?.forEach {
            // A missing hasRightAnswer becomes false, while every other scalar is copied
            // unchanged, so labels, length limits and orientation keep whatever the response held.
            list.add(
                QuizzFieldResult(
                    id = it.id,
                    title = it.title,
                    type = it.type,
                    mask = it.mask,
                    label = it.label,
                    minLength = it.minLength,
                    maxLength = it.maxLength,
                    required = it.required,
                    placeHolder = it.placeHolder,
                    noOpinionLabel = it.noOpinionLabel,
                    startLabel = it.startLabel,
                    endLabel = it.endLabel,
                    multipleSelection = it.multipleSelection,
                    orientation = it.orientation,
                    items = itensMapper.transform(it.items),
                    images = imageMapper.transform(it.images),
                    hasRightAnswer = it.hasRightAnswer ?: false
                )
            )
        }

        return list
    }

}
