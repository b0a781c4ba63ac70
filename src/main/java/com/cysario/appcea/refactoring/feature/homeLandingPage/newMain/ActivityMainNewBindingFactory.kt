/*
 * Creates the main screen's view binding on demand by inflating its layout with the activity's
 * layout inflater, yielding a new binding on each call.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain

import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.databinding.ActivityMainNewBinding

private class ActivityMainNewBindingFactory(
    private val activity: AppCompatActivity
) : Function0<ActivityMainNewBinding> {
    override fun invoke(): ActivityMainNewBinding {
        return ActivityMainNewBinding.inflate(activity.layoutInflater)
    }

}
