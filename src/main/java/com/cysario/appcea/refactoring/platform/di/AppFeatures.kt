/*
 * Collects the app's Koin dependency modules into one flat list. Private helpers return arrays for
 * the app utilities, the Eitri modules and the feature modules declared here. The remaining groups
 * come from loader functions, objects and properties in other packages. getAllModules spreads
 * every array into a single List<Module>, keeping the order in which the groups are written.
 * Nothing is cached, so each call rebuilds the list from its sources.
 */
package com.cysario.appcea.refactoring.platform.di

import br.com.pelnenia.appb2c.analytics.module.AnalyticsModule
import br.com.pelnenia.appb2c.data.repository.di.loadDataModules
import br.com.pelnenia.core.di.CoreModule

import com.cysario.appcea.data.authV2.di.getAuthV2Modules
import com.cysario.appcea.data.minhacea.di.getMinhaCeAModules
import com.cysario.appcea.data.network.di.NetworkModule
import com.cysario.appcea.eitri.di.EitriModules
import com.cysario.appcea.feature.measureGuide.di.measureGuideModule
import com.cysario.appcea.feature.paymentInfos.di.getPaymentMethodInfoModule
import com.cysario.appcea.refactoring.feature.card.di.cardModule
import com.cysario.appcea.refactoring.feature.card.di.repositoryModule
import com.cysario.appcea.refactoring.feature.card.di.serviceModule
import com.cysario.appcea.refactoring.feature.card.di.viewModelDetailModule
import com.cysario.appcea.refactoring.feature.card.di.viewModelModule
import com.cysario.appcea.refactoring.feature.card.di.viewModelStatementItemModule
import com.cysario.appcea.refactoring.feature.card.di.viewModelStatementModule
import com.cysario.appcea.refactoring.feature.ceaevc.di.ceaevcModule
import com.cysario.appcea.refactoring.feature.ceapay.di.getCeaPayUserStatusModule
import com.cysario.appcea.refactoring.feature.homeLandingPage.di.homeModule
import com.cysario.appcea.refactoring.feature.login.di.loginModules
import com.cysario.appcea.refactoring.feature.presales.di.loadPreSaleModules
import com.cysario.appcea.refactoring.feature.profile.di.profileModule
import com.cysario.appcea.refactoring.feature.region.di.regionModule
import com.cysario.appcea.refactoring.feature.registration.di.registrationModule
import com.cysario.appcea.refactoring.feature.salesforce.di.loadSalesForceModules
import com.cysario.appcea.refactoring.feature.shop.di.loadShopModules
import com.cysario.appcea.refactoring.feature.showcase.di.loadShowcaseModules
import com.cysario.appcea.refactoring.feature.showcase.di.loadShowcaseNewModules
import com.cysario.appcea.restruct.di.AppComponent
import com.cysario.appcea.ui.activity.Cart.cart.cartModule
import com.cysario.appcea.ui.activity.Orders.ordersModule
import com.cysario.appcea.ui.activity.checkout.pix.checkoutPixModule
import com.cysario.appcea.ui.activity.checkout.summary.checkoutSummaryModule
import com.cysario.appcea.ui.activity.coupons.couponsModule
import com.cysario.appcea.ui.activity.pdp.pdpModule
import com.cysario.appcea.ui.activity.presentation.start.startModule
import com.cysario.appcea.util.firebasetoken.di.loadFirebaseTokenModules

import org.koin.core.module.Module

/**
 * Holds no state; only getAllModules is visible outside.
 */
object AppFeatures {

    /**
     * Returned as an array, not a list, so it can be spread with * into the vararg listOf call
     * below.
     */
    private fun getAppModules() = arrayOf(
        AppModules.utilsModules,
    )

    /**
     * Same array wrapping for the single Eitri module group.
     */
    private fun getEitriModules() = arrayOf(
        EitriModules.eitriModules
    )

    /**
     * These modules are referenced one by one rather than through a loader. The card feature adds
     * several entries here: cardModule, the service and repository modules, and four view model
     * modules.
     */
    private fun getFeatureModules() = arrayOf(
        startModule,
        homeModule,
        registrationModule,
        ceaevcModule,
        regionModule,
        cardModule,
        profileModule,
        cartModule,
        checkoutSummaryModule,
        serviceModule,
        repositoryModule,
        viewModelModule,
        viewModelDetailModule,
        viewModelStatementModule,
        viewModelStatementItemModule,
        checkoutPixModule,
        pdpModule,
        measureGuideModule,
        ordersModule,
        couponsModule
    )

    /**
     * Each spread source must be an Array of Module for the * operator to compile. The elements
     * are copied into a new list in the order written, so the utility modules come first and the
     * Eitri modules last. A module listed twice would appear twice.
     */
    fun getAllModules(): List<Module> = listOf(
        *getAppModules(),
        *getFeatureModules(),
        *AppComponent.getAllModules(),
        *loadDataModules(),
        *loadShowcaseModules(),
        *loadShopModules(),
        *loadShowcaseNewModules(),
        *CoreModule.modules,
        *loadFirebaseTokenModules(),
        *getAuthV2Modules(),
        *NetworkModule.get(),
        *loginModules,
        *getMinhaCeAModules(),
        *loadSalesForceModules(),
        *loadPreSaleModules(),
        *getCeaPayUserStatusModule(),
        *getPaymentMethodInfoModule(),
        *AnalyticsModule.get(),
        *getEitriModules()
    )
}
