/*
 * Returns the context stored for an instance id, or creates and stores one on first use, logging
 * each creation and each removal. Repeated calls with one id return the same object until
 * removeContext drops it; after that, a fresh context is created.
 */
package app.bridge;

public abstract class MachineContextRegistry {

    public static MachineContext getOrCreateContext(String instanceId) {
        Object context = ContextStore.getContexts().get(instanceId);
        if (context != null) {
            return (MachineContext) context;
        }
        String msg = "EitriMachineContext.createNewContext (" + instanceId + ")";
        System.out.println(msg);
        MachineContext newCtx = new MachineContext(instanceId);
        ContextStore.getContexts().put(instanceId, newCtx);
        return newCtx;
    }

    public static void removeContext(String instanceId) {
        String msg = "EitriMachineContext.removeInstance (" + instanceId + ")";
        System.out.println(msg);
        ContextStore.getContexts().remove(instanceId);
    }
}
