/*
 * Helpers for the gamification screens: opt-in and CPF checks, clamped mission stepping, mapping
 * icon ids to local drawables, choosing and loading remote badge images by screen density through
 * Glide, and styling snackbars and question buttons. Image loading compares ScreenHelper's
 * resolution name with the mdpi, hdpi and xhdpi URLs of a BadgeIconLink, and some paths fall back
 * to a local drawable looked up from an icon id. Several helpers act beyond their return value:
 * the opt-in and CPF checks can show dialogs, start activities or finish the calling activity, so
 * callers should treat a false result as the screen possibly closing.
 */
package com.cysario.appcea.refactoring.platform.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.emojiRequest.BadgeIconLink
import com.cysario.appcea.domian.model.gamification.SessionResponse
import com.cysario.appcea.refactoring.platform.components.dialog.ElaDialogV2
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.QuestionButton
import com.cysario.appcea.ui.activity.gamification.util.CPF
import com.cysario.appcea.ui.activity.gamification.util.RoundedCornersTransformation
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.ui.activity.loyalty.register.LoyaltyRegisterActivity
import com.cysario.appcea.ui.activity.profile.EditProfileActivity
import com.cysario.appcea.util.SessionManager
import com.cysario.domain.entity.quizz.QuizzImagesResult

import ela.cea.sdk.components.ElaDialog
import ela.cea.sdk.components.theme.ElaConfigTheme
import ela.cea.sdk.components.theme.ElaTheme

/**
 * Returns the session's flagNewsRecognition value as is.
 */
fun SessionResponse.hasNewEmoji(): Boolean {
    return this.flagNewsRecognition
}

/**
 * Works from the pair (optinRequested, optinOK). If either is null, or both are true, the result
 * is true. For requested=true with ok=false it shows a dialog and returns false at once, before
 * the user has answered. For both false it opens loyalty registration, finishes the activity and
 * returns false. For requested=false with ok=true it returns true.
 */
fun SessionResponse.isUserOk(activity: CAActivity): Boolean {
    // Starts as true, so any pair not matched below lets the user through.
    var result = true

    // optin nulo
    if (this.optinOK == null || this.optinRequested == null) {
        result = true
    } else if (this.optinRequested == true && this.optinOK == true) {
        result = true
    } else if (this.optinRequested == true && this.optinOK == false) {
        result = false
        // abrir dialog
        val alert = ElaDialog(activity)
        alert.setBodyText(this.msg)
        alert.setHeaderText(activity.getString(R.string.title_activity_loyalty))
        alert.setTracking(activity.firebaseAnalytics, "Gamification", "OptinAusente")

        // Both dialog buttons get emerald text taken from the link-button theme.
        val theme = ElaTheme.Button
        val rightButton = theme.buttonLinkButton
        rightButton.default.textColor = ElaConfigTheme.Colors.Primary.emerald
        alert.setThemeRightButton(rightButton)
        val leftButton = theme.buttonLinkButton
        leftButton.default.textColor = ElaConfigTheme.Colors.Primary.emerald
        alert.setThemeLeftButton(leftButton)

        // Confirming closes the dialog and finishes the activity, so the user cannot stay on this
        // screen without the opt-in.
        alert.setConfirmButtonClick("entendi", object : ElaDialog.setOnConfirmListener {
            override fun onClickConfirm() {
                alert.dismiss()
                activity.finish()
            }
        })
        // The cancel button gets an empty label and a listener that does nothing.
        alert.setCancelButtonClick("", object : ElaDialog.setOnCancelListener {
            override fun onClickCancel() {

            }
        })
        alert.show()
    } else if (this.optinRequested == false && this.optinOK == false) {
        result = false
        // The current session user goes along under "userViewModel". Finishing afterwards takes
        // this screen off the back stack.
        val intent = Intent(activity, LoyaltyRegisterActivity::class.java)
        intent.putExtra("userViewModel", SessionManager.getInstance(activity).user)
        activity.startActivity(intent)
        activity.finish()
    }

    // The requested=false, ok=true pair is not matched by the chain above and is set to true here.
    if (this.optinRequested == false && this.optinOK == true) {
        result = true
    }

    return result
}

/**
 * Steps forward but never past size. For example, 3.nextMission(5) is 4, and both 5.nextMission(5)
 * and 7.nextMission(5) give 5.
 */
fun Int.nextMission(size: Int): Int {
    return if (this + 1 <= size) this + 1 else size
}

/**
 * Steps back but never below minValue. For example, 4.previousMission() is 3, while 1 and 0 both
 * give 1.
 */
fun Int.previousMission(minValue: Int = 1): Int {
    return if (this - 1 >= minValue) this - 1 else minValue
}

/**
 * Changes the object in place and returns it. Each call lowers both fields by one: stepActual 3
 * and stepTotal 5 become 2 and 4, and a second call lowers them again. It throws
 * NullPointerException if either field is null.
 */
fun GamificationData.fixRange(): GamificationData {
    this.stepActual = this.stepActual!!.toInt() - 1
    this.stepTotal = this.stepTotal!!.toInt() - 1
    return this
}

/**
 * When we want to show the incomplete register alert dialog, we should call
 * Activity.showCompleteRegistrationDialog instead.
 */
@Deprecated("""
        This method has a side-effect of showing a dialog, instead of just returning if the cpf is valid or not.
        In order to keep the same behavior, call Activity.suggestCompleteRegistrationForIncompleteAccounts extension method instead.
        If you wish to just validate the account without side-effects, call String.isAccountCompleteForThisCpf() instead.
    """)

/**
 * CPF.isValid runs twice, once inside the dialog helper and once for the return value. Any dialog
 * is shown before the result comes back.
 */
fun String.isCPFValid(activity: Activity): Boolean {
    activity.suggestCompleteRegistrationForIncompleteAccounts(this)
    return this.isAccountCompleteForThisCpf()
}

/** Activity extensions that handle incomplete CPF data for display to user */

private fun Activity.suggestCompleteRegistrationForIncompleteAccounts(cpf: String) {
    // The dialog appears only for a CPF that fails validation. Valid CPFs cause no UI at all.
    if (!cpf.isAccountCompleteForThisCpf()) {
        showCompleteRegistrationDialog()
    }
}

/**
 * Dialog that asks the user to complete the registration
 * @param action called with true when the user dismisses the dialog without completing the registration
 */
fun Activity.showCompleteRegistrationDialog(action: ((completed: Boolean) -> Unit)? = null) {
    // The build callback gets 0 for cancel and 1 for confirm, and other values do nothing. On
    // confirm, action is not called. The outcome reaches the activity through onActivityResult
    // instead.
    ElaDialogV2(this)
        .setTitle(getString(R.string.complete_registration_title))
        .setBodyText(getString(R.string.complete_registration_content))
        .setButtonConfirmText(getString(R.string.complete_registration_confirm_text))
        .setButtonCancelText(getString(R.string.complete_registration_cancel_text))
        .setButtonThemeColor(ContextCompat.getColor(this, R.color.green_text_indicator))
        .build { cancel, dialog ->
            when (cancel) {
                // User cancelled
                0 -> {
                    dialog.dismiss()
                    action?.invoke(true)
                }

                // User confirmed registration completion
                1 -> {
                    val intentEditProfile = Intent(this, EditProfileActivity::class.java)
                    intentEditProfile.putExtra(
                        "userViewModel",
                        SessionManager.getInstance(this).user
                    )
                    intentEditProfile.putExtra("isEditableCPF", true)
                    // The request code is 132. Any activity that handles the edit-profile result
                    // must check this same code. isEditableCPF=true is passed along so the profile
                    // screen gets the flag. The dialog is dismissed after the launch.
                    startActivityForResult(intentEditProfile, 132)
                    dialog.dismiss()
                }
            }
        }
}

/** String extensions that return whether the account's data is correct */

fun String.isAccountCompleteForThisCpf(): Boolean {
    // Only checks the CPF with CPF.isValid. No other account data is looked at.
    return (CPF.isValid(this))
}

/** QuizzImagesResult extension for converting to BadgeIconLink */

fun QuizzImagesResult.toBadgeIconLink() =
    BadgeIconLink(
        mdpi = mdpi,
        hdpi = this.hdpi,
        xhdpi = this.xhdpi
    )

/**
 * The id is trimmed and lowercased first, so " IC-Pata " matches "ic-pata". Unknown ids give
 * hearteyes. This table has badge-missao5, ic-dezporcento, ic-prevenda and ic-supresa-aniversario,
 * which toMissionResource lacks. It lacks ic-boneco and ic-star, which therefore give hearteyes
 * here. Uses Resources.getDrawable without a theme.
 */
@SuppressLint("ResourceType")
fun String.toMissionPicture(context: Context): Drawable {
    return when (this.trim().lowercase()) {
        "ic-mascara" -> context.resources.getDrawable(R.drawable.ic_mascara)
        "ic-carinha" -> context.resources.getDrawable(R.drawable.ic_carinha)
        "ic-celular" -> context.resources.getDrawable(R.drawable.stalker_smartphone_cracked)
        "ic-cabides" -> context.resources.getDrawable(R.drawable.ic_cabide)
        "ic-sobretudo" -> context.resources.getDrawable(R.drawable.sobretudo)
        "badge-missao5" -> context.resources.getDrawable(R.drawable.ic_bff)
        "ic-dezporcento" -> context.resources.getDrawable(R.drawable.dez_porcento)
        "ic-prevenda" -> context.resources.getDrawable(R.drawable.pre_venda_antecipada)
        "ic-supresa-aniversario" -> context.resources.getDrawable(R.drawable.liquidacao_antecipada)
        "ic-pata" -> context.resources.getDrawable(R.drawable.ic_pata)
        "ic-mamadeira" -> context.resources.getDrawable(R.drawable.ic_mamadeira)
        "ic-presente" -> context.resources.getDrawable(R.drawable.ic_emoji_extra)
        "ic-bolso" -> context.resources.getDrawable(R.drawable.ic_jeans)
        "ic-monteseulook" -> context.resources.getDrawable(R.drawable.ic_monteseulook)
        "ic-dados" -> context.resources.getDrawable(R.drawable.dadinho)
        "ic-generico" -> context.resources.getDrawable(R.drawable.ic_atom)
        "ic-likes" -> context.resources.getDrawable(R.drawable.ic_likes)
        "ic-mission-enable" -> context.resources.getDrawable(R.drawable.ic_missions_enabled)
        "ic-mission-disabled" -> context.resources.getDrawable(R.drawable.ic_mission_disabled)
        "ic-mission-completed" -> context.resources.getDrawable(R.drawable.ic_missions_completed)
        "ic-trevo" -> context.resources.getDrawable(R.drawable.enabled)
        "ic-generic" -> context.resources.getDrawable(R.drawable.ic_atom)
        "curte" -> context.resources.getDrawable(R.drawable.ic_curte)
        "adora" -> context.resources.getDrawable(R.drawable.ic_adora)
        "ama" -> context.resources.getDrawable(R.drawable.ic_ama)
        "ic-aviaodepapel" -> context.resources.getDrawable(R.drawable.ic_aviao_de_papel)
        else -> context.resources.getDrawable(R.drawable.hearteyes)

    }
}

/**
 * Same normalisation and hearteyes fallback as toMissionPicture, but returns a resource id. Adding
 * an icon id to only one of the two tables makes them resolve it differently.
 */
fun String.toMissionResource():Int{
    return when (this.trim().lowercase()) {
        "ic-boneco" -> R.drawable.ic_bff
        "ic-mascara" -> R.drawable.ic_mascara
        "ic-carinha" -> R.drawable.ic_carinha
        "ic-celular" -> R.drawable.stalker_smartphone_cracked
        "ic-cabides" -> R.drawable.ic_cabide
        "ic-presente" -> R.drawable.ic_emoji_extra
        "ic-star" -> R.drawable.ic_star_vc
        "ic-sobretudo" -> R.drawable.sobretudo
        "ic-mamadeira" -> R.drawable.ic_mamadeira
        "ic-pata" -> R.drawable.ic_pata
        "ic-bolso" -> R.drawable.ic_jeans
        "ic-monteseulook" -> R.drawable.ic_monteseulook
        "ic-dados" -> R.drawable.dadinho
        "ic-generico" -> R.drawable.ic_atom
        "ic-likes" -> R.drawable.ic_likes
        "ic-mission-enable" -> R.drawable.ic_missions_enabled
        "ic-mission-disabled" -> R.drawable.ic_mission_disabled
        "ic-mission-completed" -> R.drawable.ic_missions_completed
        "ic-trevo" -> R.drawable.enabled
        "ic-generic" -> R.drawable.ic_atom
        "curte" -> R.drawable.ic_curte
        "adora" -> R.drawable.ic_adora
        "ama" -> R.drawable.ic_ama
        "ic-aviaodepapel" -> R.drawable.ic_aviao_de_papel
        else -> R.drawable.hearteyes
    }
}

/** ImageView extensions that load different images according to screen resolution */

fun ImageView.setBadgeIntoImageView(context: Context, url: String) {
    // Loads the URL as given, with no density choice and no error drawable.
    Glide.with(context).load(url).into(this)
}

/**
 * A remote image is used only when all three URLs are non-null and non-empty. XHDPI picks xhdpi,
 * MDPI and LDPI pick mdpi, and HDPI or any other name picks hdpi. Otherwise an empty imageId shows
 * ic_smile_vc, and any other id goes through toMissionResource. Any exception while choosing or
 * loading is caught, and the view keeps its current image.
 */
fun ImageView.setBadgeIntoImageView(
    context: Context,
    badgeIconLink: BadgeIconLink?,
    imageId: String
) {
    try {
        var urlToLoad: String? =
            if (badgeIconLink == null || badgeIconLink.hdpi == null || badgeIconLink.hdpi!!.isEmpty()) {
                // Se o objeto BadgeIconLink for nulo ou faltar parâmetros de url, mostra a imagem local
                null
            } else {
                if (badgeIconLink.mdpi == null || badgeIconLink.mdpi!!.isEmpty()) {
                    // Se o objeto BadgeIconLink for nulo ou faltar parâmetros de url, mostra a imagem local
                    null
                } else {
                    if (badgeIconLink.xhdpi == null || badgeIconLink.xhdpi!!.isEmpty()) {
                        // Se o objeto BadgeIconLink for nulo ou faltar parâmetros de url, mostra a imagem local
                        null
                    } else {
                        when (ScreenHelper.getScreenResolution().resolutionName) {
                            "XHDPI" -> badgeIconLink.xhdpi
                            "MDPI" -> badgeIconLink.mdpi
                            "LDPI" -> badgeIconLink.mdpi
                            "HDPI" -> badgeIconLink.hdpi
                            else -> badgeIconLink.hdpi
                        }
                    }
                }
            }

        // A failed remote load shows ic_smile_vc, the same image used for an empty imageId.
        if (urlToLoad != null) {
            // Carregar a partir da imagem via url
            Glide.with(context)
                .load(urlToLoad)
                .error(R.drawable.ic_smile_vc)
                .into(this)
        } else {
            if (imageId.isEmpty()) {
                // Carregar o emoji padrão
                setImageResource(R.drawable.ic_smile_vc)
            } else {
                // Carregar a imagem a partir do id
                setImageResource(imageId.toMissionResource())
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * Returns without loading anything if the link is null or any URL is null. A blank but non-null
 * URL passes as long as one of the three is not blank, and it can still be the one selected. Any
 * resolution name other than XHDPI and HDPI uses mdpi. This differs from the other loaders, which
 * use hdpi for unknown names.
 */
fun ImageView.setImageUrl(context: Context, imageSize: BadgeIconLink?, centerCrop: Boolean = false, rounded: Boolean = false) {
    if (imageSize == null) return
    else if (imageSize.hdpi == null || imageSize.mdpi == null || imageSize.xhdpi == null) {
        // Sem todas as urls, não carrega nenhuma imagem
        return
    }

    if (imageSize.mdpi.isNullOrBlank() && imageSize.hdpi.isNullOrBlank() && imageSize.xhdpi.isNullOrBlank()) return

    val url = when (ScreenHelper.getScreenResolution().resolutionName) {
        "XHDPI" -> imageSize.xhdpi
        "HDPI" -> imageSize.hdpi
        else -> imageSize.mdpi
    }

    applyRoundedOrCenterCrop(context, this, url, centerCrop, rounded)
}

/**
 * When both are requested, the image is center-cropped and then rounded.
 */
private fun applyRoundedOrCenterCrop(context: Context, img: ImageView, imageUrl: String?, centerCrop: Boolean, rounded: Boolean) {
    // With rounded set, a RoundedCornersTransformation built with 12 and 2 is applied through
    // bitmapTransform. With neither flag set, Glide's defaults load the image untransformed.
    val builder = Glide.with(context)
        .load(imageUrl)

    if (rounded) {
        val rounding = RoundedCornersTransformation(context,  12,  2)
        builder.apply(RequestOptions.bitmapTransform(if (centerCrop) MultiTransformation(CenterCrop(), rounding) else rounding))
    }

    // Plain center crop is applied only without rounding, because the rounded branch already puts
    // CenterCrop in its MultiTransformation.
    if (centerCrop && !rounded) {
        builder.centerCrop()
    }

    builder.into(img)
}

/**
 * Returns before touching Glide if the link is null or any URL is null or empty, so no placeholder
 * appears either. The density mapping matches setBadgeIntoImageView. loadingDrawable shows while
 * loading, and errorDrawable shows if the load fails.
 */
fun ImageView.setImageUrlWithLoading(
        context: Context,
        imageSize: BadgeIconLink?,
        centerCrop: Boolean = false,
        rounded: Boolean = false,
        loadingDrawable: Int = R.drawable.ic_loading_cea,
        errorDrawable: Int = R.drawable.ic_finger_error
) {
    if (imageSize == null) return

    val hdpi = imageSize.hdpi
    val mdpi = imageSize.mdpi
    val xhdpi = imageSize.xhdpi

    if (hdpi.isNullOrEmpty() || mdpi.isNullOrEmpty() || xhdpi.isNullOrEmpty()) return

    val resolutionName = ScreenHelper.getScreenResolution().resolutionName
    val url = when (resolutionName) {
        "HDPI" -> hdpi
        "LDPI", "MDPI" -> mdpi
        "XHDPI" -> xhdpi
        else -> hdpi
    }

    val glideRequestBuilder = Glide.with(context).load(url)

    // Combining the flags works as in applyRoundedOrCenterCrop: center crop and then rounding when
    // both are set.
    if (rounded) {
        val rounding = RoundedCornersTransformation(context, 12, 2)
        glideRequestBuilder.apply(
                RequestOptions.bitmapTransform(
                        if (centerCrop) MultiTransformation(CenterCrop(), rounding) else rounding)
        )
    }

    if (centerCrop && !rounded) glideRequestBuilder.centerCrop()

    glideRequestBuilder
            .placeholder(loadingDrawable)
            .error(errorDrawable)
            .into(this)
}

/**
 * Restyles the snackbar view in place and should be called before it is shown. The margins of 12
 * and the elevation of 6 are in pixels, not dp.
 */
fun Snackbar.config(context: Context) {
    // Assumes the parent gives the snackbar MarginLayoutParams. Any other type makes this cast
    // throw ClassCastException.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(12, 12, 12, 12)
    view.layoutParams = params
    view.background = ContextCompat.getDrawable(context, R.drawable.snabar_custom_shape)
    // The action view is looked up with a safe call, so a snackbar without an action is skipped.
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.apply {
        textSize = 14f
        isAllCaps = false
        setTextColor(Color.WHITE)
    }
    // No safe call is used here, so the text view is expected to be present.
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
        textSize = 14f
        setTextColor(Color.WHITE)
    }

    ViewCompat.setElevation(view, 6.0f)
}

/**
 * Makes the view visible, sets its text and stores the raw type in tag. Styling compares the type
 * case-insensitively: "default" and "DEFAULT" both get the bold white-on-gamification look.
 * BUTTONLINK, any other type and null all get pink text on a white background. Returns the same
 * view so calls can be chained.
 */
fun TextView.convertToQuestionButton(questionButton: QuestionButton, action: Action): TextView {
    visibility = View.VISIBLE
    text = questionButton.text
    tag = questionButton.type

    when (questionButton.type?.uppercase()) {
        "DEFAULT".uppercase() -> {
            setBackgroundResource(R.drawable.alert_gamification)
            // Bold is set only in this branch. A TextView reused from a DEFAULT button keeps the
            // bold typeface when it is turned into another type.
            setTypeface(null, Typeface.BOLD)
            setTextColor(resources.getColor(R.color.white))
        }
        "BUTTONLINK".uppercase() -> {
            background = resources.getDrawable(R.drawable.bg_white)
            setTextColor(resources.getColor(R.color.gamification_statusbar_pink))
        }
        else -> {
            background = resources.getDrawable(R.drawable.bg_white)
            setTextColor(resources.getColor(R.color.gamification_statusbar_pink))
        }
    }

    // The click passes the button's action string to Action.onClickListener, or an empty string
    // when action is null.
    setOnClickListener {
        action.onClickListener(questionButton.action.orEmpty())
    }

    return this
}
