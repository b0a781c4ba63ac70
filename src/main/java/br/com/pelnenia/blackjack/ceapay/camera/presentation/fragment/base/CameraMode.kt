/*
 * Gives each capture target the resources the camera screen uses: its capture disclaimer, its
 * preview text, its sending text and its overlay mask drawable.
 */
package br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R

enum class CameraMode(
    @StringRes val disclaimerText: Int,
    @StringRes val previewText: Int,
    @StringRes val loadingText: Int,
    @DrawableRes val mask: Int
) {
    SELFIE(
        R.string.disclaimer_selfie,
        R.string.disclaimer_selfie_preview,
        R.string.text_sending_selfie,
        R.drawable.mask_selfie
    ),
    RG_FRONT(
        R.string.disclaimer_rg_front,
        R.string.disclaimer_rg_preview,
        R.string.text_sending,
        R.drawable.mask_rg_front
    ),
    RG_BACK(
        R.string.disclaimer_rg_back,
        R.string.disclaimer_rg_preview,
        R.string.text_sending,
        R.drawable.mask_rg_back
    ),
    CNH_FRONT(
        R.string.disclaimer_cnh_front,
        R.string.disclaimer_cnh_preview,
        R.string.text_sending,
        R.drawable.mask_cnh_front
    ),
    CNH_BACK(
        R.string.disclaimer_cnh_back,
        R.string.disclaimer_cnh_preview,
        R.string.text_sending,
        R.drawable.mask_cnh_back
    ),
    /**
     * Marks the preview screen in mode.first; its -1 values must never be loaded as resources.
     */
    PREVIEW(-1, -1, -1, -1)
}
