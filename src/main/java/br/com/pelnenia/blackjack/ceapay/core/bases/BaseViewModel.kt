package br.com.pelnenia.blackjack.ceapay.core.bases

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * This BaseViewModel will contain all the CEA ViewModel behaviors and the coroutine scope.
 */
public abstract class BaseViewModel : ViewModel(), CoroutineScope, KoinLibComponent {

    public val job: CompletableJob = Job()

    /**
     * Work launched here runs on the main thread and is a child of job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    public override fun onCleared() {
        super.onCleared()
        // Cancels all work started in this scope; no new work can run after this.
        job.cancel()
    }
}
