/*
 * Inflates the showcase screen's layout binding from the activity's inflater on each call, but
 * returns it typed only as ViewBinding.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.cysario.appcea.databinding.ActivityShowcaseNewBinding

class ShowcaseBindingInflater(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityShowcaseNewBinding.inflate(activity.layoutInflater)
    }
}
