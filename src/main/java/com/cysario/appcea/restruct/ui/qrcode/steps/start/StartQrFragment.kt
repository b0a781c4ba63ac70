/*
 * Shows the opening step of a QR flow from a QrCodeResult that newInstance stores in the fragment
 * arguments. onViewCreated passes that result to the view model's start and wires the confirm
 * button. subscribeUi routes currentFragment and loading to base-class handlers. Each position
 * value fills the image, title and subtitle from data.steps at that index and sets the button
 * text. The confirm button and the subtitle both call nextClick, which leaves moving on to the
 * base view model.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.start

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentQrStartBinding
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.qrcode.BaseQrFragment
import com.cysario.appcea.restruct.ui.qrcode.onboardImage
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.domain.entity.qrcode.QrCodeResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartQrFragment : BaseQrFragment(R.layout.fragment_qr_start) {

    /**
     * Kept in the arguments by newInstance, so a fragment the system recreates keeps it.
     */
    private val data by lazy { requireArguments().getSerializable(QR_DATA) as QrCodeResult }

    private val binding by viewBinding(FragmentQrStartBinding::bind)

    private val qrcodeStartViewModel: QrStartViewModel by viewModel()
    override val baseViewModel: BaseViewModel
        get() = qrcodeStartViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qrcodeStartViewModel.start(data)
        configClick()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(qrcodeStartViewModel.currentFragment, ::onFragmentChange)
        bind(baseViewModel.loading, ::onLoadingChange)
        bind(qrcodeStartViewModel.position, ::configureBinding)
        bind(qrcodeStartViewModel.position, ::configTextButton)
    }

    private fun configClick() {
        binding.tvConfirm.setOnClickListener { qrcodeStartViewModel.nextClick() }
    }

    private fun configTextButton(position: Int) {
        // The position argument is ignored, so the button text is always the START constant.
        binding.tvConfirm.text = START
    }

    private fun configureBinding(position: Int) {
        // Indexing throws if position is outside steps; with position 0 the flow needs at least
        // one step.
        val qrcode = data.steps[position]

        binding.imgPicture.onboardImage(qrcode)
        binding.tvTitle.text = qrcode.title
        binding.tvSubtitle.text = qrcode.description

        binding.tvSubtitle.setOnClickListener {
            qrcodeStartViewModel.nextClick()
        }
    }

    companion object {
        fun newInstance(data: QrCodeResult): BaseFragment {
            return StartQrFragment().apply {
                arguments = bundleOf(QR_DATA to data)
            }
        }
        const val START = "topo"
    }

}
