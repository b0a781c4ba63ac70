package tech.pritafen.eitri.android.customNavigation

import java.util.HashMap
import java.util.Stack

import org.json.JSONObject

import tech.pritafen.eitri.android.EitriMachine
import tech.pritafen.eitri.android.publicModels.RunInput
import tech.pritafen.eitri.android.publicModels.SharedMethodParams

/**
 * A stack-based manager for EitriMachine instances.
 * Maintains a stack and map of EitriMachine instances, supporting navigation (push, pop, peek)
 * and instance tracking (get, remove).
 */
class EitriMachineStack(
    defaultEitriMachineInstance: EitriMachine?
    ) {
    private val stack = Stack<EitriMachine>()
    private val map = HashMap<String, EitriMachine>()

    init {
        if (defaultEitriMachineInstance != null) {
            stack.push(defaultEitriMachineInstance)
            map[defaultEitriMachineInstance.instanceId()] = defaultEitriMachineInstance
        }
    }

    /**
     * Remove an EitriMachine instance by its ID.
     */
    fun remove(instanceId: String) {
        val removedInstance = map.remove(instanceId)
        // An unknown id gives null here; nothing null is ever pushed, so the stack is then left
        // unchanged.
        this.stack.remove(removedInstance)
    }

    /**
     * Replicate the top EitriMachine and run it with the slug, workspace id, deeplink and
     * init params found in the shared method data. If running fails, the replica is removed again.
     */
    suspend fun createReplicaAndRunFromExposedMethods(sharedMethodParams: SharedMethodParams): EitriMachine {
        val data = sharedMethodParams.data
        // getString throws if slug is absent; workspaceId, deeplink and initParams are optional
        // and fall back to null.
        val slug = data.getString("slug")
        val workspaceId =
            if (data.has("workspaceId")) data.getString("workspaceId") else null
        val deeplink =
            if (data.has("deeplink")) data.getString("deeplink") else null
        val initParamsJSON: JSONObject?
        if (data.has("initParams")) {
            initParamsJSON = data.getJSONObject("initParams")
        } else initParamsJSON = null
        // The replica is pushed and registered before it runs, so a failing run must remove it
        // again before rethrowing.
        val newMachine = createReplicaInstance()
        try {
            val androidUIContext = sharedMethodParams.androidUIContext
            val input = RunInput(androidUIContext, deeplink, workspaceId, slug, initParamsJSON)
            newMachine.run(input)
        } catch ( ex: Exception) {
            ex.printStackTrace()
            newMachine.instanceId().let {
                remove(it)
            }
            throw ex
        }
        return newMachine
    }
    /**
     * Replicate the current top EitriMachine and push it onto the stack.
     */
    suspend fun createReplicaInstance(): EitriMachine {
        // peek throws EmptyStackException on an empty stack, e.g. when built with a null default
        // instance.
        val eitriMachine = this.stack.peek().createReplica()
        this.stack.push(eitriMachine)
        this.map[eitriMachine.instanceId()] = eitriMachine
        // When the replica stops, it leaves both stack and map under the id it reports.
        eitriMachine.addOnStopListener { instanceId -> this.remove(instanceId) }
        return eitriMachine
    }

    /**
     * Get an EitriMachine instance by its ID.
     */
    operator fun get(id: String): EitriMachine? {
        return map[id]
    }

    /**
     * Peek at the top EitriMachine without removing it.
     */
    fun peek(): EitriMachine {
        return stack.peek()
    }

    /**
     * Pop the top EitriMachine from the stack if there are multiple instances.
     */
    fun pop(): EitriMachine {
        // The bottom instance is never popped; with one left, it is returned and stays.
        return if (stack.size > 1) {
            val eitriMachine = stack.pop()
            map.remove(eitriMachine.instanceId())
            eitriMachine
        } else {
            stack.peek()
        }
    }
}
