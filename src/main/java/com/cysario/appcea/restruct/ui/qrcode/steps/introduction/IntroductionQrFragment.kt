/*
 * Shows the introduction step of a QR flow. newInstance stores a QrCodeResult in the fragment
 * arguments, and onViewCreated passes it to the view model's start. subscribeUi connects the view
 * model's indicators to indicatorView, which fills a container with the given views. The base
 * class reaches the same view model through baseViewModel.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.introduction

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentQrIntroductionBinding
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.qrcode.BaseQrFragment
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.domain.entity.qrcode.QrCodeResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroductionQrFragment: BaseQrFragment(R.layout.fragment_qr_introduction) {

    /**
     * Kept in the arguments by newInstance, so a fragment the system recreates keeps it.
     */
    private val data by lazy { requireArguments().getSerializable(QR_DATA) as QrCodeResult }

    private val qrIntroductionViewModel: QrIntroductionViewModel by viewModel()
    private val binding by viewBinding(FragmentQrIntroductionBinding::bind)

    override val baseViewModel: BaseViewModel
        get() = qrIntroductionViewModel

    /**
     * Clears the container before adding views, so a repeated call replaces the indicators instead
     * of stacking them. Each view must have no parent, because addView throws if it already has
     * one.
     */
    override fun indicatorView(indicators: List<View>) {
        super.indicatorView(indicators)
        binding.onboardIndicators.removeAllViews()
        indicators.forEach {
            binding.onboardIndicators.addView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including after recreation. Reading data requires arguments
        // set by newInstance, or requireArguments throws.
        qrIntroductionViewModel.start(data)
    }

    override fun subscribeUi() {
        super.subscribeUi()

        // Routes each indicators value to indicatorView.
        bind(qrIntroductionViewModel.indicators, ::indicatorView)
    }

    companion object {
        fun newInstance(data: QrCodeResult): BaseFragment =
            IntroductionQrFragment()
                .also {
                    // The value must be Serializable, because data casts it back when read.
                    it.arguments = bundleOf(QR_DATA to data)
                }
    }
}
