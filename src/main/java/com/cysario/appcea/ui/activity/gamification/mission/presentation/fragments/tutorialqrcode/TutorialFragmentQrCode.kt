/*
 * Hosts a paged tutorial for a QR-code mission and acts as the View for a TutorialPresenterQrCode
 * that owns all paging logic. The mission data must be set through newInstance before onCreate,
 * where it picks the starting page and hands the data to the presenter. onViewCreated then sets up
 * the toolbar, asks the presenter to render, and routes swipes and arrow clicks to goNext and
 * goPrevious. The presenter calls back into this class to redraw indicator dots, show or hide the
 * arrows, swap step fragments and finish the host activity.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationOnboardBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats.CongratsActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode.step.StepFragmentQRCode
import com.cysario.appcea.util.animation.OnSwipeTouchListener

import ela.cea.app.common.util.extension.fragment.viewBinding

import java.util.Random

class TutorialFragmentQrCode : BaseFragment(R.layout.fragment_gamification_onboard),
    TutorialContractQrCode.View {
    /**
     * Stays null unless set by newInstance, and when it is null onCreate skips all presenter
     * setup.
     */
    var data: GamificationData? = null

    private val binding: FragmentGamificationOnboardBinding by viewBinding(FragmentGamificationOnboardBinding::bind)

    companion object {

        fun newInstance(data: GamificationData): BaseFragment =
            TutorialFragmentQrCode()
                .apply {
                    setGamificationData(data)
                }
    }

    /**
     * Built with this fragment as its view at field initialisation, so it already exists when
     * onCreate and the View callbacks run.
     */
    var mPresenter: TutorialPresenterQrCode = TutorialPresenterQrCode(this)


    private fun setGamificationData(data: GamificationData) {
        this.data = data
    }

    override fun removeViewsOfLinearContainer() {
        binding.linearParent.removeAllViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data?.also {
            // A stepActual of 1 starts the tutorial at page 0; any other value, for example 3,
            // skips to page 1 through startWithoutTutorial.
            if (it.stepActual == 1) {
                mPresenter.startTutorial()
                mPresenter.setData(data = it, startPosition = 0)
            } else {
                mPresenter.startWithoutTutorial()
                mPresenter.setData(data = it, startPosition = 1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupToolbar runs before renderer and also calls applyCurrentPosition, so the
        // presenter's position is applied before rendering.
        setupToolbar()
        mPresenter.renderer()

        binding.root.setOnTouchListener(object :
            OnSwipeTouchListener(myContext?.applicationContext) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                // isShown is false while blockNext keeps the arrow INVISIBLE, so a swipe can't
                // pass a page the presenter has locked.
                if (binding.imgNext.isShown)
                    mPresenter.goNext()
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                // The previous arrow is hidden on page 1, so swiping right there does nothing.
                if (binding.imgPrevius.isShown)
                    mPresenter.goPrevious()
            }
        })

        binding.imgNext.setOnClickListener { mPresenter.goNext() }
        binding.imgPrevius.setOnClickListener { mPresenter.goPrevious() }
    }

    override fun setupToolbar() {
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        mPresenter.applyCurrentPosition()
        (myContext as GamificationMainActivity).supportActionBar?.hide()
        binding.toolbar.setNavigationOnClickListener { (myContext as GamificationMainActivity).onBackPressed() }
    }


    override fun blockNext() {
        with(binding.imgNext) {
            isEnabled = false
            visibility = View.INVISIBLE
        }
    }

    override fun startFragment(frag: StepFragmentQRCode) {
        // Replaces the onboarding container with the given step fragment using the presenter's
        // enter and exit animations; if myContext is null, nothing happens.
        myContext?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(mPresenter.getTransition().first, mPresenter.getTransition().second)
            ?.replace(R.id.fragmentContainerOnboard, frag)
            ?.commit()
    }

    /**
     * Each call appends one indicator view of 34 by 8 pixels with a 10-pixel right margin, and
     * removeViewsOfLinearContainer empties the same container.
     */
    override fun createViewIndicator(isCurrent: Boolean) {
        val view = View(context)
        view.id = Random().nextInt()
        view.background = resources.getDrawable(mPresenter.getIndicatorRes(isCurrent))
        val params = LinearLayout.LayoutParams(34, 8)
        params.setMargins(0, 0, 10, 0)
        view.layoutParams = params
        binding.linearParent.addView(view)
    }

    override fun _finish() {
        myContext?.finish()
    }

    override fun releaseNext() {
        with(binding.imgNext) {
            isEnabled = true
            visibility = View.VISIBLE
        }
    }

    override fun checkControlOfMission(position: Int, size: Int) {
        // Page 1 is the first page when the tutorial is skipped, so the back arrow is hidden
        // there.
        binding.imgPrevius.visibility = if (position == 1) View.INVISIBLE else View.VISIBLE
    }

    override fun showGamificationDialog(data: MissionAux) {
        // Opens the congratulations screen with request code 66, then applies a fade transition
        // and finishes the host activity straight away.
        startActivityForResult(
            CongratsActivity.newInstance(
                myContext?.applicationContext,
                data
            ), 66
        )
        myContext?.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        myContext?.finish()
    }

    override fun showSaveMissionError() {
        showError("Erro ao tentar salvar a missão!")
    }

    override fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
    }

    override fun hideTabbar() {
        // The tab bar here is the constraintLayoutContainer holding the navigation arrows.
        binding.constraintLayoutContainer.visibility = View.GONE
    }

    override fun showTabbar() {
        binding.constraintLayoutContainer.visibility = View.VISIBLE
    }

    override fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
    }

    override fun showLoad() {
        // Delegates to BaseFragment's loading indicator, as hideLoad does for hiding it.
        showLoading()
    }

    override fun hideLoad() {
        hideLoading()
    }
}
