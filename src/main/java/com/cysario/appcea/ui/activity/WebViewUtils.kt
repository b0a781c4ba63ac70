/*
 * Builds and classifies URLs for a web view screen. String extensions append query parameters (a
 * campaign code or a webview flag) and detect "minhacea" paths and webview markers.
 * addWebViewQueryToUrl uses isMinhaCeaUrl and isWebViewFormat to choose between rewriting the path
 * and appending a query, and every append goes through addQuery. getScreenName maps the URL passed
 * to WebViewActivity to an analytics ScreenSelector, using a URL read from remote config.
 */
package com.cysario.appcea.ui.activity

import br.com.pelnenia.appb2c.analytics.ScreenSelector
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.WebViewAttendance
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WebViewUtils: KoinComponent {
    const val MINHA_CEA = "minhacea"

    private const val MINHA_CEA_WITH_WEBVIEW = "/minhacea/webview"
    private const val MINHA_CEA_WITH_PATH = "/minhacea/"
    private const val MINHA_CEA_IN_URL = "/minhacea"
    const val WEBVIEW = "webview"

    private const val WEBVIEW_AS_VAR = "webview=true"
    const val PRIVACY_POLICY_URL = "https://www.store.example/politica-de-privacidade?webview=true"
    const val RELATIONSHIP_PROGRAM_URL = "https://www.store.example/programa-de-relacionamento?webview=true"
    const val USAGE_TERMS_URL = "https://www.store.example/politicas-loja?webview=true"
    const val DRIVE_THRU_URL = "https://www.store.example/clique-e-retire-drive-thru?webview=true"
    const val APP_USAGE_RULES_URL = "https://www.store.example/aplicativo/regras-black-friday?webview=true"
    const val MIMO_WEB_LIVE_URL = "https://sdk.mimo.com.br/0.0.1/embed/player_store.html?liveId="

    /**
     * Resolved lazily through Koin on first access.
     */
    private val remoteConfig: FirebaseRemoteConfigProvider by inject()

    fun String.addPromoterCodeQueryToUrl(code: String?): String {
        var urlToUse = this

        if (!code.isNullOrBlank()) {
            if (!urlToUse.contains("utm_campaign")) urlToUse = urlToUse.addQuery("utm_campaign".query(code))
        }

        return urlToUse
    }


    fun String.addWebViewQueryToUrl(allowWebViewQuery: Boolean = true): String {
        var urlToUse: String

        urlToUse = this

        val webViewFormat = isWebViewFormat()

        // A minhacea URL with no webview marker gets "/minhacea" replaced by "/minhacea/webview",
        // even when allowWebViewQuery is false. Any other webview-formatted URL, or any call with
        // the flag false, is returned unchanged. Every remaining URL gets "webview=true" appended
        // unless it already contains it.
        if ((urlToUse.isMinhaCeaUrl() || webViewFormat) || !allowWebViewQuery) {
            if (!webViewFormat && urlToUse.isMinhaCeaUrl()) {
                urlToUse = this.replace(MINHA_CEA_IN_URL, MINHA_CEA_WITH_WEBVIEW)
            }
        } else {
            if (WEBVIEW_AS_VAR !in urlToUse) {
                urlToUse = urlToUse.addQuery(WEBVIEW_AS_VAR)
            }
        }

        return urlToUse
    }

    fun getAttendanceUrl(): String {
        val jsonAttendance = remoteConfig.getString("webViewAttendance")
        val metadataType = object : TypeToken<WebViewAttendance?>() {}.type
        val attendance = Gson().fromJson<WebViewAttendance>(jsonAttendance, metadataType)
        // A null at any step (attendance, settings or urlAttendance) falls back to an empty
        // string.
        return attendance?.settings?.urlAttendance ?: ""
    }

    fun getScreenName(webViewActivity: WebViewActivity): ScreenSelector {
        val url = webViewActivity.intent.getStringExtra("extra_url")
        return when (url) {
            DRIVE_THRU_URL -> ScreenSelector.DRIVE_THRU
            PRIVACY_POLICY_URL -> ScreenSelector.PRIVACY_POLICY
            RELATIONSHIP_PROGRAM_URL -> ScreenSelector.RELATIONSHIP_PROGRAM
            USAGE_TERMS_URL -> ScreenSelector.USAGE_TERMS
            APP_USAGE_RULES_URL -> ScreenSelector.APP_USAGE_RULES
            // Branches are tried in order, so remote config is read here only after the constant
            // URLs fail to match.
            getAttendanceUrl() -> ScreenSelector.ATTENDANCE
            else -> {
                // Live URLs carry an id after the prefix, so they are matched by containment
                // rather than equality.
                return if (url != null && url.contains(MIMO_WEB_LIVE_URL)) {
                    ScreenSelector.MIMO_WEB_LIVE
                } else {
                    ScreenSelector.OTHER
                }
            }
        }
    }

    fun String.addQuery(query: String): String {
        val isAlreadyQuery = this.contains("?")
        // Uses "&" when "?" already appears, so "a?x=1" with "y=2" gives "a?x=1&y=2".
        return if (this.isNotBlank()) "$this${if (isAlreadyQuery) "&" else "?"}$query" else this
    }

    /**
     * A null value is written as the text "null".
     */
    fun String.query(value: String?) = "$this=$value"

    fun String.isMinhaCeaUrl(): Boolean {
        // Matches "minhacea" as a path segment followed by more content, or at the end of the url
        val regex = Regex("([/?#])$MINHA_CEA([/?#])\\w|([/?#])${MINHA_CEA}$")

        return regex.containsMatchIn(this)
    }

    /**
     * Also matches longer words that start with webview, such as "/webviewer".
     */
    fun String.isWebViewFormat(): Boolean {
        val regex = Regex("([/?#])$WEBVIEW")

        return regex.containsMatchIn(this)
    }
}
