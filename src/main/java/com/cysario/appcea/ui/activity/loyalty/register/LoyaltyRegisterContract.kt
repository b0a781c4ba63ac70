/*
 * Pairs the screen's two result callbacks with a presenter that issues two loyalty join requests,
 * each reporting back through them.
 */
package com.cysario.appcea.ui.activity.loyalty.register

import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.util.CAContract

interface LoyaltyRegisterContract {

    interface View {
        fun registerFailure(msg: String?)
        fun registerSuccess()
    }

    interface Presenter : CAContract.Presenter {
        fun register(userViewModel: UserViewModel)
        fun registerFidelity(userViewModel: UserViewModel)
    }

}
