/*
 * Adapts the activity's contentComponentsObserver to a function type, handing each sections list
 * to it unchanged wherever an observer lambda is expected.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper

class ShowcaseContentComponentsObserver(
    private val receiver: ShowcaseActivityNew
) : (List<SectionsMapper>) -> Unit {
    override fun invoke(sections: List<SectionsMapper>) {
        receiver.contentComponentsObserver(sections)
    }
}
