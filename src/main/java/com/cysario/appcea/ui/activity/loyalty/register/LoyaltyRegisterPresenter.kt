/*
 * Presenter that forwards one user to two UserController calls. Each call has its own callback
 * that maps success to registerSuccess and failure, with its message, to registerFailure. The
 * activity counts these replies and expects one per request.
 */
package com.cysario.appcea.ui.activity.loyalty.register

import android.content.Context
import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.util.ServerCallback

class LoyaltyRegisterPresenter(val ctx: Context,
                               val view: LoyaltyRegisterContract.View) : LoyaltyRegisterContract.Presenter {


    private val userController: UserController = UserController()

    override fun start(isOnResume: Boolean?) {

    }

    override fun register(userViewModel: UserViewModel) {
        userController.userRegisterLoyalty(ctx, userViewModel, object : ServerCallback.BackUser {
            override fun onFailure(result: String?) {
                view.registerFailure(result)
            }

            override fun onSuccess(result: UserViewModel?) {
                view.registerSuccess()
            }

        })
    }

    override fun registerFidelity(userViewModel: UserViewModel) {
        // Passes the user's email as its own argument alongside the full model.
        userController.userOptfidelityIn(ctx, userViewModel.email, userViewModel, object : ServerCallback.BackUser{
            override fun onSuccess(result: UserViewModel?) {
                view.registerSuccess()
            }

            override fun onFailure(result: String?) {
                view.registerFailure(result)
            }
        })
    }

}
