/*
 * Holds the model and callbacks for the CeaPay dialog; uiModel has no value and both callbacks are
 * null until loadData runs.
 */
package com.cysario.appcea.refactoring.feature.ceapay.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CeaPayDialogViewModel : ViewModel() {

    private val _uiModel = MutableLiveData<CeaPayDialogUiModel>()
    val uiModel: LiveData<CeaPayDialogUiModel> get() = _uiModel

    var onCloseCallback: (() -> Unit)? = null
    var onPrimaryButtonClick: (() -> Unit)? = null

    fun loadData(
        data: CeaPayDialogUiModel,
        callback: (() -> Unit)?,
        onPrimaryCallback: (() -> Unit)?
    ) {
        // Setting value must happen on the main thread; observers then receive the model, and the
        // callbacks replace any set before.
        _uiModel.value = data
        onCloseCallback = callback
        onPrimaryButtonClick = onPrimaryCallback
    }
}
