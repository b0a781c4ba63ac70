/*
 * Runs the look-swiping screen. onViewCreated reads the NewGamificationData from the arguments,
 * then builds the toolbar and a CardStackView whose CardStackLayoutManager reports card events
 * back to this fragment. Last, it creates a TinderPresenter with this fragment as its view. Button
 * swipes and hand drags both end in onCardSwiped, and button rewinds end in onCardRewound; each
 * turns the layout manager's topPosition into a card index for the presenter. Buttons ask for
 * confirmation only on their first use, and at most one rewind is allowed per fragment instance.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.mission

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentTinderBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Confirmation
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.ui.activity.gamification.tinder.conclusion.TinderConclusionFragment
import com.cysario.appcea.ui.activity.gamification.tinder.dialog.RewindConfirmDialog
import com.cysario.appcea.ui.activity.gamification.tinder.dialog.SwipeConfirmDialog
import com.cysario.appcea.ui.activity.gamification.tinder.onboarding.LookViewModel
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import ela.cea.app.common.util.extension.fragment.viewBinding

class TinderFragment : BaseFragment(R.layout.fragment_tinder), TinderContract.View,
    TinderCardStackListener {

    private val binding: FragmentTinderBinding by viewBinding(FragmentTinderBinding::bind)

    private lateinit var presenter: TinderContract.Presenter

    private lateinit var cardStackView: CardStackView
    private lateinit var cardLayoutManager: CardStackLayoutManager
    /**
     * Cleared by the first rewind and never set back, so onCardAppeared keeps the rewind button
     * disabled from then on.
     */
    private var canRewind = true
    /**
     * Set when the dialog opens, not when it is confirmed, so dismissing it still skips the dialog
     * on later taps.
     */
    private var hasShownSwipeConfirmation = false
    private var hasShownRewindConfirmation = false

    private lateinit var gamificationData: NewGamificationData

    companion object {
        /**
         * Bundle key shared by newInstance and onViewCreated; the value must be Serializable for
         * the cast on read.
         */
        private const val GAMIFICATION_DATA = "GAMIFICATION_DATA"

        /**
         * Creates a new [TinderFragment] instance with the required parameters.
         */
        fun newInstance(data: NewGamificationData): BaseFragment = TinderFragment().apply {
            arguments = Bundle().apply {
                putSerializable(GAMIFICATION_DATA, data)
            }
        }
    }


    /**
     * Retrieves the confirmation object to be displayed.
     * @return Confirmation object.
     */
    private fun getConfirmationObject() = Confirmation(
        "",
        "",
        getString(R.string.tinder_alert_confirmation_title),
        getString(
            R.string.tinder_alert_confirmation_description
        ),
        null
    )

    /**
     * Initializes the event presenter.
     */
    private fun initPresenter() {
        // Each presenter gets a fresh in-memory repository, so liked looks are not kept beyond
        // this presenter.
        presenter = TinderPresenter(MemoryLookRepository())
        presenter.init(this, gamificationData)
    }


    /**
     * Rewinds the card to the original position.
     */
    private fun rewind() {
        // The rewound card comes back from the bottom and slows as it settles.
        val settings = RewindAnimationSetting.Builder()
            .setDirection(Direction.Bottom)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()

        // The setting is stored before rewind() so this animation uses it.
        cardLayoutManager.setRewindAnimationSetting(settings)
        cardStackView.rewind()
        binding.rewindButton.isEnabled = false
        canRewind = false
    }

    /**
     * Sets up the stack cards.
     */
    private fun setupCards() {
        // Passing this fragment makes it receive the stack's swipe, rewind and appear callbacks.
        cardLayoutManager = CardStackLayoutManager(context, this).apply {
            // Only left and right swipes are accepted, and vertical dragging is turned off.
            setDirections(Direction.HORIZONTAL)
            setCanScrollVertical(false)
            setCanScrollHorizontal(true)
            setStackFrom(StackFrom.Top)
        }

        cardStackView = binding.cardStackView.apply {
            layoutManager = cardLayoutManager
            // Gives the view an adapter before the presenter supplies looks; loadLooks replaces
            // it.
            adapter = CardStackAdapter(emptyList())
        }

        // On first use the swipe waits for the dialog's confirm; later taps swipe at once.
        binding.skipButton.setOnClickListener {
            if (hasShownSwipeConfirmation) {
                swipeLeft()
            } else {
                showSwipeConfirmation { swipeLeft() }
            }
        }
        binding.likeButton.setOnClickListener {
            if (hasShownSwipeConfirmation) {
                swipeRight()
            } else {
                showSwipeConfirmation { swipeRight() }
            }
        }
        binding.rewindButton.setOnClickListener {
            // Checked here as well because the button can still be enabled while the flag is
            // false.
            if (canRewind) {
                if (hasShownRewindConfirmation) {
                    rewind()
                } else {
                    showRewindConfirmation { rewind() }
                }
            }
        }
    }

    /**
     * Sets up the toolbar.
     */
    private fun setupToolbar() = binding.toolbar.run {
        title = ""
        setNavigationIcon(R.drawable.close_icon)
        // Requires the host to be GamificationMainActivity; the cast fails for any other host.
        setNavigationOnClickListener {
            (myContext as GamificationMainActivity).onBackPressed()
        }
        (myContext as GamificationMainActivity).supportActionBar?.hide()
    }

    /**
     * Shows the rewind confirmation dialog.
     * @param onConfirm On confirm rewind.
     */
    private fun showRewindConfirmation(onConfirm: () -> Unit) {
        // Set before showing, so cancelling the dialog still means the next tap rewinds directly.
        hasShownRewindConfirmation = true
        RewindConfirmDialog().run {
            confirmListener = onConfirm
            show(requireFragmentManager(), "fragment_rewind_dialog_tag")
        }
    }

    /**
     * Shows the swipe confirmation dialog.
     * @param onConfirm On confirm swipe.
     */
    private fun showSwipeConfirmation(onConfirm: () -> Unit) {
        hasShownSwipeConfirmation = true
        SwipeConfirmDialog.newInstance(getConfirmationObject()).run {
            confirmListener = onConfirm
            show(requireFragmentManager(), "fragment_swipe_dialog_tag")
        }
    }

    /**
     * Performs a swipe to left.
     */
    private fun swipeLeft() {
        // The card leaves to the left and speeds up as it exits.
        val settings = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()

        // The swipe() call animates with whichever swipe setting was stored last, so the setting
        // is stored first.
        cardLayoutManager.setSwipeAnimationSetting(settings)
        cardStackView.swipe()
    }

    /**
     * Performs a swipe to right.
     */
    private fun swipeRight() {
        // Mirror of swipeLeft with the right direction, which onCardSwiped reports as a like.
        val settings = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()

        cardLayoutManager.setSwipeAnimationSetting(settings)
        cardStackView.swipe()
    }

    override fun loadLooks(looks: List<LookViewModel>) {
        // The empty adapter from setupCards is dropped in favour of a new one holding these looks.
        cardStackView.adapter = CardStackAdapter(looks)
    }

    /**
     * Example: showing the third card gives position 2, so the button is enabled only while
     * canRewind is true.
     */
    override fun onCardAppeared(view: View?, position: Int) {
        // Deactivate the rewind button if current position is 0 (no past cards to rewind to)
        if (position == 0) {
            binding.rewindButton.isEnabled = false
        } else {
            binding.rewindButton.isEnabled = canRewind
        }
    }

    /**
     * After a rewind, topPosition already names the restored card: swiping card 2 makes it 3, and
     * rewinding sets it back to 2.
     */
    override fun onCardRewound() {
        // Calculate the position of the topmost card when the rewind occurs
        val currentPosition = cardLayoutManager.topPosition
        presenter.onRewind(currentPosition)
    }

    /**
     * The layout manager has already advanced topPosition past the swiped card, so subtracting 1
     * gives its index; swiping the first card yields 0.
     */
    override fun onCardSwiped(direction: Direction) {
        // Calculate the position of the card that was just swiped
        val currentPosition = cardLayoutManager.topPosition - 1

        // Any direction other than Right counts as a skip; with only horizontal directions
        // allowed, that is Left.
        if (direction == Direction.Right) {
            presenter.onSwipeRight(currentPosition)
        } else {
            presenter.onSwipeLeft(currentPosition)
        }

        // If the last card was swiped, notify the presenter
        if (currentPosition == cardStackView.adapter!!.itemCount - 1) {
            presenter.onLastCardSwiped()
        }
    }

    /**
     * Swaps in the conclusion fragment with a slow fade, passing the chosen indices as an array;
     * if myContext is null, nothing happens.
     */
    override fun onFinished(
        gamificationData: NewGamificationData,
        selectedLooks: List<Int>
    ) {
        myContext?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(R.anim.fade_in_slow, R.anim.fade_out_slow)
            ?.replace(
                R.id.fragmentContainer,
                TinderConclusionFragment.newInstance(gamificationData, selectedLooks.toTypedArray())
            )
            ?.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when the fragment was not built through newInstance.
        gamificationData = requireArguments().run {
            getSerializable(GAMIFICATION_DATA) as NewGamificationData
        }

        setupToolbar()
        // Must run before initPresenter, because loadLooks uses cardStackView, which is assigned
        // here.
        setupCards()
        initPresenter()
    }
}
