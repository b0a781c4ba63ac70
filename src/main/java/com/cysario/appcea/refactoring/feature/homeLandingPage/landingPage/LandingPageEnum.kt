/*
 * Landing pages identified by a name key, each paired with a string resource used as its title.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage

import androidx.annotation.StringRes
import com.cysario.appcea.R

enum class LandingPageEnum(
    val landingPageName: String,
    @StringRes val titleResId: Int
) {
    CEA_PAY(
        landingPageName = "lpbj",
        titleResId = R.string.cea_pay_name
    ),
    CEA_E_VC(
        landingPageName = "lpceaevc",
        titleResId = R.string.cea_e_vc_name
    )
}
