/*
 * Carries calls between a WebView page and SuperAppService. processMessage hands each input to
 * SendBridgeMessageOnMain on a new IO-dispatcher coroutine. processMessageAsync stores the view,
 * invokes the service method and settles the page's promise through resolvePromise or
 * rejectPromise, unless the service returns doNotAnswer. Every reply is a JavaScript snippet run
 * by runJs inside try/catch, so failures on the page are only logged to the console. All
 * JavaScript targets the shared webView, so nothing runs until a view has been stored.
 */
package app.bridge2

import android.webkit.WebView
import app.deeplink.GsonFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.pritafen.eitri.android.service.SuperAppService
import tech.pritafen.eitri.android.service.model.BridgeMessageInput
import tech.pritafen.eitri.android.service.model.BridgeMessageOutput
import tech.pritafen.eitri.android.service.model.SpecialReturnTypes
import tech.pritafen.eitri.android.service.model.SuperAppServiceError
import java.lang.reflect.InvocationTargetException

class WebBridge(val appService: SuperAppService) {
    val gson: Gson = GsonFactory.create()
    val exposeGson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    var webView: WebView? = null

    fun runJs(js: String) {
        // The caller's code is wrapped so its exceptions only reach console.debug. The trailing
        // true makes the snippet's result a plain boolean.
        val blocking =
            """
            try {
               $js
            } catch(e) {
                console.debug("injectJS error: ", e);
            }
            true;
        """
        // Android requires evaluateJavascript on the UI thread; with no view stored the call is
        // skipped.
        this.webView?.evaluateJavascript(blocking, null)
    }

    fun rejectPromise(promiseId: String, res: Any?) {
        // The BridgeMessageOutput JSON is spliced in as a literal object argument to the
        // connector.
        val jsonResponse =
                exposeGson.toJson(
                        BridgeMessageOutput(methodName = "rejectPromise", promiseId, res)
                )
        val js =
            """
            try {
                window.EITRI.connector.rejectPromise($jsonResponse);
            } catch(e) {
                console.debug('Error SuperApp.rejectPromise({methodName: rejectPromise, promiseId: \(promiseId), res: {/*...*/}})');
                console.debug(e.message);
            }
        """
        runJs(js)
    }

    fun resolvePromise(promiseId: String, res: Any?) {
        val bridgeMessageOutput = BridgeMessageOutput(methodName = "resolvePromise", promiseId, res)
        val jsonResponse = gson.toJson(bridgeMessageOutput)
        val js =
            """
            try {
                window.EITRI.connector.resolvePromise($jsonResponse);
            } catch(e) {
                console.debug('Error SuperApp.resolvePromise({methodName: resolvePromise, promiseId: \(promiseId), res: {/*...*/}})');
                console.debug(e.message);
            }
        """
        runJs(js)
    }

    /**
     * Unlike the two methods above, res must already be JSON text and is inserted unescaped: res
     * {"a":1} becomes res: {"a":1}. success chooses which connector function receives it.
     */
    fun settlePromise(promiseId: String, res: String, success: Boolean) {
        val methodName =
                when (success) {
                    true -> "resolvePromise"
                    else -> "rejectPromise"
                }
        val jsonResponse =
            """
            {
                "methodName": "${methodName}.rawValue",
                "promiseId": "${promiseId}",
                "res": ${res}
            }
        """
        val js =
            """
            try {
                window.EITRI.connector.$methodName($jsonResponse);
            } catch(e) {
                console.debug('Error SuperApp.$methodName$({methodName: $methodName$, promiseId: $promiseId, res: {/*...*/}})');
                console.debug(e.message);
            }
        """
        runJs(js)
    }

    fun processMessage(input: BridgeMessageInput, view: WebView) {
        try {
            // Only in debug mode is the incoming message printed.
            val debugMode = appService.superApp.superAppContext?.debugMode == true
            if (debugMode) {
                println("EitriAppMessageProcessor.processEitriAppMessage $input")
            }
            // The try covers only the work done before launch returns; failures inside the
            // coroutine are not caught by it.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch { SendBridgeMessageOnMain(this@WebBridge, input, view).invoke() }
        } catch (error: Exception) {
            error.printStackTrace()
            rejectPromise(input.promiseId, error.message)
        }
    }

    suspend fun processMessageAsync(input: BridgeMessageInput, view: WebView) {
        // Stored first so that the later resolve or reject reaches this page.
        webView = view
        try {
            val data = appService.invokeMethod(input)

            // This sentinel returns without settling, leaving the page's promise pending as far as
            // this call is concerned.
            if (data == SpecialReturnTypes.doNotAnswer) {
                return
            }

            resolvePromise(input.promiseId, data)
        } catch (error: SuperAppServiceError) {
            // Caught before the general Exception, so the page gets the service error's details
            // instead of its message.
            rejectPromise(input.promiseId, error.details)
        } catch (err: InvocationTargetException) {
            err.targetException.printStackTrace()
            // The cause is the exception thrown by the reflectively invoked method, so the page
            // receives that method's own message.
            val message = err.cause?.message
            rejectPromise(input.promiseId, message)
        } catch (parsingError: JsonParseException) {
            // Parse failures reject with a fixed key and carry no parser detail.
            val message = "Eitri.MessageProcessor.parse.error"
            rejectPromise(input.promiseId, message)
        } catch (error: Exception) {
            error.printStackTrace()
            rejectPromise(input.promiseId, error.message)
        }
    }

    fun navigateBack() {
        // Pages with the EITRI connector navigate back through it. Otherwise, if
        // EitriAndroidBridge exists, the page posts a close message with an empty promiseId, and
        // with neither present nothing happens.
        val js =
            """
            try {
                if(window.EITRI){
                    window.EITRI.navigation.back()
                } else {
                    if (window.EitriAndroidBridge) {
                        window.EitriAndroidBridge.postMessage(JSON.stringify( { "methodName": "close", "promiseId": "", "args": {} }))
                    }
                }               
            } catch(e) {
                console.debug('Error EITRI.navigation.back()');
                console.debug(e.message);
            }
        """
        runJs(js)
    }

    fun notifyListener(eventName: String, payload: Any?) {
        // The payload is sent as Gson JSON. eventName goes inside quotes unescaped, and the
        // optional chaining skips notify when there is no listener pool.
        val jsonResponse = gson.toJson(payload)
        val js =
            """
            try {
                window.EITRI.connector.getListenerPool()?.notify("$eventName", $jsonResponse);
            } catch(e) {
                console.debug('Error getListenerPool().notify($eventName, ...)');
                console.debug(e.message);
            }
        """
        runJs(js)
    }
}
