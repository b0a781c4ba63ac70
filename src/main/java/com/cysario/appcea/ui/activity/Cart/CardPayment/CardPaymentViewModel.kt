/*
 * Decides off the main thread whether the CeaPay auto-import dialog should appear and hands the
 * answer to observers. validateAutoImport runs the injected check on the IO dispatcher and posts
 * its Boolean to the LiveData the screen watches.
 */
package com.cysario.appcea.ui.activity.Cart.CardPayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysario.appcea.refactoring.feature.ceapay.domain.ShouldShowCeaPayAutoImportDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardPaymentViewModel : ViewModel(), KoinComponent {

    private val shouldShowCeaPayAutoImportDialog by inject<ShouldShowCeaPayAutoImportDialog>()

    private val _showAutoImportDialogMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val showAutoImportDialogLiveData: LiveData<Boolean> = _showAutoImportDialogMutableLiveData

    fun validateAutoImport() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required because this coroutine runs on an IO thread; setValue would
            // throw off the main thread.
            _showAutoImportDialogMutableLiveData.postValue(shouldShowCeaPayAutoImportDialog.invoke())
        }
    }
}
