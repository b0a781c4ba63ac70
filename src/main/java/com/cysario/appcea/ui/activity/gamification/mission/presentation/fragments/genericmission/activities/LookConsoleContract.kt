/*
 * Declares how the look console screen and its presenter talk to each other. The presenter reads
 * the launch intent, tracks the chosen product and body part, and steps through the fields. The
 * view refreshes its lists, title, image and button, and returns the result.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.activities

import android.content.Intent
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ProductItem
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Question

interface LookConsoleContract {
    interface View {
        /**
         * The null default ends the screen with no chosen fields, as cancel and close do.
         */
        fun setResult(field: List<Question>? = null)
        fun updateNextField(field: Question?)
        fun enableContinueButton()
        fun updateProductList(type: String?, productList: List<ProductItem>?)
        fun updateBodyImage(bodyImage: Int)
        fun updateQuestionList(question: List<Question>?)
    }

    interface Presenter {
        fun loadNext()
        fun setProductSelected(product: ProductItem)
        fun getExtras(intent: Intent)
        fun updateBodyPartImage()
        fun getFieldData(): List<Question>?
        fun updateBodyPart(bodyPart: String?)
    }
}
