/*
 * Holds the screen path, category, action and the two button labels for delete-account tracking;
 * the activity uses only the labels.
 */
package com.cysario.appcea.ui.activity.account.delete.analytics

object DeleteAccountAnalytics {
    const val SCREEN_NAME = "/minha-conta/configuracoes/solicitacao-de-exclusao"

    const val EVENT_CATEGORY = "minha-conta"
    const val EVENT_ACTION = "clicou"
    const val EVENT_LABEL_CANCEL = "cancelar"
    const val EVENT_LABEL_OK = "prosseguir-com-o-cancelamento"
}
