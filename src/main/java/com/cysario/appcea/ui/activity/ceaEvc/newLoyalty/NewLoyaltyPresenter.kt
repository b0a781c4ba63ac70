/*
 * Drives the loyalty start page through a chain of callback requests. initRequests makes sure the
 * session user data has a documentCrypto, then viewCreated makes sure a loyalty session key
 * exists. The header and the recognize-badge request then start side by side. A valid header fills
 * the voucher list, and only after that are missions loaded, then emojis, each placed into its own
 * fragment container. loadData and validateIsCeAeVC are separate entry points: the first goes
 * through the controller, the second through TrustNetwork and the interactor.
 */
package com.cysario.appcea.ui.activity.ceaEvc.newLoyalty

import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.NewLoyaltyController
import com.cysario.appcea.domian.controller.newloyalty.PreferencesHelperLoyaltyController
import com.cysario.appcea.domian.model.emojiRequest.EmojiRequest
import com.cysario.appcea.domian.model.loyalty.Loyalty
import com.cysario.appcea.domian.model.myMissions.MissionData
import com.cysario.appcea.refactoring.feature.ceaevc.data.CeaevcRepository
import com.cysario.appcea.refactoring.feature.ceaevc.domain.CeaevcInteractor
import com.cysario.appcea.refactoring.platform.network.TrustNetwork
import com.cysario.appcea.ui.activity.ceaEvc.model.InfoLoyalty
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData
import com.cysario.appcea.ui.fragment.ceaEvc.VoucherHorizontalList
import com.cysario.appcea.ui.fragment.ceaEvc.emojisHorizontalFragment.EmojisHorizontalFragment
import com.cysario.appcea.ui.fragment.ceaEvc.missionsHorizontalFragment.MissionsHorizontalFragment
import com.cysario.appcea.util.CAPresenter
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError

/**
 * newLoyaltyActivity is what the controller calls, the preferences helper and finish use, while
 * ctx serves SessionManager and string lookups.
 */
class NewLoyaltyPresenter(val view: NewLoyaltyContract.View, val ctx: Context, val newLoyaltyActivity: NewLoyaltyActivity) : CAPresenter(), NewLoyaltyContract.Presenter {

    /**
     * Every controller request goes through this one instance, which is why clearTask can cancel
     * them all at once.
     */
    var newLoyaltyController : NewLoyaltyController = NewLoyaltyController()

    /**
     * trusteNetwork and interactor are used only by validateIsCeAeVC.
     */
    var trusteNetwork: TrustNetwork = TrustNetwork()
    var interactor: CeaevcInteractor = CeaevcInteractor(CeaevcRepository())

    /**
     * missionResult is the raw mission JSON, carried along so that unlockMissions receives both
     * the mission and emoji payloads together; only called from the missions success path.
     */
    private fun getEmojis(missionResult: String){
        newLoyaltyController.getMyEmojis(newLoyaltyActivity,
                object : NewLoyaltyController.LoyaltyResultInterface{
                    override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
                        val emojisFragment = EmojisHorizontalFragment()
                        emojisFragment.setData(result)
                        view.replaceFragment(emojisFragment, R.id.fragment_ceaevc_startpage_emojis_list)
                        view.unlockMissions(missionResult, result)
                    }

                    override fun onFailed(errorMessage: String?) {
                        onErrorCallback(errorMessage)
                    }

                    override fun hideLoading() {
                        hideLoadingColors()

                    }

                    override fun showLoading() {
                        showLoadingColors()
                    }

                })
    }


    /**
     * isOnResume is not used here; it is passed through to updateHeader via onHeaderResult.
     */
    private fun getHeader(isOnResume: Boolean?){
        newLoyaltyController.getHeaderInfo(newLoyaltyActivity,
                object : NewLoyaltyController.LoyaltyResultInterface{
                    override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
                        onHeaderResult(result, isOnResume)
                    }

                    override fun onFailed(errorMessage: String?) {
                        onErrorCallback(errorMessage)
                    }

                    override fun hideLoading() {
                        hideLoadingColors()
                    }

                    override fun showLoading() {
                        showLoadingColors()
                    }
                })
    }

    /**
     * The missions fragment gets the raw JSON string, and the parsed MissionData goes to the view
     * separately.
     */
    private fun getMissionAndEmojis() {
        newLoyaltyController.getMissionList(newLoyaltyActivity,
                object : NewLoyaltyController.LoyaltyResultInterface{
                    override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
                        val missionsHorizontalFragment = MissionsHorizontalFragment()
                        missionsHorizontalFragment.setData(result)
                        missionsHorizontalFragment.setActivity(newLoyaltyActivity)
                        view.replaceFragment(missionsHorizontalFragment, R.id.fragment_ceaevc_startpage_mission_item )
                        val missionData = Gson().fromJson(result, MissionData::class.java)
                        // If Gson returns null (for example on an empty body), setMissionList is
                        // skipped but the emoji request still runs.
                        missionData?.let { view.setMissionList(it) }
                        getEmojis(result)
                    }

                    // Unlike the other requests, a failure here only hides loading: no error is
                    // shown and the emoji request never starts.
                    override fun onFailed(errorMessage: String?) {
                        hideLoadingColors()
                    }

                    override fun hideLoading() {
                        hideLoadingColors()
                    }

                    override fun showLoading() {
                        showLoadingColors()
                    }

                })
    }

    /**
     * Runs right after getHeader without waiting for it, so the gamification dialog can appear
     * before or after the header.
     */
    private fun getRecognizeBadge() {
        newLoyaltyController.getMyNewEmojis(newLoyaltyActivity,
                object : NewLoyaltyController.LoyaltyResultInterface{
                    override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
                        Gson().fromJson(result, EmojiRequest::class.java)?.let {
                            view.showGamificationDialog(it)
                        }
                    }

                    override fun onFailed(errorMessage: String?) {
                        onErrorCallback(errorMessage)
                    }

                    override fun hideLoading() {
                        hideLoadingColors()
                    }

                    override fun showLoading() {
                        showLoadingColors()
                    }

                })
    }

    /**
     * Cancels pending controller requests; TrustNetwork calls from validateIsCeAeVC are not part
     * of this.
     */
    override fun clearTask() {
        newLoyaltyController.cancelAllRequests()
    }

    override fun hideLoadingColors() {
        view._hideLoadingColors()
    }

    /**
     * Entry point for the page data; isOnResume is carried through every step so the header knows
     * which lifecycle call started it.
     */
    override fun initRequests(isOnResume: Boolean?) {
        val userData = SessionManager.getInstance(ctx).userData
        val documentCrypto = userData?.documentCrypto
        // isNullOrEmpty covers a missing userData as well as an empty field, and in both cases
        // fresh user data is fetched.
        if(documentCrypto.isNullOrEmpty()){
            newLoyaltyController.getUpdatedUserData(ctx, isOnResume,
                    object : NewLoyaltyController.UserDataRequestInterface {
                        override fun onSuccess(isOnResume: Boolean?, userData: UserData) {
                            val updatedDocumentCrypto = userData.documentCrypto
                            if(!updatedDocumentCrypto.isNullOrEmpty()){
                                viewCreated(isOnResume, updatedDocumentCrypto)
                            }
                            else{
                                // The refreshed user data still has no documentCrypto, so the page
                                // is closed instead of creating a session without it.
                                newLoyaltyActivity.finish()
                            }
                        }

                        override fun onFailed(errorMessage: String?) {
                            // Hides loading explicitly as well, in case the controller does not
                            // call hideLoading on failure.
                            onErrorCallback(errorMessage)
                            hideLoadingColors()
                        }

                        override fun hideLoading() {
                            hideLoadingColors()

                        }

                        override fun showLoading() {
                            showLoadingColors()
                        }

                    })
        }
        else{
            viewCreated(isOnResume,documentCrypto)
        }
    }

    /**
     * Both callers pass a non-empty documentCrypto, so the empty-string fallback below is not
     * reached from here.
     */
    private fun viewCreated(isOnResume: Boolean?, documentCrypto: String?) {
        // A stored session key lets the page skip createSession; either branch ends with the same
        // two requests.
        if(PreferencesHelperLoyaltyController(newLoyaltyActivity).getSessionKey().isNotEmpty()){
            getHeader(isOnResume)
            getRecognizeBadge()
        }
        else {
            // The Firebase instance ID is sent along with the document when the session is
            // created.
            newLoyaltyController.createSession(newLoyaltyActivity, isOnResume, documentCrypto ?: "", FirebaseInstanceId.getInstance().id,
                    object : NewLoyaltyController.SessionRequestInterface {
                        override fun onSuccess(isOnResume: Boolean?) {
                            getHeader(isOnResume)
                            getRecognizeBadge()
                        }

                        override fun onFailed(errorMessage: String?) {
                            onErrorCallback(errorMessage)
                            hideLoadingColors()
                        }

                        override fun hideLoading() {
                            hideLoadingColors()

                        }

                        override fun showLoading() {
                            showLoadingColors()
                        }

                    })
        }
    }




    /**
     * A null message becomes the generic try-again string, so the view always gets text.
     */
    private fun onErrorCallback(errorMessage: String?) {
        view.showError(errorMessage ?: ctx.getString(R.string.error_unknown_try_again))
    }
    private fun onHeaderResult(result: String, isOnResume: Boolean?) {
        // If the JSON lacks programData, nothing happens: the header is not updated, and the
        // voucher, mission and emoji steps never run, with no error shown.
        Gson().fromJson(result, InfoLoyalty::class.java)?.takeIf { it.programData != null }?.let {
            view.updateHeader(it, isOnResume)
            rendererData(it)
        }

    }

    /**
     * Independent of initRequests; it reports results with showLoyalty or showError only.
     */
    override fun loadData() {
        newLoyaltyController.getLoyaltyData(ctx, object : ServerCallback.BackLoyaltyCallback {
            override fun onFailure(result: String) {
                view.showError(result)
            }

            override fun onResponse(loyalty: Loyalty?) {
                // A loyalty object counts as valid only when info.startDate is present.
                if (loyalty != null && (loyalty.info?.startDate != null)) {
                    view.showLoyalty(loyalty)
                } else {
                    // A null loyalty or message gives null != false, which is true, so the generic
                    // string is used; "" gives true != false, so also generic; "abc" gives false
                    // != false, which is false, so "abc" is shown.
                    val result = if ((loyalty?.loyaltyMessage?.isEmpty()) != false) ctx.getString(R.string.error_unknown_try_again) else loyalty!!.loyaltyMessage!!
                    view.showError(result)
                }
            }
        })
    }

    override fun showLoadingColors() {
        view._showLoadingColors()
    }

    /**
     * Checks participation using the plain document, not documentCrypto.
     */
    override fun validateIsCeAeVC() {
        val document = SessionManager.getInstance(ctx).userData.document ?: ""
        // An empty or missing document fails at once, without any network call.
        if(document.isEmpty()){
            view.systemErrorOnParticipation()
        }
        else{
            // Loading and error handlers are set on the builder before requestResponse starts the
            // call.
            val network = trusteNetwork
                    .startLoading { view._showLoadingColors() }
                    .endLoading { view._hideLoadingColors() }
                    .throws { e ->
                        view.systemErrorCeaevcOff()
                        TrackingError.send(e)
                    }
            // requestResponse caches the participation body (Hawk, under ParticipationData's
            // qualified name) before the result is checked; errors go to the throws handler above.
            network.requestResponse(interactor.participation(document)) { response ->
                if (response == null) {
                    view.systemErrorOnParticipation()
                    TrackingError.send(Throwable("null"))
                } else if (!response.isSuccessful) {
                    // Any non-successful HTTP status is treated as the service being off, not as a
                    // participation failure.
                    view.systemErrorCeaevcOff()
                } else {
                    response.body()?.let { part ->
                        if (part.isMDM)
                            view.isSubscribeInCeAeVC()
                        else
                            view.notSubscribeInCeAeVC()
                    } ?: run {
                        // A successful response with no body is tracked using the response's
                        // toString.
                        view.systemErrorOnParticipation()
                        TrackingError.send(Throwable(response.toString()))
                    }
                }
            }
        }
    }

    private fun rendererData(loyaltyModel: InfoLoyalty) {
        val voucherFragment = VoucherHorizontalList()
        voucherFragment.setInfoLoyalty(loyaltyModel)
        view.replaceFragment(voucherFragment,R.id.voucher_frame_layout)
        // Missions (and then emojis) load only after the voucher fragment is placed, so all three
        // depend on a valid header.
        getMissionAndEmojis()
    }
}
