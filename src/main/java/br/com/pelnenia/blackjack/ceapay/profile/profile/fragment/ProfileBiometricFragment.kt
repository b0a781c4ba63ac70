/*
 * Lets the user turn biometric unlock on or off with one switch, leaving the actual work to
 * CEABiometricManager. The manager is set up again on every resume and answers through the
 * BiometricCallback methods this fragment implements. bioSuccess syncs the switch with the stored
 * state, and noHW disables the switch. When the hardware is reported off, a toggle is undone and a
 * dialog offers to open the system security settings.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment

import android.content.Intent
import android.provider.Settings
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.databinding.ProfileBiometricFragmentBinding
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileViewModel
import br.com.pelnenia.blackjack.ceapay.security.manager.BiometricCallback
import br.com.pelnenia.blackjack.ceapay.security.manager.CEABiometricManager
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ProfileBiometricFragment : BaseFragment<ProfileViewModel>(), BiometricCallback {

    companion object {
        fun newInstance() = ProfileBiometricFragment()
    }

    /**
     * The binding is created without synchronisation, so it must only be read from the main
     * thread, where all view work happens.
     */
    override val binding: ProfileBiometricFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileBiometricFragmentBinding.inflate(layoutInflater)
    }

    // The fragment is passed both as context owner and as biometric callback
    private val ceaBiometricManager: CEABiometricManager by inject {
        parametersOf(this, this)
    }

    override fun initView() {
        with(binding) {
            setupActionBar()

            switchBio.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (ceaBiometricManager.isBioHwOn()) {
                    activateBiometric(isChecked)
                } else {
                    // Resets the switch so it never shows as on while the biometric hardware is
                    // off.
                    compoundButton.isChecked = false
                    onStartConfigActivity()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the security settings screen opened by the
        // dialog runs the manager's setup again.
        ceaBiometricManager.init()
    }

    override fun bioSuccess(keyguardSecure: Boolean?) {
        // The switch follows the manager's stored state, not what the user last tapped.
        binding.switchBio.isChecked = ceaBiometricManager.isActivated()
    }

    // region private
    private fun activateBiometric(activateBiometric: Boolean) =
        ceaBiometricManager.handleActivation(activateBiometric)

    private fun onStartConfigActivity() {
        // If the fragment has no activity, no dialog appears. The primary button opens the system
        // security settings screen.
        activity?.showDialog(
                title = getString(R.string.titlePrompt),
                body = getString(R.string.bodyPrompt),
                primaryButtonText = getString(R.string.btn_config),
                secondaryButtonText = getString(R.string.btn_close),
                secondaryButtonListener = { dialogInterface -> dialogInterface.dismiss() },
                primaryButtonListener = {
                    val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                    startActivity(intent)
                }
        )
    }
    // endregion

    override fun noHW() {
        binding.switchBio.isEnabled = false
    }

    /**
     * Both callbacks are accepted but have no effect on this screen.
     */
    override fun authenticated() = Unit
    override fun promptUserCreateCredentials() = Unit
}
