/*
 * Shows a notifications switch that mirrors the system notification state. Tapping the switch does
 * not change that state; it opens a dialog that leads to the system settings. buildDialog picks
 * one of two dialog models from the current state and stores the result in notificationsDialog,
 * which the button actions then dismiss. checkNotificationPermission re-reads the state in
 * onResume and on the dialog's cancel and close paths, so the switch follows whatever the user
 * chose in settings.
 */
package com.cysario.appcea.ui.activity.account

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityNotificationsSettingsBinding
import com.cysario.appcea.pushNotification.NotificationsPreferenceHelper
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.account.model.NotificationsDialogUiModel
import com.cysario.appcea.util.tracking.TrackingUtils
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class NotificationsSettingsActivity : CAActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationsSettingsBinding.inflate(layoutInflater)
    }
    private val notificationsPreferenceHelper: NotificationsPreferenceHelper by inject()
    private val trackingUtils: TrackingUtils by inject()

    /**
     * buildDialog assigns this before the dialog is shown or restored, and the dialog's actions
     * dismiss it through this field.
     */
    private lateinit var notificationsDialog: ModernCeaDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // A dialog the system recreates, as on rotation, is built again with this screen's actions.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == ModernCeaDialog::class.java.name) {
                    buildDialog()
                    notificationsDialog
                } else super.instantiate(classLoader, className)
        }
        // The factory is set before this call because the fragment manager restores saved
        // fragments during it.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar()
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // This re-syncs the switch when the user returns from the system settings opened by the
        // dialog.
        checkNotificationPermission()
    }

    private fun buildDialog() {
        // When notifications are on, the model offers to disable them, with an image and a cancel
        // button; when they are off, it has one button that opens the settings.
        val uiModel: NotificationsDialogUiModel =
            if (notificationsPreferenceHelper.notificationsAreEnabled()) {
                NotificationsDialogUiModel(
                    title = getString(R.string.disable_notifications),
                    description = getString(R.string.you_will_not_receive_notifications),
                    image = R.drawable.ic_novo_app,
                    primaryButtonText = getString(R.string.btn_look_continue),
                    secondaryButtonText = getString(R.string.cancel),
                    primaryButtonAction = {
                        trackingUtils.trackContinueUpdateNotifications()
                        dismissDialogAndOpenSettings()
                    },
                    secondaryButtonAction = {
                        checkNotificationPermission()
                        trackingUtils.trackCancelActionNotificationsSettings(true)
                        notificationsDialog.dismiss()
                    },
                    onOpenCallback = {
                        trackingUtils.trackScreenViewNotificationsDialog(true)
                    },
                    onCloseCallback = {
                        trackingUtils.trackCancelActionNotificationsSettings(true)
                        checkNotificationPermission()
                    },
                )
            } else {
                NotificationsDialogUiModel(
                    title = getString(R.string.notifications_disabled),
                    description = getString(R.string.acess_config_to_activate_notifications),
                    primaryButtonText = getString(R.string.acess_configurations),
                    primaryButtonAction = {
                        trackingUtils.trackAccessSettings()
                        dismissDialogAndOpenSettings()
                    },
                    onOpenCallback = {
                        trackingUtils.trackScreenViewNotificationsDialog(false)
                    },
                    onCloseCallback = {
                        trackingUtils.trackCancelActionNotificationsSettings(false)
                        checkNotificationPermission()
                    },
                )
            }
        notificationsDialog = ModernCeaDialog(uiModel)
    }

    private fun checkNotificationPermission() {
        // The switch is always set from the helper, never from the user's tap.
        binding.switchNotifications.isChecked = notificationsPreferenceHelper.notificationsAreEnabled()
    }

    /**
     * The dialog closes before the settings open, and onResume updates the switch when the user
     * comes back.
     */
    private fun dismissDialogAndOpenSettings() {
        notificationsDialog.dismiss()
        notificationsPreferenceHelper.openSystemNotificationSettings()
    }

    private fun setSupportActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setClickListeners() {
        binding.switchNotifications.setOnClickListener {
            val notificationsAreEnabled = binding.switchNotifications.isChecked
            // The click has already flipped the switch, so this flips it back. For example, with
            // notifications on, a tap makes isChecked false; this line restores true, and tracking
            // records false, the state the user asked for.
            binding.switchNotifications.isChecked = !notificationsAreEnabled
            trackingUtils.trackNotificationsSettingsToggle(notificationsAreEnabled)

            // The model is rebuilt on each tap so the dialog matches the current notification
            // state.
            buildDialog()
            notificationsDialog.show(supportFragmentManager, ModernCeaDialog.TAG)
        }
    }
}
