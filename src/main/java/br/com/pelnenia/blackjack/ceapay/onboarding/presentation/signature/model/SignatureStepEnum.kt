/*
 * Names the two signature steps; the general terms screen opens the signature screen at STEP_TWO.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.signature.model

enum class SignatureStepEnum {
    STEP_ONE,
    STEP_TWO
}
