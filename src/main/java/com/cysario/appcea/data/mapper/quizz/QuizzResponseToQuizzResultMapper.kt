/*
 * Assembles the top-level quiz result from a quiz response. The progress fields are copied, apart
 * from the currentField shift. The steps, fields, conclusion and badge each go through their own
 * injected mapper, so every nested conversion is handled by those four collaborators.
 */
package com.cysario.appcea.data.mapper.quizz

import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QuizzBadgeResponse
import com.cysario.appcea.data.model.response.QuizzConclusionResponse
import com.cysario.appcea.data.model.response.QuizzFieldResponse
import com.cysario.appcea.data.model.response.QuizzResponse
import com.cysario.appcea.data.model.response.QuizzStepResponse
import com.cysario.domain.entity.quizz.QuizzBadgeResult
import com.cysario.domain.entity.quizz.QuizzConclusionResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.entity.quizz.QuizzStepResult

class QuizzResponseToQuizzResultMapper(
    private val stepsMapper: Mapper<List<QuizzStepResponse>, List<QuizzStepResult>>,
    private val fieldsMapper: Mapper<List<QuizzFieldResponse>, List<QuizzFieldResult>>,
    private val conclusionMapper: Mapper<QuizzConclusionResponse, QuizzConclusionResult>,
    private val badgeMapper: Mapper<QuizzBadgeResponse, QuizzBadgeResult>
) : Mapper<QuizzResponse, QuizzResult>() {

    /**
     * Nothing is skipped on null: a null response yields null missionType, currentFieldId,
     * totalFields and currentField, while each of the four mappers is still called with null, so
     * whether nested parts come back empty or null depends on that mapper.
     */
    override fun transform(item: QuizzResponse?): QuizzResult {
        // currentFieldId is copied, while currentField is the response's currentField minus one,
        // e.g. 3 becomes 2; a null currentField stays null.
        return QuizzResult(
            missionType = item?.missionType,
            currentFieldId = item?.currentFieldId,
            totalFields = item?.totalFields,
            currentField = item?.currentField?.minus(1),
            steps = stepsMapper.transform(item?.steps),
            fields = fieldsMapper.transform(item?.fields),
            conclusion = conclusionMapper.transform(item?.conclusion),
            badge = badgeMapper.transform(item?.badge)
        )
    }
}
