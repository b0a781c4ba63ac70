/*
 * Defines the split between a generic gamification mission screen and its presenter. The View side
 * opens photo, console, QR code and store screens, shows loading and errors, and forwards next and
 * block signals. The Presenter side picks the layout, holds the mission data, tracks the field
 * input and validates the form. The fragment asks the presenter for its layout, inputs and
 * validity, and the presenter drives the screen through the View methods.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission

import android.widget.LinearLayout
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ActionCard
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Childrens
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Question
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveDataObject

interface GenericMissionContract {

    interface View {
        fun invokePhotos(photos: ArrayList<String>?)
        fun invokeConsoleScreen(type: String?, mannequin: String, fieldList: List<Question>?)
        fun invokeQRCode(missionId: Int)
        fun showCardOther()

        fun showGamificationDialog(data: GamificationData)

        fun showLoad()
        fun hideLoad()

        fun goNext()
        fun blockNext()

        /**
         * Tells whether the form may proceed; the fragment works this out from
         * Presenter.isValidForm.
         */
        fun getIsValid() : Boolean

        fun addCard(container: LinearLayout,  action: ActionCard)

        fun getInputedData(): SaveDataObject
        fun getInputedChildrenData(): Childrens

        fun showError()

        fun invokeStore()
    }

    interface Presenter {
        fun bindViewValidation(view: android.view.View)
        fun getInputedData(): SaveDataObject
        fun getInputedChildrensData(): Childrens
        fun start(data: GamificationData)

        fun getLayoutByType() : Int

        fun moveToBack(myCurrentView: android.view.View)

        fun hideCardTwo(cardViewOne: android.view.View, cardViewTwo: android.view.View)

        fun showCardTwo(cardViewOne: android.view.View, cardViewTwo: android.view.View)

        fun otherClick()

        fun updateSelectedProduct(bodyParts: List<Question>)

        fun getFieldData(): List<Question>?

        fun disableButtons()

        /**
         * Returns a code rather than a flag; the fragment counts only 0 as valid.
         */
        fun isValidForm() : Int

        fun hideSnackBar()
    }
}
