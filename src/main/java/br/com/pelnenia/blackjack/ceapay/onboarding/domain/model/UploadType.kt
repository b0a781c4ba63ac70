/*
 * Lists the kinds of file that can be uploaded, with each document side as its own value.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

enum class UploadType {
    ASSINATURA,
    DOCUMENTO_FRENTE,
    DOCUMENTO_VERSO,
    SELFIE,
    TERMO,
    RG_FRENTE,
    RG_VERSO,
    CNH_FRENTE,
    CNH_VERSO
}
