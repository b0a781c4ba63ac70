/*
 * Pulls feature flags from remote config as JSON, parses them into FeatureData with Gson and
 * caches each under its feature name in Hawk. Reads go only through Hawk, so getFeature and
 * isEnabledForEmail see whatever the last syncFeature stored, or a disabled FeatureData with no
 * settings if nothing is stored. Both syncFeature overloads return this so calls can be chained.
 * The remote config provider is injected lazily through Koin, so Koin must be started before the
 * first sync.
 */
package br.com.pelnenia.core.session.firebase

import android.content.Context

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.session.firebase.helper.toAllowList
import br.com.pelnenia.core.session.firebase.model.FeatureData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.hawk.Hawk

import ela.cea.sdk.components.util.GlobalContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeatureToggle(context: Context? = GlobalContext.context()) : KoinComponent {
    /**
     * Filled lazily by newInstance, which then keeps returning the same object for this instance.
     */
    private var mRemoteConfig: FeatureToggle? = null
    private val remoteConfigFirebase: FirebaseRemoteConfigProvider by inject()

    var context: Context? = null

    init {
        this.context = context
    }

    fun getFeature(featureName: String): FeatureData {
        // Missing keys default to disabled with no settings.
        return Hawk.get(featureName, FeatureData(false, null))
    }

    fun isEnabledForEmail(email: String, featureName: String): Boolean {
        val feature = getFeature(featureName)

        // A globally enabled flag skips the allow list.
        if (feature.enable) return true

        val settings = feature.toAllowList()

        // Otherwise returns true only for an exact, case-sensitive match in the settings allow
        // list, and missing settings give false.
        return settings?.allowList?.any { i -> i == email } ?: false
    }

    fun newInstance(): FeatureToggle {
        return mRemoteConfig ?: FeatureToggle(context).also { mRemoteConfig = it }
    }

    fun syncFeature(featureName: String): FeatureToggle {
        val typeToken = object : TypeToken<FeatureData>() {}.type

        val value = remoteConfigFirebase.getString(featureName)

        // Malformed JSON makes Gson throw here, before the stored entry is touched.
        val feature = Gson().fromJson<FeatureData>(value, typeToken)
        Hawk.delete(featureName)

        if (feature == null) {
            Hawk.put(featureName, FeatureData(false, null))
            FeatureData(false, null)
        } else {
            if (feature.settings == null) {
                if (Hawk.contains(featureName)) {
                    Hawk.put(featureName, feature)
                } else {
                    Hawk.put(
                        featureName,
                        FeatureData(enable = feature.enable, settings = null),
                    )
                }
            } else {
                Hawk.put(featureName, feature)
            }
        }
        return this
    }

    fun syncFeature(featureName: String, response: (FeatureData) -> Unit): FeatureToggle {
        val typeToken = object : TypeToken<FeatureData>() {}.type

        val value = remoteConfigFirebase.getString(featureName)
        var feature = Gson().fromJson<FeatureData>(value, typeToken)
        Hawk.delete(featureName)

        if (feature == null) {
            Hawk.put(featureName, FeatureData(false, null))
            FeatureData(false, null)
        } else {
            if (feature.settings == null) {
                if (Hawk.contains(featureName)) {

                    Hawk.put(featureName, feature)
                } else {
                    Hawk.put(
                        featureName,
                        FeatureData(enable = feature.enable, settings = null)
                    )
                    feature = FeatureData(enable = feature.enable, settings = null)
                }
            } else {
                Hawk.put(featureName, feature)
            }
            // The callback runs only when parsing gave a non-null feature, while a null parse
            // stores a disabled flag without calling it.
            response(feature)
        }

        return this
    }
}
