/*
 * Stores a method's type, namespace and name with a suspending handler that takes
 * SharedMethodParams.
 */
package tech.pritafen.eitri.android.service.model

import tech.pritafen.eitri.android.publicModels.SharedMethodParams

data class MethodOnMemory(
    val type: MethodType,
    val namespace: String,
    val methodName: String,
    val fn: suspend (execution: SharedMethodParams) -> Any?
)
