// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): the common type of its modules, which the module-ready helpers (sfmc/) cast from.
package com.salesforce.marketingcloud.sfmcsdk.modules

interface ModuleInterface
