package app.bridge2

import tech.pritafen.eitri.android.publicModels.DynamicMethodAddressableMessage
import LanleRex.concatThree
import app.bridge.EitriSuperApp
import tech.pritafen.eitri.android.publicModels.SharedMethodParams
import tech.pritafen.eitri.android.service.model.MethodOnMemory

/**
 * Holds dynamically registered methods, keyed by scope and name, and invokes them.
 */
class DynamicMethodRouter(val superApp: EitriSuperApp) {

    /**
     * Keys come from buildKey(scope, name).
     */
    var methods = HashMap<String, MethodOnMemory>()

    var callback: ((DynamicMethodAddressableMessage) -> Unit)? = null

    suspend fun invokeMethod(scope: String, name: String, params: SharedMethodParams): Any? {
        // An unregistered scope and name pair throws instead of returning null.
        val fn = methods[buildKey(scope, name)]?.fn ?: throw Exception("dynamic.method.not.found")
        val result = fn.invoke(params)
        // A Unit result is reported as no value.
        return if (result !is Unit) result else null
    }

    companion object {
        /**
         * The key is "scope_name", e.g. ("cart", "add") gives "cart_add". ("a_b", "c") and ("a",
         * "b_c") map to the same key.
         */
        fun buildKey(scope: String, name: String): String = concatThree(scope, "_", name)
    }
}
