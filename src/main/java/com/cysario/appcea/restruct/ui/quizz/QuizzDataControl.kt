/*
 * Walks a QuizzResult as one sequence of positions: step indexes come first, then field indexes
 * after the last step. The position lives in data.currentField and is changed in place on the
 * wrapped result, so any other holder of that object sees each advance. resolveNextStep advances
 * one position and returns the step name or field type found there. isFinalStep and
 * haveMoreContent judge progress from the step count alone.
 */
package com.cysario.appcea.restruct.ui.quizz

import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult

class QuizzDataControl(val data: QuizzResult) {

    companion object {
        const val FIRST_POSITION = 0
        const val DEFAULT_STEP_COUNT = 3
    }

    fun getCurrentField() = data.currentField ?: 0L

    fun getCurrentFieldId() = data.currentFieldId

    fun getSteps() = data.steps ?: listOf()

    fun getStepSize() = data.steps?.size ?: 0

    fun getTotalField() = data.totalFields

    fun getFields() = data.fields ?: listOf()

    fun getMissionType() = data.missionType

    /**
     * Returns the last field whose id matches. With the default null, it matches fields whose id
     * is null.
     */
    fun getFieldById(id: Long? = null) = getFields().lastOrNull { id == it.id }

    /**
     * Adds to the stored position rather than replacing it. A null position stays null, so
     * advances do nothing until it is set.
     */
    fun setCurrentField(currentField: Long) {
        data.currentField = data.currentField?.plus(currentField)
    }

    private fun increaseStep() {
        setCurrentField(1)
    }

    /**
     * Advances by one exactly as increaseStep does, but hands back the whole result.
     */
    fun getNextField(): QuizzResult {
        data.currentField = data.currentField?.plus(1)
        return data
    }

    /**
     * With 3 steps this is true at position 2. With no steps it compares against -1.
     */
    fun isFinalStep() = getCurrentField() == getSteps().size - 1L

    /**
     * True from four steps upward.
     */
    fun haveMoreContent() = (getStepSize() > 3)

    // Uses the id of the last field that comes before the current field id, or 0.
    fun getFirstField(): QuizzFieldResult? {
        var order = 0L
        getFields().forEach { it.id?.let { id -> if (id < (getCurrentFieldId() ?: 0L)) order = id } }
        return getFieldById(order)
    }

    fun resolveNextStep(): String {
        // A null position stays null here, and getCurrentField reads it as 0, so this case
        // resolves to steps[0].
        increaseStep()
        // The step advances before indexing. Positions at or past the step count map into fields: with 3
        // steps, position 5 reads fields[2].
        if (getCurrentField() >= getSteps().size) {
            val fieldPosition: Int = (getCurrentField() - getSteps().size).toInt()
            return getFields()[fieldPosition].type.toString()
        } else {
            return getSteps()[getCurrentField().toInt()].name.toString()
        }
    }


}
