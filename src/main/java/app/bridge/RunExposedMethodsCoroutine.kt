/*
 * Handles each exposed-method call by having the machine stack create a replica and run it with
 * the call's parameters.
 */
package app.bridge

import tech.pritafen.eitri.android.customNavigation.EitriMachineStack
import tech.pritafen.eitri.android.publicModels.SharedMethodParams

class RunExposedMethodsCoroutine(private val stack: EitriMachineStack) : suspend (SharedMethodParams) -> Unit {
    override suspend fun invoke(params: SharedMethodParams) {
        stack.createReplicaAndRunFromExposedMethods(params)
    }
}
