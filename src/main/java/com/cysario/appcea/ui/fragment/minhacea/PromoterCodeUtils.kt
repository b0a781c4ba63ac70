/*
 * Pulls a promoter code out of a URL: a link containing utm_campaign and utm_medium=minhacea
 * yields its utm_campaign query value (for ?utm_campaign=ABC&utm_medium=minhacea that is ABC),
 * another URL accepted by isMinhaCeaUrl goes through findPromoterCode, and anything else gives
 * null.
 */
package com.cysario.appcea.ui.fragment.minhacea

import android.net.Uri
import com.cysario.appcea.ui.activity.WebViewUtils
import ela.cea.app.common.util.extension.findPromoterCode
import ela.cea.app.common.util.extension.orFalse

object PromoterCodeUtils {
    fun extractPromoterCodeFromUrl(url: String): String? {
        val code: String? = when {
            url.contains("utm_campaign").orFalse() && url.contains("utm_medium=minhacea").orFalse() -> {
                Uri.parse(url).getQueryParameter("utm_campaign")
            }
            with(WebViewUtils) { url.isMinhaCeaUrl() } -> {
                url.findPromoterCode()
            }
            else -> null
        }

        return code
    }
}
