/*
 * Shown when a session expires: it reads a flow name from the launching Intent and asks
 * SessionExpiredFactory for that flow's title, icon, texts and button labels. The login button
 * starts Login with the same flow and FLAG_ACTIVITY_FORWARD_RESULT, then finishes this screen, so
 * a result Login sets goes to whoever started this activity. newIntent stores the flow under the
 * key the lazy flow property reads.
 */
package com.cysario.appcea.ui.activity.sessionExpired

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cysario.appcea.databinding.ActivitySessionExpiredBinding
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.account.Login
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.extensions.applyBundle
import com.cysario.appcea.util.extensions.putEnum
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.SessionExpiredFactory
import org.koin.android.ext.android.inject

class SessionExpiredActivity : CAActivity() {

    /**
     * NONE is used because the binding is touched only from onCreate and click listeners, which
     * all run on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySessionExpiredBinding.inflate(layoutInflater)
    }
    private val sessionExpiredFactory by inject<SessionExpiredFactory>()
    /**
     * A missing extra or a name matching no Flow constant falls back to DEFAULT. valueOf throws
     * IllegalArgumentException for an unknown name, and this logs it and turns it into null.
     */
    private val flow by lazy {
        val flowName = intent.extras?.getString("EXTRA_SESSION_EXPIRED_FLOW")
        val savedFlow = flowName?.let {
            try {
                OnSessionExpired.Flow.valueOf(it)
            } catch (e: IllegalArgumentException) {
                Log.d("BundleExtension", null, e)
                null
            }
        }
        savedFlow ?: OnSessionExpired.Flow.DEFAULT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setListener()
        setupView()
    }

    private fun setListener() {
        binding.buttonLogin.setOnClickListener { openLoginScreen() }
    }

    private fun setupView() {
        // Inside run, toolbarTitle, drawableResId, title, subtitle and the button texts are fields
        // of the model returned for this flow.
        sessionExpiredFactory.createUiModel(flow)
            .run {
                supportActionBar?.setTitle(toolbarTitle)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)

                binding.imageViewIcon.setImageResource(drawableResId)
                binding.textViewTitle.setText(title)
                binding.textViewSubtitle.setText(subtitle)

                binding.buttonLogin.setTitle(
                    buttonStartText,
                    buttonEndText
                )
            }
    }

    private fun openLoginScreen() {
        Intent(this, Login::class.java)
            .applyBundle {
                putEnum("EXTRA_SESSION_EXPIRED_FLOW", flow)
            }
            .apply {
                // Assigning flags replaces any flags applyBundle might have set. FORWARD_RESULT
                // hands this activity's result target over to Login.
                flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            }
            .run {
                startActivity(this)
            }
        // Finishing right after the start takes this screen off the back stack, so Back from Login
        // does not return here.
        finish()
    }

    companion object {

        fun newIntent(context: Context, flow: OnSessionExpired.Flow): Intent {
            return Intent(context, SessionExpiredActivity::class.java)
                .applyBundle {
                    putEnum("EXTRA_SESSION_EXPIRED_FLOW", flow)
                }
        }

    }
}
