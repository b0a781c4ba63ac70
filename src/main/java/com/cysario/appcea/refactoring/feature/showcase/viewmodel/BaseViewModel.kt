/*
 * Turns a request status into a show or hide state for four regions: loader, data, error and
 * empty. For each of those statuses exactly one region becomes VISIBLE and the other three GONE.
 * Subclasses call changeUiStatus, and views observe the read-only LiveData.
 */
package com.cysario.appcea.refactoring.feature.showcase.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.pelnenia.appb2c.data.repository.internal.RequestStatus

open class BaseViewModel : ViewModel() {

    /**
     * Empty until the first changeUiStatus call, so that first call always goes past the repeat
     * check.
     */
    private val _requestStatus = MutableLiveData<RequestStatus>()
    val requestStatus: LiveData<RequestStatus> get() = _requestStatus

    private val _errorVisibility = MutableLiveData<Int>()
    val errorVisibility: LiveData<Int> get() = _errorVisibility

    private val _dataVisibility = MutableLiveData<Int>()
    val dataVisibility: LiveData<Int> get() = _dataVisibility

    private val _loaderVisibility = MutableLiveData<Int>()
    val loaderVisibility: LiveData<Int> get() = _loaderVisibility

    private val _emptyVisibility = MutableLiveData<Int>()
    val emptyVisibility: LiveData<Int> get() = _emptyVisibility

    /**
     * Sets LiveData values directly, which Android only allows on the main thread.
     */
    fun changeUiStatus(status: RequestStatus) {
        // A repeated status returns early, so observers get no duplicate updates.
        if (status == _requestStatus.value) {
            return
        }

        _requestStatus.value = status

        // Any other status is still stored, but all four visibilities keep their earlier values.
        when (status) {
            RequestStatus.LOADING -> {
                _loaderVisibility.value = View.VISIBLE
                _dataVisibility.value = View.GONE
                _errorVisibility.value = View.GONE
                _emptyVisibility.value = View.GONE
            }
            RequestStatus.SUCCESS -> {
                _dataVisibility.value = View.VISIBLE
                _loaderVisibility.value = View.GONE
                _errorVisibility.value = View.GONE
                _emptyVisibility.value = View.GONE

            }
            RequestStatus.ERROR -> {
                _errorVisibility.value = View.VISIBLE
                _dataVisibility.value = View.GONE
                _loaderVisibility.value = View.GONE
                _emptyVisibility.value = View.GONE
            }
            RequestStatus.EMPTY -> {
                _emptyVisibility.value = View.VISIBLE
                _loaderVisibility.value = View.GONE
                _dataVisibility.value = View.GONE
                _errorVisibility.value = View.GONE
            }
            else -> Unit
        }
    }
}
