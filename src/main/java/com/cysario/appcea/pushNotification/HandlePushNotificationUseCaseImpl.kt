/*
 * Receives Firebase push messages and turns them into app state and notifications. invoke logs the
 * message, creates the notification channel, updates self-checkout payment state and the pre-sale
 * flag in SessionManager, then either hands the message to the Marketing Cloud SDK or builds and
 * posts its own notification. Both notification paths share the same channel, style and tap intent
 * helpers. The channel and id come from the session's self-checkout flag, read at the moment of
 * each call. Image loading waits on the calling thread.
 */
package com.cysario.appcea.pushNotification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.cysario.appcea.R
import com.cysario.appcea.pushNotification.exception.EmptyPushNotificationException
import com.cysario.appcea.refactoring.feature.homeLandingPage.newMain.MainActivityNew
import com.cysario.appcea.ui.activity.selfcheckout.SelfCheckoutWaitingPaymentActivity
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.PendingIntentUtil
import com.cysario.appcea.util.SessionManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ExecutionException

class HandlePushNotificationUseCaseImpl constructor(
    private val context: Context,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : HandlePushNotificationUseCase {

    companion object {
        const val TAG = "PUSH_NOTIFICATION"

        /**
         * A fixed id, so each self-checkout notification replaces the one before it instead of
         * stacking.
         */
        const val ID_NOTIFICATION_SELF_CHECKOUT = 101010

        /**
         * Extra set on the tap intent to mark that the app was opened from a push.
         */
        const val KEY_IS_PUSH_CAMPAIGN = "KEY_IS_PUSH_CAMPAIGN"
    }

    /**
     * Waits synchronously for Glide to load and decode the image. An interruption or a failed load
     * gives null, which callers treat as no image.
     */
    private fun getBitmapFromUrl(mediaUrl: String?): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(mediaUrl)
                .submit()
                .get()
        } catch (e: InterruptedException) {
            null
        } catch (e: ExecutionException) {
            null
        }
    }

    private fun getNotificationBuilder(
        notificationTitle: String?,
        notificationBody: String?,
        notificationStyle: NotificationCompat.Style,
        pendingIntent: PendingIntent
    ): NotificationCompat.Builder {
        // Every notification built here gets the same icon, colour, auto-cancel, default sound and
        // vibration, and maximum priority. Only the text, style and tap intent vary.
        return NotificationCompat.Builder(context, getNotificationChannel())
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.white))
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setStyle(notificationStyle)
            .setContentIntent(pendingIntent)
    }

    private fun getNotificationChannel(): String {
        // Self-checkout sessions post on their own channel, and every other push goes to the
        // default channel.
        return if (SessionManager.getInstance(context).isSelfCheckout) context.resources.getString(R.string.sc_channel_id)
        else context.resources.getString(R.string.default_channel_id)
    }

    private fun getNotificationId(): Int {
        // Random ids let ordinary notifications show side by side, though a collision would
        // replace an earlier one.
        return if (SessionManager.getInstance(context).isSelfCheckout) ID_NOTIFICATION_SELF_CHECKOUT else Random.nextInt()
    }

    private fun getNotificationStyle(imageUrl: String? = null, text: String? = null): NotificationCompat.Style {
        // Falls back to big text both when no image URL is given and when the image fails to load.
        return if (imageUrl.isNullOrEmpty()) {
            NotificationCompat.BigTextStyle().bigText(text)
        } else {
            val bitmap = getBitmapFromUrl(imageUrl)
            bitmap?.let {
                NotificationCompat.BigPictureStyle().bigPicture(bitmap)
            }
                ?: NotificationCompat.BigTextStyle().bigText(text)
        }
    }

    /**
     * Builds the intent that opens the main screen on tap and copies each data entry into it as a
     * string extra. For example, data {deeplink=x} gives the extras deeplink=x and
     * KEY_IS_PUSH_CAMPAIGN=true. A null map gives a plain intent with no campaign flag, while an
     * empty map still gets the flag.
     */
    private fun getPendingIntent(notificationData: Map<String, String>?): PendingIntent {
        val intent = Intent(context, MainActivityNew::class.java).apply {
            // CLEAR_TOP brings back an existing main activity in the task instead of stacking
            // another one.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val extras = Bundle()
        notificationData?.let { data ->
            if (data.isNotEmpty()) {
                for ((key, value) in data) {
                    extras.putString(key, value)
                }
                intent.putExtras(extras)
            }
            for (field in data.keys) {
                intent.putExtra(field, data[field])
            }
            intent.putExtra(KEY_IS_PUSH_CAMPAIGN, true)
        }

        // The request code comes from its own getNotificationId call. Ordinary pushes therefore
        // get distinct PendingIntents, while self-checkout always reuses one, and
        // FLAG_UPDATE_CURRENT replaces its extras with the latest data.
        return PendingIntent.getActivity(context, getNotificationId(), intent, PendingIntentUtil.getFlagsCompat(PendingIntent.FLAG_UPDATE_CURRENT))
    }

    private fun isNotificationValid(title: String?, subtitle: String?): Boolean {
        // The message counts as valid only when both title and body are non-empty.
        return !(title.isNullOrEmpty() || subtitle.isNullOrEmpty())
    }

    /**
     * Records a non-fatal Crashlytics report. Sender, send time and data are logged first so they
     * are attached to that report.
     */
    private fun logPushException(remoteMessage: RemoteMessage) {
        firebaseCrashlytics.log("PushOrigin: ${remoteMessage.from}")
        firebaseCrashlytics.log("PushTime:${remoteMessage.sentTime}")
        firebaseCrashlytics.log("PushData:${remoteMessage.data}")

        firebaseCrashlytics.recordException(EmptyPushNotificationException())
    }

    private fun logPushNotificationData(
        from: String?,
        data: Map<String, String>,
        notification: RemoteMessage.Notification?
    ) {
        Log.d(TAG, ">> from: $from")
        Log.d(TAG, ">> data: $data")
        notification?.body?.let {
            Log.d(TAG, ">> body: $it")
        }
    }

    private fun setIfIsPreSalePush(query: String?) {
        // This only ever sets the flag; nothing here clears it for later pushes.
        if (query?.contains("sc=3") == true) {
            SessionManager.getInstance(context).isPreVenda = true
        }
    }

    private fun setupFirebaseNotification(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part, so this path shows nothing for them.
        remoteMessage.notification?.let { notification ->
            getNotificationBuilder(
                notificationTitle = notification.title.orEmpty(),
                notificationBody = notification.body.orEmpty(),
                notificationStyle = getNotificationStyle(
                    imageUrl = notification.imageUrl.toString(),
                    text = notification.body
                ),
                pendingIntent = getPendingIntent(remoteMessage.data)
            ).build().also { builtNotification ->
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The posted id comes from a fresh getNotificationId call, separate from the one
                // used for the PendingIntent request code.
                notificationManager.notify(getNotificationId(), builtNotification)
            }
        }
    }

    private fun validatePushProvider(remoteMessage: RemoteMessage) {
        // An empty title or body is only reported, and the message is still routed below.
        if (!isNotificationValid(remoteMessage.notification?.title, remoteMessage.notification?.body)) {
            logPushException(remoteMessage)
        }

        // Marketing Cloud pushes are left to its SDK, and every other push is shown by this class.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            Log.i("MarketingCloudSDK", "Received remoteMessage $remoteMessage")
            // requestSdk runs the callback once the SDK is ready, so handling may finish after
            // invoke returns.
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    Log.i("MarketingCloudSDK", "Handling remoteMessage $remoteMessage")
                    it.pushMessageManager.handleMessage(remoteMessage)
                }
            }
        } else {
            setupFirebaseNotification(remoteMessage)
        }
    }

    /**
     * Runs only for self-checkout deep links with a non-empty cart. It stores the status, posts it
     * for the waiting-payment screen, then remembers the order and status as the last seen pair.
     * For example, a last pair of (A, pending) with current order B and status approved becomes
     * (B, approved). If the status is still pending, nothing is remembered, and with order A
     * nothing changes at all.
     */
    private fun validateSelfCheckoutNotification(deeplink: String?, paymentStatus: String?) {
        if (DeepLinkUtil.isSelfCheckout(deeplink)) {
            SessionManager.getInstance(context).cartSelfCheckout?.items?.let {
                if (it.isNotEmpty()) {
                    SessionManager.getInstance(context).statusPayment = paymentStatus

                    // A null status is posted as an empty string, so subscribers always receive
                    // text.
                    EventBus.getDefault().post(SelfCheckoutWaitingPaymentActivity.StatusPaymentEvent(paymentStatus.orEmpty()))

                    val isSelfCheckoutSession = SessionManager.getInstance(context).isSelfCheckout
                    val sessionLastOrderId = SessionManager.getInstance(context).lastOrderId
                    val sessionLastPayment = SessionManager.getInstance(context).lastStatusPayment
                    val currentOrderId = SessionManager.getInstance(context).cartSelfCheckout.orderFormId

                    if (isSelfCheckoutSession) {
                        if (sessionLastOrderId != currentOrderId) {
                            if (sessionLastPayment != paymentStatus) {
                                SessionManager.getInstance(context).lastOrderId = SessionManager.getInstance(context)
                                    .cartSelfCheckout.orderFormId
                                SessionManager.getInstance(context).lastStatusPayment = paymentStatus
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts from the SDK's default builder for the message, then sets the same look as Firebase
     * notifications, using the app name when the title is missing. The tap intent is wrapped so
     * the SDK can record the open before forwarding it.
     */
    override fun getSalesforceNotification(notificationMessage: NotificationMessage): NotificationCompat.Builder {
        return com.salesforce.marketingcloud.notifications.NotificationManager.getDefaultNotificationBuilder(
            context,
            notificationMessage,
            getNotificationChannel(),
            R.drawable.ic_notification
        ).setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.white))
            .setContentTitle(notificationMessage.title() ?: context.resources.getString(R.string.app_name))
            .setContentText(notificationMessage.alert())
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(
                com.salesforce.marketingcloud.notifications.NotificationManager.redirectIntentForAnalytics(
                    context,
                    getPendingIntent(notificationMessage.payload()),
                    notificationMessage,
                    true
                )
            )
            .setStyle(getNotificationStyle(notificationMessage.mediaUrl(), notificationMessage.alert()))
    }

    override operator fun invoke(remoteMessage: RemoteMessage) {
        logPushNotificationData(remoteMessage.from, remoteMessage.data, remoteMessage.notification)

        // On Android 8 and later the channel must exist before anything is posted on it, so it is
        // created first on every message.
        GeneralUtils.createNotificationChannel(context)

        // Self-checkout and pre-sale state are updated for every message, whichever provider sent
        // it.
        validateSelfCheckoutNotification(
            deeplink = remoteMessage.data[PushParams.DEEPLINK],
            paymentStatus = remoteMessage.data[PushParams.PAYMENT_STATUS]
        )

        setIfIsPreSalePush(remoteMessage.data[PushParams.QUERY])

        validatePushProvider(remoteMessage)
    }
}
