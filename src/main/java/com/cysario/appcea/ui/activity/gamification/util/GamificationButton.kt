/*
 * Groups string constants used as button action identifiers. The values differ in case and style,
 * so comparisons must use them exactly as written.
 */
package com.cysario.appcea.ui.activity.gamification.util

class GamificationButton {
    companion object {
        const val ACTION_QRCODE = "QRCODE"
        const val SHARE_ACTION = "share_look"
        const val ACTION_STORE = "STORE"
        const val DEFAULT = "DEFAULT"
        const val ACTION_DEEPLINK = "DEEPLINK"
        const val ACTION_PHOTOS = "PHOTOS"
        const val IMAGE_SLIDER = "slider"
        const val BUTTON_LINK = "BUTTONLINK"
    }
}
