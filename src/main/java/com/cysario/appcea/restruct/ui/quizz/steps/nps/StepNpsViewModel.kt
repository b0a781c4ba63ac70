/*
 * Keeps the state of the score step on top of BaseStepViewModel: the chosen value is stored in the
 * inherited form as a string, starting at "0". On next, the form check either requests new data or
 * posts a fixed message through _formInvalid.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.nps

import android.content.Context
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.restruct.util.resources.ResourcesView
import com.cysario.domain.entity.quizz.QuizzResult
import com.cysario.domain.storage.Cache
import com.cysario.domain.usecase.quizz.IQuizzUseCase

class StepNpsViewModel(
    context: Context,
    quizzUseCase: IQuizzUseCase,
    cache: Cache,
    resourcesDrawable: ResourcesView
) :
    BaseStepViewModel(context, quizzUseCase, cache, resourcesDrawable) {

    /**
     * Written only through setSeekBarData and exposed read-only by getSeekBar.
     */
    private val _seekBarData = FlexibleLiveData<Int>()

    companion object {
        private const val DEFAULT_NPS_INITIAL_VALUE = "0"
        private const val ON_NPS_FORM_ERROR = "Selecione um valor"
    }

    private fun setSeekBarData(value: Int) {
        this._seekBarData.value = value
    }

    fun getSeekBar(): LiveData<Int> {
        return _seekBarData
    }

    fun onSeekBarValueChange(value: String) {
        super.form.setSelectedItemInPosition(value)
    }

    override fun nextClick() {
        if (super.form.checkIf()) {
            requestNewData()
        } else {
            // postValue hands the message to observers on the main thread, whichever thread calls
            // this.
            _formInvalid.postValue(ON_NPS_FORM_ERROR)
        }
    }

    override fun start(data: QuizzResult) {
        super.start(data)
        // Runs after the base start, so the form holds "0" even before the user moves the seek
        // bar.
        onSeekBarValueChange(DEFAULT_NPS_INITIAL_VALUE)
    }
}
