/*
 * Receives SMS Retriever broadcasts and forwards their outcome to an optional listener. On success
 * it passes along the consent intent taken from the extras, and on timeout it reports failure.
 * Broadcasts with another action, with no extras, with a status extra that is not a Status, or
 * with any other status code are ignored.
 */
package br.com.pelnenia.blackjack.ceapay.core.providers.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * The caller sets this before broadcasts arrive; while it is null, results are dropped without
     * notice.
     */
    var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            intent.extras?.let {
                (it.get(SmsRetriever.EXTRA_STATUS) as? Status)?.run {
                    when (statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val consentIntent: Intent? =
                                it.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            // consentIntent is null when the extra is absent, so the listener must
                            // accept a null intent.
                            smsBroadcastReceiverListener?.onSuccess(intent = consentIntent)
                        }
                        CommonStatusCodes.TIMEOUT -> smsBroadcastReceiverListener?.onFailure()
                    }
                }
            }
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }
}
