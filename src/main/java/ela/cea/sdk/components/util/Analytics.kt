/*
 * Holds the FirebaseAnalytics instance for a Context; call build before reading firebaseAnalytics,
 * which otherwise throws as uninitialized.
 */
package ela.cea.sdk.components.util

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class Analytics {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun build(context: Context) : Analytics {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        return this
    }
}
