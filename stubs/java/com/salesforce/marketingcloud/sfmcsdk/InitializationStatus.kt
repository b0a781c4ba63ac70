// Stand-in for the Salesforce Marketing Cloud SDK (not on Maven Central): the outcome of SFMCSdk.configure.
package com.salesforce.marketingcloud.sfmcsdk

class InitializationStatus(val status: Int) {
    companion object {
        const val SUCCESS = 1
        const val FAILURE = -1
    }
}
