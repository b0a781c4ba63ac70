/*
 * Loads a measure table for given parameters on a background coroutine, maps the domain result to
 * UI models and publishes it as a Result through LiveData. Callers start a load with
 * getMeasureGuide and observe measureTableLiveData for each outcome.
 */
package com.cysario.appcea.feature.measureGuide.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysario.appcea.feature.measureGuide.domain.GetMeasureTableUseCase
import com.cysario.appcea.feature.measureGuide.ui.model.MeasureTable
import com.cysario.appcea.feature.measureGuide.ui.model.MeasurementParams
import com.cysario.appcea.feature.measureGuide.ui.model.toUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MeasureGuideViewModel(private val useCase: GetMeasureTableUseCase) : ViewModel() {

    /**
     * Holds the last result, so an observer that subscribes later still receives it.
     */
    private val _measureTableLiveData = MutableLiveData<Result<MeasureTable>>()
    /**
     * Read-only view of the backing field, so only this view model can write results.
     */
    val measureTableLiveData: LiveData<Result<MeasureTable>>
        get() = _measureTableLiveData

    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the view model
     * is cleared; overlapping calls each post their own result.
     */
    fun getMeasureGuide(params: MeasurementParams) {
        // Runs off the main thread, so results must be delivered with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Result.map applies toUi only to a success, so a failure's exception reaches
            // observers unchanged.
            useCase.execute(
                params = params,
                onSuccess = { result ->
                    val mapped = result.map { entity ->
                        entity.toUi()
                    }
                    _measureTableLiveData.postValue(mapped)
                },
                onError = { result ->
                    val mapped = result.map { entity ->
                        entity.toUi()
                    }
                    _measureTableLiveData.postValue(mapped)
                }
            )
        }
    }
}
