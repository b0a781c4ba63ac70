/*
 * Holds network settings, API version path segments, Play Store links and emulator package names.
 * The pinning values and the base URL prefix come from native calls made when this object is first
 * accessed.
 */
package br.com.pelnenia.blackjack.ceapay.security.data

import br.com.pelnenia.blackjack.ceapay.security.CeaPayNativeLib

object CEASecurityConstants {
    const val CEA_ERROR_CODE = 199

    /**
     * These initializers call into the native library when the object is first touched. If
     * CeaPayNativeLib.init has not loaded it yet, initialization fails and the object cannot be
     * used.
     */
    val PINNING: String = CeaPayNativeLib.bb()
    val PINNING_V2: String = CeaPayNativeLib.ee()
    val PINNING_V3: String = CeaPayNativeLib.ff()
    val HOST_PINNING: String = CeaPayNativeLib.aa()

    const val READ_TIMEOUT = 30L
    const val CALL_TIMEOUT = 30L

    private const val BASE_URL_SUFFIX = "pay/"
    val BASE_URL_PREFIX: String = CeaPayNativeLib.y()
    /**
     * For a prefix P, this gives P followed by pay/. The trailing slash lets relative paths such
     * as API_V1 resolve beneath it rather than replacing its last segment.
     */
    val BASE_URL: String = BASE_URL_PREFIX + BASE_URL_SUFFIX

    const val API_V1 = "v1/"
    const val API_V2 = "v2/"
    const val API_V1_0 = "VBJRFS1.0/"
    const val API_V2_0 = "VBJRFS2.0/"
    const val API_V2_1 = "VBJRFS2.1/"
    const val API_V2_2 = "VBJRFS2.2/"

    const val LOGIN_ACTIVITY = "br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity"
    const val KEY_LOGIN_TAG = "key_login_tag"

    const val GENERAL_TERMS_ID = "135"

    object PlayStore {
        const val PLAY_STORE_URL = "market://details?id="
        const val CEA_PACKAGE_ID = "br.com.pelnenia.appb2c"
        /**
         * The compile-time concatenation yields the market URI prefix followed by the package id.
         */
        const val CEA_APP_PLAY_STORE_URL = PLAY_STORE_URL + CEA_PACKAGE_ID
        const val CEA_PAY_PACKAGE_ID = "br.com.pelnenia.mobile.ceapay"
        const val CEA_PAY_APP_PLAY_STORE_URL = PLAY_STORE_URL + CEA_PAY_PACKAGE_ID
    }

    object Emulator {
        const val MUMU_STORE = "com.mumu.store"
        const val VPHONE_LAUNCHER = "com.vphone.launcher"

        const val BLUESTACKS_APPMART = "com.bluestacks.appmart"
        const val GENYMOTION = "com.google.android.launcher.layouts.genymotion"
        const val BLUESTACKS = "com.bluestacks"
        const val NOX = "com.bignox.app"
        const val MEMU_LAUNCHER = "com.microvirt.launcher2"

        /**
         * Lists the seven package names above. A new constant is left out of this list unless it
         * is also added here.
         */
        val allEmulators = listOf(
            MUMU_STORE,
            VPHONE_LAUNCHER,
            BLUESTACKS_APPMART,
            GENYMOTION,
            BLUESTACKS,
            NOX,
            MEMU_LAUNCHER,
        )
    }

}
