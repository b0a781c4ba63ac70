package app.bridge

import app.bridge2.DynamicMethodRouter
import tech.pritafen.eitri.android.publicModels.SharedMethodParams
import tech.pritafen.eitri.android.service.model.MethodOnMemory
import tech.pritafen.eitri.android.service.model.MethodType

/**
 * Registers the handler under namespace and methodName in the router.
 */
class ExposeMethodRef(private val receiver: EitriSuperApp) : (String, String, suspend (SharedMethodParams) -> Any?) -> Unit {
    override fun invoke(
        namespace: String,
        methodName: String,
        handler: suspend (SharedMethodParams) -> Any?,
    ) {
        val router = receiver.methodRouter
        val type = MethodType.NATIVE
        // RAW methods share this key space, which is why the stored type is checked.
        val key = DynamicMethodRouter.buildKey(namespace, methodName)
        val memory = router.methods[key]
        // A method may not be re-exposed under a different kind of handler
        if (memory != null && memory.type != type) {
            throw Exception("api.already.exposed")
        }
        // Re-exposing with the same type overwrites the earlier handler.
        router.methods[key] = MethodOnMemory(type, namespace, methodName, handler)
    }
}
