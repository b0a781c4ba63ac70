/*
 * Declares the callback-style contract for loading the discount banner into a Response.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data

import com.cysario.appcea.domian.model.discount.DiscountMenu

import ela.cea.app.common.Response

interface HomeInteractor {

    fun getDiscountBanner(response: Response<DiscountMenu>)
}
