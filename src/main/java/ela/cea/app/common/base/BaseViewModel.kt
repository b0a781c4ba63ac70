/*
 * ViewModel that holds its navigator only through a WeakReference, so it never keeps it alive.
 */
package ela.cea.app.common.base

import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent

abstract class BaseViewModel<N : Any> : ViewModel(), KoinComponent {
    /**
     * Reading navigator before its first assignment throws, because only the setter initializes
     * this field.
     */
    private lateinit var navigatorRef: WeakReference<N?>

    var navigator: N?
        get() = navigatorRef.get()
        set(navigator) {
            navigatorRef = WeakReference(navigator)
        }
}
