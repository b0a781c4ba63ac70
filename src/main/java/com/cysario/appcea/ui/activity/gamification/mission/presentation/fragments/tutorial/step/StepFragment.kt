/*
 * Shows one tutorial step whose layout, texts and button wiring all depend on the position stored
 * in the shared Tutorial. onCreateView calls getCurrentView, which picks the layout and writes the
 * step's texts into that Tutorial. onViewCreated then reads those texts back into the views, so
 * the two must run in that order. The fragment is built through newInstance, which sets data and
 * the presenter before use. Its buttons and final step call back into TutorialPresenter to
 * advance, to switch full-screen mode or to start the opt-in request.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Group

import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats.CongratsActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Tutorial
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorial.TutorialPresenter

import ela.cea.app.common.util.extension.hide

@StabilityInferred(parameters = 0)
class StepFragment : BaseFragment() {

    /**
     * Root view, assigned in onViewCreated before any lookup.
     */
    lateinit var v: View
    /**
     * The same object the presenter holds, so texts written here are also seen by the presenter.
     */
    private var data: Tutorial? = null
    /**
     * Must be set through setPresenter before onViewCreated, or the lateinit access throws.
     */
    private lateinit var mPresenter: TutorialPresenter

    // Picks the layout for the current tutorial step and fills in its texts
    fun getCurrentView(): Int {
        val response: Int
        // Positions 1 to 4 share the double layout and 5 uses the actions layout; 0, 6, any other
        // value and null data use the start layout.
        when (data?.position) {
            0 -> {
                response = R.layout.fragment_gamification_startmission
                data?.let { tutorial ->
                    tutorial.title = getString(R.string.tutorial_mission_start_title)
                    tutorial.subTitle =
                        getString(R.string.tutorial_mission_start_subtitle)
                }
            }

            1 -> {
                response = R.layout.fragment_gamification_tutorial_double
                // Only the subtitle is set here; onViewCreated clears the primary text for this
                // step instead of showing a title.
                data?.let { tutorial ->
                    tutorial.subTitle = getString(R.string.tutorial_mission_step_one_subtitle)
                }
            }

            2 -> {
                response = R.layout.fragment_gamification_tutorial_double
                data?.let { tutorial ->
                    tutorial.title = getString(R.string.tutorial_mission_step_two_title)
                    tutorial.subTitle = getString(R.string.tutorial_mission_step_two_subtitle)
                }
            }

            3 -> {
                response = R.layout.fragment_gamification_tutorial_double
                data?.let { tutorial ->
                    tutorial.title = getString(R.string.tutorial_mission_step_three_title)
                    tutorial.subTitle = getString(R.string.tutorial_mission_step_three_subtitle)
                }
            }

            4 -> {
                response = R.layout.fragment_gamification_tutorial_double
                data?.let { tutorial ->
                    tutorial.title = getString(R.string.tutorial_mission_step_four_title)
                    tutorial.subTitle = getString(R.string.tutorial_mission_step_four_subtitle)
                }
            }

            5 -> {
                response = R.layout.fragment_gamification_tutorial_actions
                data?.let { tutorial ->
                    tutorial.title = getString(R.string.tutorial_mission_step_five_title)
                    tutorial.subTitle = getString(R.string.advantages_subtitle)
                }
            }

            6 -> {
                data?.let { tutorial ->
                    tutorial.badge?.imageId = "pe-direito"
                    tutorial.badge?.title = getString(R.string.p_direito)
                    tutorial.badge?.description = getString(R.string.tutorial_mission_end_subtitle)
                }
                response = R.layout.fragment_gamification_startmission
            }

            else -> response = R.layout.fragment_gamification_startmission
        }

        return response
    }

    private fun showGamificationDialog(data: Tutorial) {
        startActivity(CongratsActivity.newInstance(myContext?.applicationContext, data.badge))
        myContext?.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        myContext?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // getCurrentView also fills the step texts, which onViewCreated reads right after.
        val currentView = getCurrentView()
        return inflater.inflate(currentView, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        v = view

        // Not every layout has all these IDs, and findViewById returns null for missing ones, so
        // each branch below must touch only the views of the layout chosen for its position.
        val title = v.findViewById<TextView>(R.id.tv_title)
        val subtitle = v.findViewById<TextView>(R.id.tv_subtitle)
        val confirm = v.findViewById<TextView>(R.id.tv_confirm)
        val group = v.findViewById<Group>(R.id.groupToolbar)
        val toolbar = v.findViewById<Toolbar>(R.id.toolbar)

        val primaryActions = v.findViewById<TextView>(R.id.tv_primary_actions)
        val secundaryActions = v.findViewById<TextView>(R.id.tv_secundary_actions)

        val imgPrimary = v.findViewById<ImageView>(R.id.img_primary)
        val imgSecundary = v.findViewById<ImageView>(R.id.img_secundary)

        val primary = v.findViewById<TextView>(R.id.tv_primary)
        val secundary = v.findViewById<TextView>(R.id.tv_secundary)

        val image = v.findViewById<ImageView>(R.id.img_picture)

        when (data?.position) {

            0 -> {
                // The start screen hides the tab bar and toolbar; confirm calls goNext, which
                // advances the position and renders the next fragment.
                mPresenter.fullScreenMode(true)
                title.text = data?.title
                subtitle.text = data?.subTitle
                confirm.setOnClickListener {
                    mPresenter.goNext()
                }
                group.visibility = View.VISIBLE
                toolbar.setNavigationIcon(R.drawable.left_arrow)
                toolbar.setNavigationOnClickListener {
                    // Back on the start screen leaves the tutorial by finishing the host activity.
                    requireActivity().finish()
                }
            }

            1 -> {
                mPresenter.fullScreenMode(false)
                imgPrimary.visibility = View.VISIBLE
                imgSecundary.setImageResource(R.drawable.mote_mojis)
                // Cleared because step 1 sets no title of its own.
                primary.text = ""
                secundary.text = data?.subTitle
            }

            2 -> {
                // Steps 2 to 4 hide the primary image and differ only in the secondary image and
                // texts.
                imgPrimary.visibility = View.GONE
                mPresenter.fullScreenMode(false)
                imgPrimary.setImageDrawable(null)
                imgSecundary.setImageResource(R.drawable.ic_smile_vc)
                primary.text = data?.title
                secundary.text = data?.subTitle
            }

            3 -> {
                imgPrimary.visibility = View.GONE
                mPresenter.fullScreenMode(false)
                imgPrimary.setImageDrawable(null)
                imgSecundary.setImageResource(R.drawable.ic_emoji_to_like)
                primary.text = data?.title
                secundary.text = data?.subTitle
            }

            4 -> {
                imgPrimary.visibility = View.GONE
                mPresenter.fullScreenMode(false)
                imgPrimary.setImageDrawable(null)
                imgSecundary.setImageResource(R.drawable.ic_level_icons_row)
                primary.text = data?.title
                secundary.text = data?.subTitle
            }

            5 -> {
                mPresenter.fullScreenMode(false)
                // The actions layout shows the texts in its own action views, not in primary and
                // secondary.
                primaryActions.text = data?.title
                secundaryActions.text = data?.subTitle
            }

            6 -> {
                // The final step hides the picture, confirm button and toolbar group, then starts
                // optin, whose success shows the dialog and whose failure finishes the view.
                image.hide()
                confirm.hide()
                group.visibility = View.GONE
                mPresenter.fullScreenMode(true)
                mPresenter.optin()
            }

            else -> group.visibility = View.GONE
        }
    }

    fun setData(data: Tutorial) {
        this.data = data
    }

    fun setPresenter(presenter: TutorialPresenter) {
        mPresenter = presenter
    }

    companion object {
        /**
         * Sets data and the presenter directly on the new fragment's fields rather than in an
         * arguments Bundle.
         */
        fun newInstance(data: Tutorial, presenter: TutorialPresenter): StepFragment {
            val fragment = StepFragment()
            fragment.setData(data)
            fragment.setPresenter(presenter)
            return fragment
        }
    }
}
