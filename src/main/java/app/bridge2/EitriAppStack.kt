package app.bridge2

import app.bridge.EitriSuperApp
import java.util.Stack
import tech.pritafen.eitri.android.models.InternalRunInput
import tech.pritafen.eitri.android.models.OpenInput
import tech.pritafen.eitri.android.service.model.CloseEitriAppOptions

// Handles app stack strategy used each time the user
// Needs to open an app. This is business logic only.
class EitriAppStack(private val host: EitriSuperApp) {

    /**
     * The top entry is the app currently rendered. closeApp reopens the entry below it.
     */
    val stack = Stack<AppStackEntry>()

    /**
     * Need to open a new page up and optionally
     * clear everything that is being done.
     *
     * Important: resetStack and restorationContext
     * can't be configured at the same time.
     */
    suspend fun openApp(params: OpenInput) {
        // Reset clears the entry that the restoration context would be saved on, so the two
        // options are rejected together.
        if (params.resetStack && params.restorationContext != null) {
            throw Exception(Errors.InvalidConfigResetAndRestorationContext)
        }
        /**
         * Open the new app on top of the existing native view.
         */
        val activity = host.getContextHolder().activity
        // With no activity attached nothing is rendered, but the stack is still updated.
        activity?.let {
            host.openOnCurrentNativeView(
                InternalRunInput(
                    activity,
                    slug = params.slug,
                    initParams = params.initParams
                )
            )
        }

        /**
         * In case a restoration context is given, the current top
         * needs to be updated with it.
         */
        if (params.restorationContext != null) {
            // The context is saved on the entry being covered, so closeApp can restore it. An
            // empty stack has no such entry, and the context is dropped.
            val last = if (stack.isEmpty()) null else stack.pop()
            last?.let {
                last.restorationContext = params.restorationContext
                stack.push(last)
            }
        }

        /**
         * Start from scratch if configured to do so.
         */
        if (params.resetStack) {
            // Example: with [a, b], opening c with resetStack leaves [c].
            stack.clear()
        }

        /**
         * Always push into internal stack a new app.
         */
        stack.push(
            AppStackEntry(
                params.slug,
                null,
                null,
                params.initParams
            )
        )
    }

    /**
     * Destroys the top of the stack and reloads the
     * native view with the new top of the stack.
     * In case the stack has fewer than two entries
     * or closeStack is set, close the native view
     * altogether and reset stack.
     */
    suspend fun closeApp (params: CloseEitriAppOptions?) {
        // Example: with [a], closing shuts the native view instead of leaving nothing to show.
        // closeStack shuts it at any size.
        if (stack.size < 2 || params?.closeStack == true) {
            host.closeNativeView()
            stack.clear()
        }
        else {
            // Example: with [a, b], b is removed and a is reopened with its saved deeplink, workspace id
            // and restoration context.
            val poppedElement = stack.pop()
            poppedElement?.let {
                val nextApp = stack.peek()
                nextApp?.let {
                    // Load native view with the next app to be rendered.
                    host.getContextHolder().activity?.let { activity ->
                        host.openOnCurrentNativeView(
                            InternalRunInput(
                                activity,
                                nextApp.deeplink,
                                nextApp.workspaceId,
                                nextApp.slug,
                                nextApp.restorationContext
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * These strings become the exception messages and act as error identifiers.
 */
private object Errors {
    const val InvalidConfigResetAndRestorationContext =
        "Eitri.EitriAppStackErrors.invalidConfigResetAndRestorationContext"
}
