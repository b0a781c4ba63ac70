/*
 * Maps a QR mission step type name to the fragment that shows it, built from the mission data in
 * the QrcodeDataControl passed to onInit. openFragmentOrFinish hands that fragment to the caller's
 * callback. For an unknown type it makes no fragment and makes no callback call.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps

import android.content.Intent

import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.qrcode.QrcodeDataControl
import com.cysario.appcea.restruct.ui.qrcode.steps.info.action.StepQrInfoActionFragment
import com.cysario.appcea.restruct.ui.qrcode.steps.info.button.StepQrInfoButtonFragment
import com.cysario.appcea.restruct.ui.qrcode.steps.info.full.StepQrInfoFullFragment
import com.cysario.appcea.restruct.ui.qrcode.steps.start.StartQrFragment
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment

class MissionsQrcodeManagerViewModel : BaseViewModel() {
    private lateinit var control: QrcodeDataControl

    /**
     * Must run before getQrCodeFragments or openFragmentOrFinish, because reading the lateinit
     * control before it is set throws.
     */
    fun onInit(control: QrcodeDataControl) {
        this.control = control
    }

    fun openFragmentOrFinish(
        nextType: String,
        fragmentToOpen: (BaseFragment) -> Unit,
        intentToFinish: (Intent) -> Unit
    ) {
        getQrCodeFragments(nextType)?.let { fragmentToOpen.invoke(it) }
    }

    fun getQrCodeFragments(type: String): BaseFragment? {
        val control = control
        // Several types share one fragment class and differ only in the step number passed.
        // inspiracao uses 1 and motivacao uses 2 with the full info fragment. tutorialLoja uses 3
        // and both QR tutorials use 4 with the action fragment.
        return when (type) {
            "motivacao" -> StepQrInfoFullFragment.newInstance(control.data, SECOND_STEP_QR_CODE)
            "escanearQr" ->
                StepQrInfoButtonFragment.newInstance(control.data)

            "capa" -> StartQrFragment.newInstance(control.data)
            "tutorialLoja" ->
                StepQrInfoActionFragment.newInstance(control.data, THIRD_STEP_QR_COODE)
            "tutorialQr",
            "tutorialQrLoja" ->
                StepQrInfoActionFragment.newInstance(control.data, FOUR_STEP_QR_CODE)
            "inspiracao" ->
                StepQrInfoFullFragment.newInstance(control.data, FIRST_STEP_QR_CODE)

            else -> null
        }
    }

    private companion object {
        private const val FIRST_STEP_QR_CODE = 1
        private const val SECOND_STEP_QR_CODE = 2
        private const val THIRD_STEP_QR_COODE = 3
        private const val FOUR_STEP_QR_CODE = 4
    }
}
