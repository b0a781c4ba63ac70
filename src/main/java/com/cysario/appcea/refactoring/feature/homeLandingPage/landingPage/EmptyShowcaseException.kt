/*
 * Exception whose message embeds the given section title, printing null when none is given.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage

class EmptyShowcaseException(
    sectionTitle: String?
) : Exception("Não foi possível carregar o carrossel: $sectionTitle")
