/*
 * On any broadcast it received, the receiver asks the self checkout cart controller for the
 * payment status and opens the waiting payment screen on success; failures are ignored.
 */
package com.cysario.appcea.util.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cysario.appcea.ui.activity.selfcheckout.SelfCheckoutWaitingPaymentActivity
import com.cysario.appcea.ui.activity.selfcheckout.cart.controller.CartSelfCheckoutController
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback

class SelfCheckoutStatusPaymentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Log.v("SelfCheckoutReceiver", "onReceive: $intent")
        CartSelfCheckoutController().getStatusPayment(context, true, object : ServerCallback.BackStatusPayment {
            // The status value is not read; any success opens the same screen.
            override fun onSuccess(status: SelfCheckoutWaitingPaymentActivity.StatusPaymentEvent?) {
                // A receiver's context is no activity: the screen starts in a task of its own.
                context.startActivity(Intent(context, SelfCheckoutWaitingPaymentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            // A failure shows nothing and logs nothing.
            override fun onFailure(message: String?) {}
        })
    }
}
