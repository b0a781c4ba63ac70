/*
 * Lists the three states an insurance can be in.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

enum class ActualInsuranceStatus { ACTIVE, PROCESSING, DENIED }
