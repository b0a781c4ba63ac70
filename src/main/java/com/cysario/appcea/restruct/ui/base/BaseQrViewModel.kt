/*
 * Base view model for the QR code screens. start wraps a QrCodeResult in a QrcodeDataControl and
 * passes it to a Koin-injected MissionsQrcodeManagerViewModel. initFragmentByType then asks that
 * manager either to open a fragment or to finish with an intent. Results reach the UI through the
 * read-only LiveData views (currentFragment, onFormIsInvalid, finishQuizz and indicators), each
 * backed by a FlexibleLiveData.
 */
package com.cysario.appcea.restruct.ui.base

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import com.cysario.appcea.restruct.ui.qrcode.QrcodeDataControl
import com.cysario.appcea.restruct.ui.qrcode.steps.MissionsQrcodeManagerViewModel
import com.cysario.appcea.restruct.util.livedata.FlexibleLiveData
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.domain.entity.qrcode.QrCodeResult
import org.koin.core.component.inject

open class BaseQrViewModel(
    private val context: Context
): BaseViewModel() {
    companion object {
        const val DEFAULT_VALUE_FOR_FIELD_POSITION = 0
        const val FINAL_STEP = 5
    }

    /**
     * Assigned in start; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var control: QrcodeDataControl
    private val managerViewModel: MissionsQrcodeManagerViewModel by inject()

    val _currentFragment = FlexibleLiveData<BaseFragment>()
    val currentFragment: LiveData<BaseFragment> get() = _currentFragment

    val _formInvalid = FlexibleLiveData<String>()
    val onFormIsInvalid: LiveData<String> get() = _formInvalid

    private val _finishQr = FlexibleLiveData<Intent>()
    val finishQuizz: LiveData<Intent> get() = _finishQr

    private val _indicators = FlexibleLiveData<List<View>>()
    val indicators: LiveData<List<View>> get() = _indicators

    private fun onInitValues() {
        managerViewModel.onInit(control)
    }

    /**
     * The manager chooses by type, and its callbacks publish either the fragment to show or the
     * finishing intent to the matching LiveData.
     */
    open fun initFragmentByType(type: String) {
        managerViewModel.openFragmentOrFinish(
            type,
            fragmentToOpen = { _currentFragment.value = it },
            intentToFinish = { _finishQr.value = it },
        )
    }

    open fun nextClick() {}

    /**
     * control must be assigned before onInitValues runs, because that call passes it to the
     * manager.
     */
    open fun start(data: QrCodeResult) {
        control = QrcodeDataControl(data)
        onInitValues()
    }
}
