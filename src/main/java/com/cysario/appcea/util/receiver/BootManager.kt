/*
 * After a device boot broadcast, reschedules the cart reminder notification and resets self
 * checkout by first disabling it and then scheduling it again, each step through a new manager
 * instance.
 */
package com.cysario.appcea.util.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cysario.appcea.util.cartReminder.CartReminder
import com.cysario.appcea.util.selfCheckout.SelfCheckoutManager

class BootManager : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Accepts both the standard boot action and the same string with an ACTION_ prefix.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED ||
            intent?.action == "android.intent.action.ACTION_BOOT_COMPLETED") {
            if (context != null) {
                CartReminder.newInstance(context).scheduleNotification()
                SelfCheckoutManager.newInstance(context).disableSelfCheckout(true)
                SelfCheckoutManager.newInstance(context).schedule()
            }
        }
    }
}
