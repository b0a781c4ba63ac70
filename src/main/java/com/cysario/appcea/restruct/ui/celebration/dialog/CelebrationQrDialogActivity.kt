/*
 * Shows a celebration card for a finished mission, filled from the EndMissionResult in the
 * launching Intent. onCreate inflates the layout, then configureData fills the badge views, wires
 * the touch and button, subscribes to the view model and starts the intro flip. Card touches go to
 * CelebrationDialogViewModel, whose streams are bound to handlers here that flip, tilt, slide or
 * fade the card and the star image. Leaving fades the container out, then opens NewLoyaltyActivity
 * and finishes.
 */
package com.cysario.appcea.restruct.ui.celebration.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.cysario.appcea.databinding.DialogQrcodeCelebrationBinding
import com.cysario.appcea.restruct.ui.base.BaseActivity
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.ceaEvc.newLoyalty.NewLoyaltyActivity
import com.cysario.domain.entity.qrcode.EndMissionResult
import ela.cea.app.common.util.extension.fadeIn
import ela.cea.app.common.util.extension.fadeOut
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.LazyThreadSafetyMode

class CelebrationQrDialogActivity : BaseActivity() {

    override fun getBaseViewModel(): BaseViewModel = dialogViewModel

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogQrcodeCelebrationBinding.inflate(layoutInflater)
    }

    private val dialogViewModel: CelebrationDialogViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureData()
    }

    private fun configureData() {
        with(intent) {
            // The extra is written by newInstance under the same key, so that builder should be
            // used to start this screen.
            val result = getSerializableExtra(
                KEY_FOR_GET_DATA
            ) as EndMissionResult
            // Every touch on the card goes to the view model, which decides which of the animation
            // streams bound below to emit.
            binding.dialogContainer.onDialogTouch(dialogViewModel)
            // Without a badge, the image, title and description keep their layout defaults, but
            // the button is still wired.
            result.badge?.let {
                it.imageID?.let { imageID ->
                    binding.imgReward.loadDialogIcon(imageID)
                }

                binding.tvTitle.text = it.title
                binding.tvDesc.text = it.description
            }
            binding.btnFoi.setOnClickListener {
                dialogViewModel.foi()
            }
        }
        subscribeUi()
        configureComponents()
    }

    private fun configureComponents() {
        // Intro: the card turns edge-on, then finishFlipDialog brings it back from the other side
        // and the star appears.
        flipDialog(FLIP_DIALOG_ROTATION_LEFT)
        // This runs right after the flip starts, so the star is hidden at alpha 0 before the
        // flip's end action fades it in 250 ms later.
        iniAnimations()
    }

    private fun subscribeUi() {
        // Boolean handlers below act only on true values.
        bind(dialogViewModel.onBackPressed, ::backPressed)
        bind(dialogViewModel.cardTranslationY, ::cardTranslationAnimation)
        bind(dialogViewModel.imgStarFadeOutDuration, ::startFadeOut)
        bind(dialogViewModel.onFlipDialog, ::flipDialog)
        bind(dialogViewModel.onCardTouchTop, ::onCardTouchTop)
        bind(dialogViewModel.onCardTouchRight, ::onCardTouchRight)
        bind(dialogViewModel.onCardTouchLeft, ::onCardTouchLeft)
        bind(dialogViewModel.onCardTouchBottom, ::onCardTouchBottom)
        bind(dialogViewModel.onPingCard, ::onPingCard)
    }

    private fun backPressed(animationValues: Boolean) {
        // Navigation waits for the end action, so the screen first fades to alpha 0 over 500 ms.
        if (animationValues) {
            binding.container.animate()
                .alpha(CONTAINER_ANIMATION_ALPHA)
                .setDuration(CONTAINER_ANIMATION_DURATION)
                .withEndAction { end() }
                .start()
        }
    }

    private fun cardTranslationAnimation(translationY: Boolean) {
        if (translationY) {
            // Without start(), the animator still begins on the next frame and slides the card 200
            // px down over 300 ms.
            binding.dialogContainer.animate()
                .translationY(CARD_TRANSLATION_Y)
                .setDuration(CARD_TRANSLATION_Y_DURATION)
        }
    }

    private fun flipDialog(rotation: Float) {
        binding.dialogContainer.animate()
            .withLayer()
            .rotationY(rotation)
            .setDuration(INIT_FLIP_DIALOG_DURATION)
            .setInterpolator(AccelerateDecelerateInterpolator()).withEndAction {
                // The second half runs only after this quarter turn ends, for example 0 to 90
                // degrees in 250 ms.
                finishFlipDialog(rotation)
            }.start()
    }

    private fun startFadeOut(fadeOut: Boolean) {
        if (fadeOut) {
            binding.imgStar.fadeOut(IMG_STAR_FADEOUT_DURATION)
        }
    }

    private fun iniAnimations() {
        with(binding.imgStar) {
            bringToFront()
            binding.topArea.bringToFront()
            alpha = DEFAULT_ALPHA
        }
    }

    private fun finishFlipDialog(rotation: Float) {
        binding.dialogContainer.apply {
            // Snapping to the opposite angle while edge-on hides the swap: for 90 the card jumps
            // to -90 and turns back to 0, so the whole flip takes 500 ms.
            rotationY = -rotation
            animate()
                .withLayer()
                .rotationY(DEFAULT_Y_ROTATION)
                .setDuration(INIT_FLIP_DIALOG_DURATION)
                .start()
        }
        // Starts with the second half, not after it. The star fades in over 700 ms while it moves
        // to a translationY of 30 px over 600 ms.
        flipDialogReverse()
    }

    private fun flipDialogReverse() {
        with(binding.imgStar) {
            fadeIn(FADE_IN_DURATION)
            animate()
                .translationY(TRANSLATION_Y)
                .setDuration(TRANSLATION_DURATION)
                .start()
        }
    }

    private fun onCardTouchTop(isTouched: Boolean) {
        if (isTouched) {
            binding.imgStar.bringToFront()
        }
    }

    private fun onCardTouchRight(isTouched: Boolean) {
        if (isTouched) {
            with(binding.imgStar) {
                // On side touches the star is hidden, then it and topArea are raised above their
                // siblings.
                fadeOut()
                bringToFront()
                binding.topArea.bringToFront()
            }
        }
    }

    private fun onCardTouchLeft(isTouched: Boolean) {
        if (isTouched) {
            with(binding.imgStar) {
                fadeOut()
                bringToFront()
                binding.topArea.bringToFront()
            }
        }
    }

    private fun onCardTouchBottom(isTouched: Boolean) {
        if (isTouched) {
            binding.imgStar.bringToFront()
        }
    }

    private fun onPingCard(rotationX: Float) {
        // OvershootInterpolator swings past the target angle before it settles, then resetPingCard
        // tilts the card back to 0 over another 300 ms.
        binding.dialogContainer.animate()
            .withLayer()
            .rotationX(rotationX)
            .setDuration(CARD_TRANSLATION_X_DURATION)
            .setInterpolator(OvershootInterpolator()).withEndAction {
                resetPingCard()
            }.start()
    }

    private fun resetPingCard() {
        binding.dialogContainer.animate()
            .withLayer()
            .rotationX(DEFAULT_X_ROTATION)
            .setDuration(CARD_TRANSLATION_X_DURATION).start()
    }

    private fun end() {
        // Finishing after the launch means going back does not return to the celebration.
        startActivity(Intent(this, NewLoyaltyActivity::class.java))
        finish()
    }

    companion object {
        /**
         * Public so other code can read them; of these four, only FLIP_DIALOG_ROTATION_LEFT is
         * used in this class.
         */
        const val PING_CARD_ROTATION_TOP = 5F
        const val PING_CARD_ROTATION_BOTTOM = -5F
        const val FLIP_DIALOG_ROTATION_LEFT = 90F
        const val FLIP_DIALOG_ROTATION_RIGHT = -90F
        private const val DEFAULT_ALPHA = 0F
        private const val TRANSLATION_DURATION = 600L
        private const val FADE_IN_DURATION = 700L
        private const val TRANSLATION_Y = 30F
        private const val INIT_FLIP_DIALOG_ROTATION = 90F
        private const val DEFAULT_Y_ROTATION = 0F
        private const val DEFAULT_X_ROTATION = 0F
        private const val IMG_STAR_FADEOUT_DURATION = 500L
        private const val INIT_FLIP_DIALOG_DURATION = 250L
        private const val CARD_TRANSLATION_Y = 200F
        private const val CARD_TRANSLATION_Y_DURATION = 300L
        private const val CARD_TRANSLATION_X_DURATION = 300L
        private const val CONTAINER_ANIMATION_ALPHA = 0F
        private const val CONTAINER_ANIMATION_DURATION = 500L
        private const val KEY_FOR_GET_DATA = "key_for_data"

        /**
         * The result is stored as a Serializable extra, which configureData reads back under
         * KEY_FOR_GET_DATA.
         */
        fun newInstance(context: Context, data: EndMissionResult?) =
            Intent(context, CelebrationQrDialogActivity::class.java).apply {
                putExtra(KEY_FOR_GET_DATA, data)
            }
    }
}
