/*
 * Loads the native library that matches the build environment and declares the JNI functions it
 * provides. init must run before any external function is called.
 */
package br.com.pelnenia.blackjack.ceapay.security

import br.com.pelnenia.blackjack.ceapay.app.data.model.EnvironmentFlavor

object CeaPayNativeLib {
    private const val NATIVE_LIB_DEV = "cea-pay-native-lib-dev"
    private const val NATIVE_LIB_HML = "cea-pay-native-lib-hml"
    private const val NATIVE_LIB_PRD = "cea-pay-native-lib"

    /**
     * Any flavor other than these three loads nothing, so calling an external function afterwards
     * throws UnsatisfiedLinkError.
     */
    fun init(apiDimension: EnvironmentFlavor) = when (apiDimension) {
        EnvironmentFlavor.HML -> System.loadLibrary(NATIVE_LIB_HML)
        EnvironmentFlavor.DEV -> System.loadLibrary(NATIVE_LIB_DEV)
        EnvironmentFlavor.PRD -> System.loadLibrary(NATIVE_LIB_PRD)
        else -> Unit
    }

    external fun a(): String
    external fun b(): String
    external fun cc(): String
    external fun e(): String
    external fun dd(): IntArray
    external fun bb(): String
    external fun ee(): String
    external fun ff(): String
    external fun aa(): String
    external fun y(): String
}
