/*
 * Base view model that runs UI work in coroutines on the main dispatcher, all tied to one Job, and
 * exposes loading and error state as read-only LiveData. launchDataLoad sets loading to true, can
 * wait first, runs the block, logs any exception through the injected logger and always resets
 * loading. onCleared cancels the shared job, which stops every coroutine started through uiScope.
 * Its collaborators are injected lazily through Koin.
 */
package com.cysario.appcea.refactoring.platform.base

import androidx.lifecycle.LiveData
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.domain.boundary.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

abstract class BaseViewModel: DefaultViewModel() {

    val sessionManager: SessionManager by inject()
    val trackingUtils: TrackingUtils by inject()
    val viewModelJob = Job()
    /**
     * The main dispatcher lets launchDataLoad assign _loading.value directly, since
     * LiveData.setValue must run on the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val featureToggle: FeatureToggle by inject()

    val logger: Logger by inject()

    val _loading = FlexibleLiveData<Boolean>()
    val _error = FlexibleLiveData<String>()

    val error: LiveData<String>
        get() = _error

    val loading: LiveData<Boolean>
        get() = _loading

    private fun doOnError(throwable: Throwable) {
        logger.e(throwable)
    }

    // Runs the block on the main scope, toggling the loading state and logging any exception.
    fun launchDataLoad(launchWithDelay: Boolean = false, delay: Long = DEFAULT_DELAY, block: suspend CoroutineScope.() -> Unit): Job {
        return uiScope.launch {
            try {
                _loading.value = true
                // With launchWithDelay true and the default delay, the loading state shows for at
                // least 750 ms before the block starts.
                if (launchWithDelay) delay(delay)
                block()
            } catch (error: Exception) {
                doOnError(error)
            } finally {
                // This runs on success, failure and cancellation alike, so loading is never left
                // true.
                _loading.value = false
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    companion object {
        const val DEFAULT_DELAY: Long = 750
    }
}
