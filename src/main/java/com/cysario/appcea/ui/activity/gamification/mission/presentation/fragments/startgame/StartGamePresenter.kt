/*
 * Loads a mission by its id and sends the view to the screen that fits it. Id 1 opens the tutorial
 * without a request. Any other id fetches the mission details through the interactor on the IO
 * scheduler and delivers them on the main scheduler, with the loader shown and hidden around the
 * call. The loosely typed payload is turned into a list, quiz, QR code or plain gamification model
 * through a Gson round trip, and its mission type picks the view method to call. A "tinder"
 * mission makes a second request. Every subscription is held in one CompositeDisposable, and
 * onDispose cancels them all.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.data.model.response.QrcodeResponse
import com.cysario.appcea.data.model.response.QuizzResponse
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationDataList
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerInteractor
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame.domain.StartGameContract
import io.reactivex.disposables.CompositeDisposable

class StartGamePresenter(val mView: StartGameContract.View) : BasePresenter(), StartGameContract.Presenter {

    private val repository = MissionRepository()
    private val interactor = MissionManagerInteractor(repository)
    /**
     * Once disposed, any later subscription added here is disposed straight away, so no request
     * made after onDispose will deliver.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun replaceFragment(
        fragment: BaseFragment,
        activity: FragmentActivity,
        enterAnim: Int,
        exitAnim: Int
    ) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * Serializes the value to JSON and parses it back as T, which maps a generic structure such as
     * a map onto the model. Fields absent from the JSON keep the model's defaults.
     */
    private inline fun <reified T : Any> convertToExpectedObject(value: Any): T {
        return Gson().fromJson(Gson().toJson(value), T::class.java)
    }

    /**
     * An empty GamificationDataList makes first() throw NoSuchElementException. A list with
     * several entries converts only its first one.
     */
    private inline fun <reified T : Any> asMissionResponse(data: Any): T = when (data) {
        is T -> data
        is GamificationDataList -> convertToExpectedObject(data.gamificationList.first())
        else -> convertToExpectedObject(data)
    }

    override fun start(idMission: Int) {
        getSearchMissionDetails(idMission)
    }

    /**
     * subscribeOn puts the network call on the IO scheduler wherever it sits in the chain.
     * observeOn moves the callbacks, and the view calls in them, onto the main scheduler.
     */
    private fun doRequest(idMission: Int, data: (Any) -> Unit) = compositeDisposable.add(
        interactor.getSearchMissionDetail(idMission)
            .observeOn(mainScheduler())
            .subscribeOn(iOScheduler())
            .doOnSubscribe { mView.showLoad() }
            .doOnTerminate { mView.hideLoad() }
            .subscribe({
                // The response shape depends on the mission; detect it from the payload
                when (it) {
                    is ArrayList<*> ->
                        convertToExpectedObject<Array<GamificationData>>(it)?.let { array ->
                            data(GamificationDataList(array.toList()))
                        }
                    else ->
                        when {
                            // The match runs on the whole toString text, so any payload containing
                            // "quizz" anywhere is parsed as a quiz. Quizz is tested before qrcode,
                            // so a payload containing both words becomes a QuizzResponse.
                            it.toString().contains("quizz") -> data(
                                Gson().fromJson(
                                    Gson().toJson(it),
                                    QuizzResponse::class.java
                                )
                            )
                            it.toString().contains("qrcode") -> data(
                                Gson().fromJson(
                                    Gson().toJson(it),
                                    QrcodeResponse::class.java
                                )
                            )
                            else -> data(
                                Gson().fromJson(
                                    Gson().toJson(it),
                                    GamificationData::class.java
                                )
                            )
                        }
                }
            }, {
                // doOnTerminate still runs after an error, so the loader is hidden before this
                // message appears.
                mView.showOpenMissionError()
            })
    )

    private fun doRequestNewGamification(idMission: Int, data: (NewGamificationData) -> Unit) =
        compositeDisposable.add(
            interactor.getNewGamificationDetails(idMission)
                .observeOn(mainScheduler())
                .subscribeOn(iOScheduler())
                .doOnSubscribe { mView.showLoad() }
                .doOnTerminate { mView.hideLoad() }
                .subscribe({
                    it?.apply { data(it) }
                }, {
                    mView.showOpenMissionError()
                })
        )

    /**
     * GamificationData checks type before missionType, but a list checks missionType of its first
     * entry before type. Unknown shapes and null give "".
     */
    private fun getMissionType(data: Any?): String {
        return when (data) {
            is GamificationData -> data.type ?: data.missionType
            is GamificationDataList -> data.gamificationList.firstOrNull()?.missionType
                ?: data.gamificationList.firstOrNull()?.type
            is QrcodeResponse -> data.missionType
            is QuizzResponse -> data.missionType
            else -> ""
        }.orEmpty()
    }

    private fun getSearchMissionDetails(idMission: Int) {
        when (idMission) {
            // No request is made for id 1.
            1 -> mView.startTutorial()
            // Ids 4 and 6 act only when the payload parsed as GamificationData. A quiz, QR code or
            // list response is dropped with no feedback.
            4 -> doRequest(idMission) {
                (it as? GamificationData)?.let { gamification ->
                    mView.startQrCodeTutorial(gamification)
                }
            }
            6 -> doRequest(idMission) {
                (it as? GamificationData)?.let { gamification ->
                    mView.startMgmMission(gamification)
                }
            }
            else -> doRequest(idMission) {
                // Lowercasing lets "QRCode" match "qrcode". For a quiz only the id is passed on,
                // and any unmatched type hands the raw payload to bindView.
                when (getMissionType(it).lowercase()) {
                    "quizz" -> mView.requestQuizzData(idMission.toLong())
                    "qrcode" -> mView.requestQrcodeData(idMission.toLong(), asMissionResponse<QrcodeResponse>(it))
                    "tinder" -> requestTinderMission(idMission)
                    "update" -> mView.showUpdateDialog(asMissionResponse<GamificationData>(it))
                    else -> mView.bindView(it)
                }
            }
        }
    }

    private fun requestTinderMission(idMission: Int) {
        // The first request has already finished, so this second request runs its own loader show
        // and hide cycle.
        doRequestNewGamification(idMission) {
            mView.startTinderMission(it)
        }
    }

    override fun onDispose() = compositeDisposable.dispose()
}
