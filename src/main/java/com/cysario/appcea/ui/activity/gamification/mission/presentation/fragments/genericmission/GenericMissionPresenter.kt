/*
 * Presenter for one gamification mission screen, whose behaviour is chosen by the mission's type
 * string. start must run first, because every other method reads the stored GamificationData. The
 * view then inflates the layout from getLayoutByType and passes the result to bindViewValidation,
 * which fills it through the base-class builders and stores the view, its button containers and a
 * reset answer object. On submit, isValidForm re-reads the bound widgets, counts failing fields
 * and refills inputedData, or inputedChildrens for GROUP; getInputedData and
 * getInputedChildrensData then hand these out with the mission id. Button actions and the badge
 * save go back to the view through mView.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.GridView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRadioButton

import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ActionButton
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Childrens
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GenericSaveValue
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Mannequin
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Question
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveDataObject
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Value
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ViewAction
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.GamificationBasePresenter
import com.cysario.appcea.ui.activity.gamification.util.ResizeViewAnimation
import com.cysario.appcea.ui.view.CAGamificationButton
import com.cysario.appcea.ui.view.CAGamificationEditText

import ela.cea.app.common.util.extension.fadeIn
import ela.cea.app.common.util.extension.fadeOut
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.isDate
import ela.cea.app.common.util.extension.isValidDate
import ela.cea.app.common.util.extension.maskIsDate
import ela.cea.app.common.util.extension.maskIsPhone
import ela.cea.app.common.util.extension.notSpecialChars

/**
 * Implements the contract and inherits the layout builders, interactor, schedulers and
 * compositeDisposable from GamificationBasePresenter.
 */
class GenericMissionPresenter(
    val mView: GenericMissionContract.View
) : GenericMissionContract.Presenter, GamificationBasePresenter() {

    /**
     * Null until start runs. Every type switch reads it through uppercase().trim(), so
     * "check_vertical " still matches "CHECK_VERTICAL".
     */
    private var gamificationData: GamificationData? = null
    /**
     * Assigned in bindViewValidation. isValidForm, getChildrenData and updateSelectedProduct read
     * it, so calling them before binding throws UninitializedPropertyAccessException.
     */
    private lateinit var view: View
    /**
     * Holds card one's width from the first showCardTwo or hideCardTwo call. Later shrinks are
     * taken from this width and do not compound: 400 becomes 360 and is then restored to 400 every
     * time.
     */
    private var cardViewOnewidthDefault: Int ?= null

    /**
     * Reused for every validation pass. bindViewValidation resets it, isValidForm empties its
     * values, and the validators append to it.
     */
    private var inputedData = SaveDataObject()

    /**
     * Filled only by getChildrenData, which runs only while validating a required GROUP mission.
     */
    private var inputedChildrens = Childrens()

    /**
     * Set only by the CHECK_VERTICAL and CHECK_HORIZONTAL bindings, so it is read only for those
     * types.
     */
    private lateinit var container: LinearLayout

    /**
     * Set only through the CHECK_HORIZONTAL callback. It holds the grid of extra options whose
     * cells wrap each button.
     */
    private lateinit var containerPopup: GridView

    override fun start(data: GamificationData) {
        this.gamificationData = data
    }

    override fun getLayoutByType(): Int {
        // Types that share a screen map to the same layout, for example TWODESCRIPTION and
        // SIMPLEWITHBUTTON. A null or unknown type gets the text layout, but bindViewValidation
        // has no branch for it, so that layout stays unbound.
        return when (gamificationData?.type?.uppercase()?.trim()) {
            "TAPAREA" -> {
                R.layout.gamification_console_take_look
            }
            "CHECK_VERTICAL" -> {
                R.layout.fragment_gamification_type_check
            }
            "CHECK_HORIZONTAL" -> {
                R.layout.fragment_gamification_type_check_horizontal
            }
            "TEXT" -> {
                R.layout.fragment_gamification_type_text
            }
            "GROUP" -> {
                R.layout.fragment_gamification_register_child
            }
            "TWODESCRIPTION" -> {
                R.layout.fragment_type_two_description
            }
            "SIMPLEWITHBUTTON" -> {
                R.layout.fragment_type_two_description
            }
            "BADGE_SCREEN" -> {
                R.layout.fragment_gamification_startmission
            }
            "MISSIONSIMPLEWITHBUTTON" -> {
                R.layout.gamification_simple_layout_default
            }
            "MISSIONSIMPLE" -> {
                R.layout.gamification_simple_layout_default
            }
            "WISHLISTWITHBUTTON" -> {
                R.layout.gamification_wish_list
            }
            "SHARETHUMBNAILWITHBUTTON" -> {
                R.layout.gamification_share_image
            }
            "TYPE_TUTORIAL_ACTIONS" -> {
                R.layout.fragment_gamification_tutorial_actions
            }
            "TYPE_TUTORIAL_DEFAULT" -> {
                R.layout.fragment_gamification_tutorial_double
            }
            "TYPE_CONGRATS" -> {
                R.layout.fragment_gamification_tutorial_congrats
            }

            else -> {
                R.layout.fragment_gamification_type_text
            }
        }
    }

    override fun bindViewValidation(view: View) {
        // Clears the previous answer, so values from an earlier binding never reach the next save.
        inputedData.id = null
        inputedData.values = arrayListOf()
        inputedData.navigationDirection = null

        // A sizeMax of 0 is treated as unset and becomes 50. This writes into the shared
        // GamificationData object, so later readers see 50.
        if (gamificationData?.sizeMax == 0)
            gamificationData?.sizeMax = 50

        // A null or blank placeholder gets a default text. If question is null, the safe calls
        // skip the assignment.
        if (gamificationData?.question?.placeHolder.isNullOrBlank())
            gamificationData?.question?.placeHolder = "escreva aqui..."

        // Kept so later calls can find the edit texts and radio buttons of the bound layout.
        this.view = view
        when (gamificationData?.type?.uppercase()?.trim()) {
            "CHECK_VERTICAL" -> {
                container = typeCheckVertical(view, gamificationData, this)
            }
            "CHECK_HORIZONTAL" -> {
                // Both container fields are assigned only when the helper invokes this callback.
                typeCheckHorizontal(view, gamificationData, this) { linearLayout, gridView ->
                    this.container = linearLayout
                    containerPopup = gridView
                }
            }
            "TWODESCRIPTION" -> {
                typeTwoDescription(view, gamificationData) { handleViewAction(it) }
                // The action is compared case-sensitively, unlike the type. Next stays blocked
                // until some handled action sends GO_NEXT.
                if (gamificationData?.question?.button?.action == "qrCode")
                    mView.blockNext()
            }
            "SIMPLEWITHBUTTON" -> {
                typeTwoDescription(view, gamificationData) { handleViewAction(it) }
                if (gamificationData?.question?.button?.action == "qrCode")
                    mView.blockNext()
            }
            "TAPAREA" -> {
                missionTypeTakeLook(view, gamificationData) { handleViewAction(it) }
                // Tap-area missions always start with Next blocked. Only a GO_NEXT arriving
                // through handleViewAction unlocks it.
                mView.blockNext()
            }
            "BADGE_SCREEN" -> {
                // The opt-in callback sends the chosen value straight to the server through
                // saveGroupMission.
                optInScreen(view, gamificationData) { saveGroupMission(it) }
            }
            "TEXT" -> {
                typeText(view, gamificationData)
            }
            "GROUP" -> {
                typeRegisterChild(view, gamificationData)
            }
            "MISSIONSIMPLEWITHBUTTON" -> {
                missionTypeSimpleWithButton(view, gamificationData)
            }
            "WISHLISTWITHBUTTON"->{
                missionAddWishListType(view, gamificationData)
            }
            "SHARETHUMBNAILWITHBUTTON"->{
                missionShareLookType(view, gamificationData)
            }
            "TYPE_CONGRATS" ->{
                typeCongrats(view) { handleViewAction(it) }
            }
            "MISSIONSIMPLE" -> {
                missionTypeSimple(view, gamificationData)
            }
            "TYPE_TUTORIAL_DEFAULT" -> {
                typeTutorialDefault(view, gamificationData)
            }
        }
    }

    /**
     * Null when no data has been started or the question is missing.
     */
    override fun getFieldData(): List<Question>? {
        return gamificationData?.question?.bodyParts
    }

    override fun getInputedData(): SaveDataObject {
        // The id is stamped at read time, so it follows whatever data start last stored.
        inputedData.id = gamificationData?.id
        return inputedData
    }

    override fun getInputedChildrensData(): Childrens {
        inputedChildrens.id = gamificationData?.id
        return inputedChildrens
    }

    override fun moveToBack(myCurrentView: View) {
        // The view must have a parent, or the !! throws. The index is read once, before the loop
        // starts reordering the parent's children.
        val parent = myCurrentView.parent as ViewGroup?
        val index = parent!!.indexOfChild(myCurrentView)
        for (i in 0 until index) {
            val child = parent.getChildAt(i)
            parent.bringChildToFront(child)
        }
    }

    override fun otherClick() {
        mView.showCardOther()
    }

    override fun disableButtons() {
        // container is assigned only when a CHECK type was bound, so it is read only inside the
        // CHECK branches.
        when (gamificationData?.type?.uppercase()?.trim()) {
            "CHECK_HORIZONTAL".uppercase() -> {
                // Horizontal checks spread their buttons over two rows inside the container plus
                // the popup grid, so all three are unchecked.
                val firstRow = container.findViewById<LinearLayout>(R.id.linearButtons1)
                val secondRow = container.findViewById<LinearLayout>(R.id.linearButtons2)
                val grid = containerPopup
                disableAllButtons(firstRow)
                disableAllButtons(secondRow)
                disableAllButtons(grid,true)
            }
            "CHECK_VERTICAL".uppercase() -> {
                disableAllButtons(container)
            }
        }
    }

    /**
     * Only unchecks buttons. Grid cells are ViewGroups whose first child is the button, while
     * LinearLayout children are the buttons themselves; any other child type throws
     * ClassCastException.
     */
    private fun disableAllButtons(v: View?, isGrid: Boolean = false) {
        if (isGrid) {
            val viewGroup: GridView = v as GridView
            for (i in 0 until viewGroup.childCount) {
                (viewGroup.getChildAt(i) as ViewGroup).getChildAt(0).let { caButton ->
                    caButton as CAGamificationButton
                    caButton.unCheck()
                }
            }
        } else {
            val viewGroup: LinearLayout = v as LinearLayout
            for (i in 0 until viewGroup.childCount) {
                (viewGroup.getChildAt(i) as CAGamificationButton).unCheck()
            }
        }

    }

    override fun showCardTwo(cardViewOne: View, cardViewTwo: View) {
        if(cardViewOnewidthDefault == null)
            cardViewOnewidthDefault = cardViewOne.width
        // Shrinks card one to 90% of the stored width, truncated: 401 * 0.9 = 360.9, which becomes
        // 360.
        val animation: Animation = ResizeViewAnimation(cardViewOne, (cardViewOnewidthDefault!! * 0.9).toInt())
        animation.duration = 300L
        cardViewOne.startAnimation(animation)

        // Card two is raised above card one before fading in, then slides to a 50px downward
        // offset over the same 300 ms as the resize.
        cardViewTwo.bringToFront()
        cardViewTwo.fadeIn()
        cardViewTwo.animate()
            .translationY(50f)
            .setDuration(300L)
            .start()
    }

    override fun hideCardTwo(cardViewOne: View, cardViewTwo: View) {
        // Captures the width here as well, in case hide runs before any show.
        if(cardViewOnewidthDefault == null)
            cardViewOnewidthDefault = cardViewOne.width

        cardViewTwo.fadeOut(300L)
        cardViewTwo.animate()
            .translationY(500f)
            .setDuration(300L)
            .withEndAction {
                cardViewOne.bringToFront()
                cardViewTwo.hide()
            }
            .start()
        val animation: Animation = ResizeViewAnimation(cardViewOne, cardViewOnewidthDefault!!)
        animation.duration = 300L
        cardViewOne.startAnimation(animation)
    }

    override fun isValidForm() : Int {
        // Looked up nullable because each layout holds only some of these fields. The !! below
        // relies on TEXT and GROUP layouts containing their fields.
        val et: CAGamificationEditText? = view.findViewById(R.id.editText)
        val etChildName: CAGamificationEditText? = view.findViewById(R.id.tv_register_child_edittext_name)
        val etChildDate: CAGamificationEditText? = view.findViewById(R.id.tv_register_child_edittext_date)

        var numberFields = 0
        // Emptied before the validators append, so each pass reports only the current selections.
        // Non-required missions skip all checks, return 0 and leave the values empty.
        inputedData.values?.clear()

        if(gamificationData?.isRequired == true)
            when(gamificationData?.type?.uppercase()?.trim()) {
                "CHECK_VERTICAL" -> {
                    numberFields += validateButtons()
                }
                "CHECK_HORIZONTAL" -> {
                    numberFields += validateButtons()
                }
                "TEXT" -> {
                    numberFields += validateEditText(et!!)
                }
                "GROUP" -> {
                    getChildrenData()
                    numberFields += validateEditText(etChildName!!)
                    numberFields += validateEditText(etChildDate!!)
                }
            }

        // The number of failing fields; 0 means the form is valid. A required GROUP with a blank
        // name and a blank date returns 2.
        return numberFields
    }

    override fun updateSelectedProduct(bodyParts : List<Question>) {
        // Replaces the body parts and rebuilds the take-look screen on the stored view, so binding
        // must already have happened.
        this.gamificationData?.question?.bodyParts = bodyParts
        this.buildTakeLookView(view, gamificationData) { handleViewAction(it) }
    }

    // Returns 1 when no option is checked, 0 otherwise
    private fun validateButtons(): Int {
        // The rows are looked up before the type switch, so this reads container and may run only
        // for CHECK types.
        val firstRow = container.findViewById<LinearLayout>(R.id.linearButtons1)
        val secondRow = container.findViewById<LinearLayout>(R.id.linearButtons2)

        var errorValidation = 0
        when (gamificationData?.type?.uppercase()?.trim()) {
            "CHECK_HORIZONTAL".uppercase() -> {
                val grid: GridView? = containerPopup
                errorValidation += validateCheckBox(firstRow)
                errorValidation += validateCheckBox(secondRow)
                errorValidation += validateCheckBox(grid, true)
                // Turns the checked count into an error flag. One option checked in row two gives
                // 0 + 1 + 0 = 1, which yields 0; nothing checked gives 0, which yields 1.
                errorValidation = if (errorValidation == 0) 1 else 0
            }
            "CHECK_VERTICAL".uppercase() -> {
                errorValidation += validateCheckBox(container)
                errorValidation = if (errorValidation == 0) 1 else 0
            }
        }

        return errorValidation
    }

    /**
     * Returns how many buttons are checked, not how many errors. The cell layout rules match
     * disableAllButtons.
     */
    private fun validateCheckBox(v: View?, isGrid: Boolean = false) : Int {
        var errorCounter = 0
        if (isGrid) {
            val viewGroup: GridView = v as GridView
            for (i in 0 until viewGroup.childCount) {
                (viewGroup.getChildAt(i) as ViewGroup).getChildAt(0).let { caButton ->

                    caButton as CAGamificationButton
                    if (caButton.isChecked()) {
                        errorCounter += 1
                        // Validation has a side effect: each checked button appends its value
                        // here. The list is emptied at the start of isValidForm, so each validation
                        // pass holds only its own values.
                        inputedData.values?.add(Value(gamificationData?.question?.id, "${caButton.getDataValue()}"))
                    }
                }
            }
        } else {
            val viewGroup: LinearLayout = v as LinearLayout
            for (i in 0 until viewGroup.childCount) {
                (viewGroup.getChildAt(i) as CAGamificationButton).let {

                    if (it.isChecked()) {
                        errorCounter += 1
                        inputedData.values?.add(Value(gamificationData?.question?.id, "${it.getDataValue()}"))
                    }
                }
            }
        }
        return errorCounter
    }

    /**
     * Only fields whose isRequire is set are checked. A blank value adds 1. With a date mask, when
     * isValidDate is true, isDate returning false adds 1. With a phone mask, a value of at most 15
     * characters adds 1 when notSpecialChars returns false. So one field can count more than once.
     */
    private fun validateEditText(editText: CAGamificationEditText): Int {
        var errorCounter = 0
        if (editText.isRequire) {
            errorCounter += if (editText.getValue().isBlank()) 1 else 0

            if(gamificationData?.question?.mask?.maskIsDate() == true && editText.getValue().isValidDate())
                errorCounter += if (!editText.getValue().isDate()) 1 else 0

            if(gamificationData?.question?.mask?.maskIsPhone() == true && editText.getValue().length <= 15)
                errorCounter += if (!editText.getValue().notSpecialChars()) 1 else 0
        }

        // Non-required fields are saved whenever non-blank. A failing field saves nothing. All
        // values share the question id, so in GROUP the name and date land under the same id.
        if (errorCounter == 0 && editText.getValue().isNotBlank())
            inputedData.values?.add(Value(gamificationData?.question?.id, editText.getValue()))

        return errorCounter
    }

    private fun getChildrenData() {
        // Each answer is a separate map holding "id" and one numbered key: "1" for the name, "2"
        // for the date and "3" for the gender. A null question id turns into the string "null"
        // through toString.
        val mutableHashMap: ArrayList<HashMap<String, String>> = arrayListOf()
        inputedChildrens.values?.clear()
        val etName: CAGamificationEditText = view.findViewById(R.id.tv_register_child_edittext_name)
        val etDate: CAGamificationEditText = view.findViewById(R.id.tv_register_child_edittext_date)
        val etFemale: AppCompatRadioButton = view.findViewById(R.id.tv_register_child_label_genre_female)

        val nameData = HashMap<String, String>()
        nameData["id"] = gamificationData?.question?.id.toString()
        nameData["1"] = etName.getValue()

        val dateData = HashMap<String, String>()
        dateData["id"] = gamificationData?.question?.id.toString()
        dateData["2"] = etDate.getValue()


        val genderData = HashMap<String, String>()
        genderData["id"] = gamificationData?.question?.id.toString()
        // Any state other than the female radio being checked, including no selection, is recorded
        // as "M".
        genderData["3"] = if (etFemale.isChecked) "F" else "M"

        mutableHashMap.add(nameData)
        mutableHashMap.add(dateData)
        mutableHashMap.add(genderData)

        // Replaces the whole list, so only the latest pass is kept.
        inputedChildrens.values = mutableHashMap
    }

    private fun handleViewAction(it: ActionButton) {
        when (it.viewAction) {
            ViewAction.GO_NEXT -> {
                mView.goNext()
            }
            ViewAction.BLOCK_NEXT -> {
                mView.blockNext()
            }
            ViewAction.START_CONSOLE_ACTIVITY -> {
                mView.invokeConsoleScreen(
                    it.actionValue?.uppercase() ?: gamificationData?.question?.bodyParts?.firstOrNull()?.mask
                    , gamificationData?.question?.lookInformation?.mannequinType ?: Mannequin.WOMAN.description
                    , gamificationData?.question?.bodyParts
                )
            }
            ViewAction.START_STORE_ACTIVITY -> {
                mView.invokeStore()
            }
            ViewAction.START_PHOTOS_SLIDER_ACTIVITY -> {
                mView.invokePhotos(gamificationData?.question?.photos)
            }
            ViewAction.START_QRCODE_ACTIVITY -> {
                // Without mission data the QR screen gets id 0.
                mView.invokeQRCode(gamificationData?.id ?: 0)
            }
            ViewAction.GAMIFICATION_DIALOG -> {
                // The dialog is skipped when no mission data is set.
                gamificationData?.let { data ->
                    mView.showGamificationDialog(data)
                }
            }
            ViewAction.HANDLE_DEEPLINK -> {
                TODO()
            }
        }
    }

    private fun saveGroupMission(it: GenericSaveValue) {
        compositeDisposable.add(
            interactor.saveGroupMission(it)
                .observeOn(mainScheduler())
                .subscribeOn(iOScheduler())
                .doOnSubscribe {
                    mView.showLoad()
                }.doOnTerminate{
                    mView.hideLoad()
                }
                .subscribe(
                    { sigup: GamificationData ->
                        mView.showGamificationDialog(sigup)
                    },
                    {
                        mView.showError()
                        mView.hideLoad()
                    }
                )
        )
    }
}
