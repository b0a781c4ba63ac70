// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): configure starts the push module (success when one is given), requestSdk hands out the SDK once configured, identity keeps the profile in the app's preferences; nothing is sent anywhere.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor(context: Context, private val push: PushModuleInterface?) {
    val identity = Identity(context.getSharedPreferences("sfmc_standin", Context.MODE_PRIVATE))

    /** Runs the listener with the push module, when one was configured. */
    fun mp(listener: PushModuleReadyListener) {
        push?.let { listener.ready(it) }
    }

    class Identity internal constructor(private val preferences: android.content.SharedPreferences) {
        fun setProfileId(profileId: String) {
            preferences.edit().putString("profile_id", profileId).apply()
        }

        fun setProfileAttribute(key: String, value: String) {
            preferences.edit().putString("attribute.$key", value).apply()
        }
    }

    companion object {
        private var sdk: SFMCSdk? = null
        private val waiting = mutableListOf<(SFMCSdk) -> Unit>()

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, onInitialized: (InitializationStatus) -> Unit) {
            val pushConfig = config.pushModuleConfig
            if (pushConfig == null) {
                onInitialized(InitializationStatus(InitializationStatus.FAILURE))
                return
            }
            val ready = synchronized(this) {
                SFMCSdk(context.applicationContext, PushModuleInterface(PushMessageManager(pushConfig))).also { sdk = it }
            }
            onInitialized(InitializationStatus(InitializationStatus.SUCCESS))
            val pending = synchronized(this) { waiting.toList().also { waiting.clear() } }
            pending.forEach { it(ready) }
        }

        /** Runs the block with the SDK now, or once configure has run. */
        @JvmStatic
        fun requestSdk(block: (SFMCSdk) -> Unit) {
            val ready = synchronized(this) { sdk ?: run { waiting.add(block); null } } ?: return
            block(ready)
        }
    }
}
