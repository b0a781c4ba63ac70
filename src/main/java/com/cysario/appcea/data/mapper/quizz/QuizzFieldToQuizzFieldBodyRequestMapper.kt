/*
 * Builds the request body for one answered quiz field, keeping the field id and converting its
 * values list through the injected list mapper.
 */
package com.cysario.appcea.data.mapper.quizz

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.request.QuizzFieldBodyRequest
import com.cysario.appcea.data.model.request.QuizzFieldValueBodyRequest
import com.cysario.domain.entity.quizz.QuizzField
import com.cysario.domain.entity.quizz.QuizzFieldValue

class QuizzFieldToQuizzFieldBodyRequestMapper(
    private val mapper: Mapper<List<QuizzFieldValue>, List<QuizzFieldValueBodyRequest>>
) : Mapper<QuizzField, QuizzFieldBodyRequest>() {

    /**
     * The field must not be null: it is read through !!, which throws on null.
     */
    override fun transform(item: QuizzField?): QuizzFieldBodyRequest {
        // How empty values are treated is left to the injected list mapper.
        return QuizzFieldBodyRequest(
            id = item!!.id,
            values = mapper.transform(item.values)
        )
    }
}
