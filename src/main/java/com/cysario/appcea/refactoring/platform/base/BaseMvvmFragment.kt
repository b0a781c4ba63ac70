/*
 * Base fragment that keeps the activity it is attached to and sends navigation, loading indicators
 * and error messages through that activity. Fragment swaps go through the activity's support
 * fragment manager, using either a fixed slide animation or a pair of animations from the caller.
 * Loading and error calls only take effect when the activity is a CAActivity and do nothing
 * otherwise. Every helper reads myContext, which onAttach sets, so each call does nothing before
 * the fragment is attached.
 */
package com.cysario.appcea.refactoring.platform.base

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.util.SessionManager
import kotlin.Pair
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class BaseMvvmFragment : Fragment(), KoinComponent {

    /**
     * Set only in onAttach, so it is null until then and the null-safe chains below skip their
     * work.
     */
    var myContext: FragmentActivity? = null
        private set

    val sessionManager: SessionManager by inject()

    /**
     * A null container passed explicitly throws NullPointerException at replace, because it is
     * force-unwrapped.
     */
    fun callFragment(fragment: BaseMvvmFragment, container: Int? = R.id.fragmentContainer) {
        myContext?.supportFragmentManager
                ?.beginTransaction()
                ?.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                ?.replace(container!!, fragment)
                ?.commit()
    }

    fun hideLoading(){
        val activity = myContext
        // Any other activity type makes this a silent no-op, and the same holds for showLoading
        // and both showError overloads.
        if (activity is CAActivity){
            activity.hideLoadingColors()
        }
    }

    fun showLoading(){
        val activity = myContext
        if (activity is CAActivity){
            activity.showLoadingColors()
        }
    }

    /**
     * Always targets fragmentContainerOnboard, with transition.first as the enter animation and
     * transition.second as the exit animation.
     */
    fun startFragment(transition: Pair<Int, Int>, frag: Fragment) {
        myContext?.supportFragmentManager
                ?.beginTransaction()
                ?.setCustomAnimations(transition.first, transition.second)
                ?.replace(R.id.fragmentContainerOnboard, frag)
                ?.commit()
    }

    override fun onAttach(activity: Activity) {
        // Throws ClassCastException if the host is not a FragmentActivity, and the field is stored
        // before super runs.
        this.myContext = activity as FragmentActivity
        super.onAttach(activity)
    }

    fun showError(view: View, errorMessage: String){
        val activity = myContext
        if (activity is CAActivity){
           activity.showErrorMessage(view, errorMessage)
        }
    }

    fun showError(errorMessage: String){
        val activity = myContext
        if (activity is CAActivity){
            activity.showErrorMessage(errorMessage)
        }
    }

}
