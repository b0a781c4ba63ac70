/*
 * Starts a remote config update once Hawk and Koin are ready. When the update completes, it runs
 * three steps in order: it requests app config data with this object as the listener, syncs a
 * fixed list of feature toggles by key, and launches a coroutine to refresh the start animation.
 * The firebaseUpdated callback passes each event to FirebaseRemoteConfigUtils to save and post,
 * using the application context captured in create.
 */
package com.cysario.appcea.initializer

import android.content.Context
import androidx.startup.Initializer
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.cysario.appcea.ui.activity.presentation.start.StartAnimationUseCase
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.remoteConfig.FirebaseRemoteConfigUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RemoteConfigInitializer : Initializer<Unit>, KoinComponent,
    FirebaseRemoteConfigUtils.FirebaseListener {

    /**
     * Koin's inject resolves lazily, on first use inside the update completion, which is after
     * KoinInitializer has run.
     */
    private val startAnimationUseCase: StartAnimationUseCase by inject()
    private lateinit var context: Context

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            HawkInitializer::class.java, KoinInitializer::class.java
        )

    override fun create(context: Context) {
        // Kept for the firebaseUpdated callback, which has no context of its own.
        this.context = context.applicationContext
        val featureToggle = FeatureToggle(context).newInstance()
        FirebaseRemoteConfigProvider().updateConfig {
            syncRealtimeAppConfigFeatures()
            syncRealtimeProjectFeatures(featureToggle)
            updateStartAnimation()
        }
        Log.d(TAG, "created")
    }

    override fun firebaseUpdated(event: FirebaseRemoteConfigUtils.FirebaseDatabaseEvent) {
        val instance = FirebaseRemoteConfigUtils.instance
        // Depends on create having set context first, since context is lateinit and reading it
        // earlier throws.
        instance.saveAndPost(context, event)
    }

    private fun syncRealtimeAppConfigFeatures() {
        FirebaseRemoteConfigUtils.instance.updateData(this)
    }

    private fun syncRealtimeProjectFeatures(featureToggle: FeatureToggle) {
        featureToggle.run {
            // Each key is synced on its own, so a toggle takes effect here only once its key is
            // listed.
            syncFeature("menu_item")
            syncFeature("drivethru")
            syncFeature("card")
            syncFeature("tracking_impressions")
            syncFeature("coe")
            syncFeature("region_pilot")
            syncFeature("pdp")
            syncFeature("region_vtex")
            syncFeature("search")
            syncFeature("qrcode")
            syncFeature("fitfinder")
            syncFeature("ceapay")
        }
    }

    private fun updateStartAnimation() {
        // GlobalScope ties the update to no lifecycle, so the completion callback returns without
        // waiting for it.
        GlobalScope.launch {
            startAnimationUseCase.updateStartAnimation()
        }
    }

    companion object {
        private const val TAG = "RemoteConfigInitializer"
    }
}
