/*
 * Base view model that runs coroutine work on the main thread under one shared job. It exposes
 * loading, error, no-connection and session-expired state as read-only LiveData views over mutable
 * FlexibleLiveData backing fields. launchDataLoad raises loading, optionally waits, runs the
 * block, logs any exception and then clears loading. When the view model is cleared, the shared
 * job is cancelled, and every coroutine started through launchDataLoad stops with it.
 */
package com.cysario.appcea.restruct.ui.base

import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.domain.boundary.Logger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

abstract class BaseViewModel : DefaultViewModel() {

    val viewModelJob: CompletableJob = Job()
    val logger: Logger by inject()
    /**
     * The Main dispatcher lets the block and the loading updates set LiveData values directly.
     * Parenting the scope to viewModelJob is what lets onCleared cancel it.
     */
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private fun doOnError(throwable: Throwable) {
        logger.e(throwable)
    }

    private val _noConnection: FlexibleLiveData<Boolean> = FlexibleLiveData()
    val _loading: FlexibleLiveData<Boolean> = FlexibleLiveData()
    val _error: FlexibleLiveData<String> = FlexibleLiveData()
    private val _sessionExpired: FlexibleLiveData<Boolean> = FlexibleLiveData()

    val error: LiveData<String>
        get() = _error

    val loading: LiveData<Boolean>
        get() = _loading

    val noConnection: LiveData<Boolean>
        get() = _noConnection

    val sessionExpired: LiveData<Boolean>
        get() = _sessionExpired

    /**
     * Returns the Job so a caller can cancel or join one load. For example, launchDataLoad(true)
     * keeps loading true for 750 ms before the block starts.
     */
    fun launchDataLoad(launchWithDelay: Boolean = false, delay: Long = DEFAULT_DELAY, block: suspend CoroutineScope.() -> Unit): Job {
        return uiScope.launch {
            try {
                _loading.value = true
                if (launchWithDelay) delay(delay)
                block()
            } catch (e: Exception) {
                doOnError(e)
            } finally {
                _loading.value = false
            }
        }
    }

    fun prepareSessionExpiredLayout() {
        // Unlike the setters here, postValue may be called from any thread.
        _sessionExpired.postValue(true)
    }

    fun setErrorBannerMessage(message: String) {
        _error.value = message
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    companion object {
        const val  DEFAULT_DELAY = 750L
    }
}
