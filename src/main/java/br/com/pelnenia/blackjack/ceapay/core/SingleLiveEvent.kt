/*
 * A LiveData that delivers each set value at most once: setValue raises a pending flag, and the
 * wrapped observer forwards a value only when it can atomically clear that flag.
 */
package br.com.pelnenia.blackjack.ceapay.core

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {
    /**
     * The first wrapper to forward a value clears this flag. With several observers, only one of
     * them receives each value.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        hasActiveObservers()

        // Forwards each value only once after it was set
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }


    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Emits null as a one-shot signal for events that carry no payload; it still passes
        // through setValue, so it is delivered once.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
