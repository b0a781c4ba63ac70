package ela.cea.app.common.util.extension.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData

/**
 * Observes the pair's LiveData with this activity as the owner, handing each value to the pair's
 * function.
 */
fun <T> ComponentActivity.setupObserver(observer: Pair<LiveData<T>, (T) -> Unit>) {
    observer.first.observe(this) { observer.second(it) }
}
