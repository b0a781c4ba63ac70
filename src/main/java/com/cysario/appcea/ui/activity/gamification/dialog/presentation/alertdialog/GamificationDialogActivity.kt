/*
 * Shows an animated reward card for the MissionAux passed in the launch Intent, with an optional
 * Voucher and a flag for marking the badge as viewed. The activity is the View half of
 * GamificationDialogContract: it reads the extras in onCreate, starts the presenter with the badge
 * and forwards card touches to it. The cardTouch callbacks tilt or flip the card and reorder or
 * fade the star image. The confirm button runs the exit animation through onBackPressed. dismiss()
 * stores the badge and voucher in SessionManager and finishes with result code 66.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation.alertdialog

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.MotionEvent

import com.cysario.appcea.databinding.GamificationAlertdialogBinding
import com.cysario.appcea.refactoring.platform.extension.setBadgeIntoImageView
import com.cysario.appcea.ui.activity.gamification.base.BaseActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Voucher
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import com.cysario.appcea.util.SessionManager

import ela.cea.app.common.util.extension.fadeIn
import ela.cea.app.common.util.extension.fadeOut

class GamificationDialogActivity : BaseActivity(), GamificationDialogContract.View {

    /**
     * NONE skips locking because the binding is only read from the main thread; it is inflated on
     * first access in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        GamificationAlertdialogBinding.inflate(layoutInflater)
    }
    /**
     * Built during construction, before onCreate, with the activity passed in as the View.
     */
    private val mPresenter = GamificationDialogPresenter(this)

    private var badge: MissionAux? = null
    private var voucherAux: Voucher? = null
    private var recognizeBadge = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra gives null and the presenter is never started; an extra of another type
        // makes the nullable cast throw.
        this@GamificationDialogActivity.badge = intent?.extras?.getSerializable(BUNDLE_ROUTE) as MissionAux?
        this@GamificationDialogActivity.voucherAux = intent?.extras?.getSerializable(BUNDLE_VOUCHER) as Voucher?
        recognizeBadge = intent?.extras?.getBoolean(BUNDLE_RECOGNIZE_BADGE) ?: false
        this@GamificationDialogActivity.badge?.let {
            mPresenter.start(it)
        }

        // set up views
        binding.imgStar.bringToFront()
        // Keeps the star and the top click area drawn above the card that is flipped next.
        binding.linearTopClick.bringToFront()
        // Same 90-degree flip that cardTouchLeft uses, applied once as the opening state.
        mPresenter.flipDialog(binding.cardMain, 90f)
        // Hidden until flipDialogReverse fades it in.
        binding.imgStar.alpha = 0f


        binding.btnFoi.setOnClickListener {
            // The viewed post happens only when the flag was true and a badge was read; otherwise
            // the button only starts the exit animation.
            if (recognizeBadge) {
                badge?.let {
                    mPresenter.postBadgeViewed(it)
                }

            }
            onBackPressed()
        }
        // Returning true consumes every touch, so the presenter alone reacts to the lifted touch
        // on the card, using the display size.
        binding.cardMain.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val size = Point()
                // Read on each lift, so the presenter always gets the current display size.
                windowManager.defaultDisplay.getSize(size)
                mPresenter.animateCard(event, size)
            }
            true
        }

        binding.linearClick.setOnClickListener {
            cardTouchBottom()
        }

        binding.linearTopClick.setOnClickListener {
            cardTouchTop()
        }
    }

    /**
     * Bottom and top tilt the card by -5 and +5 degrees, while left and right fade the star and
     * flip by +90 and -90.
     */
    override fun cardTouchBottom() {
        binding.imgStar.bringToFront()
        mPresenter.PingCard(binding.cardMain, -5f)
    }

    override fun cardTouchLeft() {
        binding.imgStar.fadeOut()
        binding.imgStar.bringToFront()
        binding.linearTopClick.bringToFront()
        mPresenter.flipDialog(binding.cardMain, 90f)
    }

    override fun cardTouchRight() {
        binding.imgStar.fadeOut()
        binding.imgStar.bringToFront()
        binding.linearTopClick.bringToFront()
        mPresenter.flipDialog(binding.cardMain, -90f)
    }

    override fun cardTouchTop() {
        binding.imgStar.bringToFront()
        mPresenter.PingCard(binding.cardMain, 5f)
    }

    // when finish route set true for that animate badge
    override fun dismiss() {
        // Written before finish() so that code reading SessionManager after this activity closes
        // sees the badge and voucher.
        SessionManager.getInstance(this@GamificationDialogActivity).setIsAnimateReturn(true)
        SessionManager.getInstance(this@GamificationDialogActivity).badgeForAnimation = badge
        SessionManager.getInstance(this@GamificationDialogActivity).voucher = voucherAux
        // Code 66 with an empty Intent is what a caller that started this activity for a result
        // receives.
        setResult(66, Intent())
        finish()
    }


    override fun bindView(reward: MissionAux) {
        // The image id is passed as a String because the extension takes it that way.
        binding.imgReward.setBadgeIntoImageView(
            this@GamificationDialogActivity,
            reward.images,
            reward.imageId.toString())
        binding.tvDesc.text = reward.description
        binding.tvTitle.text = reward.title
    }

    override fun flipDialogReverse() {
        // The 700 ms fade and the 600 ms 30-pixel drop run at the same time.
        binding.imgStar.fadeIn(700)
        binding.imgStar.animate()
            .translationY(30f)
            .setDuration(600)
            .start()
    }

    override fun goRoute(route: String?) {
        // A null route does nothing, and the activity stays open either way.
        if (route != null) {
            startActivity(GamificationMainActivity.newInstance(this, route))
        }
    }

    override fun onBackPressed() {
        // Super is not called, so Back never closes the activity by itself; the 300 ms setter
        // starts a 200-pixel slide on the next frame, and closing is left to dismiss().
        binding.cardMain.animate().translationY(200f).duration = 300
        mPresenter.onBackPressedAnimate(binding.layoutMain)
        binding.imgStar.fadeOut(500)
    }

    companion object {
        private const val BUNDLE_ROUTE = "BUNDLE_ROUTE"
        private const val BUNDLE_VOUCHER = "BUNDLE_VOUCHER"
        private const val BUNDLE_RECOGNIZE_BADGE = "RECOGNIZE_BADGE"

        /**
         * The voucher extra is put only when non-null and reads back as null otherwise; the flag
         * is always put, false by default.
         */
        fun newInstance(context: Context, gamificationData: MissionAux, voucher: Voucher? = null, recognizeBadge: Boolean = false): Intent {
            return Intent(context, GamificationDialogActivity::class.java).apply {
                putExtra(BUNDLE_ROUTE, gamificationData)
                voucher?.let {
                    putExtra(BUNDLE_VOUCHER, voucher)
                }
                putExtra(BUNDLE_RECOGNIZE_BADGE, recognizeBadge)
            }
        }
    }
}
