/*
 * Shows or hides the check icon, and INVISIBLE keeps the icon's layout space when it is hidden.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.adapters

import android.view.View
import android.widget.ImageView

fun changeCheckIconVisibility(img: ImageView, isVisible: Boolean) {
    img.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
