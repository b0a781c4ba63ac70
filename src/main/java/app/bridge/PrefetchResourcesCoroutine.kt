/*
 * Prefetches the URL of the first app whose slug is "eitri-doctor", then logs that it is done.
 */
package app.bridge

import android.content.Context
import app.bridge2.EitriPrefetcher
import tech.pritafen.eitri.android.service.model.ConfigureEitriEnvironmentResponse

class PrefetchResourcesCoroutine(private val response: ConfigureEitriEnvironmentResponse?, private val context: Context) {
    suspend fun run() {
        // A null response, a null app list or no match skips both the prefetch and the log line.
        val doctorApp =
            response?.apps?.firstOrNull { it.slug == "eitri-doctor" }
        if (doctorApp != null) {
            EitriPrefetcher.prefetch(context, doctorApp.url)
            println("Eitri.prefetchResources.done")
        }
    }
}
