/*
 * Hosts a mission made of several steps and acts as the View for MgmPresenter. newInstance stores
 * the mission data in the arguments, and onCreate starts the presenter and hands it that data.
 * onViewCreated then sets up the toolbar, asks the presenter to render, and wires the arrow clicks
 * and swipes to goNext and goPrevious. The presenter calls back to place each MgmStepFragment in
 * fragmentContainerOnboard, rebuild the indicator dots and toggle the arrows. Forward swipes can
 * be blocked until the user swipes back.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf

import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationOnboardBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats.CongratsActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.step.MgmStepFragment
import com.cysario.appcea.util.animation.OnSwipeTouchListener

import ela.cea.app.common.util.extension.fragment.viewBinding

import java.util.Random

class MgmFragmentMission : BaseFragment(R.layout.fragment_gamification_onboard), MgmContract.View,
    View.OnClickListener {

    /**
     * Created together with the fragment and disposed in onDestroy.
     */
    var mPresenter = MgmPresenter(this)
    private val binding: FragmentGamificationOnboardBinding by viewBinding(
        FragmentGamificationOnboardBinding::bind
    )

    /**
     * Null when the fragment was built without newInstance, and then the presenter is never
     * started.
     */
    val data by lazy { arguments?.getSerializable(GAMIFICATION_DATA) as GamificationData? }
    /**
     * Cleared by blockSwipe and set back to true only by a successful swipe to the right.
     */
    var isSwipeEnabled = true

    companion object {

        private const val GAMIFICATION_DATA = "GAMIFICATION_DATA"

        /**
         * The data is stored in the arguments rather than in a field, so it survives when the
         * system recreates the fragment.
         */
        fun newInstance(data: GamificationData): BaseFragment =
            MgmFragmentMission().apply { setGamificationData(data) }
    }

    private fun enableSwipe(v: android.view.View) {
        v.setOnTouchListener(object : OnSwipeTouchListener(myContext?.applicationContext) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                // isShown is false after blockNext makes the arrow INVISIBLE, so a blocked arrow
                // also blocks a forward swipe.
                if (isSwipeEnabled && binding.imgNext.isShown) mPresenter.goNext()
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                if (binding.imgPrevius.isShown) {
                    mPresenter.goPrevious()
                    // Going back lifts a swipe block set by blockSwipe.
                    isSwipeEnabled = true
                }
            }
        })
    }


    private fun setGamificationData(data: GamificationData) {
        arguments = bundleOf(GAMIFICATION_DATA to data)
    }

    override fun _finish() {
        myContext?.finish()
    }

    override fun blockNext() {
        binding.imgNext.isEnabled = false
        // INVISIBLE keeps the arrow's space in the layout, unlike GONE.
        binding.imgNext.visibility = View.INVISIBLE
    }

    override fun blockSwipe() {
        isSwipeEnabled = false
    }

    override fun checkControlOfMission(position: Int, size: Int) {
        // INVISIBLE rather than GONE keeps the arrows from shifting when the first step is shown.
        binding.imgPrevius.visibility = if (position == 1) View.INVISIBLE else View.VISIBLE

    }

    override fun createViewIndicator(isCurrent: Boolean) {
        val view = android.view.View(context).apply {
            id = Random().nextInt()
            background = resources.getDrawable(mPresenter.getIndicatorRes(isCurrent))

            // The sizes are raw pixels, so five indicators take 5 × (34 + 10) = 220 px of width.
            layoutParams =
                LinearLayout.LayoutParams(34, 8).apply {
                    setMargins(0, 0, 10, 0)
                }
        }

        // Each call appends one dot, so dots pile up until removeViewsOfLinearContainer clears the
        // row.
        binding.linearParent.addView(view)
    }

    override fun hideLoad() {
        hideLoading()
    }

    override fun hideTabbar() {
        binding.constraintLayoutContainer.visibility = View.GONE
    }

    override fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
    }

    override fun onClick(v: android.view.View?) {
        // Both arrows share this listener, and a click is matched by view id.
        when (v?.id) {
            R.id.imgNext -> mPresenter.goNext()
            R.id.imgPrevius -> mPresenter.goPrevious()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter starts only when data came through newInstance. The data is kept in the
        // arguments, so a fragment the system recreates starts it too.
        data?.let {
            // start() runs before data is assigned, so it cannot read the new data.
            mPresenter.start()
            mPresenter.data = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDispose()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupToolbar runs before renderer, so the presenter applies the current position first.
        setupToolbar()
        mPresenter.renderer()

        binding.imgNext.setOnClickListener(this)
        binding.imgPrevius.setOnClickListener(this)
        // The swipe listener covers the whole root view of the fragment.
        enableSwipe(view)
    }

    override fun releaseNext() {
        binding.imgNext.isEnabled = true
        binding.imgNext.visibility = View.VISIBLE
    }

    override fun removeViewsOfLinearContainer() {
        binding.linearParent.removeAllViews()
    }

    override fun setUpSwipe(v: android.view.View) {
        enableSwipe(v)
    }

    override fun setupToolbar() {
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        mPresenter.applyCurrentPosition()
        (myContext as GamificationMainActivity).supportActionBar?.hide()
        binding.toolbar.setNavigationOnClickListener {
            (myContext as GamificationMainActivity).onBackPressed()
        }
    }

    override fun showGamificationDialog(data: MissionAux) {
        // Opens the congrats screen, then fades out and closes the hosting activity.
        startActivityForResult(
            CongratsActivity.newInstance(myContext?.applicationContext, data),
            66
        )
        myContext?.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        myContext?.finish()
    }

    override fun showLoad() {
        showLoading()
    }

    override fun showSaveMissionError() {
        showError("Erro ao tentar salvar a missão!")
    }

    override fun showTabbar() {
        binding.constraintLayoutContainer.visibility = View.VISIBLE
    }

    override fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
    }

    override fun startFragment(frag: MgmStepFragment) {
        myContext?.run {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(mPresenter.getTransition().first, mPresenter.getTransition().second)
                .replace(R.id.fragmentContainerOnboard, frag).commit()
        }
    }
}
