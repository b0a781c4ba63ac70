/*
 * Reads feature flags, tuning constants and smart-push settings from an injected remote config
 * provider, and turns them into local state and app-wide events. updateData builds a
 * FirebaseDatabaseEvent from three maps read on the calling thread and hands it to an optional
 * listener. saveAndPost takes such an event, maps each of its maps through RemoteFeature,
 * RemoteConstants and RemoteVarsSmartPush, and writes the results into SessionFirebaseManager. It
 * then posts the three mapped objects on the default EventBus. A caller is expected to run
 * updateData first and feed the event it receives into saveAndPost or post.
 */
package com.cysario.appcea.util.remoteConfig

import android.content.Context
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.refactoring.platform.extension.orZero
import com.cysario.appcea.util.SessionFirebaseManager
import com.cysario.appcea.util.smartPush.RemoteVarsSmartPush
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Process-wide singleton reached through instance; the private constructor leaves Holder as the
 * only place that builds it.
 */
class FirebaseRemoteConfigUtils private constructor() : KoinComponent {

    /**
     * Each constant is a remote config parameter name, and the same string is also the key in the
     * maps that the mapping classes read.
     */
    companion object {
        const val FEATURE_AR = "augmentedReality"
        const val FEATURE_SELFCHECKOUT = "selfCheckout"
        const val FEATURE_DISCOUNT = "discountVoucherV2"
        const val FEATURE_DISCOUNT_PILOTO = "discountVoucherPilotoV2"
        const val FEATURE_SMART_PUSH = "smartPush"
        const val FEATURE_TRUSTVOX = "trustvoxReview"
        const val FEATURE_HOME_ORDER = "homeOrder"
        const val FEATURE_HOME_WISHLIST = "homeWishlist"
        const val FEATURE_HOME_BUBBLE = "homeBubble"
        const val URL_SERVER_EASYAR = "urlServerEasyAr"
        const val FEATURE_ASK_FOR_REVIEW = "askForReview"
        const val FEATURE_NOTIFICATION_CENTER = "notificationCenter"
        const val FEATURE_BLACK_CONDITIONS = "liquidaBlackConditions"
        const val FEATURE_GLOBAL_MESSAGE = "globalMessage"
        const val FEATURE_ESPECIAL_NATAL = "especialNatal"
        const val FEATURE_HEADER_CHECKOUT_SUCCESS_V2 = "headerCheckoutSuccessV2"
        const val FEATURE_GAMIFICATION = "gamification"
        const val FEATURE_SHARE_PRODUCT = "shareProduct"
        const val FEATURE_FORCE_CPF = "forceCpf"
        const val SC_RADIUS = "selfCheckoutRadius"
        const val SC_TIME_START = "selfCheckoutTimeStart"
        const val SC_TIME_DISABLE = "selfCheckoutTimeDisable"
        const val SC_INTERVAL_PUSH = "selfCheckoutIntervalPush"
        const val SC_LAST_LIST_UPDATE = "selfCheckoutLastListUpdate"
        const val ASK_FOR_REVIEW_IN_APP = "askForReviewInApp"
        const val GM_ID = "GMId"
        const val GM_TITLE = "GMTitle"
        const val GM_TEXT = "GMText"
        const val GM_ACTION = "GMAction"
        const val GM_ACTION_NAME = "GMActionName"
        const val GM_DISMISS_NAME = "GMDismissName"
        const val CEA_E_VC_BANNER_IMAGE_VIEW = "CeAVCBannerImage"
        const val CEA_E_VC_RULE = "ruleCeaEvc"
        const val FORCE_UPDATE_CONFIG = "forceUpdate"
        const val SM_DAYS_TO_CACHE_STORES = "key_store_expire_days"
        const val SM_ENABLE = "smartPushEnable"
        const val SM_DELAY_TO_SEND_PUSH = "delayInMillisecondsToSendPush"
        const val SM_STORE_RADIUS = "storeRadiusInMeters"
        const val SM_DEVICE_RADIUS = "deviceRadiusInMeters"
        const val SM_DAYS_TO_BLOCK_PUSHS = "numDaysToBlockPushs"
        const val SM_ENABLE_PUSH_TEST = "enablePushTest"
        const val EMAIL_LIST_GAMIFICATION = "emailListGamification"

        /**
         * The first read of instance initializes Holder, so the object is built once, on first
         * use, under the JVM's class-initialization lock.
         */
        val instance: FirebaseRemoteConfigUtils by lazy { Holder.INSTANCE }
    }

    object Holder {
        val INSTANCE = FirebaseRemoteConfigUtils()
    }

    /**
     * Called synchronously by updateData with the freshly built event.
     */
    interface FirebaseListener {
        fun firebaseUpdated(event: FirebaseDatabaseEvent)
    }

    // BUSCA NA CONFIGURACAO DO FIREBASE ATIVANDO OU DESATIVANDO FEATURES
    private fun getFeaturesMap(): HashMap<String, Boolean> {
        // linkedMapOf returns a LinkedHashMap, which satisfies the HashMap return type and keeps
        // the insertion order below. Each "$KEY" template is just the constant itself.
        return linkedMapOf<String, Boolean>().apply {
            put("$FEATURE_AR", remoteConfigFirebase.getBoolean(FEATURE_AR))
            put("$FEATURE_SELFCHECKOUT", remoteConfigFirebase.getBoolean(FEATURE_SELFCHECKOUT))
            put("$FEATURE_ASK_FOR_REVIEW", remoteConfigFirebase.getBoolean(FEATURE_ASK_FOR_REVIEW))
            put("$FEATURE_NOTIFICATION_CENTER", remoteConfigFirebase.getBoolean(
                FEATURE_NOTIFICATION_CENTER
            ))
            put("$FEATURE_BLACK_CONDITIONS", remoteConfigFirebase.getBoolean(
                FEATURE_BLACK_CONDITIONS
            ))
            put("$FEATURE_GLOBAL_MESSAGE", remoteConfigFirebase.getBoolean(
                FEATURE_GLOBAL_MESSAGE
            ))
            put("$FEATURE_ESPECIAL_NATAL", remoteConfigFirebase.getBoolean(
                FEATURE_ESPECIAL_NATAL
            ))
            put("$FEATURE_HEADER_CHECKOUT_SUCCESS_V2", remoteConfigFirebase.getBoolean(
                FEATURE_HEADER_CHECKOUT_SUCCESS_V2
            ))
            put("$FEATURE_GAMIFICATION", remoteConfigFirebase.getBoolean(
                FEATURE_GAMIFICATION
            ))
            put("$FEATURE_SHARE_PRODUCT", remoteConfigFirebase.getBoolean(
                FEATURE_SHARE_PRODUCT
            ))
            put("$FEATURE_SMART_PUSH", remoteConfigFirebase.getBoolean(
                FEATURE_SMART_PUSH
            ))
            put("$FEATURE_DISCOUNT", remoteConfigFirebase.getBoolean(FEATURE_DISCOUNT))
            put("$FEATURE_DISCOUNT_PILOTO", remoteConfigFirebase.getBoolean(FEATURE_DISCOUNT_PILOTO))
            put("$FEATURE_TRUSTVOX", remoteConfigFirebase.getBoolean(FEATURE_TRUSTVOX))
            put("$FEATURE_HOME_ORDER", remoteConfigFirebase.getBoolean(FEATURE_HOME_ORDER))
            put("$FEATURE_HOME_WISHLIST", remoteConfigFirebase.getBoolean(FEATURE_HOME_WISHLIST))
            put("$FEATURE_HOME_BUBBLE", remoteConfigFirebase.getBoolean(FEATURE_HOME_BUBBLE))
        }
    }

    // BUSCA NA CONFIGURACAO DO FIREBASE ENDERECOS E NUMERICOS DE CONFIGURACAO DE FEATURES
    private fun getConstantsMap(): HashMap<String, Any> {
        // Numeric values arrive as strings and are parsed with Gson into the TypeToken's boxed
        // type. A parse that yields null, for example on empty text, falls back to the literal
        // after ?:, so "350" gives 350f while an empty value gives 200f.
        return linkedMapOf<String, Any>().apply {
            val radiusType = object : TypeToken<Float>() {}.type
            put("$URL_SERVER_EASYAR", remoteConfigFirebase.getString(URL_SERVER_EASYAR))
            put("$SC_RADIUS", Gson().fromJson<Float?>(
                remoteConfigFirebase.getString(SC_RADIUS),
                radiusType
            ) ?: 200f
            )

            val timeStartType = object : TypeToken<Int>() {}.type
            put("$SC_TIME_START", Gson().fromJson<Int?>(
                remoteConfigFirebase.getString(SC_TIME_START),
                timeStartType
            ) ?: 180
            )

            val timeDisableType = object : TypeToken<Int>() {}.type
            // Unlike the neighbouring entries, these two use orZero() on the nullable parse result
            // instead of a literal elvis fallback.
            put("$SC_TIME_DISABLE", Gson().fromJson<Int?>(
                remoteConfigFirebase.getString(SC_TIME_DISABLE),
                timeDisableType
            ).orZero()
            )

            val intervalPushType = object : TypeToken<Int>() {}.type
            // SC_INTERVAL_PUSH is passed directly rather than through a template; the resulting
            // key string is the same.
            put(
                SC_INTERVAL_PUSH, Gson().fromJson<Int?>(
                remoteConfigFirebase.getString(SC_INTERVAL_PUSH),
                intervalPushType
            ).orZero()
            )
            // Stored as raw text with no parsing, so whatever string the provider returns is
            // passed on unchanged.
            put("$SC_LAST_LIST_UPDATE", remoteConfigFirebase.getString(SC_LAST_LIST_UPDATE))

            val gmIdType = object : TypeToken<Int>() {}.type
            // GMId falls back to 20 when the parse yields null, which matches the default already
            // held in FirebaseDatabaseEvent.constantMap.
            put("$GM_ID", Gson().fromJson<Int?>(remoteConfigFirebase.getString(GM_ID), gmIdType) ?: 20)
            put("$GM_TITLE", remoteConfigFirebase.getString(GM_TITLE))
            put("$GM_TEXT", remoteConfigFirebase.getString(GM_TEXT))
            put("$GM_ACTION", remoteConfigFirebase.getString(GM_ACTION))
            put("$GM_ACTION_NAME", remoteConfigFirebase.getString(GM_ACTION_NAME))
            put("$GM_DISMISS_NAME", remoteConfigFirebase.getString(GM_DISMISS_NAME))
            put("$CEA_E_VC_BANNER_IMAGE_VIEW", remoteConfigFirebase.getString(CEA_E_VC_BANNER_IMAGE_VIEW))
            put("$FEATURE_FORCE_CPF", remoteConfigFirebase.getString(FEATURE_FORCE_CPF))
            put("$CEA_E_VC_RULE", remoteConfigFirebase.getString(CEA_E_VC_RULE))
        }
    }

    /**
     * Builds the map that RemoteVarsSmartPush.mapping consumes. It mixes Boolean flags with Int
     * and Float values parsed from strings, each parse having its own fallback.
     */
    private fun getSmartPushMap(): HashMap<String, Any> {
        return linkedMapOf<String, Any>().apply {
            val daysToCacheStores = object : TypeToken<Int>() {}.type
            put("$SM_DAYS_TO_CACHE_STORES", Gson().fromJson<Int?>(
                remoteConfigFirebase.getString(SM_DAYS_TO_CACHE_STORES),
                daysToCacheStores
            ) ?: 1
            )

            put("$SM_ENABLE", remoteConfigFirebase.getBoolean(SM_ENABLE))

            val delayToSendPush = object : TypeToken<Int>() {}.type
            // This value is a delay in milliseconds, so the 180000 fallback is 180 seconds, or
            // three minutes.
            put("$SM_DELAY_TO_SEND_PUSH", Gson().fromJson<Int?>(
                remoteConfigFirebase.getString(SM_DELAY_TO_SEND_PUSH),
                delayToSendPush
            ) ?: 180000
            )

            val storeRadius = object : TypeToken<Float>() {}.type
            // The radius is parsed as a Float, so "400" and "400.5" both parse. The fallback when
            // the parse yields null is 400f.
            put("$SM_STORE_RADIUS", Gson().fromJson<Float?>(
                remoteConfigFirebase.getString(SM_STORE_RADIUS),
                storeRadius
            ) ?: 400f
            )

            val deviceRadius = object : TypeToken<Int>() {}.type
            put("$SM_DEVICE_RADIUS", Gson().fromJson<Int?>(
                remoteConfigFirebase.getString(SM_DEVICE_RADIUS),
                deviceRadius
            ) ?: 25000f
            )

            val numDaysToBlockPushs = object : TypeToken<Int>() {}.type
            put("$SM_DAYS_TO_BLOCK_PUSHS", Gson().fromJson<Int?>(
                remoteConfigFirebase.getString(SM_DAYS_TO_BLOCK_PUSHS),
                numDaysToBlockPushs
            ) ?: 15
            )

            put("$SM_ENABLE_PUSH_TEST", remoteConfigFirebase.getBoolean(SM_ENABLE_PUSH_TEST))
        }
    }

    /**
     * Koin's inject() resolves lazily, so Koin must be started before the first map builder runs,
     * not before this object is constructed.
     */
    private val remoteConfigFirebase: FirebaseRemoteConfigProvider by inject()

    /**
     * Posts the raw event without persisting anything or running it through the mapping classes.
     */
    fun post(event: FirebaseDatabaseEvent) {
        EventBus.getDefault().post(event)
    }

    /**
     * Persists every mapped value, then broadcasts. Because all writes happen before the three
     * posts, a subscriber that reads SessionFirebaseManager while handling a post already sees the
     * new values.
     */
    fun saveAndPost(context: Context, event: FirebaseDatabaseEvent) {
        val sharedPreference = SessionFirebaseManager.getInstance(context)

        // Each mapping call reads from one of the event's maps. The event's default maps are used
        // only when updateData did not replace them.
        val featureConfig = RemoteFeature(context).mapping(event.featureMap)
        val remoteConstants = RemoteConstants(context).mapping(event.constantMap)

        val smartPush = RemoteVarsSmartPush(context).mapping(event.smartPushMap)

        // featureConfig supplies flags, and forceCpf plus the self-checkout and GM values come
        // from remoteConstants. The order of these setters is free, since each one writes a
        // separate setting.
        sharedPreference.setFeatureSelfCheckoutEnabled(featureConfig.selfCheckout)
        sharedPreference.setFeatureAREnabled(featureConfig.augmentedReality)
        sharedPreference.setFeatureReviewEnabled(featureConfig.askForReview)
        sharedPreference.setFeatureNotificationCenterEnabled(featureConfig.notificationCenter)
        sharedPreference.setFeatureBlackConditionsEnabled(featureConfig.liquidaBlackConditions)
        sharedPreference.setHeaderCheckoutV2(featureConfig.headerCheckoutSuccessV2)
        sharedPreference.setFeatureGlobalMessageEnabled(featureConfig.globalMessage)
        sharedPreference.setFeatureEspecialNatalEnabled(featureConfig.especialNatal)
        sharedPreference.setFeatureGamificationEnabled(featureConfig.gamification)
        sharedPreference.setForceCPF(remoteConstants.forceCpf)
        sharedPreference.setConstantSelfCheckoutRadius(remoteConstants.scRadius)
        sharedPreference.setConstantSelfCheckoutTimeStart(remoteConstants.scTimeStart)
        sharedPreference.setConstantSelfCheckoutTimeDisable(remoteConstants.scTimeDisable)
        sharedPreference.setConstantSelfCheckoutIntervalPush(remoteConstants.scIntervalPush)
        sharedPreference.setConstantSelfCheckoutLastListUpdate(remoteConstants.scLastListUpdate)
        sharedPreference.setConstantGmId(remoteConstants.gmId)
        sharedPreference.setConstantGmTitle(remoteConstants.gmTitle)
        sharedPreference.setConstantGmText(remoteConstants.gmText)
        sharedPreference.setConstantGmAction(remoteConstants.gmAction)
        sharedPreference.setConstantGmActionName(remoteConstants.gmActionName)
        sharedPreference.setConstantGmDismissName(remoteConstants.gmDismissName)
        sharedPreference.setCeaevcRule(remoteConstants.ceaeEvcRule)
        sharedPreference.setFeatureDiscountEnabled(featureConfig.discount)
        sharedPreference.setFeatureDiscountPilotoEnabled(featureConfig.discountPiloto)
        sharedPreference.setFeatureHomeBubbleEnabled(featureConfig.homeBubble)
        sharedPreference.setFeatureHomeOrderEnabled(featureConfig.homeOrder)
        sharedPreference.setFeatureHomeWishlistEnabled(featureConfig.homeWishlist)
        sharedPreference.setFeatureTrustvoxEnable(featureConfig.trustvox)
        sharedPreference.setCeaVcBannerOnMenuEnabled(featureConfig.ceaVCBannerOnMenu)

        // These smart-push settings are stored separately from the feature flag written above.
        sharedPreference.setSmartPushEnabled(smartPush.enable)
        sharedPreference.setDaysToCacheStores(smartPush.daysToCacheStores)
        sharedPreference.setDelayToSendPush(smartPush.delayToSendPush)
        sharedPreference.setSmartPushStoreRadius(smartPush.storeRadius)
        sharedPreference.setSmartPushDeviceRadius(smartPush.deviceRadius)
        sharedPreference.setSmartPushNumDaysToBlockPushs(smartPush.daysToBlockPushs)
        sharedPreference.setSmartPushEnablePushTest(smartPush.enablePushTest)

        // Three separate posts, so subscribers receive RemoteFeature, RemoteConstants and
        // RemoteVarsSmartPush as distinct event types, in that order.
        EventBus.getDefault().post(featureConfig)
        EventBus.getDefault().post(remoteConstants)
        EventBus.getDefault().post(smartPush)
    }

    /**
     * Reads every parameter on the calling thread through the three builders. When listener is
     * null the reads still happen, but the event is dropped.
     */
    fun updateData(listener: FirebaseListener?) {
        // apply replaces all three default maps of the new event with the ones just read, so after
        // this call none of the constructor defaults are left.
        val event = FirebaseDatabaseEvent().apply {

            //SET FEATURES CONFIGS
            featureMap = getFeaturesMap()

            //SET VARS CONFIGS
            constantMap = getConstantsMap()

            //SET SMART PUSH
            smartPushMap = getSmartPushMap()
        }
        listener?.firebaseUpdated(event)
    }

    /**
     * Carries the three maps between updateData and saveAndPost. Its initial contents are what a
     * freshly constructed event holds before updateData overwrites them.
     */
    class FirebaseDatabaseEvent {
        /**
         * Default flags hold 13 keys. Some default to true and the rest to false, and the home,
         * trustvox keys are absent until getFeaturesMap supplies them.
         */
        var featureMap = hashMapOf<String, Boolean>().apply {
            put("augmentedReality", false)
            put("selfCheckout", false)
            put("askForReview", false)
            put("notificationCenter", false)
            put("liquidaBlackConditions", false)
            put("globalMessage", false)
            put("especialNatal", false)
            put("headerCheckoutSuccessV2", true)
            put("gamification", true)
            put("shareProduct", true)
            put("smartPush", true)
            put("discountVoucherV2", false)
            put("discountVoucherPilotoV2", false)
        }
        /**
         * Default constants mirror several fallbacks used in getConstantsMap, for example 200f for
         * the radius, 180 for the start time and 20 for GMId.
         */
        var constantMap = hashMapOf<String, Any>().apply {
            put("forceCpf", "")
            put("ruleCeaEvc", "")
            put("urlServerEasyAr", "b5f4deb2416a5037c33916b11adb99d9.na1.crs.easyar.com:8080")
            put("selfCheckoutRadius", 200f)
            put("selfCheckoutTimeStart", 180)
            put("selfCheckoutTimeDisable", 0)
            put("selfCheckoutIntervalPush", 0)
            put("selfCheckoutLastListUpdate", "2019-14-01")
            put("GMId", 20)
            put("GMTitle", "")
            put("GMText", "")
            put("GMAction", "")
            put("GMActionName", "OK")
            put("GMDismissName", "Cancelar")
        }
        /**
         * Here each default value is a string, unlike the Boolean, Int and Float values that
         * getSmartPushMap stores under the same keys.
         */
        var smartPushMap = hashMapOf<String, Any>().apply {
            put("key_store_expire_days", "daysToCacheStores")
            put("smartPushEnable", "enable")
            put("delayInMillisecondsToSendPush", "delayInMillisecondsToSendPush")
            put("storeRadiusInMeters", "storeRadiusInMeters")
            put("deviceRadiusInMeters", "deviceRadiusInMeters")
            put("numDaysToBlockPushs", "numDaysToBlockPushs")
            put("enablePushTest", "enablePushTest")
        }
    }
}
