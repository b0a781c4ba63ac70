/*
 * If a subclass overrides canCloseActivity to true, onCreate registers a back-press callback,
 * bound to this fragment's lifecycle, that finishes the host activity.
 */
package ela.cea.app.common.base

import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

open class BaseNavigationFragment : Fragment() {
    open val canCloseActivity = false

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (canCloseActivity) {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                requireActivity().finish()
            }
        }
    }
}
