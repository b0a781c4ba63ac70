/*
 * Shows a mission walkthrough whose page navigation is run by MissionManagerPresenter, which is
 * built with this fragment as its view. The caller sets either a single GamificationData or a
 * GamificationDataList before the fragment is shown. Once the view exists, that data is passed to
 * the presenter, and both swipes and arrow taps are forwarded to goNext or goPrevious. The View
 * methods implemented here toggle the arrows, rebuild the page indicators, swap the child fragment
 * and show loading, error or success feedback. The presenter is disposed in onDestroy.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationOnboardBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationDataList
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerContract
import com.cysario.appcea.util.animation.OnSwipeTouchListener
import ela.cea.app.common.util.extension.fragment.viewBinding
import java.util.Random

class MissionManagerFragment :
    BaseFragment(R.layout.fragment_gamification_onboard),
    MissionManagerContract.View {

    private val binding: FragmentGamificationOnboardBinding by viewBinding(
        FragmentGamificationOnboardBinding::bind
    )

    /**
     * These are plain fields, not fragment arguments, so the factories must set them before the
     * view is created.
     */
    private var gamificationData: GamificationData? = null
    private var gamificationDataList: GamificationDataList? = null
    private var isTutorial = false
    var mPresenter = MissionManagerPresenter(this)

    fun setGamificationData(gamificationData: GamificationData) {
        this.gamificationData = gamificationData
    }

    fun setGamificationDataList(gamificationDataList: GamificationDataList) {
        this.gamificationDataList = gamificationDataList
        isTutorial = false
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If neither field was set, the presenter is never started, but swipes and taps are still
        // forwarded to it.
        if (gamificationData != null || gamificationDataList != null) {
            // The Elvis operator prefers the single mission when both fields are set, and the
            // check above makes the non-null assertion hold.
            mPresenter.start((gamificationData ?: gamificationDataList)!!)
        }

        binding.root.setOnTouchListener(object : OnSwipeTouchListener(myContext?.applicationContext) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                // A swipe navigates only while the matching arrow is shown, so blockNext stops
                // forward swipes as well as taps.
                if (binding.imgNext.isShown) {
                    mPresenter.goNext()
                }
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                if (binding.imgPrevius.isShown) {
                    mPresenter.goPrevious()
                }
            }
        })

        // An INVISIBLE arrow receives no touches, so hiding it also disables its click.
        binding.imgNext.setOnClickListener { mPresenter.goNext() }
        binding.imgPrevius.setOnClickListener { mPresenter.goPrevious() }
    }

    override fun setupToolbar() {
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        // The presenter is asked to apply its current position here, while the toolbar is being
        // set up.
        mPresenter.applyCurrentPosition()
        (myContext as GamificationMainActivity).supportActionBar?.hide()
        binding.toolbar.setNavigationOnClickListener {
            (myContext as GamificationMainActivity).onBackPressed()
        }
    }

    override fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
    }

    override fun hideTabbar() {
        binding.constraintLayoutContainer.visibility = View.GONE
    }

    /**
     * Only the back arrow depends on position, and size is ignored. INVISIBLE keeps the arrow's
     * space, so the layout does not shift.
     */
    override fun checkControlOfMission(position: Int, size: Int, startPosition: Int) {
        binding.imgPrevius.visibility = if (position == startPosition) View.INVISIBLE else View.VISIBLE
    }

    override fun blockNext() {
        binding.imgNext.visibility = View.INVISIBLE
    }

    override fun releaseNext() {
        binding.imgNext.visibility = View.VISIBLE
    }

    override fun removeViewsOfLinearContainer() {
        binding.linearParent.removeAllViews()
    }

    /**
     * Each call appends one indicator, and the presenter chooses the drawable for the active or
     * inactive state.
     */
    override fun createViewIndicator(actived: Boolean) {
        val view = View(context)
        view.id = Random().nextInt()
        context?.let {
            view.background = ContextCompat.getDrawable(it, mPresenter.getIndicatorRes(actived))
        }

        // These sizes are raw pixels: 34 wide by 8 high, with a 10 pixel gap on the right.
        val layoutParams = LinearLayout.LayoutParams(34, 8)
        layoutParams.setMargins(0, 0, 10, 0)
        view.layoutParams = layoutParams
        binding.linearParent.addView(view)
    }

    override fun startFragment(frag: Fragment) {
        // The first value of the transition pair is the enter animation and the second is the exit
        // animation; replace removes the previous child page.
        myContext?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(mPresenter.getTransition().first, mPresenter.getTransition().second)
            ?.replace(R.id.fragmentContainerOnboard, frag)
            ?.commit()
    }

    override fun showSuccessDialog(gamificationData: GamificationData) {
        showGamificationDialog(gamificationData)
    }

    override fun showLoad() {
        showLoading()
    }

    override fun hideLoad() {
        hideLoading()
    }

    override fun showMsgError(msg: String?) {
        // A null message is dropped without showing anything.
        msg?.let { showError(it) }
    }

    companion object {
        fun newInstance(gamificationData: GamificationData): BaseFragment =
            MissionManagerFragment().apply {
                setGamificationData(gamificationData)
            }

        fun newInstance(gamificationDataList: GamificationDataList): BaseFragment =
            MissionManagerFragment().apply {
                setGamificationDataList(gamificationDataList)
            }
    }
}
