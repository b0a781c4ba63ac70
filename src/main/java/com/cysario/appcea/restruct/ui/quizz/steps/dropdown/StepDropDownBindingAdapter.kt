/*
 * Connects a spinner to the view model: each selection passes its zero-based position to
 * itemSelected. Clearing the selection is ignored.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dropdown

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.databinding.BindingAdapter

@BindingAdapter("onItemSelected")
fun onItemSelected(spinner: Spinner, vm: StepDropDownViewModel) {
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            vm.itemSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
