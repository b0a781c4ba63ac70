/*
 * Starts a quiz flow. onCreate passes the quiz to the base step logic and then stores the mission
 * id and first step id in a coroutine. requestFirstData fetches quiz data for a mission and
 * publishes it together with that mission id.
 */
package com.cysario.appcea.restruct.ui.quizz.start

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.quizz.QuizzForm
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.DefaultResponse
import com.cysario.domain.entity.SuccessResponse
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

@StabilityInferred(parameters = 0)
class QuizzStartViewModel(
    context: Context,
    private val useCaseI: IQuizzUseCase,
    cache: Cache,
    resourcesView: ResourcesView,
) : BaseStepViewModel(context, useCaseI, cache, resourcesView) {

    /**
     * Only a SuccessResponse is published, paired with the mission id it was requested for; any
     * other response leaves _onDataReceive unchanged.
     */
    private fun handleResult(response: DefaultResponse<QuizzResult>, missionId: Long) {
        if (response is SuccessResponse<QuizzResult>) {
            _onDataReceive.value = Pair(response.body, missionId)
        }
    }

    private suspend fun saveFirstStepId(form: QuizzForm) {
        // Uses only the first field of the form; nothing is saved when that field's id is null,
        // and an empty field list throws here.
        form.getFields()[0].id?.let {
            useCaseI.saveFirstStepId(it.toLong())
        }
    }

    fun onCreate(data: QuizzResult, missionId: Long) {
        start(data)
        // The form is read after start(data) and held in a local, so the coroutine saves the id
        // from this form even if the property changes before it runs.
        val form = this.form
        launchDataLoad {
            useCaseI.saveMissionId(missionId)
            saveFirstStepId(form)
        }
    }

    fun requestFirstData(missionId: Long) {
        launchDataLoad {
            val response = useCaseI.requestQuizzData(missionId)
            handleResult(response, missionId)
        }
    }
}
