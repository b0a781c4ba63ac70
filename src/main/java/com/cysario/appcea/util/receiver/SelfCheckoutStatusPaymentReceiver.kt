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
        // Any successful response opens the waiting screen, whatever the status value, even null.
        // Failures are ignored.
        CartSelfCheckoutController().getStatusPayment(context, true, object : ServerCallback.BackStatusPayment {
            override fun onSuccess(status: SelfCheckoutWaitingPaymentActivity.StatusPaymentEvent?) {
                context.startActivity(Intent(context, SelfCheckoutWaitingPaymentActivity::class.java))
            }
            override fun onFailure(message: String?) {}
        })
    }
}
