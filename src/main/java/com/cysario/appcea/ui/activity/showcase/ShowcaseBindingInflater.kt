/*
 * Inflates the showcase screen's binding with the activity's layout inflater, returned as a plain
 * ViewBinding from a zero-argument function.
 */
package com.cysario.appcea.ui.activity.showcase

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cysario.appcea.databinding.ActivityShowcaseBinding
import kotlin.jvm.functions.Function0

private class ShowcaseBindingInflater(private val activity: AppCompatActivity) : Function0<ViewBinding> {
    override operator fun invoke(): ViewBinding = ActivityShowcaseBinding.inflate(activity.layoutInflater)
}
