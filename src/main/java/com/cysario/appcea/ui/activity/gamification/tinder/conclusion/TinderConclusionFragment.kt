/*
 * Hosts the tinder conclusion flow, swapping a conclusion message and a look selection in one
 * child container while a presenter decides which to show. The arrows, swipes and the message's
 * continue button all feed the presenter, and the presenter calls back through the View methods.
 * The state field records which child is on screen. The arrows use it to pick the presenter call,
 * and the transition animations use it too. Finishing sends the selected look ids to the
 * presenter, which ends either in the save error or in the congrats activity.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.conclusion

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentTinderConclusionBinding
import com.cysario.appcea.domian.controller.newloyalty.PreferencesHelperLoyaltyController
import com.cysario.appcea.domian.model.emojiRequest.BadgeIconLink
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats.CongratsActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Badge
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationResponse
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Images
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Voucher
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerInteractor
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.animation.OnSwipeTouchListener
import ela.cea.app.common.util.extension.fragment.viewBinding

class TinderConclusionFragment : BaseFragment(R.layout.fragment_tinder_conclusion), TinderConclusionContract.View, ConclusionMessageFragment.ConclusionViewListener {

    private val binding by viewBinding(FragmentTinderConclusionBinding::bind)
    /**
     * Both lateinit fields are filled from the arguments in onViewCreated; reading them first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var gamificationData: NewGamificationData
    private lateinit var selectedLooks: Array<Int>
    private var state: States = States.NONE
    private lateinit var presenter: TinderConclusionContract.Presenter
    /**
     * Created once with the first look list and reused, so getSelectedIds reads the same instance
     * the user worked with.
     */
    private var looksSelectionView: ConclusionLooksSelectionFragment? = null

    companion object {

        private const val GAMIFICATION_DATA = "GAMIFICATION_DATA"
        private const val SELECTED_LOOKS = "SELECTED_LOOKS"
        fun newInstance(
            gamificationData: NewGamificationData,
            selectedLooks: Array<Int>
        ): BaseFragment {
            val newFragment = TinderConclusionFragment()
            val args = Bundle()
            args.putSerializable(GAMIFICATION_DATA, gamificationData)
            args.putSerializable(SELECTED_LOOKS, selectedLooks)
            newFragment.arguments = args
            return newFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initPresenter, which passes both values to presenter.init.
        arguments?.apply {
            gamificationData = getSerializable(GAMIFICATION_DATA) as NewGamificationData
            selectedLooks = getSerializable(SELECTED_LOOKS) as Array<Int>
        }

        setupToolbar()
        initArrows()
        initPresenter()

        // A left swipe acts as the next arrow and a right swipe as the previous arrow, so both
        // paths share the state checks in initArrows.
        view.setOnTouchListener(object : OnSwipeTouchListener(
            requireContext().applicationContext
        ) {

            override fun onSwipeLeft() {
                super.onSwipeLeft()
                binding.imgNext.performClick()
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                binding.imgPrevius.performClick()
            }
        })
    }

    private fun initPresenter() {
        val loyaltyPreferenceHelper = PreferencesHelperLoyaltyController(requireContext())
        val interactor = MissionManagerInteractor(MissionRepository())
        // The presenter is built by hand here from a repository-backed interactor and the session
        // key kept in the loyalty preferences.
        presenter = TinderConclusionPresenter(interactor, loyaltyPreferenceHelper.getSessionKey())
        presenter.init(this, gamificationData, selectedLooks)
    }

    private fun setupToolbar() = binding.apply {
        toolbar.title = ""
        toolbar.setNavigationIcon(R.drawable.close_icon)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The host must be an AppCompatActivity or this cast throws. Its current action bar is
        // hidden before the toolbar takes its place.
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.hide()
        activity.setSupportActionBar(toolbar)
    }

    private fun initArrows() {
        binding.imgPrevius.setOnClickListener {
            // Going back only does something while the selection is shown, and it returns to the
            // conclusion message.
            when (state) {
                States.SELECTION -> {
                    presenter.showConclusionMessage()
                }
                else -> {
                    Log.d("ConclusionFragment", "Invalid option")
                }
            }
        }
        binding.imgNext.setOnClickListener {
            when (state) {
                States.CONCLUSION_MESSAGE -> {
                    presenter.showSelection()
                }
                // If no selection fragment was created yet, the presenter finishes with an empty
                // id list.
                States.SELECTION -> {
                    val selectedLooks =
                        looksSelectionView?.getSelectedIds() ?: emptyList()
                    presenter.finish(selectedLooks)
                }
                else -> {

                }
            }
        }
    }

    override fun onContinueClicked() {
        presenter.showSelection()
    }

    /**
     * Pairs with initPresenter, which runs on every onViewCreated, so each created view gets one
     * destroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroy()
    }

    override fun showLoad() {
        showLoading()
    }

    override fun showLooks(looks: List<ConclusionLookViewModel>) {
        if (looksSelectionView == null) {
            looksSelectionView = ConclusionLooksSelectionFragment.newInstance(ArrayList(looks))
        }

        // The animation is chosen before state is updated, so the first child shown (state NONE)
        // fades in and later ones slide.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                getAnimation(true).first,
                getAnimation(true).second
            )
            .replace(R.id.fragmentContainerConclusion, looksSelectionView!!)
            .commit()
        state = States.SELECTION
    }

    override fun showConclusionMessage() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                getAnimation(false).first,
                getAnimation(false).second
            )
            .replace(
                R.id.fragmentContainerConclusion,
                ConclusionMessageFragment.newInstance(gamificationData)
            )
            .commit()
        state = States.CONCLUSION_MESSAGE
    }

    override fun hideLoad() {
        hideLoading()
    }

    override fun showSaveMissionError() {
        showError("Erro ao tentar salvar a missão!")
    }

    override fun showCongratsScreen(gamificationResponse: GamificationResponse) {
        gamificationResponse.voucher?.let {
            addVoucherIntoSession(
                it
            )
        }

        startActivity(
            CongratsActivity.newInstance(
                requireContext(),
                getBadgeAsMissionAux(gamificationResponse.badge),
                gamificationResponse.voucher
            )
        )
        // Called after startActivity so the congrats screen is launched before this flow's host is
        // finished.
        this.myContext?.finish()
    }

    private fun getBadgeAsMissionAux(badge: Badge) = MissionAux(
        badge.title,
        badge.description,
        badge.imageId,
        getImagesAsBadgeIconLink(badge.images)
    )

    private fun getImagesAsBadgeIconLink(images: Images) = BadgeIconLink(
        images.mdpi,
        images.hdpi,
        images.xhdpi
    )

    override fun updateIndicator(position: Int, size: Int) {
        binding.linearParent.removeAllViews()
        // Draws one bar per item, each 34 by 8 pixels with a 10 pixel right gap. Bars up to and
        // including position get getIndicatorRes(true). For example, position 1 and size 3 gives
        // two such bars and one with getIndicatorRes(false).
        for (i in 0 until size) {
            val v = View(context)
            // Without a context the bar is still added, just with no background.
            context?.let {
                v.background = ContextCompat.getDrawable(it, getIndicatorRes(i <= position))
            }
            val params = LinearLayout.LayoutParams(34, 8)
            params.setMargins(0, 0, 10, 0)
            v.layoutParams = params
            binding.linearParent.addView(v)
        }
    }

    private fun addVoucherIntoSession(voucher: Voucher) {
        SessionManager.getInstance(context).setVoucher(voucher)
    }

    private fun getAnimation(isNextAnimation: Boolean): Pair<Int, Int> {
        // NONE means nothing has been shown yet, so the first transition fades regardless of
        // direction. After that, forward enters from the right and backward from the left, and
        // both exit toward the top.
        if (state == States.NONE) {
            return Pair(R.anim.fade_in_slow, R.anim.fade_out_slow)
        }

        return if (isNextAnimation) {
            Pair(R.anim.gamification_slide_in_right, R.anim.gamification_slide_out_top)
        } else {
            Pair(R.anim.gamification_slide_in_left, R.anim.gamification_slide_out_top)
        }
    }

    /**
     * NONE holds only until the first child is shown. After that the state moves between the two
     * screens and follows whichever of showLooks or showConclusionMessage ran last.
     */
    enum class States {
        NONE,
        CONCLUSION_MESSAGE,
        SELECTION
    }
}
