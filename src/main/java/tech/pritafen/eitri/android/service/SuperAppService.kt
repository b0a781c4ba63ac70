/*
 * Routes bridge calls from the current mini app to native handlers and returns each handler's
 * result as the answer. invokeMethod matches the message's methodName and uses Gson to read the
 * message args into an input model. It then calls a storage, HTTP, file, deeplink, clipboard,
 * share, keyboard or notification service, or a local helper. All of these services are built at
 * construction around the same superApp. dynamicMethod hands calls on to superApp's methodRouter,
 * and RAW methods are answered through the router callback instead of a return value. Several
 * paths read the activity held by superApp's context holder, and dynamicMethod's non-RAW path
 * requires one to be present.
 */
package tech.pritafen.eitri.android.service

import android.content.Intent
import android.net.Uri
import androidx.core.view.WindowCompat
import app.bridge.EitriSuperApp
import app.bridge2.ClipboardService
import app.bridge2.DeeplinkService
import app.bridge2.DynamicMethodRouter
import app.bridge2.FilePicker
import app.bridge2.FileService
import app.bridge2.FileService.Companion.listFiles
import app.bridge2.HttpBridgeClient
import app.bridge2.HttpService
import app.bridge2.MiniAppItemStore
import app.bridge2.KeyboardService
import app.bridge2.NotificationPermissionChecker
import app.bridge2.ShareService
import app.deeplink.GsonFactory
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.ToNumberPolicy
import io.ktor.client.engine.android.Android
import org.json.JSONObject
import tech.pritafen.eitri.android.models.OpenInput
import tech.pritafen.eitri.android.publicModels.DynamicMethodAddressableMessage
import tech.pritafen.eitri.android.publicModels.SharedMethodParams
import tech.pritafen.eitri.android.service.model.BridgeMessageInput
import tech.pritafen.eitri.android.service.model.ClipboardTextModel
import tech.pritafen.eitri.android.service.model.CloseEitriAppOptions
import tech.pritafen.eitri.android.service.model.DeeplinkInput
import tech.pritafen.eitri.android.service.model.DefaultItemInput
import tech.pritafen.eitri.android.service.model.DeleteFileInput
import tech.pritafen.eitri.android.service.model.DownloadInput
import tech.pritafen.eitri.android.service.model.DynamicMethodCallParam
import tech.pritafen.eitri.android.service.model.EitriAppHttpResponseDTO
import tech.pritafen.eitri.android.service.model.EncodeInput
import tech.pritafen.eitri.android.service.model.GetConfigsDTO
import tech.pritafen.eitri.android.service.model.GetItemInput
import tech.pritafen.eitri.android.service.model.HttpCallParams
import tech.pritafen.eitri.android.service.model.MethodOnMemory
import tech.pritafen.eitri.android.service.model.MethodType
import tech.pritafen.eitri.android.service.model.MiniAppDataDTO
import tech.pritafen.eitri.android.service.model.OpenBrowserInput
import tech.pritafen.eitri.android.service.model.OpenFileInput
import tech.pritafen.eitri.android.service.model.OpenFilePickerInput
import tech.pritafen.eitri.android.service.model.RemoveItemInput
import tech.pritafen.eitri.android.service.model.ScrollDirectionChangedModel
import tech.pritafen.eitri.android.service.model.SetItemInput
import tech.pritafen.eitri.android.service.model.ShareFileInput
import tech.pritafen.eitri.android.service.model.ShareLinkModel
import tech.pritafen.eitri.android.service.model.SpecialReturnTypes
import tech.pritafen.eitri.android.service.model.SuperAppDataDTO
import tech.pritafen.eitri.android.views.EitriBottomTabViewActivity

/**
 * superApp is the shared source of state for every handler here: the current app's slug, its
 * context stack, its method router and the activity that UI calls act on.
 */
class SuperAppService(
    val superApp: EitriSuperApp,
) {

    /**
     * eitriAppHttpService receives this client when the instance is built, so assigning a new
     * value to httpService later does not change the client that the HTTP handlers use.
     */
    var httpService = HttpBridgeClient(Android.create())
    val eitriAppHttpService = HttpService(engine = httpService)

    val eitriAppStorageService = MiniAppItemStore(superApp = superApp)
    val deeplinkService = DeeplinkService(superApp = superApp)
    val clipboardService = ClipboardService(superApp = superApp)
    /**
     * Like httpService, this var is captured by fileService during construction, so reassigning it
     * afterwards does not affect file picking.
     */
    var documentPickerService = FilePicker
    val fileService = FileService(superApp = superApp, picker = documentPickerService)
    val keyboardService = KeyboardService(superApp = superApp)
    val shareService = ShareService(superApp = superApp)
    val notificationService = NotificationPermissionChecker(superApp = superApp)
    /**
     * Used only by invokeMethod to read message args into input models, while
     * getInitializationInfos builds its own Gson on each call.
     */
    private val gson = GsonFactory.create()

    /**
     * Does the same as invokeMethod's "close" branch, but takes already-parsed options.
     */
    suspend fun close(options: CloseEitriAppOptions?) {
        superApp.appContextStack.closeApp(options)
    }

    suspend fun dynamicMethod(params: DynamicMethodCallParam, messageInput: BridgeMessageInput): Any? {
        // Both parts are needed to build the methodKey lookup and the invokeMethod call. If either
        // is missing, the call fails before the methodRouter is touched.
        if (params.namespace == null || params.methodName == null) {
            throw Exception("namespace.or.methodName.missing")
        }

        val methodRouter = superApp.methodRouter

        // If no method is registered under the key, the null-safe type check is false, so unknown
        // keys fall through to invokeMethod rather than the RAW path.
        val methodDynamicMemory: MethodOnMemory? =
            methodRouter.methods[DynamicMethodRouter.buildKey(params.namespace, params.methodName)]
        if (methodDynamicMemory?.type == MethodType.RAW) {
            val currentSlug = superApp.superAppContext?.currentEitriAppContext?.slug
            if (currentSlug != null) {
                // The sessionId comes from the methodRouter's super app, not from the message, so
                // the receiver can address the reply to the current session.
                methodRouter.callback?.invoke(
                    DynamicMethodAddressableMessage(
                        promiseId = messageInput.promiseId,
                        slug = currentSlug,
                        rawMessageFromOrigin = messageInput.rawMessageFromBridge,
                        eitriMachineInstanceId = methodRouter.superApp.sessionId,
                    )
                )
            }
            // RAW methods are not run here. The raw bridge message goes to the methodRouter
            // callback with its promiseId, and doNotAnswer tells the caller not to reply itself.
            // With no current slug the callback is skipped, but doNotAnswer is still returned.
            return SpecialReturnTypes.doNotAnswer
        }

        // The Gson args go through their JSON text to become the org.json object that
        // SharedMethodParams carries. Null args become an empty object, and args that are not a
        // JSON object make asJsonObject throw.
        val parameters: JSONObject = if (params.args != null) {
            JSONObject(params.args.asJsonObject.toString())
        } else {
            JSONObject()
        }
        // The slug falls back to "" when no mini app is current. The activity is required: with
        // none held, the non-null assertion throws before the method runs.
        return methodRouter.invokeMethod(
            params.namespace, params.methodName, SharedMethodParams(
                data = parameters,
                slug = superApp.superAppContext?.currentEitriAppContext?.slug ?: "",
                androidUIContext = superApp.getContextHolder().activity!!,
            )
        )
    }

    suspend fun getConfigs(): GetConfigsDTO {
        // The return inside let exits getConfigs directly. The elvis throw is reached only when
        // superAppContext is null, and then the call fails with "context.undefined".
        return superApp.superAppContext?.let { superAppContext ->
            val environment: String =
                superApp.configureEnvironment()?.environment
                    ?: ""
            return GetConfigsDTO(
                miniAppData = MiniAppDataDTO(
                    slug = superAppContext.currentEitriAppContext?.slug ?: ""
                ),
                superAppData = SuperAppDataDTO(
                    env = environment,
                    safeAreaInsets = superAppContext.safeAreaInsets,
                    eitriVersion = version,
                    version = superAppContext.version
                )
            )
        } ?: throw Exception("context.undefined")
    }

    suspend fun getInitializationInfos(): JsonObject? {
        // Answers null when there is no current app or it has no initParams. Otherwise the string
        // form of initParams is parsed as JSON, so text that is not JSON makes fromJson throw.
        return superApp.superAppContext?.currentEitriAppContext?.initParams?.let {
            // serializeNulls and the LONG_OR_DOUBLE number policy are set on this dedicated Gson
            // instance only, so they are not applied by the shared gson field.
            GsonBuilder()
                .serializeNulls()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create().fromJson(it.toString(), JsonObject::class.java)
        }
    }

    /**
     * invokeMethod uses these three wrappers for GET, POST and DELETE, while head, options, patch
     * and put call eitriAppHttpService directly. Both routes reach the same client.
     */
    suspend fun httpDelete(args: HttpCallParams): EitriAppHttpResponseDTO {
        return eitriAppHttpService.delete(args)
    }

    suspend fun httpGet(args: HttpCallParams): EitriAppHttpResponseDTO {
        return eitriAppHttpService.get(args)
    }

    suspend fun httpPost(args: HttpCallParams): EitriAppHttpResponseDTO {
        return eitriAppHttpService.post(args)
    }

    suspend fun invokeMethod(
        message: BridgeMessageInput,
    ): Any? {
        // Branches without an explicit return evaluate to Unit, so side-effect-only calls answer
        // with no value. setItem and removeItem end in DataStore's edit, whose Preferences their
        // tail calls hand back here when it suspends: `.let { Unit }` answers Unit in its place (a
        // bare Unit after the call is compiled away). Any name not listed here throws
        // "method.not.found".
        return when (message.methodName) {
            "storageGetItem" -> {
                // Each explicit return leaves invokeMethod at once with the service's value, which
                // becomes the answer sent to the caller.
                return storageGetItem(
                    gson.fromJson(
                        message.args,
                        GetItemInput::class.java
                    )
                )
            }

            "storageSetItem" -> {
                storageSetItem(
                    gson.fromJson(
                        message.args,
                        SetItemInput::class.java
                    )
                ).let { Unit }
            }

            "storageKeys" -> {
                return storageKeys(
                    gson.fromJson(
                        message.args,
                        DefaultItemInput::class.java
                    )
                )
            }

            "storageClear" -> {
                storageClear(
                    gson.fromJson(
                        message.args,
                        DefaultItemInput::class.java
                    )
                )
            }

            "storageRemoveItem" -> {
                storageRemoveItem(
                    gson.fromJson(
                        message.args,
                        RemoveItemInput::class.java
                    )
                ).let { Unit }
            }

            "getConfigs" -> {
                return getConfigs()
            }

            "setStatusBarTextWhite" -> {
                setStatusBarTextWhite()
            }

            "setStatusBarTextBlack" -> {
                setStatusBarTextBlack()
            }

            "getInitializationInfos" -> {
                return getInitializationInfos()
            }

            "httpHead" -> {
                return eitriAppHttpService.head(gson.fromJson(message.args, HttpCallParams::class.java))
            }

            "httpOptions" -> {
                return eitriAppHttpService.options(gson.fromJson(message.args, HttpCallParams::class.java))
            }

            "httpGet" -> {
                return httpGet(gson.fromJson(message.args, HttpCallParams::class.java))
            }

            "httpPatch" -> {
                return eitriAppHttpService.patch(gson.fromJson(message.args, HttpCallParams::class.java))
            }

            "httpPut" -> {
                return eitriAppHttpService.put(gson.fromJson(message.args, HttpCallParams::class.java))
            }

            "httpPost" -> {
                return httpPost(gson.fromJson(message.args, HttpCallParams::class.java))
            }

            "httpDelete" -> {
                return httpDelete(gson.fromJson(message.args, HttpCallParams::class.java))
            }

            "dynamicMethod" -> {
                // The whole message is passed along so that a RAW method can forward its promiseId
                // and raw bridge text to the router callback.
                return dynamicMethod(
                    gson.fromJson(message.args, DynamicMethodCallParam::class.java),
                    messageInput = message
                )
            }

            "canOpenDeeplink" -> {
                return deeplinkService.canOpenDeeplink(
                    gson.fromJson(message.args, DeeplinkInput::class.java)
                )
            }

            "openDeeplink" -> {
                deeplinkService.openDeeplink(
                    gson.fromJson(message.args, DeeplinkInput::class.java)
                )
            }

            "openBrowser" -> {
                openBrowser(
                    gson.fromJson(message.args, OpenBrowserInput::class.java)
                )
            }

            "fileEncode" -> {
                return fileService.encode(
                    gson.fromJson(message.args, EncodeInput::class.java)
                )
            }

            "fileDownload" -> {
                return fileService.download(
                    gson.fromJson(message.args, DownloadInput::class.java)
                )
            }

            "fileList" -> {
                // No input model is read here, so any args sent with "fileList" are ignored.
                return fileService.listFiles()
            }

            "fileOpen" -> {
                fileService.open(
                    gson.fromJson(message.args, OpenFileInput::class.java)
                )
            }

            "fileDelete" -> {
                fileService.delete(
                    gson.fromJson(message.args, DeleteFileInput::class.java)
                )
            }

            "filePickerOpen" -> {
                return fileService.pickFiles(
                    gson.fromJson(message.args, OpenFilePickerInput::class.java)
                )
            }

            "close" -> {
                // This branch does the same as close(), with the options parsed from the message
                // args.
                superApp.appContextStack.closeApp(
                    gson.fromJson(message.args, CloseEitriAppOptions::class.java)
                )
            }

            "openEitriApp" -> {
                // Opening another mini app goes through the same context stack that close uses, so
                // the two operate on one shared stack of app contexts.
                superApp.appContextStack.openApp(
                    gson.fromJson(message.args, OpenInput::class.java)
                )
            }

            "keyboardDismiss" -> {
                keyboardService.dismiss()
            }

            "clipboardGetText" -> {
                return clipboardService.getText()
            }

            "clipboardSetText" -> {
                clipboardService.setText(
                    gson.fromJson(message.args, ClipboardTextModel::class.java)
                )
            }

            "fileShare" -> {
                fileService.share(
                    gson.fromJson(message.args, ShareFileInput::class.java)
                )
            }

            "shareLink" -> {
                shareService.shareLink(
                    gson.fromJson(message.args, ShareLinkModel::class.java)
                )
            }

            "notificationRequestPermission" -> {
                // requestStatus and queryStatus are kept as separate method names. The first is
                // reached through "notificationRequestPermission", the second through
                // "notificationCheckPermission".
                return notificationService.requestStatus()
            }

            "notificationCheckPermission" -> {
                return notificationService.queryStatus()
            }

            "scrollDirectionChanged" -> {
                scrollDirectionChanged(
                    gson.fromJson(message.args, ScrollDirectionChangedModel::class.java)
                )
            }

            else -> {
                // The unknown name is printed to standard output, and the caller only receives the
                // fixed "method.not.found" message.
                println("METHOD_NOT_FOUND = ${message.methodName}")
                throw Exception("method.not.found")
            }
        }
    }

    suspend fun openBrowser(args: OpenBrowserInput) {
        // A null url fails before any further check is made.
        val url = args.url ?: throw Exception("required.url")

        if (!url.startsWith("https://")) {
            throw Exception("required.https")
        }

        val activity = superApp.getContextHolder().activity
            ?: throw Exception("required.https")

        // ACTION_VIEW lets the system pick the app that handles the url. If no app can handle it,
        // startActivity throws ActivityNotFoundException, and the exception reaches the caller.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    /**
     * Acts only when the current activity is the bottom-tab activity. In any other case, or when
     * tabs, layout or menuFragment is null, the call does nothing and reports no error. Unlike the
     * other handlers it is not suspend.
     */
    fun scrollDirectionChanged(infos: ScrollDirectionChangedModel) {
        val activity = superApp.getContextHolder().activity
        if (activity is EitriBottomTabViewActivity) {
            activity.tabs?.layout?.let {
                it.menuFragment?.scrollDirectionChanged(infos.direction)
            }
        }
    }

    suspend fun setStatusBarTextBlack() {
        val activity = superApp.getContextHolder().activity
        activity?.window?.let { window ->
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            // isAppearanceLightStatusBars = true asks for dark status bar content, meant for light
            // backgrounds, which is why the "Black" text setter uses true.
            controller.isAppearanceLightStatusBars = true
        }
    }

    suspend fun setStatusBarTextWhite() {
        val activity = superApp.getContextHolder().activity
        // With no activity or window this does nothing, and the caller still gets a Unit answer.
        activity?.window?.let { window ->
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            // false selects light status bar content, so this is the "White" counterpart of
            // setStatusBarTextBlack.
            controller.isAppearanceLightStatusBars = false
        }
    }

    /**
     * The default argument lets callers clear without naming a store. invokeMethod always passes
     * the parsed args instead.
     */
    suspend fun storageClear(
        args: DefaultItemInput = DefaultItemInput(),
    ) {
        return eitriAppStorageService.clearItems(args)
    }

    suspend fun storageGetItem(args: GetItemInput): String? {
        return eitriAppStorageService.getItem(args)
    }

    /**
     * Keys are returned as listKeys gives them: null when no store has been created yet.
     */
    suspend fun storageKeys(
        args: DefaultItemInput = DefaultItemInput(),
    ): Array<String>? {
        return eitriAppStorageService.listKeys(args)
    }

    /**
     * The removal and setter wrappers pass on whatever the store's call returns. invokeMethod
     * replaces that result with Unit.
     */
    suspend fun storageRemoveItem(args: RemoveItemInput) {
        return eitriAppStorageService.removeItem(args)
    }

    suspend fun storageSetItem(args: SetItemInput) {
        return eitriAppStorageService.setItem(args)
    }

    /**
     * This is a computed getter with no backing field, so getConfigs can read it as eitriVersion
     * even though it is declared after the other members.
     */
    val version: String
        get() = "2.17.0"
}
