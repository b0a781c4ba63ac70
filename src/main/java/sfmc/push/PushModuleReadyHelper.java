/*
 * Static bridge that casts a generic module to the push module type and passes it to its ready
 * listener. A module of any other type throws ClassCastException at the cast.
 */
package sfmc.push;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public abstract class PushModuleReadyHelper {
    public static void notifyReady(PushModuleReadyListener pushModuleReadyListener, ModuleInterface moduleInterface) {
        pushModuleReadyListener.ready((PushModuleInterface) moduleInterface);
    }
}
