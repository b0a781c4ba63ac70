/*
 * Maps a request status onto five visibility flags for card screens. changeUiStatus always stores
 * the status. For LOADING, SUCCESS, ERROR and EMPTY it also sets all five flags to VISIBLE or
 * GONE. Any other status leaves the visibilities as they were. Views observe the read-only
 * LiveData getters.
 */
package com.cysario.appcea.refactoring.feature.card

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus
import ela.cea.app.common.base.BaseViewModel

open class CardBaseViewModel : BaseViewModel<CardNavigator>() {

    // region State Variables
    private val _requestStatus = MutableLiveData<RequestStatus>()

    /**
     * Each visibility holds View.VISIBLE or View.GONE, and stays null until changeUiStatus first
     * runs with a handled status.
     */
    private val _errorVisibility = MutableLiveData<Int>()

    private val _dataVisibility = MutableLiveData<Int>()

    private val _invoiceVisibility = MutableLiveData<Int>()

    private val _loaderVisibility = MutableLiveData<Int>()

    private val _emptyStateVisibility = MutableLiveData<Int>()

    // endregion

    // region Change UI Status
    fun changeUiStatus(status: RequestStatus) {
        // This is set on every call, even for statuses the when ignores; assigning .value must
        // happen on the main thread.
        _requestStatus.value = status

        when(status) {
            RequestStatus.LOADING -> {
                _loaderVisibility.value = View.VISIBLE
                _dataVisibility.value = View.GONE
                _invoiceVisibility.value = View.GONE
                _errorVisibility.value = View.GONE
                _emptyStateVisibility.value = View.GONE
            }

            RequestStatus.SUCCESS -> {
                _dataVisibility.value = View.VISIBLE
                // Invoice visibility follows data in every handled case except EMPTY, where data
                // shows but invoice stays hidden.
                _invoiceVisibility.value = View.VISIBLE
                _loaderVisibility.value = View.GONE
                _errorVisibility.value = View.GONE
                _emptyStateVisibility.value = View.GONE
            }

            RequestStatus.ERROR -> {
                _errorVisibility.value = View.VISIBLE
                _dataVisibility.value = View.GONE
                _invoiceVisibility.value = View.GONE
                _loaderVisibility.value = View.GONE
                _emptyStateVisibility.value = View.GONE
            }

            // EMPTY is the only case with two visible flags: the empty-state panel and the data
            // area.
            RequestStatus.EMPTY -> {
                _emptyStateVisibility.value = View.VISIBLE
                _dataVisibility.value = View.VISIBLE
                _invoiceVisibility.value = View.GONE
                _loaderVisibility.value = View.GONE
                _errorVisibility.value = View.GONE
            }

            else -> {}
        }
    }
    // endregion

    // region Events
    val requestStatus: LiveData<RequestStatus> get() = _requestStatus

    val dataVisibility: LiveData<Int> get() = _dataVisibility

    val invoiceVisibility: LiveData<Int> get() = _invoiceVisibility

    val loaderVisibility: LiveData<Int> get() = _loaderVisibility

    val errorVisibility: LiveData<Int> get() = _errorVisibility

    val emptyStateVisibility: LiveData<Int> get() = _emptyStateVisibility

    // endregion

}
