/*
 * Declares an optional Rx observable that supplies the discount menu.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data.api

import com.cysario.appcea.domian.model.discount.DiscountMenu

import io.reactivex.Observable

interface HomeContract {

    val discountBanner: Observable<DiscountMenu>?
}
