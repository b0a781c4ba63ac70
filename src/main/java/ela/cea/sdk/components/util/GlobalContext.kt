package ela.cea.sdk.components.util

import android.content.Context

/**
 * The application context for code that has no Context at hand. It is the context Koin was
 * started with (androidContext), so Koin must be started before the first call.
 */
object GlobalContext {
    fun context(): Context = org.koin.core.context.GlobalContext.get().get()
}
