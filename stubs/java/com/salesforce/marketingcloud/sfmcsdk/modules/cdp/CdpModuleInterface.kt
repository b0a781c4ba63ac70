// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): the CDP module type and its ready listener, which sfmc/cdp names; the app configures no CDP module.
package com.salesforce.marketingcloud.sfmcsdk.modules.cdp

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

class CdpModuleInterface internal constructor() : ModuleInterface

fun interface CdpModuleReadyListener {
    fun ready(module: CdpModuleInterface)
}
