/*
 * Fragment that shows a mission's cover title and subtitle, then routes the user into the matching
 * mission screen. If data was set through newInstance before the view exists, onViewCreated binds
 * it straight away; otherwise it calls StartGamePresenter.start with the stored mission id. The
 * overrides from StartGameContract.View open the tutorial, quiz, QR, Tinder-style and MGM flows,
 * each by swapping fragments through mPresenter.replaceFragment. Quiz data arrives asynchronously
 * from QuizzStartViewModel, and subscribeUi registers its observer in onViewCreated before
 * anything can request it.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.cysario.appcea.R
import com.cysario.appcea.data.mapper.Mapper
import com.cysario.appcea.data.model.response.QrcodeResponse
import com.cysario.appcea.databinding.FragmentGamificationStartmissionBinding
import com.cysario.appcea.restruct.ui.qrcode.steps.map.SaveLocation
import com.cysario.appcea.restruct.ui.qrcode.steps.start.QrStartViewModel
import com.cysario.appcea.restruct.ui.qrcode.steps.start.StartQrFragment
import com.cysario.appcea.restruct.ui.quizz.start.QuizzStartFragment
import com.cysario.appcea.restruct.ui.quizz.start.QuizzStartViewModel
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.forceupdate.PushUpdateDialog
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationDataList
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.MgmFragmentMission
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.MissionManagerFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.MissionManagerPresenter
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame.domain.StartGameContract
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial.TutorialFragment
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode.TutorialFragmentQrCode
import com.cysario.appcea.ui.activity.gamification.tinder.CoverTinderFragment
import com.cysario.domain.entity.qrcode.QrCodeResult
import com.cysario.domain.entity.quizz.QuizzResult

import ela.cea.app.common.util.extension.fragment.viewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class StartGameFragment : BaseFragment(R.layout.fragment_gamification_startmission), StartGameContract.View {

    /**
     * Passed to mPresenter.start only when no GamificationData was set; it stays 0 unless
     * setIdMission runs before onViewCreated.
     */
    private var mIdMission: Int = 0
    /**
     * When non-null at onViewCreated, the cover is bound from it and the presenter load is
     * skipped.
     */
    private var mGamificationData: GamificationData? = null
    private var missionManagerPresenter: MissionManagerPresenter? = null

    private val binding by viewBinding(FragmentGamificationStartmissionBinding::bind)
    /**
     * Built with this fragment as its view at construction, so it exists before any lifecycle
     * callback.
     */
    private var mPresenter: StartGamePresenter = StartGamePresenter(this)
    private val startViewModel by viewModel<QuizzStartViewModel>()
    private val startViewModelQr by inject<QrStartViewModel>()
    /**
     * The named qualifier picks the Koin binding registered as this specific
     * QrcodeResponse-to-QrCodeResult mapper.
     */
    private val mapperQr: Mapper<QrcodeResponse, QrCodeResult> by inject(named("QrcodeResponseToQrcodeResultMapper"))

    companion object {
        fun newInstance(): BaseFragment = StartGameFragment()

        // The data is kept only in a field, not in the fragment arguments, so a fragment recreated
        // by the system starts with it null and falls back to mPresenter.start.
        fun newInstance(data: GamificationData): BaseFragment = StartGameFragment()
            .apply {
                setGamificationData(data)
            }

        fun newInstance(data: GamificationData, missionManagerPresenter: MissionManagerPresenter): BaseFragment = StartGameFragment().apply {
            setGamificationData(data)
            setMissionManager(missionManagerPresenter)
        }
    }

    override fun setGamificationData(data: GamificationData) {
        mGamificationData = data
    }

    fun setIdMission(id: Int) {
        this.mIdMission = id
    }

    fun setMissionManager(missionManagerPresenter: MissionManagerPresenter) {
        this.missionManagerPresenter = missionManagerPresenter
    }

    /**
     * The observer is registered first so that a quiz result requested during start is not emitted
     * before anyone is listening.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUi()

        mGamificationData?.let { data ->
            bindView(data)
        } ?: run {
            mPresenter.start(mIdMission)
        }
    }

    override fun startTutorial() {
       // myContext!! throws NullPointerException if myContext is null, and the same holds for each
       // navigation override below.
       mPresenter.replaceFragment(TutorialFragment.newInstance(), myContext!!)
    }

    override fun startQuizz(data: QuizzResult, missionId: Long) {
        mPresenter.replaceFragment(QuizzStartFragment.newInstance(data, missionId), myContext!!)
    }

    /**
     * The loader stays visible until the observer in subscribeUi receives the quiz data, hides it
     * and opens QuizzStartFragment.
     */
    override fun requestQuizzData(missionId: Long) {
        showLoad()
        startViewModel.requestFirstData(missionId)
    }

    /**
     * The cast throws ClassCastException for any type other than GamificationDataList; an empty
     * list yields null, so no title is set.
     */
    private fun getCoverFromList(data: Any): MissionAux? {
        val gamificationList = (data as GamificationDataList).gamificationList
        return gamificationList.firstOrNull()?.cover
    }

    /**
     * data is either a single GamificationData or a GamificationDataList; for a list, only the
     * first entry's cover supplies the texts.
     */
    override fun bindView(data: Any) {
        val isSingle: Boolean = data is GamificationData
        val cover: MissionAux? = if (isSingle) (data as GamificationData).cover else getCoverFromList(data)
        cover?.let {
            binding.tvTitle.text = cover.title
            binding.tvSubtitle.text = cover.description
        }
        // Covers are nulled after being shown, so the object passed to MissionManagerFragment on
        // click carries none. For a list of three missions, the texts come from the first and all
        // three covers end up null; binding the same object again finds no cover and leaves the
        // texts unchanged.
        if (isSingle) (data as? GamificationData?)?.cover = null else (data as GamificationDataList).gamificationList.forEach { data ->
            data.cover = null
        }
        binding.root.setOnClickListener { openMissionManager(data) }
    }

    /**
     * If myContext is null, the click does nothing.
     */
    private fun openMissionManager(data: Any) {
        myContext?.let {
            mPresenter.replaceFragment((if (data is GamificationData) { MissionManagerFragment.newInstance(data)
            } else {
                MissionManagerFragment.newInstance(data as GamificationDataList)
            } ), it)
        }
    }


    override fun startQrCodeTutorial(data: GamificationData) {
        mPresenter.replaceFragment(TutorialFragmentQrCode.newInstance(data), myContext!!)
    }

    override fun startQrCode(data: QrCodeResult) {
        mPresenter.replaceFragment(StartQrFragment.newInstance(data), myContext!!)
    }

    /**
     * The mission id is saved under the "missionId" key through SaveLocation before the response
     * is mapped and the QR flow opens.
     */
    override fun requestQrcodeData(missionId: Long, data: QrcodeResponse) {
        val save = SaveLocation(requireActivity().applicationContext)
        save.saveMission("missionId", missionId)

        startQrCode(mapperQr.transform(data))
    }

    override fun startTinderMission(data: NewGamificationData) {
        // Unlike the other transitions, this one passes slow fade enter and exit animations.
        mPresenter.replaceFragment(CoverTinderFragment.newInstance(data), activity = myContext!!, enterAnim = R.anim.fade_in_slow, exitAnim = R.anim.fade_out_slow)
    }

    override fun startMgmMission(data: GamificationData) {
        mPresenter.replaceFragment(MgmFragmentMission.newInstance(data), myContext!!)
    }

    override fun showUpdateDialog(data: GamificationData) {
        // A missing question title or description is shown as empty text, and show() is called
        // only if the dialog is not already showing.
        val dialog = PushUpdateDialog(activity as AppCompatActivity, Pair(data.question?.title ?: "", data.question?.description ?: ""), 0, true).apply {
            if (!isShowing) {
                show()
            }
        }
    }

    override fun showLoad() {
        showLoading()
    }

    override fun hideLoad() {
        hideLoading()
    }

    override fun showOpenMissionError() {
        // Only a GamificationMainActivity host is notified; any other host ignores the error.
        val activity = activity
        if (activity is GamificationMainActivity) {
            activity.onLoadingMissionError()
        }
    }

    private fun subscribeUi() {
        // The emitted pair holds the quiz result first and the mission id second.
        bind(startViewModel.onDataReceive) { data ->
            hideLoad()
            startQuizz(data.first, data.second)
        }
    }
}
