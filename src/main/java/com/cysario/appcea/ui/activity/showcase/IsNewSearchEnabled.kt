/*
 * Reports whether the remote config "search" entry parses to a FeatureSearch whose enable flag is
 * true.
 */
package com.cysario.appcea.ui.activity.showcase

import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.functions.Function0

/**
 * Search feature flag, read from the "search" remote config entry.
 */
private object IsNewSearchEnabled : Function0<Boolean> {
    /**
     * A null entry or a null parse result yields false through the safe calls. Malformed JSON
     * makes Gson throw instead.
     */
    override fun invoke(): Boolean =
        ShowcaseActivity.firebaseRemoteConfigProvider
            .getString("search")
            ?.let { json ->
                val type = object : TypeToken<FeatureSearch>() {}.type
                Gson().fromJson<FeatureSearch>(json, type)
            }
            ?.enable == true
}
