/*
 * Opt-in screen for the CEA EVC programme. The Activate button is enabled only while the fidelity
 * checkbox is checked. Pressing it builds a SendOptinData and hands it to the host
 * CeaevcOptinActivity. The regulation link opens RuleCeaEvcActivity when a remote rule string is
 * stored, and otherwise opens WebViewCeaevcActivity with a URL from resources. On view creation
 * the fragment also swaps the host's action bar for its own toolbar.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCeaevcOptInBinding
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinData
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.CeaevcOptinActivity
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.RuleCeaEvcActivity
import com.cysario.appcea.refactoring.platform.base.CeaevcFragmentBase
import com.cysario.appcea.ui.activity.WebViewCeaevcActivity
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.util.extension.fragment.viewBinding

class CeaevcOptInFragment : CeaevcFragmentBase(R.layout.fragment_ceaevc_opt_in) {

    private val binding by viewBinding(FragmentCeaevcOptInBinding::bind)
    private val firebaseManager by lazy { SessionFirebaseManager.getInstance(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string resource contains HTML markup, so it is converted to styled text rather than
        // shown as raw tags.
        binding.txtDescriptionCeaVc.text = Html.fromHtml(getString(R.string.ceaevc_opt_in_description))

        binding.btActivate.setOnClickListener {
            onSendOptinData()
        }

        binding.tvCheckRegulation.setOnClickListener {
            onRegulationTermsClicked()
        }

        // checkValidate is not called here, so the button's starting state comes from the layout.
        // Only cbCeaevcOptIn decides enablement. The email/SMS listener re-runs the same check
        // without changing its outcome.
        binding.cbCeaevcOptIn.setOnCheckedChangeListener { _, _ -> checkValidate() }
        binding.cbEmailSmsOptIn.setOnCheckedChangeListener { _, _ -> checkValidate() }

        overrideToolbarColor()
    }

    private fun checkValidate() {
        binding.btActivate.isEnabled = binding.cbCeaevcOptIn.isChecked
    }

    private fun onRegulationTermsClicked() {
        when {
            // A non-empty rule is parsed as JSON by RuleCeaEvcActivity, so any non-empty string
            // takes this branch even if it is not valid JSON.
            firebaseManager.ceaevcRule.isNotEmpty() -> showRules()
            else -> showDefaultRules()
        }
    }

    private fun onSendOptinData() {
        if (binding.btActivate.isEnabled) {
            // This cast throws if the host is not a CeaevcOptinActivity or if the fragment is
            // detached, which leaves activity null.
            val activity = activity as CeaevcOptinActivity
            val data = SendOptinData().apply {
                // The user id field is filled with the session token, not a separate user
                // identifier.
                this.userId = SessionManager.getInstance(requireContext()).token
                this.optInFidelity = binding.cbCeaevcOptIn.isChecked
                // A single checkbox drives both the email flag and the SMS flag, so they are
                // always sent with equal values.
                this.optInFidelityEmail = binding.cbEmailSmsOptIn.isChecked
                this.optInFidelitySms = binding.cbEmailSmsOptIn.isChecked
            }

            activity.sendOptin(data)
        }
    }

    private fun overrideToolbarColor() {
        val activity = requireActivity() as AppCompatActivity
        // The current action bar is hidden before the fragment's toolbar replaces it and gets the
        // up arrow.
        activity.supportActionBar?.hide()
        activity.setSupportActionBar(binding.toolbarCeaevcOptIn)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // These flags are added to the host activity's window, and nothing here clears them when
        // the fragment goes away.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    private fun showDefaultRules() {
        // The page title, URL, a flag to hide navigation and the session user are passed to the
        // web view screen as string-keyed extras.
        val intent = Intent(requireContext(), WebViewCeaevcActivity::class.java).apply {
            putExtra("extra_title", resources.getString(R.string.regulation))
            putExtra("extra_url", resources.getString(R.string.ceaevc_regulation_url))
            putExtra("arg_hide_navigation", true)
            putExtra("userViewModel", SessionManager.getInstance(requireContext()).user)
        }

        startActivity(intent)
    }

    private fun showRules() {
        startActivity(Intent(requireActivity(), RuleCeaEvcActivity::class.java))
    }

    companion object {

        /**
         * Takes no arguments, so the fragment carries no state in its arguments bundle.
         */
        fun newInstance() = CeaevcOptInFragment()
    }
}
