/*
 * Shows one step of a QR mission: the image, title, description and button text of the step at the
 * view model's current position, plus a row of five progress indicators. The button opens the
 * scanner activity for a result. A RESULT_OK reply carrying "qrcode_result" is posted through the
 * view model along with the saved mission id, location and session key. When the view model emits
 * an end-mission result whose conclusion has a non-empty title, the fragment opens the celebration
 * screen and finishes its host activity. The view model is started in onViewCreated with the same
 * argument data whose steps the position observers index into.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.info.button

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentQrInfoButtonBinding
import com.cysario.appcea.domian.controller.newloyalty.PreferencesHelperLoyaltyController
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.celebration.CelebrationQrActivity
import com.cysario.appcea.restruct.ui.qrcode.BaseQrFragment
import com.cysario.appcea.restruct.ui.qrcode.onboardImage
import com.cysario.appcea.restruct.ui.qrcode.steps.map.SaveLocation
import com.cysario.appcea.restruct.ui.qrcode.steps.qrCode.QrCodeActivity
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.restruct.util.extensions.view.configureToolbarForGamification
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.domain.entity.qrcode.EndMissionResult
import com.cysario.domain.entity.qrcode.PostFieldQrcode
import com.cysario.domain.entity.qrcode.PostFieldValue
import com.cysario.domain.entity.qrcode.PostQrcode
import com.cysario.domain.entity.qrcode.QrCodeResult
import com.cysario.domain.entity.qrcode.QrCodeStepResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StepQrInfoButtonFragment : BaseQrFragment(R.layout.fragment_qr_info_button) {

    private val qrInfoButtonViewModel: QrInfoButtonViewModel by viewModel()

    private val binding by viewBinding { FragmentQrInfoButtonBinding.bind(it) }

    /**
     * Read once, on first access, from the arguments set by newInstance. Later code dereferences
     * it with !!, so the fragment needs these arguments to show anything.
     */
    private val data by lazy { requireArguments().getSerializable(QR_DATA) as QrCodeResult? }

    companion object {

        fun newInstance(data: QrCodeResult): BaseFragment = StepQrInfoButtonFragment().apply {
            arguments = bundleOf(QR_DATA to data)
        }

        /**
         * Request code passed to startActivityForResult; onActivityResult acts only on replies
         * carrying this code.
         */
        const val REQUEST = 10

    }

    override fun configureComponents() {
        super.configureComponents()
        configureToolbar()
        configClick()
    }

    /**
     * Only reruns configureComponents, which reapplies the toolbar setup and the click listeners.
     */
    override fun configureData() {
        configureComponents()
    }

    /**
     * Position indexes directly into data.steps, so a position outside the list throws.
     */
    private fun configureBinding(position: Int) {
        val currentStep: QrCodeStepResult = data!!.steps[position]

        binding.infoImage.onboardImage(currentStep)
        binding.infoTitle.text = currentStep.title
        binding.infoSubtitle.text = currentStep.description
    }

    private fun configTextButton(position: Int) {
        binding.infoButton.setText(data!!.steps[position].linkText.toString())
    }

    private fun configClick() {
        binding.infoButton.setOnClickListener {
            startActivityForResult(Intent(requireActivity().applicationContext, QrCodeActivity::class.java), REQUEST)
        }
        binding.infoPrevious.setOnClickListener { qrInfoButtonViewModel.previousClick() }
    }

    override fun configureToolbar() {
        binding.toolbar.configureToolbarForGamification()
    }

    /**
     * Always builds five slots when position is at most 5. For position 2, the views tagged 11 and
     * 12 get the selected drawable and 13 to 15 get the plain one. Position 0 or below gives five
     * plain views. A position above 5 gives that many selected views and no plain ones.
     */
    private fun createIndicatorsView(position: Int) {
        var x = 1
        val indicators = mutableListOf<View>()
        while (x <= position) {
            val view = View(context)
            // The tag is the slot number plus ten, so the first slot is 11.
            view.tag = x + 10
            view.background = view.resources.getDrawable(R.drawable.shape_gamification_indicator_selected)
            constructLayoutParam(view)
            indicators.add(view)
            x++
        }

        while (x <= 5) {
            val view = View(context)
            view.tag = x + 10
            view.background = view.resources.getDrawable(R.drawable.shape_gamification_indicator)
            constructLayoutParam(view)
            indicators.add(view)
            x++
        }

        indicatorView(indicators)
    }

    /**
     * The container is cleared first so each new position replaces the previous row instead of
     * appending to it.
     */
    override fun indicatorView(indicators: List<View>) {
        binding.indicators.removeAllViews()
        indicators.forEach {
            binding.indicators.addView(it)
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(qrInfoButtonViewModel.currentFragment,::onFragmentChange)
        bind(baseViewModel.loading,::onLoadingChange)
        // All three position observers run on every emission, refreshing content, button text and
        // indicators together.
        bind(qrInfoButtonViewModel.position, ::configureBinding)
        bind(qrInfoButtonViewModel.position, ::configTextButton)
        bind(qrInfoButtonViewModel.position, ::createIndicatorsView)
        bind(qrInfoButtonViewModel.data, ::onDataRec)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qrInfoButtonViewModel.start(data!!)
        configureData()
    }

    private fun newCelebrationActivity(data: EndMissionResult) {
        val intent = Intent(CelebrationQrActivity.newInstance(requireActivity().applicationContext, data))
        // The flags start the celebration screen in a new task and clear activities above it.
        // Finishing the host activity afterwards keeps back navigation from returning to this
        // step.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        (requireActivity()).finish()
    }

    private fun onDataRec(it: EndMissionResult) {
        // A null conclusion, a null title or an empty title leaves the screen unchanged.
        if (!it.conclusion?.title.isNullOrEmpty()) {
            newCelebrationActivity(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // Other request codes, a cancelled result or a reply without the
                        // "qrcode_result" extra are ignored.
                        data?.getStringExtra("qrcode_result")?.let {
                            callData(it)
                        }
                    }
                }
            }
        }

    }

    /**
     * Hands this fragment's view model to the base class, so the loading binding in subscribeUi
     * observes it.
     */
    override val baseViewModel: BaseViewModel get() = qrInfoButtonViewModel

    /**
     * Two separate SaveLocation instances are created from the application context. The stored
     * location is sent as its toString text.
     */
    private fun callData(result: String) {
        // Sends the scanned text together with the saved mission id, the saved location and the
        // loyalty session key, with the fixed direction "proximo".
        qrInfoButtonViewModel.postQrcode(
            PostQrcode(
                missionID = SaveLocation(requireActivity().applicationContext).getMission("missionId"),
                direction = "proximo",
                fields = listOf(
                    PostFieldQrcode(
                        name = "latitudeLongitude",
                        values = listOf(
                            PostFieldValue(
                                SaveLocation(requireActivity().applicationContext).getLocation("LOCALIZAÇÃO").toString()
                            )
                        )
                    ),
                    PostFieldQrcode(
                        name = "dadosQRCode",
                        values = listOf(
                            PostFieldValue(
                                result
                            )
                        )
                    )
                ),
                sessionKey = PreferencesHelperLoyaltyController(requireActivity().applicationContext).getSessionKey()
            )
        )
    }

}
