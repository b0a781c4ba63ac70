/*
 * Forwards each bag floating-button view object to the activity's setupBag, which lets that method
 * be used as an observer lambda.
 */
package com.cysario.appcea.refactoring.feature.showcase.list

class ShowcaseSetupBagObserver(
    private val receiver: ShowcaseActivityNew
) : (ShowcaseViewModelNew.BagFloatingButtonViewObject) -> Unit {
    override fun invoke(viewObject: ShowcaseViewModelNew.BagFloatingButtonViewObject) {
        receiver.setupBag(viewObject)
    }
}
