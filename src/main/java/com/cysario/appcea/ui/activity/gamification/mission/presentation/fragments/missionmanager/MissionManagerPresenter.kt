/*
 * Drives a step-by-step mission flow, either for one mission (GamificationData) or for a list of
 * missions (GamificationDataList). start stores the input and renders the first step, and goNext
 * and goPrevious move the position and then call moveAndSave. In list mode, moveAndSave renders
 * the next list item locally, or a badge screen once past the end. In single mode, it saves the
 * fragment's input through the interactor, and the server's response decides whether to show
 * another step or the success dialog. The presenter keeps currentPosition, size and
 * currentFragment, and they must stay consistent across rendering and indicator drawing.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager

import androidx.fragment.app.FragmentActivity

import com.cysario.appcea.R
import com.cysario.appcea.refactoring.platform.extension.fixRange
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Childrens
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationDataList
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Question
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveDataObject
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.GenericMissionFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerContract
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerInteractor
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame.StartGameFragment

import io.reactivex.disposables.CompositeDisposable

class MissionManagerPresenter(val mView: MissionManagerContract.View) : BasePresenter(), MissionManagerContract.Presenter {

    /**
     * Set either by start in single mode, by indicatorCreate from the list, or by each save
     * response. Its presence decides which save path moveAndSave uses.
     */
    private var gamificationData: GamificationData? = null
    /**
     * Non-null only in list mode. When its list is non-empty, moveAndSave renders locally instead
     * of saving.
     */
    private var gamificationDataList: GamificationDataList? = null

    /**
     * The step fragment being shown. Its validation and inputs are read on navigation, and its
     * field data is copied into the next step.
     */
    var currentFragment: GenericMissionFragment? = null
    /**
     * Remembers the last navigation direction so getTransition can pick the animation.
     */
    private var goNextPosition = false
    private var currentPosition: Int = 0
    /**
     * Lower bound for goPrevious. start always resets it to 0.
     */
    private var basePosition: Int = 0
    /**
     * Upper bound for goNext. indicatorCreate overwrites it with the current mission's stepTotal,
     * capped at 10.
     */
    private var size: Int = 0
    private val repository = MissionRepository()
    private val interactor = MissionManagerInteractor(repository)
    private val compositeDisposable = CompositeDisposable()
    var toGroup = false

    private fun getBadgeScreen(): GamificationData {
        val badge = GamificationData();
        badge.id = gamificationDataList?.gamificationList?.firstOrNull()?.id
        badge.type = "BADGE_SCREEN"
        return badge;
    }

    /**
     * Rebuilds the step dots: size + 1 views, because the range 0..size is inclusive, and the dots
     * up to currentPosition are selected. For example, with stepTotal 3 and currentPosition 1
     * there are 4 dots, and the first 2 are selected.
     */
    private fun indicatorCreate() {
        if (gamificationData == null) {
            gamificationData = gamificationDataList?.gamificationList?.get(currentPosition)
        }

        // The !! throws if the mission has no stepTotal.
        this@MissionManagerPresenter.size = this@MissionManagerPresenter.gamificationData?.stepTotal!!

        if (size > 10) {
            size = 10
        }

        mView.removeViewsOfLinearContainer()
        for (i in 0..size) {
            mView.createViewIndicator(i <= currentPosition)
        }
    }

    override fun applyCurrentPosition() {
        setPosition(currentPosition)
    }

    fun blockNext() {
        mView.blockNext()
    }

    /**
     * List mode never calls the repository. When the list is empty or absent, the current
     * fragment's input is tagged with the direction and saved.
     */
    private fun moveAndSave(direction: String) {
        if (gamificationDataList?.gamificationList != null && !gamificationDataList?.gamificationList!!.isEmpty()) {
            // currentPosition equal to or above the list size means every item was shown, so a
            // synthetic badge item is rendered instead.
            if (currentPosition < gamificationDataList?.gamificationList?.size!!) {
                renderer(gamificationDataList);
            } else {
                //redenrizar tela de premiação
                renderer(getBadgeScreen());
            }
        } else {
            if (gamificationData?.type.equals("GROUP")) {
                val childrenData = currentFragment?.getInputedChildrenData()?.apply { this.navigationDirection = direction }
                // Throws if there is no current fragment or it returns no children data.
                saveGroupMission(childrenData!!)
            } else {
                val data = currentFragment?.getInputedData()?.apply { this.navigationDirection = direction }
                saveMission(data)
            }
        }
    }

    /**
     * Both branches do the same work. One uses the given mission; the other picks the list item at
     * currentPosition and throws if it is absent.
     */
    private fun renderer(gamification: Any? = null) {
        if (gamification is GamificationData) {
            toGroup = gamification.type.equals("GROUP")
            val stepActual = gamification.stepActual ?: 0

            // Called before currentPosition is replaced, so the view sees the position from before
            // this render.
            this.mView.checkControlOfMission(currentPosition, size)

            // The mission's own stepActual, not the navigation counter, becomes the new position;
            // a missing value gives 0.
            this@MissionManagerPresenter.currentPosition = stepActual
            //Verificar se deve replicar o valor da ultima missão
            if (currentFragment?.getFieldData() != null) {
                // Replaces any existing question so that only the copied body parts are kept.
                gamification.question = Question()
                gamification.question?.bodyParts = currentFragment?.getFieldData()
            }

            this@MissionManagerPresenter.currentFragment = GenericMissionFragment.newInstance(gamification, this)
            this@MissionManagerPresenter.indicatorCreate()
            // A mission with a cover title opens the start screen first, and the mission fragment
            // is kept in currentFragment for later.
            if (gamification.cover?.title != null) {
                val startGameF = StartGameFragment()
                startGameF.setGamificationData(gamification)
                mView.startFragment(startGameF)
            } else {
                this@MissionManagerPresenter.currentFragment?.let { mView.startFragment(it) }
            }
        } else {
            val list = gamification as GamificationDataList
            val gamification = list.gamificationList?.get(currentPosition)!!
            toGroup = gamification?.type.equals("GROUP")
            val stepActual = gamification?.stepActual ?: 0
            this.mView.checkControlOfMission(currentPosition, size)

            this@MissionManagerPresenter.currentPosition = stepActual
            //Verificar se deve replicar o valor da ultima missão
            if (currentFragment?.getFieldData() != null) {
                gamification.question?.bodyParts = currentFragment?.getFieldData()
            }

            this@MissionManagerPresenter.currentFragment = GenericMissionFragment.newInstance(gamification, this)
            this@MissionManagerPresenter.indicatorCreate()
            if (gamification?.cover?.title != null) {
                val startGameF = StartGameFragment()
                // Uses the same mission that is being rendered
                startGameF.setGamificationData(gamification)
                mView.startFragment(startGameF)
            } else {
                this@MissionManagerPresenter.currentFragment?.let { mView.startFragment(it) }
            }
        }

    }

    override fun getIndicatorRes(isCurrent: Boolean): Int {
        return if (isCurrent) {
            R.drawable.shape_gamification_indicator_selected
        } else {
            R.drawable.shape_gamification_indicator
        }
    }

    override fun getTransition(): Pair<Int, Int> {
        return getTransition(goNextPosition)
    }

    /**
     * Moves only when the current fragment reports valid input, and throws if there is none. The
     * position is clamped to size before the indicator is redrawn and the step is advanced.
     */
    override fun goNext() {
        if (currentFragment?.getIsValid()!!) {
            releaseButtons()
            goNextPosition = true

            currentPosition++

            if (currentPosition > size) {
                currentPosition = size
            }
            setPosition(currentPosition)
            moveAndSave("front")
        } else {
            currentFragment?.showError()
        }
    }

    /**
     * Mirrors goNext with a lower clamp at basePosition and the "back" direction, so the saved
     * data records which way the user moved.
     */
    override fun goPrevious() {
        if (currentFragment?.getIsValid()!!) {
            releaseButtons()
            goNextPosition = false

            currentPosition--

            if (currentPosition < basePosition) {
                currentPosition = basePosition
            }
            setPosition(currentPosition)
            moveAndSave("back")
        } else {
            currentFragment?.showError()
        }
    }

    override fun onDispose() {
        compositeDisposable.dispose()
    }

    fun releaseButtons() {
        mView.releaseNext()
    }

    /**
     * Replaces the fragmentContainer content with slide animations and commits at once. The back
     * stack is not touched.
     */
    override fun replaceFragment(fragment: BaseFragment, activity: FragmentActivity) {
        activity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(com.cysario.appcea.R.id.fragmentContainer, fragment)
                .commit()
    }


    /**
     * Runs the save through the schedulers from iOScheduler() and mainScheduler(), and shows the
     * loader for the duration. A response without a question ends the flow with the success
     * dialog; otherwise the returned step is rendered.
     */
    override fun saveDefaultMission(saveDataObject: SaveDataObject?) {
        compositeDisposable.add(interactor.saveMission(saveDataObject)
                .observeOn(mainScheduler())
                .subscribeOn(iOScheduler())
                .doOnSubscribe {
                    mView.showLoad()
                }
                .doOnTerminate {
                    mView.hideLoad()
                }.subscribe({
                    gamificationData = it.fixRange()
                    if (gamificationData?.question == null) {
                        mView.showSuccessDialog(gamificationData!!)
                    } else {
                        renderer(gamificationData)
                    }
                },
                        {
                            // hideLoad is also called here, even though doOnTerminate hides the
                            // loader on error too.
                            mView.showMsgError("Erro ao tentar salvar a missão!")
                            mView.hideLoad()
                        })
        )

    }

    /**
     * Data without values is reported as a save error and never sent.
     */
    override fun saveMission(saveDataObject: SaveDataObject?) {
        if(saveDataObject?.values != null){
            saveDefaultMission(saveDataObject)
        }else{
            mView.showMsgError("Erro ao tentar salvar a missão!")
            mView.hideLoad()
        }
    }

    /**
     * Same flow as saveDefaultMission but for group children data. Here gamificationData is
     * dereferenced with !!.
     */
    override fun saveGroupMission(childrens: Childrens) {
        compositeDisposable.add(interactor.saveGroupMission(childrens)
            .observeOn(mainScheduler())
            .subscribeOn(iOScheduler())
            .doOnSubscribe {
                mView.showLoad()
            }
            .doOnTerminate {
                mView.hideLoad()
            }.subscribe({
                gamificationData = it.fixRange()
                if (gamificationData!!.question == null) {
                    mView.showSuccessDialog(gamificationData!!)
                } else {
                    renderer(gamificationData)
                }
            },
                {
                    mView.showMsgError("Erro ao tentar salvar a missão!")
                    mView.hideLoad()
                })
        )
    }

    override fun setPosition(position: Int) {
        currentPosition = position
        indicatorCreate()
    }

    /**
     * In single mode, size falls back to 10 and the position comes from stepActual. In list mode,
     * each item's step counters are shifted down by one, so a stepActual of 1 becomes position 0.
     */
    override fun start(data: Any) {
        if (data is GamificationData) {
            gamificationData = data
            size = gamificationData?.stepTotal ?: 10
            currentPosition = gamificationData?.stepActual ?: 0
        } else if (data is GamificationDataList) {
            gamificationDataList = data
            data?.gamificationList?.forEach {
                // Throws if any item lacks stepActual or stepTotal.
                it.stepActual = it.stepActual!! - 1
                it.stepTotal = it.stepTotal!! - 1
            }

            // The list length is only a provisional bound, because the indicatorCreate call during
            // render replaces it with the item's stepTotal.
            size = gamificationDataList?.gamificationList?.size ?: 5
            // gamificationData is still null on a first list start, so this normally keeps the
            // current position.
            currentPosition = gamificationData?.stepActual ?: currentPosition
        }
        basePosition = 0
        this.mView.setupToolbar()
        // A single mission takes precedence over a list if both were set by earlier starts.
        renderer(gamificationData ?: gamificationDataList)
    }


}
