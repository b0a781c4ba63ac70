/*
 * Base fragment for gamification screens that keeps its host activity from onAttach and routes
 * navigation, loading, error and congratulation actions through it. Fragment swaps replace a fixed
 * container's content with an animation pair, and loading and error calls reach the host only when
 * it is a CAActivity. Until onAttach runs, myContext is null and each helper that uses it does
 * nothing.
 */
package com.cysario.appcea.ui.activity.gamification.base

import android.app.Activity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats.CongratsActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData

@StabilityInferred(parameters = 0)
open class BaseFragment : Fragment {
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
    constructor() : super()

    var myContext: FragmentActivity? = null
        private set

    /**
     * Replaces the onboarding container rather than fragmentContainer, using the caller's
     * enter/exit pair, such as one from BasePresenter.getTransition.
     */
    fun startFragment(transition: Pair<Int, Int>, frag: Fragment) {
        myContext?.run {
            supportFragmentManager.run {
                beginTransaction().run {
                    setCustomAnimations(transition.first, transition.second)
                    replace(R.id.fragmentContainerOnboard, frag)
                }.commit()
            }
        }
    }

    fun callFragment(fragment: BaseFragment, container: Int? = R.id.fragmentContainer) {
        myContext?.run {
            supportFragmentManager.run {
                beginTransaction().run {
                    setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    // Passing null explicitly as container throws here through !!, and the default
                    // is R.id.fragmentContainer.
                    replace(container!!, fragment)
                }.commit()
            }
        }
    }

    fun onFragmentChange(frag: BaseFragment) {
        myContext?.run {
            supportFragmentManager.run {
                beginTransaction().run {
                    setCustomAnimations(R.anim.gamification_slide_in_left, R.anim.gamification_slide_out_top)
                    replace(R.id.fragmentContainer, frag)
                }.commit()
            }
        }
    }

    /**
     * Goes back only when action is true and the host is a CAActivity, and otherwise does nothing.
     */
    fun exitFlow(action: Boolean) {
        if (action) (myContext as? CAActivity)?.onBackPressed()
    }

    fun onLoadingChange(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    override fun onAttach(activity: Activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity, and it runs
        // before super.onAttach.
        myContext = activity as FragmentActivity
        super.onAttach(activity)
    }

    fun showLoading(){
        (myContext as? CAActivity)?.showLoadingColors()
    }

    fun hideLoading(){
        (myContext as? CAActivity)?.hideLoadingColors()
    }

    fun showError(errorMessage: String) {
        (myContext as? CAActivity)?.showErrorMessage(errorMessage)
    }

    fun showError(view: View, errorMessage: String){
        (myContext as? CAActivity)?.showErrorMessage(view, errorMessage)
    }


    fun showGamificationDialog(data: GamificationData) {
        myContext?.run {
            // Builds the intent from the application context with the badge and voucher, then
            // applies the fade and finishes the host, so this fragment's activity closes once the
            // congrats screen starts.
            this@BaseFragment.startActivity(CongratsActivity.newInstance(applicationContext, data.badge, data.voucher))
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            finish()
        }
    }


    /**
     * Returns the selected indicator shape for the current item and the plain shape otherwise.
     */
    fun getIndicatorRes(isCurrent: Boolean) = if (isCurrent) R.drawable.shape_gamification_indicator_selected else R.drawable.shape_gamification_indicator

}
