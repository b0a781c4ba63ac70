/*
 * Turns a deep link URL into an OpenEitriAppIntent. The URL is percent-decoded and parsed, and its
 * host must end with one of the authorized suffixes. The path segments then give the open type,
 * the app name and an optional public id. Each rejection throws with a dotted message key.
 */
package app.deeplink

import android.net.Uri
import java.net.URLDecoder
import tech.pritafen.eitri.android.models.AUTHORIZED_DOMAIN_SUFFIX
import tech.pritafen.eitri.android.models.EitriAppOpenType
import tech.pritafen.eitri.android.models.OpenEitriAppIntent

object DeepLinkParser {

    @Throws(Exception::class)
    fun parseDeepLink(url: String): OpenEitriAppIntent {
        val urlParsed = Uri.parse(URLDecoder.decode(url))
            ?: throw Error("not.valid.mini.app.deeplink")

        val host = urlParsed.host

        if (host == null || !isAuthorizedDomain(host)) {
            throw Exception("invalid.url.domain")
        }

        val path = urlParsed.path.toString()
        // The leading slash leaves index 0 empty: /open/shop/42 splits into "", "open", "shop",
        // "42", giving the type segment open, the name shop and the public id 42.
        val appValuesSplitByBar = path.split('/')

        if (appValuesSplitByBar.isEmpty()) {
            throw Exception("invalid.eitriApp.type")
        }

        val appOpenType = if (appValuesSplitByBar.size > 1) appValuesSplitByBar[1] else ""
        val openType = EitriAppOpenType.values()
            .find { value ->
                value.type == appOpenType
            } ?: throw Exception("invalid.eitriApp.actionType")

        val appName = if (appValuesSplitByBar.size > 2) appValuesSplitByBar[2] else ""
        val publicId = if (appValuesSplitByBar.size > 3) appValuesSplitByBar[3] else null

        return OpenEitriAppIntent(
            openType,
            appName,
            publicId
        )
    }

    /**
     * Matches by suffix only, so any host ending in a listed suffix passes.
     */
    fun isAuthorizedDomain(host: String) =
        AUTHORIZED_DOMAIN_SUFFIX.any { domainSuffix ->
            host.endsWith(domainSuffix)
        }
}
