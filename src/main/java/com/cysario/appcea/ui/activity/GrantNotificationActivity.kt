/*
 * Shows a prompt asking the user to turn on notifications and sends them to the system's
 * notification settings for this app. Each time the screen resumes it checks whether notifications
 * are enabled. When they are, it opens WebViewActivity on the notification-center page and closes
 * itself. Coming back from settings therefore moves the user on automatically.
 */
package com.cysario.appcea.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityGrantNotificationBinding
import com.cysario.appcea.util.setDebounceClick

class GrantNotificationActivity : CAActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGrantNotificationBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.my_cart)

        // The click is debounced so repeated taps do not stack several settings screens.
        binding.btGrantNotification.setDebounceClick { onClickGrantNotification() }
    }


    /**
     * The action and extras are raw strings. Both the older "app_package"/"app_uid" pair and the
     * provider's app-package key are set, so the settings screen can find this app through either
     * one.
     */
    fun onClickGrantNotification() {
        Intent().run {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
            startActivity(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // This also runs on the first start, so a user who already allows notifications goes
        // straight to the web page without seeing this screen.
        val areNotificationsEnabled =
            NotificationManagerCompat.from(this).areNotificationsEnabled()


        if (areNotificationsEnabled) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                "extra_title",
                getString(R.string.notification_center)
            )
            intent.putExtra("arg_hide_navigation", true)
            intent.putExtra(
                "extra_url",
                "https://www.shop.example/aplicativo/notificacoes?webview=true"
            )
            startActivity(intent)
            // Finishing removes this screen from the back stack, so Back from the web view does
            // not return to the prompt.
            finish()
        }
    }
}
