// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): the push module and the listener SFMCSdk.mp hands it to.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

class PushModuleInterface internal constructor(val pushMessageManager: PushMessageManager) : ModuleInterface

fun interface PushModuleReadyListener {
    fun ready(module: PushModuleInterface)
}
