/*
 * Declares matching view and presenter calls for requesting notification and location permissions
 * during onboarding.
 */
package com.cysario.appcea.ui.activity.presentation

import com.cysario.appcea.util.CAContract

interface OnboardingContract {

    interface View {
        fun askPermissionToNotification()
        fun askPermissionToAccessLocation()
    }

    interface Presenter : CAContract.Presenter {
        fun askPermissionToNotification()
        fun askPermissionToAccessLocation()
    }
}
