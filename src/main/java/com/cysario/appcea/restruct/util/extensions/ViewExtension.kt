/*
 * View helpers that hide the soft keyboard for this view's window and show a Snackbar anchored on
 * the view.
 */
package com.cysario.appcea.restruct.util.extensions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

fun View.CloseKeyboard(){
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The default duration of -1 equals Snackbar.LENGTH_SHORT.
 */
fun View.ShowSnakeBar(message : String, duration : Int = -1){
    Snackbar.make(this,message,duration).show()
}
