/*
 * Turns a run request into the player input that opens a mini-app. resolveRunInput builds an
 * OpenEitriAppIntent from a slug, a workspace id or a deep link. Workspace intents go to
 * resolveWorkspaceApp, which fetches share data through httpRequester. Run intents go to
 * resolvePublishedApp, which looks the slug up in the super app's environment configuration. Both
 * add query parameters to a base URL, and each method replaces any failure with an exception
 * carrying a fixed message key.
 */
package app.bridge2

import android.net.Uri
import android.util.Base64
import app.bridge.EitriSuperApp
import app.deeplink.DeepLinkParser
import app.deeplink.QueryToJson
import app.deeplink.UrlParams
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.net.URLDecoder
import tech.pritafen.eitri.android.models.EitriAppContext
import tech.pritafen.eitri.android.models.EitriAppOpenType
import tech.pritafen.eitri.android.models.EitriAppPlayerInput
import tech.pritafen.eitri.android.models.InternalRunInput
import tech.pritafen.eitri.android.models.OpenEitriAppIntent
import tech.pritafen.eitri.android.service.model.ConfigureEitriEnvironmentResponse
import tech.pritafen.eitri.android.service.model.EitriAppWorkspaceResponseDTO

class MiniAppResolver(private val superApp: EitriSuperApp) {

    private val deeplinkParser = DeepLinkParser
    /**
     * Only resolveWorkspaceApp uses this, to fetch the share link for an intent's context.
     */
    val httpRequester = EnvironmentService(this.superApp)

    @Throws(Exception::class)
    suspend fun resolveRunInput(input: InternalRunInput): EitriAppPlayerInput {
        try {
            // Each field that is present overwrites the intent set before it, so a deep link wins
            // over a workspace id, and a workspace id wins over a slug.
            var openMiniAppIntent: OpenEitriAppIntent? = null

            val slug = input.slug
            if (slug != null) {
                openMiniAppIntent = OpenEitriAppIntent(EitriAppOpenType.RUN, slug)
            }

            val workspaceId = input.workspaceId
            if (workspaceId != null) {
                openMiniAppIntent = OpenEitriAppIntent(EitriAppOpenType.WORKSPACE, "share", workspaceId)
            }

            val deeplink = input.deeplink
            if (deeplink != null) {
                openMiniAppIntent = deeplinkParser.parseDeepLink(deeplink)
            }

            if (openMiniAppIntent == null) throw Exception("invalid.mini-app.url")
            // The caller's initParams replace whatever the intent already carried, even when they
            // are null.
            openMiniAppIntent.initParams = input.initParams

            if (openMiniAppIntent.type === EitriAppOpenType.WORKSPACE) {
                return resolveWorkspaceApp(openMiniAppIntent)
            }

            if (openMiniAppIntent.type === EitriAppOpenType.RUN) {
                return resolvePublishedApp(openMiniAppIntent)
            }

            // Like every failure in this try block, this is caught below and reaches the caller as
            // invalid.mini-app.url.
            throw Exception("error.to.create.mini.app.input")
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("invalid.mini-app.url")
        }
    }

    @Throws(Exception::class)
    suspend fun resolveWorkspaceApp(intent: OpenEitriAppIntent): EitriAppPlayerInput {
        try {

            // LONG_OR_DOUBLE makes untyped JSON numbers parse as Long when they are integral and
            // as Double otherwise, instead of always as Double.
            val gson = GsonBuilder()
                .serializeNulls()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create()

            val apiLevel = "8"

            val shareAppLinkRes = httpRequester.getShareLink(intent.context)
            val shareAppResp = gson.fromJson(
                "${shareAppLinkRes.data}",
                EitriAppWorkspaceResponseDTO::class.java
            )
            // The share state's initializationParams query string becomes the fallback init
            // params.
            val params = QueryToJson.parseQueryToJson(shareAppResp.state.initializationParams)
            // A missing or empty cid becomes a null albCookie and is not decoded.
            val cid = shareAppResp.state.extras?.cid ?: ""
            // The cid arrives URL-encoded Base64
            val decodedCid: String? = if (cid.isEmpty()) null else String(
                Base64.decode(
                    URLDecoder.decode(
                        cid,
                        "UTF-8"
                    ), Base64.DEFAULT
                ), Charsets.UTF_8
            )

            // Parameters are appended in list order, so a bootstrap URL with no query gains
            // ?api_level=8, then &envKey=<key> when the super app context has an environment key.
            val urlParams = mutableListOf(UrlParams("api_level", apiLevel))

            if (superApp.superAppContext?.environmentKey != null) {
                urlParams.add(UrlParams("envKey", "${superApp.superAppContext?.environmentKey}"))
            }

            var url = Uri.parse(shareAppResp.state.miniAppBootstrapUrl)
            for (param in urlParams) {
                // appendQueryParameter keeps the existing query and encodes the value, so a key
                // that is already in the bootstrap URL is added a second time.
                url = url.buildUpon().appendQueryParameter(param.key, param.value).build()
            }
            val miniAppUrl = url.toString()

            // Init params given by the caller take precedence over those parsed from the share
            // state.
            return EitriAppPlayerInput(
                uri = miniAppUrl,
                albCookie = decodedCid,
                eitriAppContext = EitriAppContext(
                    slug = shareAppResp.state.slug,
                    url = miniAppUrl,
                    openType = EitriAppOpenType.WORKSPACE,
                    initParams = intent.initParams ?: params
                )
            )

        } catch (e: Exception) {
            e.message
            e.printStackTrace()
            // The original exception is only printed, and callers see just this message key.
            throw Exception("cannot.get.workspace.mini.app.data")
        }
    }

    @Throws(Exception::class)
    suspend fun resolvePublishedApp(intent: OpenEitriAppIntent): EitriAppPlayerInput {
        try {
            // For run intents the slug is carried in the intent's action.
            val slug = intent.action
            val apiLevel = "8"

            // The environment configuration is requested on every call. A null response and a slug
            // with no matching app both raise invalid.mini-app.slug.
            val appConfiguration: ConfigureEitriEnvironmentResponse? = this.superApp.configureEnvironment()

            val app = appConfiguration?.apps?.firstOrNull { it.slug == slug }
                ?: throw Exception("invalid.mini-app.slug")

            val urlParams = mutableListOf(UrlParams("api_level", apiLevel))

            var url = Uri.parse(app.url)
            for (param in urlParams) {
                url = url.buildUpon().appendQueryParameter(param.key, param.value).build()
            }
            val miniAppUrl = url.toString()
            // appConfiguration cannot be null here, because a matching app was found in it.
            val theme = appConfiguration.theme

            return EitriAppPlayerInput(
                miniAppUrl,
                eitriAppContext = EitriAppContext(
                    slug = app.slug,
                    url = miniAppUrl,
                    openType = EitriAppOpenType.RUN,
                    initParams = intent.initParams,
                    appGroup = app.appGroup
                ),
                theme = theme
            )
        } catch (e: Exception) {
            e.message
            // Any failure, including an unknown slug, reaches the caller only as this message key.
            throw Exception("cannot.get.published.mini.app.data")
        }
    }
}
