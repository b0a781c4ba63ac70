/*
 * Shows a congratulations animation for a completed mission. newInstance packs an optional badge
 * and voucher into the intent. onCreate reads them back and, when the voucher has code, action
 * button, description and title, copies the badge's image fields into it and saves it in
 * SessionManager. Back, or a tap on the animation, opens GamificationDialogActivity with the same
 * badge and voucher and finishes this screen.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentGamificationTutorialCongratsBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseActivity
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.alertdialog.GamificationDialogActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Voucher
import com.cysario.appcea.util.SessionManager

class CongratsActivity : BaseActivity() {

    companion object {
        private const val BUNDLE_MISSION = "BUNDLE_MISSION"
        private const val VOUCHER_MISSION = "VOUCHER_MISSION"
        /**
         * Each extra is added only when non-null, so a missing argument reads back as null in
         * onCreate.
         */
        fun newInstance(context: Context?, missionAux: MissionAux?, voucher: Voucher? = null): Intent {

            return Intent(context, CongratsActivity::class.java).apply {
                missionAux?.let { putExtra(BUNDLE_MISSION, it) }
                voucher?.let { putExtra(VOUCHER_MISSION, it) }
            }
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentGamificationTutorialCongratsBinding.inflate(layoutInflater)
    }

    private var voucherAux: Voucher? = null
    private var badge: MissionAux? = null

    override fun onBackPressed() {
        // With no badge, the back press does nothing: super is not called, so the screen stays
        // open.
        badge?.let {
            startActivityForResult(
                GamificationDialogActivity.newInstance(applicationContext, it, voucherAux),
                66
            )
            overridePendingTransition(
                R.anim.fadein,
                R.anim.fadeout
            )
            // Finishes so the congrats screen is not left behind the dialog.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra yields null; an extra of another type makes the cast throw
        // ClassCastException.
        badge = intent?.extras?.getSerializable(BUNDLE_MISSION) as MissionAux?
        voucherAux = intent?.extras?.getSerializable(VOUCHER_MISSION) as Voucher?

        badge =
            intent?.extras?.getSerializable(
                BUNDLE_MISSION
            ) as MissionAux?
        val containsKey: Boolean = intent?.extras?.containsKey(
            VOUCHER_MISSION
        ) == true
        // The voucher is read again only when its key exists; otherwise it keeps the value from
        // the first read.
        if (containsKey) {
            voucherAux =
                intent?.extras?.getSerializable(
                    VOUCHER_MISSION
                ) as Voucher?
        }

        // Only a voucher with all four fields set is stored; if the badge is null, imageId and
        // images become null.
        if (voucherAux?.code != null && voucherAux?.actionButton != null &&
            voucherAux?.description != null && voucherAux?.title != null
        ) {
            voucherAux?.let {
                it.imageId = badge?.imageId
                it.images = badge?.images
                it.actionButton = voucherAux?.actionButton
                SessionManager.getInstance(applicationContext).setVoucher(it)
            }
        }

        // Tapping the animation leaves the screen the same way the back button does.
        binding.lottieView.setOnClickListener { onBackPressed() }
    }
}
