/*
 * Turns one CaptureColors value into three FaceTec screen styles: normal, low-light and
 * dynamic-dimming. It then registers each style with its matching FaceTecSDK setter. The
 * constructor stamps shared settings once on the three FaceTecCustomization objects it receives.
 * Each later applyCustomization call mutates those same objects in place through one builder each.
 * The normal style takes most colors from CaptureColors. The low-light and dimming styles force
 * white-on-black or black-on-white and keep only the oval and button colors from the caller.
 * Throughout, a color of 0 means "leave the current value".
 */
package io.unico.sdk.capture

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.privora.acessobio_android.R
import com.facetec.sdk.FaceTecCancelButtonCustomization
import com.facetec.sdk.FaceTecCustomization
import com.facetec.sdk.FaceTecSDK
import com.facetec.sdk.FaceTecVocalGuidanceCustomization

/**
 * The three customization objects are held for the object's whole life and are only mutated, never
 * replaced. Values from one applyCustomization call therefore carry into the next.
 */
class DefaultCaptureCustomizer(
    private val customization: FaceTecCustomization,
    private val lowLightCustomization: FaceTecCustomization,
    private val dynamicDimmingCustomization: FaceTecCustomization
) : CaptureCustomizer {

    /**
     * Runs before any applyCustomization call, so all three objects get the branding image, the
     * hidden upload bar, the top-left cancel button, no vocal guidance and a zero frame border.
     * showBrandingImage starts false here.
     */
    init {
        applyCommonSettings(customization)
        applyCommonSettings(lowLightCustomization)
        applyCommonSettings(dynamicDimmingCustomization)
    }

    // ---------------- Métodos privados auxiliares ----------------
    private fun buildLowLightCustomization(value: CaptureColors, customization: FaceTecCustomization, showBrandingImage: Boolean): FaceTecCustomization {
        // Oval
        value.ovalStrokeColor().takeIf { it != 0 }?.let {
            // A zero color is treated as unset: takeIf drops it and the oval keeps its current
            // value, so 0x00000000 can never be chosen. This builder ignores
            // screenBackgroundColor, contentForegroundColor and feedbackBackgroundColor.
            customization.ovalCustomization.strokeColor = it
        }
        value.ovalProgressColor().takeIf { it != 0 }?.let {
            // Both progress slots get the same value, so a single CaptureColors entry drives both.
            customization.ovalCustomization.progressColor1 = it
            customization.ovalCustomization.progressColor2 = it
        }

        // Fundos brancos
        customization.guidanceCustomization.backgroundColors = Color.WHITE
        customization.overlayCustomization.backgroundColor = Color.WHITE
        customization.resultScreenCustomization.backgroundColors = Color.WHITE
        customization.frameCustomization.backgroundColor = Color.WHITE
        // The result animation foreground takes the background color, here white; the other two
        // builders follow the same rule.
        customization.resultScreenCustomization.resultAnimationForegroundColor = Color.WHITE

        // Textos pretos
        customization.guidanceCustomization.foregroundColor = Color.BLACK
        customization.guidanceCustomization.retryScreenHeaderTextColor = Color.BLACK
        customization.guidanceCustomization.retryScreenSubtextTextColor = Color.BLACK
        customization.guidanceCustomization.readyScreenHeaderTextColor = Color.BLACK
        customization.guidanceCustomization.readyScreenSubtextTextColor = Color.BLACK
        customization.guidanceCustomization.retryScreenImageBorderColor = Color.BLACK
        customization.guidanceCustomization.buttonBorderColor = Color.BLACK

        customization.frameCustomization.borderColor = Color.BLACK
        customization.feedbackCustomization.textColor = Color.BLACK
        customization.resultScreenCustomization.foregroundColor = Color.BLACK

        // Botões
        value.buttonBackgroundColor().takeIf { it != 0 }?.let { bg ->
            customization.guidanceCustomization.buttonBackgroundNormalColor = bg
            customization.guidanceCustomization.buttonBackgroundHighlightColor = bg
            // setAlphaComponent keeps the RGB of bg and replaces its alpha with 77 of 255. For
            // example, 0xFF1E88E5 becomes 0x4D1E88E5, a faded copy for the disabled button.
            customization.guidanceCustomization.buttonBackgroundDisabledColor = ColorUtils.setAlphaComponent(bg, 77)
        }
        value.buttonTextColor().takeIf { it != 0 }?.let { txt ->
            customization.guidanceCustomization.buttonTextDisabledColor = txt
            customization.guidanceCustomization.buttonTextHighlightColor = txt
            customization.guidanceCustomization.buttonTextNormalColor = txt
        }

        customization.resultScreenCustomization.activityIndicatorColor = Color.BLACK
        // Feedback background is forced white here, while the dimming builder leaves it untouched.
        customization.feedbackCustomization.backgroundColors = Color.WHITE
        // Black close icon, matching the black text on the white background.
        customization.cancelButtonCustomization.customImage = R.drawable.ic_close_black
        // Replaces the false set by applyCommonSettings with the caller's resolved choice.
        customization.overlayCustomization.showBrandingImage = showBrandingImage
        // Returns the same instance it was given, now mutated.
        return customization
    }

    /**
     * Normal style: every color comes from CaptureColors and is applied only if nonzero. On a
     * repeat call, a zero leaves the color from the previous call in place, not a default.
     */
    private fun buildDefaultCustomization(value: CaptureColors, customization: FaceTecCustomization, showBrandingImage: Boolean): FaceTecCustomization {
        // Oval
        value.ovalStrokeColor().takeIf { it != 0 }?.let {
            customization.ovalCustomization.strokeColor = it
        }
        value.ovalProgressColor().takeIf { it != 0 }?.let {
            customization.ovalCustomization.progressColor1 = it
            customization.ovalCustomization.progressColor2 = it
        }

        // Fundo geral
        value.screenBackgroundColor().takeIf { it != 0 }?.let { bg ->
            customization.guidanceCustomization.backgroundColors = bg
            customization.overlayCustomization.backgroundColor = bg
            customization.resultScreenCustomization.backgroundColors = bg
            customization.frameCustomization.backgroundColor = bg
            // The result animation foreground gets the background color, not the content color.
            customization.resultScreenCustomization.resultAnimationForegroundColor = bg
        }

        // Conteúdo
        value.contentForegroundColor().takeIf { it != 0 }?.let { fg ->
            customization.guidanceCustomization.foregroundColor = fg
            customization.guidanceCustomization.retryScreenHeaderTextColor = fg
            customization.guidanceCustomization.retryScreenSubtextTextColor = fg
            customization.guidanceCustomization.readyScreenHeaderTextColor = fg
            customization.guidanceCustomization.readyScreenSubtextTextColor = fg
            customization.guidanceCustomization.retryScreenImageBorderColor = fg
            customization.guidanceCustomization.buttonBorderColor = fg

            customization.frameCustomization.borderColor = fg
            customization.feedbackCustomization.textColor = fg
            customization.resultScreenCustomization.foregroundColor = fg
            // Only in this builder does the activity indicator follow a caller color; the
            // low-light and dimming builders hard-code it.
            customization.resultScreenCustomization.activityIndicatorColor = fg
        }

        // Botões
        value.buttonBackgroundColor().takeIf { it != 0 }?.let { bg ->
            customization.guidanceCustomization.buttonBackgroundNormalColor = bg
            customization.guidanceCustomization.buttonBackgroundHighlightColor = bg
            customization.guidanceCustomization.buttonBackgroundDisabledColor = ColorUtils.setAlphaComponent(bg, 77)
        }
        value.buttonTextColor().takeIf { it != 0 }?.let { txt ->
            customization.guidanceCustomization.buttonTextDisabledColor = txt
            customization.guidanceCustomization.buttonTextHighlightColor = txt
            customization.guidanceCustomization.buttonTextNormalColor = txt
        }

        // Feedback
        value.feedbackBackgroundColor().takeIf { it != 0 }?.let {
            // This is the only builder that reads feedbackBackgroundColor.
            customization.feedbackCustomization.backgroundColors = it
        }

        customization.cancelButtonCustomization.customImage = R.drawable.ic_close
        customization.overlayCustomization.showBrandingImage = showBrandingImage
        return customization
    }

    /**
     * Dimming style mirrors low-light with the colors inverted: black backgrounds, white text and
     * a white close icon, with oval and button colors taken from CaptureColors. It never sets
     * feedbackCustomization.backgroundColors, so the feedback bar keeps whatever value the passed
     * object already held.
     */
    private fun buildDynamicDimmingCustomization(value: CaptureColors, customization: FaceTecCustomization, showBrandingImage: Boolean): FaceTecCustomization {
        // Oval
        value.ovalStrokeColor().takeIf { it != 0 }?.let {
            customization.ovalCustomization.strokeColor = it
        }
        value.ovalProgressColor().takeIf { it != 0 }?.let {
            customization.ovalCustomization.progressColor1 = it
            customization.ovalCustomization.progressColor2 = it
        }

        // Fundos pretos
        customization.guidanceCustomization.backgroundColors = Color.BLACK
        customization.overlayCustomization.backgroundColor = Color.BLACK
        customization.resultScreenCustomization.backgroundColors = Color.BLACK
        customization.frameCustomization.backgroundColor = Color.BLACK
        customization.resultScreenCustomization.resultAnimationForegroundColor = Color.BLACK

        // Textos brancos
        customization.guidanceCustomization.foregroundColor = Color.WHITE
        customization.guidanceCustomization.retryScreenHeaderTextColor = Color.WHITE
        customization.guidanceCustomization.retryScreenSubtextTextColor = Color.WHITE
        customization.guidanceCustomization.readyScreenHeaderTextColor = Color.WHITE
        customization.guidanceCustomization.readyScreenSubtextTextColor = Color.WHITE
        customization.guidanceCustomization.retryScreenImageBorderColor = Color.WHITE
        customization.guidanceCustomization.buttonBorderColor = Color.WHITE

        customization.frameCustomization.borderColor = Color.WHITE
        customization.feedbackCustomization.textColor = Color.WHITE
        customization.resultScreenCustomization.foregroundColor = Color.WHITE
        customization.resultScreenCustomization.activityIndicatorColor = Color.WHITE

        // Botões
        value.buttonBackgroundColor().takeIf { it != 0 }?.let { bg ->
            customization.guidanceCustomization.buttonBackgroundNormalColor = bg
            customization.guidanceCustomization.buttonBackgroundHighlightColor = bg
            customization.guidanceCustomization.buttonBackgroundDisabledColor = ColorUtils.setAlphaComponent(bg, 77)
        }
        value.buttonTextColor().takeIf { it != 0 }?.let { txt ->
            customization.guidanceCustomization.buttonTextDisabledColor = txt
            customization.guidanceCustomization.buttonTextHighlightColor = txt
            customization.guidanceCustomization.buttonTextNormalColor = txt
        }

        customization.cancelButtonCustomization.customImage = R.drawable.ic_close_white
        customization.overlayCustomization.showBrandingImage = showBrandingImage
        return customization
    }

    /**
     * Sets only values that do not depend on CaptureColors. It returns its argument, though init
     * ignores the result.
     */
    private fun applyCommonSettings(customization: FaceTecCustomization): FaceTecCustomization {
        customization.overlayCustomization.brandingImage = R.drawable.ic_unico
        // Initial value only; every builder overwrites it on each applyCustomization call.
        customization.overlayCustomization.showBrandingImage = false
        customization.resultScreenCustomization.showUploadProgressBar = false
        customization.cancelButtonCustomization.setLocation(FaceTecCancelButtonCustomization.ButtonLocation.TOP_LEFT)
        customization.vocalGuidanceCustomization.mode = FaceTecVocalGuidanceCustomization.VocalGuidanceMode.NO_VOCAL_GUIDANCE
        // With a zero border width, the borderColor set by the builders has no visible width to
        // draw.
        customization.frameCustomization.borderWidth = 0
        return customization
    }

    // ---------------- Interface ----------------

    override fun applyCustomization(value: CaptureColors, showBrandingImage: Boolean?) {

        // A null showBrandingImage becomes false, so branding stays hidden unless the caller
        // passes true. Each builder mutates a separate object, so the three calls do not interfere
        // and differ only in which FaceTecSDK setter receives the result.
        FaceTecSDK.setCustomization(buildDefaultCustomization(value, customization, showBrandingImage ?: false))

        FaceTecSDK.setLowLightCustomization(buildLowLightCustomization(value, lowLightCustomization, showBrandingImage ?: false))

        FaceTecSDK.setDynamicDimmingCustomization(buildDynamicDimmingCustomization(value, dynamicDimmingCustomization, showBrandingImage ?: false))
    }
}
