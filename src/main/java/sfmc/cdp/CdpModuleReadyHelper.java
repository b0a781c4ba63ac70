/*
 * Static bridge that casts a generic module to the CDP module type and passes it to the ready
 * listener. A module of another type makes the cast throw ClassCastException.
 */
package sfmc.cdp;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleReadyListener;

public abstract class CdpModuleReadyHelper {
    public static void notifyReady(CdpModuleReadyListener cdpModuleReadyListener, ModuleInterface moduleInterface) {
        cdpModuleReadyListener.ready((CdpModuleInterface) moduleInterface);
    }
}
