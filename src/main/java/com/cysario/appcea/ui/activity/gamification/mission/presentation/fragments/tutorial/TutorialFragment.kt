/*
 * Hosts the tutorial steps of a mission. The presenter holds the step state, and this fragment
 * turns its calls into visibility changes, indicator dots and step fragment swaps. The presenter
 * is started in onCreate, renders after the toolbar is set up in onViewCreated, and is disposed in
 * onDestroy. Swipes and the two arrow buttons both feed goNext and goPrevious.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationOnboardBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats.CongratsActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial.step.StepFragment
import com.cysario.appcea.util.animation.OnSwipeTouchListener

import ela.cea.app.common.util.extension.fragment.viewBinding

import java.util.Random

class TutorialFragment : BaseFragment(R.layout.fragment_gamification_onboard),
    TutorialContract.View
{

    private val binding by viewBinding(FragmentGamificationOnboardBinding::bind)

    // Created together with the fragment and given it as its view; start runs in onCreate, before
    // the binding's view exists.
    var mPresenter: TutorialPresenter = TutorialPresenter(mView = this)

    override fun showLoad() {
        showLoading()
    }

    override fun hideLoad() {
        hideLoading()
    }

    override fun hideTabbar() {
        binding.constraintLayoutContainer.visibility = View.GONE
    }

    override fun showTabbar() {
        binding.constraintLayoutContainer.visibility = View.VISIBLE
    }

    // Opens the congrats screen with the mission data under request code 66, fades the transition,
    // then finishes the host activity, leaving the tutorial behind.
    override fun showGamificationDialog(data: MissionAux) {
        startActivityForResult(
            CongratsActivity.newInstance(myContext?.applicationContext, missionAux = data),
            66
        )
        myContext?.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        myContext?.finish()
    }

    override fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
    }

    override fun showToolbar() {
        binding.toolbar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        mPresenter.renderer()

        // A left swipe advances and a right swipe goes back, the same calls the arrow buttons
        // make.
        binding.root.setOnTouchListener(
            object : OnSwipeTouchListener(
                this@TutorialFragment.myContext?.applicationContext
            ) {
                override fun onSwipeLeft() {
                    super.onSwipeLeft()
                    mPresenter.goNext()
                }
                override fun onSwipeRight() {
                    super.onSwipeRight()
                    mPresenter.goPrevious()
                }
            }
        )

        binding.imgNext.setOnClickListener { mPresenter.goNext() }
        binding.imgPrevius.setOnClickListener { mPresenter.goPrevious() }
    }

    override fun checkControlOfMission(nextIndex: Int, qntStep: Int) {
        // INVISIBLE keeps the arrow's space in the layout: nextIndex 1 hides it, while nextIndex 2
        // shows it, whatever qntStep is.
        binding.imgPrevius.visibility = if (nextIndex == 1) View.INVISIBLE else View.VISIBLE
    }

    override fun createViewIndicator(isCurrent: Boolean) {
        // Each dot is a new plain View appended to linearParent, so dots from earlier renders stay
        // unless removeViewsOfLinearContainer runs first.
        val imageView = View(context)
        val id = Random().nextInt()
        imageView.id = id
        imageView.background =
            resources.getDrawable(
                mPresenter.getIndicatorRes(isCurrent)
            )
        // Sizes are raw pixels: each dot is 34 by 8, with a 10 pixel gap on its right.
        val params = LinearLayout.LayoutParams(34, 8)
        params.setMargins(0, 0, 10, 0)
        imageView.layoutParams = params
        binding.linearParent.addView(imageView)
    }

    override fun removeViewsOfLinearContainer() {
        binding.linearParent.removeAllViews()
    }

    override fun setupToolbar() {
        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.close_icon)
        mPresenter.applyCurrentPosition()
        (myContext as GamificationMainActivity).supportActionBar?.hide()
        // This line and the action bar line both cast myContext to GamificationMainActivity, which
        // throws if the host is any other activity or null.
        binding.toolbar.setNavigationOnClickListener {
            (myContext as GamificationMainActivity).onBackPressed()
        }
    }

    override fun startFragment(frag: StepFragment) {
        // Replaces the current step without addToBackStack, so Back does not return to earlier
        // steps; if myContext is null, nothing happens.
        myContext?.
        supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                mPresenter.getTransition().first,
                mPresenter.getTransition().second
            )
            ?.replace(R.id.fragmentContainerOnboard, frag)
            ?.commit()
    }

    override fun showSaveMissionError() {
        showError("Erro ao tentar salvar a missão!")
    }

    override fun _finish() {
        myContext?.finish()
    }

    companion object {
        fun newInstance(): BaseFragment {
            return TutorialFragment()
        }
    }

}
