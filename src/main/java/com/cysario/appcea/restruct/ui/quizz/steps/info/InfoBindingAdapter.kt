/*
 * Sets a TextView's text to a field's title, skipping null fields or titles.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.info

import android.widget.TextView
import com.cysario.domain.entity.quizz.QuizzFieldResult

fun infoTitle(txt: TextView, data: QuizzFieldResult?) {
    data?.title?.let { txt.text = it }
}
