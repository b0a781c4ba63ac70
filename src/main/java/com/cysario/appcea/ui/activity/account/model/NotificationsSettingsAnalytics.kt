/*
 * Holds the constants for tracking the notification settings screen. There is one path for the
 * screen and separate paths for its disable and enable dialogs. One category and action are
 * shared, and five labels tell the clicks apart.
 */
package com.cysario.appcea.ui.activity.account.model

object NotificationsSettingsAnalytics {
    const val SCREEN_NAME = "/minha-conta/configuracoes/notificacoes"
    const val DIALOG_SCREEN_NAME_DISABLE = "/minha-conta/configuracoes/notificacoes/desativar"
    const val DIALOG_SCREEN_NAME_ENABLE = "/minha-conta/configuracoes/notificacoes/ativar"

    const val EVENT_CATEGORY = "minha-conta"
    const val EVENT_ACTION = "clicou"

    const val EVENT_LABEL_SETTINGS = "acessar-configuracoes"
    const val EVENT_LABEL_ENABLE = "ativar-notificacoes"
    const val EVENT_LABEL_DISABLE = "desativar-notificacoes"
    const val EVENT_LABEL_CANCEL = "cancelar"
    const val EVENT_LABEL_CONTINUE = "continuar"
}
