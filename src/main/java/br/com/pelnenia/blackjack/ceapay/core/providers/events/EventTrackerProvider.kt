package br.com.pelnenia.blackjack.ceapay.core.providers.events

import android.content.Context
import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Provides methods to track events with Firebase Analytics and Adjust.
 *
 * @property context the context to use to initialize Firebase Analytics.
 */
class EventTrackerProvider(private val context: Context) {
    /**
     * Lazy, so Firebase is first obtained on the first tracking or setter call, not at
     * construction.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    /**
     * Null until setFirebaseUserAccountId runs; read into every Adjust event afterwards.
     */
    private var accountId: String? = null

    /**
     * Creates a Bundle with the given event data.
     *
     * @param eventData the event data.
     * @return the Bundle.
     */
    private fun createFireBaseBundle(eventData: Map<String, Any>?): Bundle {
        val bundle = Bundle()
        eventData?.forEach {
            // Every value is sent as its toString() text, so numbers arrive as strings; a null map
            // yields an empty bundle.
            bundle.putString(it.key, it.value.toString())
        }
        return bundle
    }

    /**
     * Builds the log messages for the given event and data; nothing is written out.
     *
     * @param eventName the name of the event.
     * @param eventData the data of the event.
     */
    private fun printLog(eventName: String, eventData: Map<String, Any>?) {
        "Event: $eventName"
        eventData?.let {
            "Properties: $eventData"
        }
    }

    /**
     * Tracks the given event using Adjust.
     *
     * @param eventName the name of the event.
     */
    private fun trackAdjustEvent(eventName: String) {
        // Names with no matching TagEventEnum entry are not sent to Adjust.
        TagEventEnum.getEventFromName(eventName)?.let {
            // The app environment picks which hash is used; if that hash is null, the event is
            // skipped.
            val hash =
                if (CeaPayInitializer.isCeaPayAppEnvironment()) it.ceaPayEventHash else it.oldCeaEventHash

            hash?.let {
                val adjustEvent = AdjustEvent(hash)
                adjustEvent.addCallbackParameter(ACCOUNT_ID, accountId)
                Adjust.trackEvent(adjustEvent)
            }
        }
    }

    /**
     * Tracks the given event and data using Firebase Analytics.
     *
     * @param eventName the name of the event.
     * @param eventData the data of the event.
     */
    private fun trackFirebaseEvent(eventName: String, eventData: Map<String, Any>?) {
        firebaseAnalytics.logEvent(eventName, createFireBaseBundle(eventData))
    }

    /**
     * Sets the account ID for Firebase Analytics.
     *
     * @param accountInt the account ID.
     */
    fun setFirebaseUserAccountId(accountInt: String?) {
        // Only Adjust events tracked after this call carry the new ID.
        accountId = accountInt
        firebaseAnalytics.setUserProperty(PROPERTY_ACCOUNT_ID, accountInt)
    }

    /**
     * Sets the user ID for Firebase Analytics.
     *
     * @param userId the user ID.
     */
    fun setFirebaseUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    /**
     * Tracks a click event using Firebase Analytics.
     *
     * @param screenName the name of the screen where the click occurred.
     * @param eventLabel the label of the click event.
     */
    fun trackClickEvent(screenName: String, eventLabel: String) {
        // Click events go to Firebase only, never to Adjust.
        this.trackEvent(
            EVENT_TRACKING,
            mapOf(
                SCREEN_NAME to screenName,
                EVENT_CATEGORY to CEA_PAY,
                EVENT_ACTION to CLICKED,
                EVENT_LABEL to eventLabel
            ),
            ProvidersType.FIREBASE
        )
    }

    /**
     * Tracks the given event and data using the specified providers.
     *
     * @param eventName the name of the event.
     * @param eventData the data of the event.
     * @param providers the providers to use to track the event.
     */
    fun trackEvent(
        eventName: String,
        eventData: Map<String, Any>? = null,
        vararg providers: ProvidersType
    ) {
        // No providers means both; the recursive call passes two providers, so it recurses only
        // once and logs once.
        if (providers.isEmpty())
            this.trackEvent(eventName, eventData, ProvidersType.ADJUST, ProvidersType.FIREBASE)
        else {
            for (provider in providers) {
                when (provider) {
                    // Provider values other than these two are ignored.
                    ProvidersType.ADJUST -> trackAdjustEvent(eventName)
                    ProvidersType.FIREBASE -> trackFirebaseEvent(eventName, eventData)
                    else -> Unit
                }
            }
            printLog(eventName, eventData)
        }
    }

    /**
     * Tracks the given event using the specified providers, without any data.
     *
     * @param eventName the name of the event.
     * @param providers the providers to use to track the event.
     */
    fun trackEventWithoutData(eventName: String, vararg providers: ProvidersType) {
        // An empty providers list falls through to both Adjust and Firebase.
        this.trackEvent(eventName, null, *providers)
    }

    companion object {
        const val EVENT_ACTION = "eventAction"
        const val EVENT_LABEL = "eventLabel"
        const val EVENT_TRACKING = "eventTracking"
        const val CEA_PAY = "cea-pay"
        const val EVENT_CATEGORY = "eventCategory"
        const val SCREEN_NAME = "screenName"
        const val CLICKED = "clicou"
        const val ACCOUNT_ID = "IDConta"
        const val PROPERTY_ACCOUNT_ID = "id_conta_cea_pay"
        const val PROPERTY_EMAIL = "email"
    }
}
