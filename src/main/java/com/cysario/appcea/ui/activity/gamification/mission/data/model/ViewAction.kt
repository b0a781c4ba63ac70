/*
 * Lists eight fixed action constants that carry no data of their own, so callers can tell them
 * apart only by identity or name.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data.model

enum class ViewAction {
    GO_NEXT,
    BLOCK_NEXT,
    GAMIFICATION_DIALOG,
    START_CONSOLE_ACTIVITY,
    START_STORE_ACTIVITY,
    START_QRCODE_ACTIVITY,
    START_PHOTOS_SLIDER_ACTIVITY,
    HANDLE_DEEPLINK
}
