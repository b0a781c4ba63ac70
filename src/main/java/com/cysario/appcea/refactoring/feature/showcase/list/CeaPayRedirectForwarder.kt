/*
 * Turns the activity's ceaPayRedirect method into a plain function value, so code holding a
 * (CeaPayRedirect) -> Unit can reach the activity.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect

class CeaPayRedirectForwarder(private val activity: ShowcaseActivityNew) : (CeaPayRedirect) -> Unit {
    override fun invoke(result: CeaPayRedirect) {
        activity.ceaPayRedirect(result)
    }
}
