/*
 * Lists what a landing-page screen can be told to show: loading shimmer, list, banner data, a
 * push-permission prompt, errors, a title and a stimulus dialog.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage

import com.cysario.appcea.refactoring.feature.ceapay.domain.model.AcquisitionNotPreApproved
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.FiniteScrollSearchModel
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.SectionsMapper

sealed class LandingPageViewState {
    object ShowShimmer : LandingPageViewState()
    object ShowList : LandingPageViewState()
    /**
     * Both fields are nullable, so a consumer must handle a missing banner list or scroll model;
     * showcase banners, by contrast, are never null.
     */
    data class LoadBanners(val banners: List<SectionsMapper>?, val finiteScrollSearchModel: FiniteScrollSearchModel?) : LandingPageViewState()
    data class LoadShowCaseBanners(val banners: List<SectionsMapper>) : LandingPageViewState()
    data class ShowDialogPush(val askForPushPermission: Boolean) : LandingPageViewState()
    data class OnError(val throwable: Throwable?) : LandingPageViewState()
    data class SetTitle(val title: String?) : LandingPageViewState()
    data class ShowCeaPayStimulusDialog(val status: AcquisitionNotPreApproved): LandingPageViewState()
}
