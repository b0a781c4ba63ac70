/*
 * Turns tracking calls into Firebase Analytics events. screenView turns the screen name into a
 * lowercase, hyphenated, accent-free slug and passes it to trackEvent. trackEvent maps the event
 * name through TrackingEvents and each parameter key through TrackingParams, then rebuilds the
 * bundle with only the keys that map and the values that are not null before logging. Subclasses
 * supply the Firebase instance, and no state is kept between calls.
 */
package com.cysario.appcea.util.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import ela.cea.app.common.util.extension.putAny
import java.text.Normalizer

abstract class BaseTracking(private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * For example, "Promoção Única " becomes "promocao-unica". trimEnd runs before spaces become
     * hyphens, so a trailing space leaves no trailing hyphen. Leading spaces are kept, so " Home"
     * gives "-home".
     */
    fun screenView(
        screenName: String,
        keyword: String? = null,
        variant: String? = null
    ) {
        // Decompose accented characters so the combining marks can be stripped
        Normalizer.normalize(screenName, Normalizer.Form.NFD).lowercase().trimEnd().replace(" ", "-").replace("[\\p{M}]".toRegex(), "").also {
            // keyword and variant may be null. trackEvent drops null values, so those keys are
            // then missing from the logged event.
            Bundle().apply {
                putString("screenName", it)
                putString("keyword", keyword)
                putString("variant", variant)
            }.also { params ->
                trackEvent("screen_view", params)
            }
        }
    }

    /**
     * Nothing is logged when the event name has no mapping. A null bundle still logs the mapped
     * event, with null parameters.
     */
    fun trackEvent(event: String, bundle: Bundle?) {
        TrackingEvents().getKeyEvent(event)?.also { key ->
            bundle?.let { bundlePack ->
                Bundle().apply {
                    // Keys that TrackingParams does not know are skipped, and so are null values,
                    // so only mapped, non-null entries are sent.
                    for (item in bundlePack.keySet()) {
                        val value = bundlePack.get(item)
                        TrackingParams().getKeyParam(item)?.let { param ->
                            value?.let { any ->
                                when (any) {
                                    is ArrayList<*> -> {
                                        // A list keeps only its Bundle elements, each rebuilt
                                        // under mapped sub-keys, and drops every other element
                                        // type. For example, [bundleA, "x"] becomes a one-element
                                        // list. A Bundle whose keys all fail to map is still kept,
                                        // empty.
                                        any.map { subAny ->
                                            when (subAny) {
                                                is Bundle -> {
                                                    Bundle().apply {
                                                        for (subItem in subAny.keySet()) {
                                                            val subValue = (subAny as Bundle).get(subItem)
                                                            TrackingParams().getKeyParam(subItem)?.let { subParam ->
                                                                subValue?.let { subObject ->
                                                                    putAny(
                                                                        subParam,
                                                                        subObject
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                else -> null
                                            }
                                        }.filterNotNull()
                                            .also { list -> putAny(param, list) }
                                    }
                                    is Bundle -> {
                                        // A nested Bundle is flattened: its mapped entries go
                                        // straight into the outgoing bundle, and the parent key
                                        // itself is not stored.
                                        for (subItem in any.keySet()) {
                                            val subValue = any.get(subItem)
                                            TrackingParams().getKeyParam(subItem)?.let { subParam ->
                                                subValue?.let { subObject ->
                                                    putAny(
                                                        subParam,
                                                        subObject
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    else -> putAny(param, any)
                                }
                            }
                        }
                    }
                }
            }.also {
                // The event is logged under the mapped key, not the raw event name.
                firebaseAnalytics.logEvent(key, it)
            }
        }
    }
}
