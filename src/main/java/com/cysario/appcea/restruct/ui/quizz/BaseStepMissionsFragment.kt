/*
 * Base class for quiz step screens. Subclasses supply the two view models and override only the
 * empty configure, snackbar and indicator hooks they need. subscribeUi links the step view model's
 * finish, loading, current-fragment and exit streams to their handlers, so baseStepViewModel must
 * be ready before it runs. finishQuizz starts the given intent and then closes the held context.
 */
package com.cysario.appcea.restruct.ui.quizz

import android.content.Intent
import android.view.View

import androidx.annotation.LayoutRes

import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.restruct.ui.base.BaseStepViewModel
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment

abstract class BaseStepMissionsFragment(@LayoutRes contentLayoutId: Int) :
    BaseFragment(contentLayoutId) {
    abstract val baseViewModel: BaseViewModel

    /**
     * subscribeUi reads all four of its streams from this view model.
     */
    abstract val baseStepViewModel: BaseStepViewModel

    open fun configureData() {}
    open fun configureToolbar() {}

    open fun configureComponents() {}
    open fun showSnackError(message: String) {}
    open fun indicatorView(indicators: List<View>) {}

    /**
     * Subclasses that override this without calling super lose these four bindings.
     */
    open fun subscribeUi() {
        bind(baseStepViewModel.finishQuizz) {
            finishQuizz(it)
        }

        bind(baseStepViewModel.loading) {
            onLoadingChange(it)
        }

        bind(baseStepViewModel.currentFragment) {
            onFragmentChange(it)
        }

        bind(baseStepViewModel.exitFlow) {
            exitFlow(it)
        }
    }

    fun finishQuizz(intent: Intent) {
        // The reference is read before the new activity starts. If it is null, only the launch
        // happens.
        val currentActivity = myContext
        startActivity(intent)
        currentActivity?.finish()
    }

    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var snackBar: Snackbar

    /**
     * DEFAULT_FIELD_POSITION and START_QUIZ_POSITION share the value 0. The introduction and
     * motivation positions follow as 1 and 2.
     */
    protected companion object {
        const val DEFAULT_FIELD_POSITION = 0
        const val START_QUIZ_POSITION = 0
        const val INTRODUCTION_QUIZ_POSITION = 1
        const val MOTIVATION_QUIZ_POSITION = 2
        const val QUIZZ_DATA = "quizz_data"

        const val SNACK_ACTION_MESSAGE = "Ok"
    }
}
