/*
 * Shows the items of the form's first field as a list to rate and gathers one answer per item.
 * start publishes those items through onItemsReceived, and setStarAnswerValue keeps at most one
 * pair per second value, replacing an earlier pair that has the same second value. nextClick
 * copies every pair into the form, then either requests the next data or posts DEFAULT_ERROR.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting.listRatting

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class StepRattingListViewModel(
    context: Context,
    useCaseI: IQuizzUseCase,
    cache: Cache,
    resourcesDrawable: ResourcesView
) : BaseStepViewModel(context, useCaseI, cache, resourcesDrawable) {

    //Livedata work for set and observe a List of Items
    private val _onItemsReceived = FlexibleLiveData<List<QuizzFieldItemsResult>>()
    val onItemsReceived: LiveData<List<QuizzFieldItemsResult>>
        get() = _onItemsReceived

    /**
     * Pairs are keyed by their second value; the first value is the one written to the form as the
     * selected item.
     */
    private val answers = mutableListOf<Pair<Int,Int>>()

     private fun getList() {
        // Throws if the first field is not a QuizzFieldResult; when its items are null, nothing is
        // posted.
        val field = form.getFields()[0] as QuizzFieldResult
         field.items?.let {
           _onItemsReceived.value = it
         }
    }

    private fun isAlreadyAnswer(answer: Pair<Int,Int>): Boolean {
       return answers.any {
            answer.second == it.second
        }
    }

    private fun updateAnswer(value: Pair<Int, Int>) {
        answers.first {
            value.second == it.second
        }.also {
            // Example: with answers [(3,0),(5,1)], the value (4,0) gives [(4,0),(5,1)].
            answers[answers.indexOf(it)] = value
        }
    }

    private fun addAnswer(value: Pair<Int, Int>) {
        answers.add(value)
    }

    private fun setFormAnswers() {
        // Sorting leaves the stored list as it is; [(5,1),(4,0)] is written as 4 and then 5.
        answers.sortedBy { it.second }.forEach {
            form.setSelectedItem(it.first.toString(),true)
        }
    }

    override fun nextClick() {
      setFormAnswers()
      if( form.checkIf()) {
          requestNewData()
      } else {
          _formInvalid.postValue(DEFAULT_ERROR)
      }
    }

    fun setStarValue(value: String) {
        // Writes straight to the form and does not touch answers, so nextClick does not replay it.
        form.setSelectedItem(value, true)
    }

    fun setStarAnswerValue(answer: Pair<Int,Int>) {
        if(isAlreadyAnswer(answer)) {
            updateAnswer(answer)
        } else {
            addAnswer(answer)
        }
    }

    override fun start(data: QuizzResult) {
        super.start(data)
        getList()
    }

   companion object {
       const val DEFAULT_ERROR = "Por favor, avaliar para continuar"
   }

}
