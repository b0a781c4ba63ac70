/*
 * Holds one process-wide map from instance id to MachineContext, shared by every caller through
 * the static field or its getter.
 */
package app.bridge;

import java.util.HashMap;

public abstract class ContextStore {
    public final static HashMap<String, MachineContext> contexts = new HashMap<String, MachineContext>();
    public static HashMap<String, MachineContext> getContexts() {
        return contexts;
    }
}
