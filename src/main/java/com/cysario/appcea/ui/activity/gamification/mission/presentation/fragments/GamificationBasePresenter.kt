/*
 * Binds gamification mission screens. Each public builder takes a fragment view that is already
 * inflated, plus the GamificationData, and binds it through a view binding or findViewById. It
 * fills text, images and buttons from the question, then reports choices through an ActionButton
 * callback or through a GenericMissionPresenter attached to generated check buttons.
 * buildTakeLookView, buildShareView, getSaveData and the wishlist step each use the first selected
 * item of every body part in question.bodyParts. Click handlers live in the companion and call
 * back into private instance methods through the presenter passed to them. The snackBar field
 * keeps the last shown snackbar so that hideSnackBar can dismiss it.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationRegisterChildBinding
import com.cysario.appcea.databinding.FragmentGamificationStartmissionBinding
import com.cysario.appcea.databinding.FragmentGamificationTutorialCongratsBinding
import com.cysario.appcea.databinding.FragmentGamificationTutorialDoubleBinding
import com.cysario.appcea.databinding.FragmentGamificationTypeCheckBinding
import com.cysario.appcea.databinding.FragmentGamificationTypeCheckHorizontalBinding
import com.cysario.appcea.databinding.FragmentGamificationTypeTextBinding
import com.cysario.appcea.databinding.FragmentTypeTwoDescriptionBinding
import com.cysario.appcea.databinding.GamificationConsoleTakeLookBinding
import com.cysario.appcea.refactoring.platform.extension.Action
import com.cysario.appcea.ui.activity.ImageFullScreenDynamic
import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ActionButton
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GenericSaveValue
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Item
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Mannequin
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ProductItem
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Question
import com.cysario.appcea.ui.activity.gamification.mission.data.model.ViewAction
import com.cysario.appcea.ui.activity.gamification.mission.data.model.toMannequinRes
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.GenericMissionPresenter
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.adapter.OtherItensAdapter
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerInteractor
import com.cysario.appcea.ui.activity.gamification.util.Shared
import com.cysario.appcea.ui.view.CAGamificationButton
import com.cysario.appcea.domian.controller.WishlistController
import ela.cea.app.common.util.extension.getBitmap
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.rounded
import ela.cea.app.common.util.extension.share
import ela.cea.app.common.util.extension.show
import io.reactivex.disposables.CompositeDisposable
import java.util.Random
import com.cysario.appcea.refactoring.platform.extension.setImageUrl
import com.cysario.appcea.refactoring.platform.extension.config
import com.cysario.appcea.refactoring.platform.extension.convertToQuestionButton
import com.cysario.appcea.refactoring.platform.extension.toMissionPicture

/**
 * Open base for mission presenters. Its screen builders keep no state between calls except
 * snackBar, so they can run on any bound view that has the layout ids they look up.
 */
open class GamificationBasePresenter : BasePresenter() {
    /**
     * Holds the last snackbar made by showSnackBar. Each show replaces the reference without
     * dismissing the previous snackbar.
     */
    private var snackBar: Snackbar? = null
    val repository = MissionRepository()
    /**
     * The interactor is built over the same repository instance held above.
     */
    val interactor = MissionManagerInteractor(repository)
    val compositeDisposable = CompositeDisposable()

    /**
     * Fills the double tutorial layout. Both texts are shown, the primary image is hidden and the
     * secondary image is made visible. The tutorial's picture resource id is applied only when
     * present; otherwise the image keeps what the layout gives it.
     */
    fun typeTutorialDefault(view: View, data: GamificationData?) {
        val binding = FragmentGamificationTutorialDoubleBinding.bind(view)
        data?.tutorial.let { tutorial ->
            binding.tvPrimary.text = tutorial?.title
            binding.tvSecundary.text = tutorial?.subTitle
            binding.tvPrimary.visibility = View.VISIBLE
            binding.tvSecundary.visibility = View.VISIBLE
            binding.imgPrimary.visibility = View.GONE
            binding.imgSecundary.visibility = View.VISIBLE

            tutorial?.picture?.let {
                binding.imgSecundary.setImageResource(it)

            }

        }
    }

    fun typeText(view: View, data: GamificationData?) {
        val binding = FragmentGamificationTypeTextBinding.bind(view)
        binding.tvPrimaryValue.text = data?.question?.title.toString()
        binding.editText.setHintText(data?.question?.placeHolder.toString())
        // Falls back to 50 characters when sizeMax is absent.
        binding.editText.setMaxSize(data?.sizeMax ?: 50)
        binding.editText.setMask(data?.question?.mask)
        binding.editText.type = data?.type ?: ""
        binding.editText.isRequire = data?.isRequired ?: false
        // Each saved value is written in turn, so with several values the field ends up holding
        // the last one.
        data?.question?.values?.forEach {
            binding.editText.setValue(it.value.toString())
        }

    }

    /**
     * Binds a store-style card and turns the question's button into a link. The tapped action
     * name, compared case-insensitively, picks the ViewAction sent to the callback: PHOTOS,
     * QRCODE, STORE or DEEPLINK. Any other name does nothing.
     */
    fun typeTwoDescription(view: View, data: GamificationData?, action: (ActionButton) -> Unit) {
        val binding = FragmentTypeTwoDescriptionBinding.bind(view)

        binding.subTitle.text = data?.question?.subTitle
        binding.title.text = data?.question?.title
        binding.description.text = data?.question?.description
        // Glide loads only the hdpi variant of the question images into the logo, whatever the
        // screen density.
        Glide.with(view.context)
            .load(data?.question?.images?.hdpi)
            .into(binding.storeLogo)
        data?.question?.button?.let {
            binding.linkButton.convertToQuestionButton(it, object : Action {
                override fun onClickListener(actionName: String) {
                    when (actionName.uppercase()) {
                        "PHOTOS" -> action(ActionButton(ViewAction.START_PHOTOS_SLIDER_ACTIVITY))
                        "QRCODE" -> action(ActionButton(ViewAction.START_QRCODE_ACTIVITY))
                        "STORE" -> action(ActionButton(ViewAction.START_STORE_ACTIVITY))
                        "DEEPLINK" -> action(ActionButton(ViewAction.HANDLE_DEEPLINK))
                        else -> Unit
                    }
                }
            })
        }


    }

    /**
     * Prefills the child registration form from saved values, then configures the date and name
     * fields and the two gender switches.
     */
    fun typeRegisterChild(
        view: View,
        data: GamificationData?,
    ) {

        // Defaults used when no saved values are read: empty name and date, and female gender.
        var childBirth = ""
        var childName = ""
        var childGenre = "F"


        // Saved values are positional: index 0 holds the name, 1 the birth date and 2 the gender.
        // They are read only when more than one value exists. Example: three values give the name
        // from [0], the date from [1] and the gender from [2]; with two values the gender keeps
        // its "F" default.
        if (data?.question?.values?.size!! > 1) {

            val values = data.question?.values

            for (item in 0 until values?.size!!) {

                if (item == 0) {
                    childName = values[0].childrenName ?: ""
                }


                if (item == 1) {
                    childBirth = values[1].childrenBirth ?: ""
                }

                if (item == 2) {
                    // A null gender becomes "", which leaves both gender switches unchecked below.
                    childGenre = values[2].childrenGenre ?: ""
                }


            }
        }

        val binding = FragmentGamificationRegisterChildBinding.bind(view)
        // The date field uses a two-two-four digit mask with a matching placeholder hint.
        binding.tvRegisterChildEdittextDate.setMask("##/##/####")
        binding.tvRegisterChildEdittextDate.setValue(childBirth)
        binding.tvRegisterChildEdittextDate.setHintText("00/00/0000")
        binding.tvRegisterChildEdittextDate.type = data.type ?: ""
        binding.tvRegisterChildEdittextDate.isRequire = data.isRequired ?: false
        binding.tvRegisterChildEdittextName.setHintText("nome completo")
        binding.tvRegisterChildEdittextName.setValue(childName)
        binding.tvRegisterChildEdittextName.setMaxSize(data.sizeMax ?: 50)
        // One switch is checked for "F" or "M" in any letter case; any other value checks neither.
        binding.tvRegisterChildLabelGenreFemale.setChecked(childGenre.uppercase() == "F")
        binding.tvRegisterChildLabelGenreMale.setChecked(childGenre.uppercase() == "M")
        binding.tvRegisterChildEdittextName.isRequire = data.isRequired ?: false
        binding.tvPrimaryRegisterValue.text = data.question?.title

    }

    /**
     * Lays out check buttons in two rows of the horizontal card and moves overflow items into a
     * grid, then hands the items container and the grid to the caller.
     */
    fun typeCheckHorizontal(
        view: View, data: GamificationData?, presenter: GenericMissionPresenter,
        views: (checkLayout: LinearLayout, gridView: GridView) -> Unit,
    ) {
        val othersValues = arrayListOf<Item>()
        // One-based position of the current item; it decides the item's row and whether it
        // overflows into the grid.
        var i = 1

        val binding = FragmentGamificationTypeCheckHorizontalBinding.bind(view)
        binding.cardViewOne.show()
        binding.cardViewTwo.hide()
        binding.tvPrimaryCheckHValue.text = data?.question?.title
        // Fixed prompt for the second card, which starts hidden while the first is shown.
        binding.tvPrimaryCheckHValue2.text = "ou esses?"

        // A missing image id hides the image; otherwise the id is turned into a drawable through
        // toMissionPicture.
        data?.question?.imageId.let { picture ->
            when (picture) {
                null -> binding.imgStalker.hide()
                else -> binding.imgStalker.setImageDrawable(
                    data?.question?.imageId?.toMissionPicture(view.context),
                )
            }

        }

        data?.question?.items?.let { items ->
            items.forEach { item ->
                item.checked =
                    data.question?.values?.count { savedValue -> savedValue.value == item.value }!! > 0
                // Placement by position: items 1 to 4 go to the first row and 5 to 7 to the second
                // row. Item 8 joins the second row only when there are exactly 8 items; with more,
                // it is replaced by an "outros" button. Example: 10 items give row one items 1-4,
                // row two items 5-7 plus "outros", and the grid items 8-10.
                if (i<5) {
                    binding.linearButtons1.addView(
                        createCheckButtons(
                            view,
                            item.label.toString(),
                            item.value.toString(),
                            item.checked!!,
                            presenter,
                            data
                        )
                    )
                }else{
                    if (i in 5..7 ||
                        i == 8 && data.question?.items?.size!! == 8) {
                        binding.linearButtons2.addView(
                            createCheckButtons(
                                view,
                                item.label.toString(),
                                item.value.toString(),
                                item.checked!!,
                                presenter,
                                data
                            )
                        )
                    }else if (i == 8 && data.question?.items?.size!! > 8){
                        // The "outros" button carries the "ACTION_OTHER" value and takes the
                        // checked state of the eighth item.
                        binding.linearButtons2.addView(
                        createCheckButtons(
                            view,
                            "outros",
                            "ACTION_OTHER",
                            item.checked!!,
                            presenter,
                            data
                        )
                    )
                    }
                }

                // Every item from position 8 on is collected for the grid, including the eighth
                // when there are exactly 8 items.
                if (i > 7) {
                    othersValues.add(item)
                }
                i += 1
            }
        }

        // The grid gets an adapter only when there are overflow items, so lists of 7 or fewer
        // leave the grid without one.
        if (othersValues.isNotEmpty()) {
            binding.gridview.adapter = OtherItensAdapter(view.context, othersValues, presenter)
        }

        views(
            binding.layitemsH, binding.gridview
        )

    }

    /**
     * Adds one check button per item to the vertical layout, marking items whose value is already
     * saved. Returns that container so the caller can reach the buttons.
     */
    fun typeCheckVertical(
        view: View, data: GamificationData?, presenter: GenericMissionPresenter,
    ): LinearLayout {


        FragmentGamificationTypeCheckBinding.bind(view).apply {
            this.tvPrimaryCheckValue.text = data?.question?.title

            data?.question?.items?.forEach { item ->
                item.checked = data.question?.values?.count { it.value == item.value }!! > 0
                this.layitems.addView(
                    createCheckButtons(
                        view,
                        item.label.toString(),
                        item.value.toString(),
                        item.checked!!,
                        presenter,
                        data)
                )
            }


            // Returns from inside apply, giving the caller the filled items layout.
            return this.layitems
        }

    }

    /**
     * Only a tap on the animation fires the callback, with GAMIFICATION_DIALOG. A null view binds
     * nothing.
     */
    fun typeCongrats(view: View?, action: (ActionButton) -> Unit) {
        view?.let {
            FragmentGamificationTutorialCongratsBinding.bind(view).apply {

                lottieView.setOnClickListener { action(ActionButton(ViewAction.GAMIFICATION_DIALOG)) }
            }
        }
    }

    /**
     * Hides the confirm label when a view is given, then reports the selected look products as
     * save data, even when the view is null.
     */
    fun optInScreen(view: View?, gamificationData: GamificationData?, data: (GenericSaveValue) -> Unit) {
        view?.let {
            FragmentGamificationStartmissionBinding.bind(view).apply {

                tvConfirm.visibility = View.GONE
            }
        }
        data(getSaveData(gamificationData))
    }


    /**
     * Sets the title and snackbar from how many body parts have a selection. It then fills one
     * slot per body part with its title, a click handler and the selected product image.
     */
    fun buildTakeLookView(
        view: View, data: GamificationData?,
        action: (actionButton: ActionButton) -> Unit,
    ) {

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)


        val resultAllProductValidation =
            isAllProductsSelected(data?.question?.bodyParts)

        // FULL_SELECTED offers a conclusion action that emits GO_NEXT. PARTIAL_SELECTED offers to
        // continue, emitting START_CONSOLE_ACTIVITY. EMPTY_LIST only sets the default title and
        // shows no snackbar.
        when (resultAllProductValidation) {
            Shared.ProductValidation.FULL_SELECTED -> {
                tvTitle.text = view.context.getString(R.string.tv_look_completed)
                showSnackBar(
                    view,
                    view.context.getString(R.string.look_completed),
                    view.context.getString(R.string.btn_look_conclusion),
                ) {
                    action(ActionButton(ViewAction.GO_NEXT))
                }
            }
            Shared.ProductValidation.PARTIAL_SELECTED -> {
                tvTitle.text = view.context.getString(R.string.tv_look_default)
                showSnackBar(
                    view, view.context.getString(R.string.look_added),
                    view.context.getString(R.string.btn_look_continue),
                ) { action(ActionButton(ViewAction.START_CONSOLE_ACTIVITY)) }
            }

            else -> {
                tvTitle.text = view.context.getString(R.string.tv_look_default)
            }
        }


        data?.question?.bodyParts?.forEach { // products
            // Only the first selected item of a part is shown, even if several are marked
            // selected.
            val selectedProduct = it.item?.firstOrNull { map ->
                map.selected
            }


            // Mask names map to slot views with different names: top to top_image, face to
            // head_image, shoes to bottom_image, bottom to middle_image and middle to body_image.
            // Masks are compared in lowercase, and an unknown or null mask shows no slot.
            when (it.mask?.lowercase() ?: "") {
                "top" -> {
                    val viewTop = view.findViewById<LinearLayout>(R.id.top_image)
                    val title = viewTop.findViewById<TextView>(R.id.textItemDescription)
                    val img = viewTop.findViewById<ImageView>(R.id.imv_product)
                    val imgBackground = viewTop.findViewById<ConstraintLayout>(R.id.imvProductBackground)
                    val btnEdit = viewTop.findViewById<ImageView>(R.id.btn_edit)
                    title.text = it.title
                    // Tapping the slot image asks productClick for the console screen with this
                    // slot's mask.
                    img.setOnClickListener {
                        onTopProductClick(
                            this, data, action, viewTop)
                    }
                    // The slot is shown whether or not a product is selected. The selected
                    // background, the product image and the edit icon are added only when one is.
                    viewTop.visibility = View.VISIBLE
                    if (selectedProduct != null) {
                        // Top and shoes slots use the plain selected card; face, bottom and middle
                        // use the right-hand variant.
                        imgBackground.background = ContextCompat.getDrawable(
                            view.context, R.drawable.ic_card_point_console_selected)
                        img.setImageUrl(view.context, selectedProduct.images)
                        btnEdit.visibility = View.VISIBLE
                    }
                }

                "face" -> {
                    val viewHead = view.findViewById<LinearLayout>(R.id.head_image)
                    val title = viewHead.findViewById<TextView>(R.id.textItemDescription)
                    val img = viewHead.findViewById<ImageView>(R.id.imv_product)
                    val imgBackground = viewHead.findViewById<ConstraintLayout>(R.id.imvProductBackground)
                    val btnEdit = viewHead.findViewById<ImageView>(R.id.btn_edit)
                    title.text = it.title
                    img.setOnClickListener {
                        onFaceProductClick(
                            this, data, action, viewHead)
                    }
                    viewHead.visibility = View.VISIBLE
                    if (selectedProduct != null) {
                        imgBackground.background = ContextCompat.getDrawable(
                            view.context, R.drawable.ic_card_point_console_right_selected)
                        img.setImageUrl(view.context, selectedProduct.images)
                        btnEdit.visibility = View.VISIBLE
                    }
                }

                "shoes" -> {
                    val viewBottomImage = view.findViewById<LinearLayout>(R.id.bottom_image)
                    val title = viewBottomImage.findViewById<TextView>(R.id.textItemDescription)
                    val img = viewBottomImage.findViewById<ImageView>(R.id.imv_product)
                    val imgBackground = viewBottomImage.findViewById<ConstraintLayout>(R.id.imvProductBackground)
                    val btnEdit = viewBottomImage.findViewById<ImageView>(R.id.btn_edit)
                    title.text = it.title
                    img.setOnClickListener {
                        onShoesProductClick(
                            this,
                            data,
                            action,
                            viewBottomImage
                        )
                    }
                    viewBottomImage.visibility = View.VISIBLE
                    if (selectedProduct != null) {
                        imgBackground.background = ContextCompat.getDrawable(
                            view.context, R.drawable.ic_card_point_console_selected)
                        img.setImageUrl(view.context, selectedProduct.images)
                        btnEdit.visibility = View.VISIBLE
                    }
                }

                "bottom" -> {
                    val viewMiddleImage = view.findViewById<LinearLayout>(R.id.middle_image)
                    val title = viewMiddleImage.findViewById<TextView>(R.id.textItemDescription)
                    val img = viewMiddleImage.findViewById<ImageView>(R.id.imv_product)
                    val imgBackground = viewMiddleImage.findViewById<ConstraintLayout>(R.id.imvProductBackground)
                    val btnEdit = viewMiddleImage.findViewById<ImageView>(R.id.btn_edit)
                    title.text = it.title
                    img.setOnClickListener {
                        onBottomProductClick(
                            this, data, action, viewMiddleImage)
                    }
                    viewMiddleImage.visibility = View.VISIBLE
                    if (selectedProduct != null) {
                        imgBackground.background = ContextCompat.getDrawable(
                            view.context, R.drawable.ic_card_point_console_right_selected)
                        img.setImageUrl(view.context, selectedProduct.images)
                        btnEdit.visibility = View.VISIBLE
                    }
                }

                "middle" -> {
                    val viewBodyImage = view.findViewById<LinearLayout>(R.id.body_image)
                    val title = viewBodyImage.findViewById<TextView>(R.id.textItemDescription)
                    val img = viewBodyImage.findViewById<ImageView>(R.id.imv_product)
                    val imgBackground = viewBodyImage.findViewById<ConstraintLayout>(R.id.imvProductBackground)
                    val btnEdit = viewBodyImage.findViewById<ImageView>(R.id.btn_edit)
                    title.text = it.title
                    img.setOnClickListener {
                        onMiddleProductClick(
                            this, data, action, viewBodyImage)
                    }
                    viewBodyImage.visibility = View.VISIBLE
                    if (selectedProduct != null) {
                        imgBackground.background = ContextCompat.getDrawable(
                            view.context, R.drawable.ic_card_point_console_right_selected)
                        img.setImageUrl(view.context, selectedProduct.images)
                        btnEdit.visibility = View.VISIBLE
                    }
                }
            }

        }
    }

    /**
     * Classifies selection across body parts. It returns EMPTY_LIST when no part has a selected
     * item, PARTIAL_SELECTED when some but not all do, and otherwise FULL_SELECTED. Example: three
     * parts with selections in two of them give PARTIAL_SELECTED.
     */
    private fun isAllProductsSelected(bodyParts: List<Question>?): Shared.ProductValidation {
        val selectedProducts = bodyParts?.mapNotNull {
            it.item?.filter { map ->
                map.selected
            }
        }?.flatten()

        return when {
            selectedProducts?.isEmpty() == true -> {
                Shared.ProductValidation.EMPTY_LIST
            }
            // A part whose item list is null counts as unselected in this check.
            bodyParts?.all { body -> body.item?.any { map -> map.selected } == true } == false -> {
                Shared.ProductValidation.PARTIAL_SELECTED
            }
            else -> {
                Shared.ProductValidation.FULL_SELECTED
            }
        }
    }

    /**
     * Fills the logo, title and description and hides the generic button.
     */
    fun missionTypeSimple(view: View, data: GamificationData?) {
        data?.question?.images?.let {
            view.findViewById<ImageView>(R.id.img_logo)
                .setImageUrl(view.context, it)
        }
        val tvPrimaryTitle = view.findViewById<TextView>(R.id.tv_primary_title)
        tvPrimaryTitle.text = data?.question?.title
        val tvPrimaryDescription = view.findViewById<TextView>(R.id.tv_primary_description)
        tvPrimaryDescription.text = data?.question?.description

        val btnMission = view.findViewById<TextView>(R.id.generic_button)
        btnMission.visibility = View.GONE
    }

    /**
     * Same binding as missionTypeSimple, but shows the button with the question's text and routes
     * its tap by typeButton.
     */
    fun missionTypeSimpleWithButton(view: View, data: GamificationData?) {
        data?.question?.images?.let {
            view.findViewById<ImageView>(R.id.img_logo)
                .setImageUrl(view.context, it)
        }
        val tvPrimaryTitle = view.findViewById<TextView>(R.id.tv_primary_title)
        tvPrimaryTitle.text = data?.question?.title
        val tvPrimaryDescription = view.findViewById<TextView>(R.id.tv_primary_description)
        tvPrimaryDescription.text = data?.question?.description

        val btnMission = view.findViewById<TextView>(R.id.generic_button)
        btnMission.text = data?.question?.textButton ?: ""
        btnMission.visibility = View.VISIBLE


        val listPhotos: ArrayList<String> = arrayListOf()



        // Empty photo strings are dropped, so the slider gets only non-empty entries. The list is
        // built once here and captured by the click handler.
        data?.question?.photos?.forEach { photo ->
            if (photo.isNotEmpty()) {
                listPhotos.add(photo)
            }
        }

        // The tap goes through the companion helper into handleButtonAction with these photos.
        btnMission.setOnClickListener {
            onSimpleButtonClick(
                this,
                view,
                data,
                listPhotos
            )
        }


    }

    /**
     * Chooses and inflates the mannequin layout for the look's mannequin type, then builds the
     * body-part slots over the same view.
     */
    fun missionTypeTakeLook(
        view: View, data: GamificationData?,
        action: (actionButton: ActionButton) -> Unit,
    ) {
        GamificationConsoleTakeLookBinding.bind(view).apply {
            tvTitle.text = data?.question?.title
            tvDescription.text = data?.question?.description

            val mannequinType = data?.question?.lookInformation?.mannequinType
            val mannequinRes = getMannequinResources(mannequinType)


            // Child mannequins use the child layout, plus-size ones the plus layout, and any other
            // the adult layout.
            mannequinStub.layoutResource =
                when (mannequinRes.name) {
                    Mannequin.BOY, Mannequin.GIRL -> R.layout.mannequin_child
                    Mannequin.PLUS_SIZE_MAN, Mannequin.PLUS_SIZE_WOMAN -> R.layout.mannequin_plus
                    else -> R.layout.mannequin_adult
                }

            // The listener must be set before inflate so that the mannequin drawable reaches the
            // newly inflated image view.
            mannequinStub.setOnInflateListener { _, inflated ->
                inflated.findViewById<ImageView>(R.id.img_logo).setImageDrawable(
                    AppCompatResources.getDrawable(inflated.context,
                        mannequinRes.mannequin))

            }
            // A ViewStub can be inflated only once, so this method can run only once per bound
            // view.
            mannequinStub.inflate()

            buildTakeLookView(view, data, action)
        }
    }

    /**
     * Fills the wishlist step and waits until the view is detached before adding products to the
     * wishlist.
     */
    @SuppressLint("NewApi")
    fun missionAddWishListType(view: View, data: GamificationData?) {
        val tvPrimaryTitle = view.findViewById<TextView>(R.id.tv_primary_title)
        tvPrimaryTitle.text = data?.question?.title
        val tvPrimaryDescription = view.findViewById<TextView>(R.id.tv_primary_description)
        tvPrimaryDescription.text = data?.question?.description

        val wishListInfo = view.findViewById<TextView>(R.id.whish_list_info)
        wishListInfo.text = data?.question?.actionInfo

        val shareView: View = view.findViewById(R.id.share_view)
        // Clips the share area's drawing to its outline shape.
        shareView.clipToOutline = true
        buildShareView(view, data)

        // The switch is read only when the view leaves the window, so its final state decides
        // whether products are added. Selected product values that are not numbers are sent as -1.
        // Each call registers one more listener on the view.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(p0: View) {
            }

            override fun onViewDetachedFromWindow(p0: View) {
                val switch = view.findViewById<SwitchCompat>(R.id.switch_button)
                if (switch.isChecked) {
                    val wlCtrl = WishlistController(view.context)
                    wlCtrl.addProduct(getSelectedProducts(data?.question?.bodyParts).map {
                        it.value?.toIntOrNull() ?: -1
                    })
                }
            }
        })
    }

    /**
     * Returns at most one product per body part, the first selected item, in body-part order.
     * Parts without a selection are skipped, and a null list gives an empty result.
     */
    fun getSelectedProducts(bodyParts: List<Question>?): List<ProductItem> {
        return mutableListOf<ProductItem>().apply {
            bodyParts?.map { it.item?.firstOrNull { map -> map.selected } }
                ?.forEach { productItem ->
                    productItem?.let {
                        add(it)
                    }
                }
        }
    }

    /**
     * Fills the share step. It shows the share counter when there is info text and the count is
     * not 0, and a tap on the button is handled by typeButton.
     */
    @SuppressLint("NewApi")
    fun missionShareLookType(view: View, data: GamificationData?) {
        val tvPrimaryTitle = view.findViewById<TextView>(R.id.tv_primary_title)
        tvPrimaryTitle.text = data?.question?.title
        val tvPrimaryDescription = view.findViewById<TextView>(R.id.tv_primary_description)
        tvPrimaryDescription.text = data?.question?.description

        val btnMission = view.findViewById<TextView>(R.id.generic_button)
        btnMission.text = data?.question?.textButton ?: ""
        if (data?.question?.actionInfo?.isNotEmpty() == true &&
            data.question?.shareInformations?.totalShare != 0) {
            val shareCountInfo = view.findViewById<TextView>(R.id.share_count_info)
            shareCountInfo.text = data.question?.actionInfo
            shareCountInfo.visibility = View.VISIBLE
            val shareCount = view.findViewById<TextView>(R.id.share_count)
            shareCount.text = data.question?.shareInformations?.totalShare.toString()
            shareCount.visibility = View.VISIBLE

        }
        buildShareView(view, data)
        val shareView: View = view.findViewById(R.id.share_view)
        shareView.clipToOutline = true
        btnMission.setOnClickListener {
            onShareLookButtonClick(this@GamificationBasePresenter, view, data)
        }
    }

    /**
     * Places selected product images into five fixed slots. A null view does nothing.
     */
    private fun buildShareView(view: View?, gamificationData: GamificationData?) {
        view?.let {
            val productsLinearLayout: LinearLayout = view.findViewById(R.id.vertical_view)
            val prodImage1: ImageView = view.findViewById(R.id.prod_image_1)
            val prodImage2: ImageView = view.findViewById(R.id.prod_image_2)
            val prodImage3: ImageView = view.findViewById(R.id.prod_image_3)
            val prodImage4: ImageView = view.findViewById(R.id.prod_image_4)
            val prodImage5: ImageView = view.findViewById(R.id.prod_image_5)


            val selectedProducts: MutableList<ProductItem> =
                getSelectedProducts(gamificationData?.question?.bodyParts).toMutableList()
            // With exactly four products, the face product goes to slot 4 and the bottom product
            // to slot 5. The first two remaining products fill slots 1 and 2, and slot 3 is left
            // untouched. Example: top, face, bottom and shoes give top in 1, shoes in 2, face in 4
            // and bottom in 5.
            when (selectedProducts.size) {
                4 -> {
                    productsLinearLayout.visibility = View.VISIBLE
                    val faceItem = selectedProducts.firstOrNull {
                        (it.mask?.lowercase()) == "face"
                    }
                    if (faceItem != null) {
                        selectedProducts.remove(faceItem)
                    }
                    val bottomItem = selectedProducts.firstOrNull {
                        (it.mask?.lowercase()) == "bottom"
                    }
                    if (bottomItem != null) {
                        selectedProducts.remove(bottomItem)
                    }
                    prodImage1.setImageUrl(
                        view.context,
                        selectedProducts[0].images,
                        true)
                    prodImage1.show()
                    prodImage2.setImageUrl(
                        view.context,
                        selectedProducts[1].images,
                        true)
                    prodImage2.show()

                    prodImage4.setImageUrl(view.context, faceItem?.images, true)
                    prodImage4.show()

                    prodImage5.setImageUrl(view.context, bottomItem?.images, true)
                    prodImage5.show()
                }
                else -> {
                    // Any other count fills the slots in order; a sixth or later product is not
                    // shown.
                    selectedProducts.forEachIndexed { index, productItem ->
                        when (index) {
                            0 -> {
                                prodImage1.setImageUrl(
                                    view.context,
                                    productItem.images,
                                    true)
                                prodImage1.show()
                            }
                            1 -> {
                                prodImage2.setImageUrl(
                                    view.context,
                                    productItem.images,
                                    true)
                                prodImage2.show()
                            }
                            2 -> {
                                prodImage3.setImageUrl(
                                    view.context,
                                    productItem.images,
                                    true)
                                prodImage3.show()
                            }
                            3 -> {
                                prodImage4.setImageUrl(
                                    view.context,
                                    productItem.images,
                                    true)
                                prodImage4.show()
                            }
                            4 -> {
                                prodImage5.setImageUrl(
                                    view.context,
                                    productItem.images,
                                    true)
                                prodImage5.show()
                            }
                        }
                    }
                }

            }

        }

    }

    /**
     * Builds the save payload: one map per selected product, holding the body part id (empty when
     * absent) and the value as an integer string. Example: "12" stays "12", "007" becomes "7" and
     * a non-numeric value becomes "0".
     */
    private fun getSaveData(gamificationData: GamificationData?): GenericSaveValue {
        val productItems: ArrayList<HashMap<String, Any>> = arrayListOf()

        getSelectedProducts(gamificationData?.question?.bodyParts).forEach {
            val hashMap = hashMapOf<String, Any>()
            hashMap["id"] = it.bodyPartId ?: ""
            hashMap["value"] = (it.value?.toIntOrNull() ?: 0).toString()
            productItems.add(hashMap)
        }

        // Entries go out with the mission id and the fixed "front" and "monteseulook" strings.
        return GenericSaveValue(
            gamificationData?.id,
            "front",
            "monteseulook",
            productItems
        )
    }

    private fun getMannequinResources(mannequinType: String?) =
        mannequinType.toMannequinRes()


    /**
     * Emits START_CONSOLE_ACTIVITY carrying the tapped mask, but only when the question has body
     * parts.
     */
    private fun productClick(
        mask: String,
        gamificationData: GamificationData?,
        function: (actionButton: ActionButton) -> Unit,
    ) {
        if (gamificationData?.question?.bodyParts != null) {
            function(ActionButton(ViewAction.START_CONSOLE_ACTIVITY, mask))
        }
    }

    /**
     * Dispatches the action name exactly as given: "slider" opens the photo viewer and
     * "share_look" shares the share area. Null and any other name do nothing.
     */
    private fun handleButtonAction(
        view: View,
        buttonAction: String?,
        listImages: ArrayList<String>? = null,
    ) {

        when (buttonAction ?: "") {

            "slider" -> {
                showImageSlider(view.context, listImages)
            }


            "share_look" -> {
                shareImageFromView(view)
            }

        }
    }

    /**
     * Renders the share_view area to a bitmap, places it in the share template and shares the
     * result using the file provider authority string.
     */
    private fun shareImageFromView(view: View) {
        val context = view.context ?: return
        val bitmap = createBitmapFromLayoutWithText(
            context,
            view.findViewById<View>(R.id.share_view).getBitmap()
        )
        bitmap.share(context, R.string.file_provider)
    }

    /**
     * Builds an off-screen view from the share template, so it has to be measured and laid out by
     * hand before it can be drawn.
     */
    private fun createBitmapFromLayoutWithText(context: Context, productImage: Bitmap): Bitmap {
        val root = RelativeLayout(context) // Root View
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.share_img_template, root, true)

        val shareImage = root.findViewById<ImageView>(R.id.share_placeholder_image)
        shareImage.setImageBitmap(productImage.rounded())
        // Measure the layout
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // UNSPECIFIED lets the template take its natural size. Without measure and layout, the
        // measured size would be zero and creating the bitmap would fail.
        root.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        root.layout(
            0, 0, root.measuredWidth,
            root.measuredHeight
        )
        // Full-colour bitmap with alpha, sized to the laid-out template.
        val bitmap = Bitmap.createBitmap(
            root.measuredWidth, root.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        return bitmap
    }

    /**
     * Dismisses only the snackbar most recently made by showSnackBar.
     */
    fun hideSnackBar() {
        this.snackBar?.dismiss()
    }

    private fun showSnackBar(
        view: View?,
        message: String,
        buttonMessage: String? = null,
        clicked: (Boolean) -> Unit,

    ) {

        view?.let {
            // The indefinite duration keeps the snackbar on screen until its action is tapped or
            // hideSnackBar is called. Without a buttonMessage it has no action.
            this.snackBar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            buttonMessage?.let {
                this.snackBar?.setAction(buttonMessage) {
                    // The callback always receives true.
                    clicked(true)
                }
            }
            this.snackBar?.config(view.context)
            this.snackBar?.show()
        }
    }

    /**
     * Opens the full-screen image viewer with the photo list under the "photos_drawable" extra.
     */
    private fun showImageSlider(context: Context, photos: ArrayList<String>?) {
        context.apply {
            val intent = Intent(applicationContext, ImageFullScreenDynamic::class.java)
            intent.putExtra("photos_drawable", photos)
            startActivity(intent)
        }
    }

    /**
     * These helpers take the presenter explicitly so they can reach its private instance methods.
     */
    companion object {
        @JvmStatic
        private fun createCheckButtons(
            view: View,
            label: String,
            value: String,
            checked: Boolean,
            presenter: GenericMissionPresenter,
            data: GamificationData?,
        ): CAGamificationButton {
            // Each button reports to the given GenericMissionPresenter and starts with the given
            // label, value and checked state.
            return CAGamificationButton(view.context, null, 0).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // CHECK_HORIZONTAL, in any letter case, gives each button equal weight and a
                    // 15-pixel start margin so buttons share the row; other types stretch to full
                    // width.
                    if (data?.type?.uppercase() == "CHECK_HORIZONTAL".uppercase()) {
                        weight = 1.0f
                        marginStart = 15
                    } else {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }

                setTextValue(label)
                setDataValue(value)
                addPresenter(presenter)
                setChecked(checked)
                // Each button gets a random id, so ids change every time the buttons are rebuilt.
                id = Random().nextInt()


            }
        }

        /**
         * Share actions pass no photo list to handleButtonAction.
         */
        private fun onShareLookButtonClick(
            presenter: GamificationBasePresenter,
            view: View,
            data: GamificationData?,
        ) {
            val action = data?.question?.typeButton
            presenter.handleButtonAction(view, action)
        }


        private fun onSimpleButtonClick(
            presenter: GamificationBasePresenter,
            view: View,
            data: GamificationData?,
            listPhotos: ArrayList<String>?,
        ) {
            val action = data?.question?.typeButton
            presenter.handleButtonAction(view, action, listPhotos)
        }


        /**
         * Each slot helper below passes its own fixed mask name, matching the buildTakeLookView
         * case that calls it, to productClick.
         */
        private fun onTopProductClick(
            presenter: GamificationBasePresenter,
            gamificationData: GamificationData?,
            function: (actionButton: ActionButton) -> Unit,
            view: View,
        ) {
            presenter.productClick("top", gamificationData, function)

        }

        private fun onMiddleProductClick(
            presenter: GamificationBasePresenter,
            gamificationData: GamificationData?,
            function: (actionButton: ActionButton) -> Unit,
            view: View,
        ) {
            presenter.productClick("middle", gamificationData, function)
        }

        private fun onFaceProductClick(
            presenter: GamificationBasePresenter,
            gamificationData: GamificationData?,
            function: (actionButton: ActionButton) -> Unit,
            view: View,
        ) {
            presenter.productClick("face", gamificationData, function)
        }

        private fun onBottomProductClick(
            presenter: GamificationBasePresenter,
            gamificationData: GamificationData?,
            function: (actionButton: ActionButton) -> Unit,
            view: View,
        ) {
            presenter.productClick("bottom", gamificationData, function)
        }

        private fun onShoesProductClick(
            presenter: GamificationBasePresenter,
            gamificationData: GamificationData?,
            function: (actionButton: ActionButton) -> Unit,
            view: View,
        ) {
            presenter.productClick("shoes", gamificationData, function)
        }
    }
}
