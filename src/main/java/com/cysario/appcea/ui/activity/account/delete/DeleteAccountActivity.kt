/*
 * Shows a delete-account confirmation screen. The OK button is enabled only while the checkbox is
 * checked. Each button logs an analytics event with its own label before it acts: Cancel goes
 * back, and OK opens an external web form through a view intent. onCreate also builds, once, a
 * sentence whose trailing part is a clickable privacy-policy link.
 */
package com.cysario.appcea.ui.activity.account.delete

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityDeleteAccountBinding
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.account.delete.analytics.DeleteAccountAnalytics
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.tracking.TrackingUtils
import kotlin.LazyThreadSafetyMode

class DeleteAccountActivity : CAActivity() {

    /**
     * Lazy with no locking, so it must only be read from the main thread; setContentView in
     * onCreate is its first access and does the inflation.
     */
    private val binding: ActivityDeleteAccountBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    companion object {
        private const val URL_DELETE_ACCOUNT =
            "https://privacyportal-br.onetrust.com/webform/665f5ea8-2241-40af-9bd5-c9ff327ba648/f66b8567-68dd-49d2-903c-38764511f128"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupPrivacyPolicyText()
        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            // The listener only runs on later checkbox changes, so until the first tap the button
            // keeps whatever enabled state the layout gives it.
            cbDeleteAccount.setOnCheckedChangeListener { _, isChecked ->
                btDeleteAccountOk.isEnabled = isChecked
            }
            btDeleteAccountCancel.setOnClickListener {
                trackDeleteAccount(DeleteAccountAnalytics.EVENT_LABEL_CANCEL)

                onBackPressed()
            }
            btDeleteAccountOk.setOnClickListener {
                // Tracking runs before startActivity so the click is recorded even though the user
                // then leaves for another app.
                trackDeleteAccount(DeleteAccountAnalytics.EVENT_LABEL_OK)

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(URL_DELETE_ACCOUNT)
                startActivity(intent)
            }
        }
    }

    private fun setupPrivacyPolicyText() {
        val privacyPolicyUnderlinedString = SpannableString(
            getString(R.string.label_delete_account_privacy_policy_2)
        ).apply {
            // The span runs from 0 to length, covering the whole second string, so only that part
            // reacts to taps, not the leading text added later.
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntentUtils.startPrivacyPolicy(this@DeleteAccountActivity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // super applies the default link styling, including the underline; only
                        // the color is then replaced.
                        ds.color = ContextCompat.getColor(this@DeleteAccountActivity, R.color.bright_blue)
                    }
                },
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvDeleteAccountPrivacyPolicy.apply {
            text = SpannableStringBuilder()
                .append(getString(R.string.label_delete_account_privacy_policy_1))
                .append(" ")
                .append(privacyPolicyUnderlinedString)
            // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
            // highlight stops the tapped text from showing a colored background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun trackDeleteAccount(label: String) {
        // Builds a fresh TrackingUtils for every event instead of keeping one.
        TrackingUtils.newInstance(this, firebaseAnalytics).trackDeleteUser(label)
    }

}
