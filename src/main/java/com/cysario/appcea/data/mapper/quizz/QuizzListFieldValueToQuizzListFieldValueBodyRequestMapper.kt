/*
 * Converts quiz field values into request body entries, keeping only each value's value property
 * and the input order.
 */
package com.cysario.appcea.data.mapper.quizz

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.request.QuizzFieldValueBodyRequest
import com.cysario.domain.entity.quizz.QuizzFieldValue

class QuizzListFieldValueToQuizzListFieldValueBodyRequestMapper : Mapper<List<QuizzFieldValue>, List<QuizzFieldValueBodyRequest>>() {

    override fun transform(item: List<QuizzFieldValue>?): List<QuizzFieldValueBodyRequest> {
        // A null input produces an empty list, so callers always get a list to send.
        val list = mutableListOf<QuizzFieldValueBodyRequest>()
        item?.forEach {
            list.add(
                QuizzFieldValueBodyRequest(
                    value = it.value
                )
            )
        }

        return list
    }
}
