/*
 * Runs the resource prefetch on the main dispatcher and suspends the caller until it finishes.
 */
package app.bridge

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.pritafen.eitri.android.service.model.ConfigureEitriEnvironmentResponse

class PrefetchLaunchCoroutine(private val response: ConfigureEitriEnvironmentResponse?, private val context: Context) {
    suspend fun run() {
        // withContext returns only after the inner run completes.
        withContext(Dispatchers.Main) {
            PrefetchResourcesCoroutine(response, context).run()
        }
    }
}
