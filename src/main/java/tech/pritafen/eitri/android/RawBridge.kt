package tech.pritafen.eitri.android

import tech.pritafen.eitri.android.publicModels.DynamicMethodAddressableMessage
import tech.pritafen.eitri.android.publicModels.ExposedMethodDescriptor

/** Exposes methods to Eitri apps through a raw listener and answers their calls. */
class RawBridge(
    private val exposeMethodsWithRawListenerFn: (List<ExposedMethodDescriptor>, (addressableMessage: DynamicMethodAddressableMessage) -> Unit) -> Unit,
    private val resolveMethodExecutionFn: (promiseId: String, data: String, success: Boolean) -> Unit,
) {
    /** Exposes the methods and registers a listener called for each of their calls */
    fun exposeMethodsWithListener(
        methods: List<ExposedMethodDescriptor>,
        listener: (addressable: DynamicMethodAddressableMessage) -> Unit
    ) {
        // Each call arrives at the listener and is answered by its promise id through
        // resolveMethodExecution or rejectMethodExecution.
        this.exposeMethodsWithRawListenerFn(methods, listener)
    }
    /** Answers a pending exposed method call successfully */
    fun resolveMethodExecution(promiseId: String, res: String) {
        // The success flag is the only difference from rejectMethodExecution; the string is passed
        // on unchanged.
        this.resolveMethodExecutionFn(promiseId, res, true)
    }
    /** Answers a pending exposed method call failure */
    fun rejectMethodExecution(promiseId: String, data: String) {
        // Same function with success false, so data carries the failure payload.
        this.resolveMethodExecutionFn(promiseId, data, false)
    }
}
