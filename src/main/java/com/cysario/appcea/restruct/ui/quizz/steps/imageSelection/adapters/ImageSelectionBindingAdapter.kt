/*
 * Shows the check icon or hides it with `INVISIBLE`, which keeps its layout space.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.adapters

import android.view.View
import android.widget.ImageView

fun onIconCheckEnable(img: ImageView, isVisible: Boolean) {
    img.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
