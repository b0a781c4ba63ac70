/*
 * Contract for applying capture colors and branding-image visibility to a capture screen.
 */
package io.unico.sdk.capture

interface CaptureCustomizer {
    fun applyCustomization(
        value: CaptureColors,
        showBrandingImage: Boolean?
    )
}
