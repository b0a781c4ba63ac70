/*
 * Holds the string keys used by missions: step names, quiz step types and image orientations.
 */
package com.cysario.appcea.restruct.util.constant

object MissionsConst {
    /**
     * Step identifiers; the values are Portuguese words in lower camel case.
     */
    const val INTRODUCTION_STEP = "introducao"
    const val INSPIRATION_STEP = "inspiracao"
    const val MOTIVATION_STEP = "motivacao"

    const val TUTORIAL_STORE_STEP = "tutorialLoja"
    const val TUTORIAL_QR_STEP_STORE = "tutorialQrLoja"
    const val TUTORIAL_QR_STEP = "tutorialQr"
    const val SCAN_QR_STEP = "escanearQr"
    const val CLOVER_STEP = "capa"

    /**
     * Quiz step type identifiers in upper case; TYPE_RATTING maps to "STARS" and TYPE_RATTING_LIST
     * to "MULTIPLESTARS".
     */
    const val TYPE_CHECK_IMAGE = "CHECK_IMAGEM"
    const val TYPE_CHECK_VERTICAL = "CHECK_VERTICAL"
    const val TYPE_CHECK_HORIZONTAL = "CHECK_HORIZONTAL"
    const val TYPE_NPS = "NPS"
    const val TYPE_TEXT = "TEXT"
    const val TYPE_CONCLUSION = "CONCLUSION"
    const val TYPE_DRAG_AND_DROP = "DRAGANDDROP"
    const val TYPE_INFO = "INFO"
    const val TYPE_RATTING = "STARS"
    const val TYPE_RATTING_LIST = "MULTIPLESTARS"
    const val TYPE_SELECT = "SELECT"

    /**
     * Image orientation values for check-image steps.
     */
    const val CHECK_IMAGE_LANDSCAPE = "landscape"
    const val CHECK_IMAGE_PORTRAIT = "portrait"

}
