/*
 * Turns coverages into accordion entries, one per coverage, keeping only those whose title is not
 * empty.
 */
@file:JvmName("ProposedInsuranceDetailKt")

package br.com.pelnenia.blackjack.ceapay.services.data.model

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AccordionViewEntity

fun List<Coverage>.getAccordion(): List<AccordionViewEntity> {
    return this.map { coverage ->
        AccordionViewEntity(coverage.coverageTitle.orEmpty(), coverage.coverageDescription.orEmpty())
    }.filter {
        // Null texts were already turned into empty strings above.
        !it.title.isNullOrEmpty()
    }
}
