/*
 * Shows a quiz result's badge in a celebration card and animates the card with flips, tilts and
 * fades. `newInstance` builds the launch intent, and `configureData` reads the `QuizzResult` back
 * from it to fill in the title, description and badge image. After the opening flip, the view
 * model drives the animations. `subscribeUi` binds each of its observable fields to a handler
 * here. On close, `backPressed` fades the container out, then `end` sets the result and finishes.
 */
package com.cysario.appcea.restruct.ui.celebration.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.cysario.appcea.databinding.DialogCelebrationBinding
import com.cysario.appcea.refactoring.platform.extension.setBadgeIntoImageView
import com.cysario.appcea.refactoring.platform.extension.toBadgeIconLink
import com.cysario.appcea.restruct.ui.base.BaseActivity
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.domain.entity.quizz.QuizzResult
import ela.cea.app.common.util.extension.fadeIn
import ela.cea.app.common.util.extension.fadeOut
import org.koin.androidx.viewmodel.ext.android.viewModel

class CelebrationDialogActivity : BaseActivity() {

    /**
     * Created on first access, which is `setContentView` in `onCreate`. The unsynchronized lazy
     * mode relies on the binding being touched only from the main thread.
     */
    private val binding: DialogCelebrationBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogCelebrationBinding.inflate(layoutInflater)
    }

    private val dialogViewModel: CelebrationDialogViewModel by viewModel()

    override fun getBaseViewModel(): BaseViewModel = dialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        configureData()
    }

    /**
     * A false value does nothing. True fades the whole container to alpha 0 over 500 ms, and only
     * when that finishes does `end` close the activity.
     */
    fun backPressed(animationValues: Boolean) {
        if (animationValues) {
            binding.container.animate()
                .alpha(CONTAINER_ANIMATION_ALPHA)
                .setDuration(CONTAINER_ANIMATION_DURATION)
                .withEndAction {
                    end()
                }
                .start()
        }
    }

    /**
     * Moves the card 200 px down over 300 ms. There is no end action, so the card stays offset
     * afterwards.
     */
    fun cardTranslationAnimation(animationValue: Boolean) {
        if (animationValue) {
            binding.dialogContainer.animate().translationY(CARD_TRANSLATION_Y)
                .setDuration(CARD_TRANSLATION_Y_DURATION)
        }
    }
    
    private fun configureComponents() {
        flipDialog(FLIP_DIALOG_ROTATION_LEFT)
        iniAnimations()
    }
    
    private fun configureData() {
        // The cast is to a non-null type, so the activity fails here if it was started without the
        // extra that `newInstance` puts in.
        val badge = (intent.getSerializableExtra(KEY_FOR_GET_DATA) as QuizzResult).badge

        binding.dialogContainer.onDialogTouch(dialogViewModel)

        // When the badge is null, the title and description keep their layout text. The image call
        // still runs, with a null link and an empty id.
        badge?.let {
            binding.tvTitle.text = it.title
            binding.tvDesc.text = it.description
        }

        binding.btnFoi.setOnClickListener { dialogViewModel.foi() }
        binding.imgReward.setBadgeIntoImageView(
            this,
            badge?.images?.toBadgeIconLink(),
            badge?.imageId ?: ""
        )
        // Bindings are set up before `configureComponents`, so view-model events are handled from
        // the moment the opening flip starts.
        subscribeUi()
        configureComponents()
    }

    private fun end() {
        // Uses result code 66 with an empty intent, which a caller that started this activity for
        // a result can check.
        setResult(66, Intent())
        finish()
    }

    /**
     * Flips in two 250 ms halves. For example, with 90f the card turns edge-on, jumps to -90, then
     * turns back to 0, so it seems to come round from the other side. The star animation starts
     * together with the second half.
     */
    fun flipDialog(rotation: Float) {
        binding.dialogContainer.animate()
            .withLayer()
            .rotationY(rotation)
            .setDuration(INIT_FLIP_DIALOG_DURATION)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                // Continue the flip from the opposite side back to the resting position
                binding.dialogContainer.setRotationY(-rotation)

                binding.dialogContainer.animate()
                    .withLayer()
                    .rotationY(DEFAULT_Y_ROTATION)
                    .setDuration(INIT_FLIP_DIALOG_DURATION)
                    .start()

                flipDialogReverse()
            }.start()
    }

    /**
     * Fades the star in over 700 ms while sliding it to a Y offset of 30 over 600 ms.
     */
    private fun flipDialogReverse() {
        binding.imgStar.fadeIn(FADE_IN_DURATION)

        binding.imgStar
            .animate()
            .translationY(TRANSLATION_Y)
            .setDuration(TRANSLATION_DURATION)
            .start()
    }

    /**
     * The star starts at alpha 0, so it stays hidden until `flipDialogReverse` fades it in.
     * `topArea` is raised last, so it draws above the star.
     */
    private fun iniAnimations() {
        binding.imgStar.bringToFront()
        binding.topArea.bringToFront()
        binding.imgStar.alpha = DEFAULT_ALPHA
    }

    fun onCardTouchBottom(touch: Boolean) {
        if (touch) binding.imgStar.bringToFront()
    }

    /**
     * Left and right touches hide the star and restore the stacking with `topArea` on top. Top and
     * bottom touches only raise the star.
     */
    fun onCardTouchLeft(touch: Boolean) {
        if (touch) {
            binding.imgStar.fadeOut()
            binding.imgStar.bringToFront()
            binding.topArea.bringToFront()
        }
    }

    fun onCardTouchTop(touch: Boolean) {
        if (touch) binding.imgStar.bringToFront()
    }

    fun onCardTouchRight(touch: Boolean) {
        if (touch) {
            binding.imgStar.fadeOut()
            binding.imgStar.bringToFront()
            binding.topArea.bringToFront()
        }
    }

    /**
     * Tilts the card on X to the given angle (±5 with the `PING_CARD` constants) over 300 ms with
     * an overshoot, then brings it back to 0 over another 300 ms.
     */
    fun onPingCard(rotation: Float) {
        binding.dialogContainer.animate()
            .withLayer()
            .rotationX(rotation)
            .setDuration(CARD_TRANSLATION_X_DURATION)
            .setInterpolator(OvershootInterpolator())
            .withEndAction {
                binding.dialogContainer.animate()
                    .withLayer()
                    .rotationX(DEFAULT_X_ROTATION)
                    .setDuration(CARD_TRANSLATION_X_DURATION)
                    .start()
            }.start()
    }

    fun startFadeOut(animationValues: Boolean) {
        if (animationValues) {
            binding.imgStar.fadeOut(IMG_STAR_FADEOUT_DURATION)
        }
    }

    /**
     * Each handler takes the same value type as the field it is bound to: Boolean for the touch
     * and fade events, Float for the flip and ping angles.
     */
    private fun subscribeUi() {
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

    companion object {
        private const val CARD_TRANSLATION_X_DURATION = 300L
        private const val INIT_FLIP_DIALOG_DURATION = 250L
        private const val DEFAULT_X_ROTATION = 0f
        private const val TRANSLATION_DURATION = 600L
        private const val FADE_IN_DURATION = 700L
        private const val TRANSLATION_Y = 30f
        private const val DEFAULT_Y_ROTATION = 0f
        private const val INIT_FLIP_DIALOG_ROTATION = 90f
        private const val KEY_FOR_GET_DATA = "key_for_data"
        private const val IMG_STAR_FADEOUT_DURATION = 500L
        private const val CONTAINER_ANIMATION_DURATION = 500L
        private const val CONTAINER_ANIMATION_ALPHA = 0f
        private const val DEFAULT_ALPHA = 0f
        private const val CARD_TRANSLATION_Y_DURATION = 300L
        private const val CARD_TRANSLATION_Y = 200f

        /**
         * Public, so code outside this class can pass ready-made angles to `flipDialog` (±90) and
         * `onPingCard` (±5).
         */
        const val FLIP_DIALOG_ROTATION_LEFT = INIT_FLIP_DIALOG_ROTATION
        const val FLIP_DIALOG_ROTATION_RIGHT = -INIT_FLIP_DIALOG_ROTATION
        const val PING_CARD_ROTATION_TOP = 5f
        const val PING_CARD_ROTATION_BOTTOM = -PING_CARD_ROTATION_TOP

        /**
         * The result is stored with `putExtra`'s `Serializable` overload under the same key that
         * `configureData` reads with `getSerializableExtra`.
         */
        fun newInstance(context: Context, data: QuizzResult): Intent {
            return Intent(context, CelebrationDialogActivity::class.java)
                .apply {
                    this.putExtra(KEY_FOR_GET_DATA, data)
                }
        }
    }
}
