/*
 * Two-valued yes/no answer, each constant holding a fixed string value.
 */
package br.com.pelnenia.blackjack.ceapay.common.review.data.model

enum class EvaluatedEnum(val value: String) {
    YES("sim"),
    NO("nao")
}
