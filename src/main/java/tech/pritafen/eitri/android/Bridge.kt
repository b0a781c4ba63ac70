/*
 * Forwards each method registration, by namespace and name, to the function given at construction,
 * and registers a native navigation handler built from a machine stack under
 * nativeNavigation.open.
 */
package tech.pritafen.eitri.android

import app.bridge.RunExposedMethodsCoroutine
import tech.pritafen.eitri.android.customNavigation.EitriMachineStack
import tech.pritafen.eitri.android.publicModels.SharedMethodParams

/** Namespace bridge utilities (exposeMethod, native navigation). */
class Bridge(private val exposedMethodFn: (String, String, suspend (SharedMethodParams) -> Any?) -> Unit) {
    fun exposeMethod(namespace: String, methodName: String, fn: suspend (SharedMethodParams) -> Any?) {
        exposedMethodFn(namespace, methodName, fn)
    }

    suspend fun exposeNativeNavigationApi(eitriMachineStack: EitriMachineStack) {
        // The stack is not kept by Bridge; only the handler built from it is registered.
        exposeMethod("nativeNavigation", "open", RunExposedMethodsCoroutine(eitriMachineStack))
    }
}
