/*
 * Registers lifecycle-bound LiveData observers from a plain lambda. observeData skips null
 * emissions, while observe forwards every value, null included.
 */
package ela.cea.app.common.util.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, crossinline expression: (T) -> Unit) {
    liveData.observe(this, Observer {
        expression(it)
    })
}

inline fun <T> LiveData<T>.observeData(owner: LifecycleOwner, crossinline observer: (T) -> Unit) {
    this.observe(owner, Observer { it?.run { observer(this) } })
}
