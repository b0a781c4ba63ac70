/*
 * Turns the activity's goToProductDetailsObserver into a function value and forwards each
 * GoToDetailParams to it unchanged.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

import com.cysario.appcea.refactoring.feature.showcase.model.GoToDetailParams

class ShowcaseGoToProductDetailsObserver(
    private val receiver: ShowcaseActivityNew
) : (GoToDetailParams) -> Unit {
    override fun invoke(params: GoToDetailParams) {
        receiver.goToProductDetailsObserver(params)
    }
}
