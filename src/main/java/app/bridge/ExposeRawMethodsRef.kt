/*
 * Registers a batch of raw methods in the router and installs the listener as the router's
 * callback. Each method is stored under the key built from its namespace and method name, with a
 * no-op handler.
 */
package app.bridge

import app.bridge2.DynamicMethodRouter
import app.bridge2.NoopSharedMethodLambda
import tech.pritafen.eitri.android.publicModels.DynamicMethodAddressableMessage
import tech.pritafen.eitri.android.publicModels.ExposedMethodDescriptor
import tech.pritafen.eitri.android.service.model.MethodOnMemory
import tech.pritafen.eitri.android.service.model.MethodType

class ExposeRawMethodsRef(private val receiver: DynamicMethodRouter) : (List<ExposedMethodDescriptor>, (DynamicMethodAddressableMessage) -> Unit) -> Unit {
    override fun invoke(
        methods: List<ExposedMethodDescriptor>,
        listener: (DynamicMethodAddressableMessage) -> Unit,
    ) {
        // The callback is replaced before any method is registered, so it stays replaced even if a
        // later descriptor throws.
        receiver.apply {
            callback = listener
        }
        methods.forEach {
            val type = MethodType.RAW
            val namespace = it.namespace
            val methodName = it.methodName
            val handler = NoopSharedMethodLambda
            val key = DynamicMethodRouter.buildKey(namespace, methodName)
            val memory = receiver.methods[key]
            // A method may not be re-exposed under a different kind of handler
            if (memory != null && memory.type != type) {
                // Methods registered earlier in the loop stay in the map; nothing rolls them back.
                throw Exception("api.already.exposed")
            }
            receiver.methods[key] = MethodOnMemory(type, namespace, methodName, handler)
        }
    }
}
