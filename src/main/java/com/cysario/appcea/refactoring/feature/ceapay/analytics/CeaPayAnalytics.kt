/*
 * Holds the constant category, action and label strings for Cea Pay analytics events, grouped into
 * autofill-CVV, banner, modal and card-registration sets. As const val, each value is inlined at
 * compile time into any code that reads it.
 */
package com.cysario.appcea.refactoring.feature.ceapay.analytics

object CeaPayAnalytics {

    // AUTOFILL CVV
    const val EVENT_ACTION_AUTOFILL_CVV = "autopreencher-cvv"

    const val EVENT_LABEL_AUTOFILL_CVV = "preencher-cvv-automaticamente"
    /**
     * Same string as EVENT_LABEL_DIALOG_CLOSE_BUTTON_CEA_PAY, so in reports only the action or
     * category sent with it can tell the two apart.
     */
    const val EVENT_LABEL_NOT_NOW_AUTOFILL_CVV_DIALOG = "agora-nao"
    const val EVENT_LABEL_CONTINUE_AUTOFILL_CVV_DIALOG = "continuar"
    const val EVENT_LABEL_CLOSE_AUTOFILL_CVV_DIALOG = "fechar-autopreencher-o-cvv"

    // BANNER
    const val EVENT_BANNER_CATEGORY = "cea-pay"
    /**
     * Generic action value that is not tied to any one section.
     */
    const val EVENT_ACTION = "clicou"

    const val EVENT_LABEL_CLOSE = "fechar"
    const val EVENT_LABEL_BANNER_PRE_APPROVED = "limite-pre-aprovado"
    const val EVENT_LABEL_BANNER_NOT_PRE_APPROVED = "ja-conhece-cea-pay"
    const val EVENT_LABEL_BANNER_NEVER_USED = "garanta-10-off"
    /**
     * Each of the three close labels is the matching banner label with a "fechar-" prefix, so
     * rename them together.
     */
    const val EVENT_LABEL_BANNER_CLOSE_NEVER_USED = "fechar-garanta-10-off"
    const val EVENT_LABEL_BANNER_CLOSE_NOT_PRE_APPROVED = "fechar-ja-conhece-cea-pay"
    const val EVENT_LABEL_BANNER_CLOSE_PRE_APPROVED = "fechar-limite-pre-aprovado"

    // DIALOG
    const val EVENT_DIALOG_CATEGORY = "modal-cea-pay"

    /**
     * Label for closing the modal from outside it, separate from the button labels.
     */
    const val EVENT_LABEL_DIALOG_CLOSE_OUTSIDE = "fora-do-modal"

    // PRE-APPROVED ONLY TO NOT CEA PAY USERS
    const val EVENT_LABEL_DIALOG_PRE_APPROVED_BUTTON = "pedir-o-meu-cea-pay"

    // NOT PRE-APPROVED ONLY TO NOT CEA PAY USERS
    const val EVENT_LABEL_DIALOG_NOT_PRE_APPROVED_BUTTON_1 = "solicitar-o-meu-cea-pay"

    // FIRST PURCHASE
    const val EVENT_LABEL_DIALOG_FIRST_PURCHASE_BUTTON = "acessar-o-pay"

    // CADASTRO CEA PAY
    const val EVENT_ACTION_CARD_REGISTER = "cadastro-do-cartao"
    const val EVENT_LABEL_DIALOG_CONFIRM_CEA_PAY = "desejo-cadastrar"
    const val EVENT_LABEL_DIALOG_CLOSE_BUTTON_CEA_PAY = "agora-nao"
    const val EVENT_LABEL_DIALOG_CLOSE_REGISTER_CEA_PAY = "fechar-cadastro-cea-pay"
    const val EVENT_LABEL_SUCCESS = "sucesso"
}
