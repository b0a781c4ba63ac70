/*
 * Binds the abstract CheckoutSummaryViewModel to its implementation, creating a new instance per
 * injection.
 */
package com.cysario.appcea.ui.activity.checkout.summary

import org.koin.dsl.module

val checkoutSummaryModule = module {
    factory<CheckoutSummaryViewModel> {
        CheckoutSummaryViewModelImpl(
            requireUpdateUserInformationUseCase = get()
        )
    }
}
