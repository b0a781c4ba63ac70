package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.userform

import android.content.Context
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.TextView
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.ParticipationData
import com.cysario.appcea.refactoring.feature.ceaevc.domain.CeaevcInteractor
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationResponse
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationUserData
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationInteractor
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.platform.base.SimpleBaseViewModel
import com.cysario.appcea.refactoring.platform.network.TrustNetwork
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.tracking.TrackingUtils
import com.orhanobut.hawk.Hawk

/**
 * Drives both the form fragment and its host activity directly: results go to the fragment, while
 * temporary data, dialogs and activity-level loading go to the activity.
 */
class UserFormViewModel(private val trustNetwork: TrustNetwork,
                        private val interactor: RegistrationInteractor,
                        private val gamificationInteractor: CeaevcInteractor,
                        val view: UserFormFragment,
                        val parentView: RegistrationActivity):
    RegistrationContract.IViewModel.UserForm, SimpleBaseViewModel() {
    /**
     * Default listeners implementations to request server features
     */
    override fun requestToken(formUserData: RegistrationUserData) {
        /**
         * Save provided user data for temporary usage
         */
        parentView.tempUserData = formUserData
        /**
         * Request value
         * Note: This syncLoading field is used for responses on the MVVM, if empty it will do nothing,
         * but if some callback is actually linked to this field, it will be invoked without any data (onLoading scenario) and
         * at the end it will invoke the same callback passing false by value, this way you
         * may manage the views under loading or not using only one callback by the end of MVVM request
         */
        val reference = trustNetwork.syncLoading(parentView::syncLoading)
        /**
         * Actual retrofit call
         */
        reference.request(interactor.sendAccessKeys(formUserData.email?:"")) { respBody ->
            if (respBody != null){
                //save registration response data
                Hawk.put(RegistrationResponse::class.qualifiedName,Gson().toJson(respBody))
                /**
                 * Parse obtained raw JSON to serialized model
                 */
                val responseData = respBody
                //Track signup
                TrackingUtils.newInstance(parentView,parentView.firebaseAnalytics).signUp()
                /**
                 * Save provided user email data for temporary usage
                 */
                parentView.tempEmailData = formUserData.email
                //Display Alert message with the access key send by e-mail
                formUserData.email?.let { parentView.showAccessKeyDialogForNewUser(it) }
            } else {
                //Track signup
                TrackingUtils.newInstance(parentView,parentView.firebaseAnalytics).signUp()
                /**
                 * Save provided user email data for temporary usage
                 */
                parentView.tempEmailData = formUserData.email
                //Display Alert message with the access key send by e-mail
                formUserData.email?.let { parentView.showAccessKeyDialogForNewUser(it)
                }
            }
        }

    }
    /**
     * Shows the gender choices anchored to the given field; the chosen option is passed back to
     * the fragment.
     */
    override fun showPoupGenre(textView: TextView) {
        val popupMenu = PopupMenu(parentView, textView, Gravity.RIGHT)

        popupMenu.inflate(R.menu.poup_genre)

        // Each branch returns the fragment's result, which tells PopupMenu whether the click was
        // consumed.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.male -> {
                    view.maleSelected()
                }

                R.id.female -> {
                    view.femaleSelected()
                }

                R.id.not -> {
                    view.unknownSelected()
                }

                else -> {
                    // The value of this when is the listener's return value; any other item id
                    // returns false, so the menu treats that click as not handled.
                    false
                }
            }
        }

        popupMenu.show()

    }
    override fun tryKeyboardDismiss() {
        // With no focused view there is no window token to hide the keyboard from, so the call is
        // skipped.
        if(parentView.currentFocus != null) {
            val inputManager = parentView.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(parentView.currentFocus?.windowToken, 0)
        }
    }
    /**
     * Participation lookup by CPF; every outcome (success, server error or exception) leaves
     * either the participation option or the default option enabled.
     */
    override fun verifyParticipationInCeAeVC(cpf: String){
        /**
         * Request participation value
         * Note: This syncLoading field is used for responses on the MVVM, if empty it will do nothing,
         * but if some callback is actually linked to this field, it will be invoked without any data (onLoading scenario) and
         * at the end it will invoke the same callback passing false by value, this way you
         * may manage the views under loading or not using only one callback by the end of MVVM request
         */
        val participationValueReference = trustNetwork.throws{
            // If the request throws, this handler turns the CPF spinner off and falls back to the
            // default option, so the form stays usable.
            view.syncLoadingCPF(false)
            view.enableDefaultOption()
        }.syncLoading(view::syncLoadingCPF)
        participationValueReference.requestResponse(gamificationInteractor.participation(cpf = cpf), { response ->
            //Save Participation data
            response.body()?.let { Hawk.put(ParticipationData::class.qualifiedName,Gson().toJson(it)) }
            // Only a successful response with a body decides the participation option; an error
            // status or empty body falls through to the default option. The body is stored in Hawk
            // above whether or not the call succeeded.
            response.takeIf { it.isSuccessful }?.body()?.let { participationData ->
                //load participationData, definitions show or unshow my historic participation option
                if (participationData.isMDM) view.disableParticipationOption()
                else if (!participationData.isMDM) view.enableParticipationOption()
            }?:run {
                //something gone wrong on the server side, user may pass anyway, just disabling the
                //available options interactor
                view.enableDefaultOption()
            }
        }) { error ->
            //report the failure and fall back to the default option
            TrackingError.send(error)
            // A network failure is reported to tracking first, then the form falls back to the
            // default option like a server error does.
            view.enableDefaultOption()
        }
    }
}
