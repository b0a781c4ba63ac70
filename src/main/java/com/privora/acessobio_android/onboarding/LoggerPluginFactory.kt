/*
 * Builds a capture configuration for the document and selfie camera flows and passes it to the
 * shared iAcessoBioDocument registry, decoding the text values it needs at run time.
 * initLoggerPlugin stores the caller's transition, logo and screen-keeping handlers and then runs
 * startCapture. startCapture reads those handlers while assembling the client info, selfie
 * component, location module and both camera callbacks. Text such as the system service name, the
 * error messages and CAPTURE_BUNDLE_ID comes from decodeString, which reads keys set by initKeys;
 * the companion init block calls initKeys first for that reason. The companion counters are shared
 * by all instances and are stepped modulo 128.
 */
package com.privora.acessobio_android.onboarding

import LanleRex.StringConcat

import android.content.Context
import android.graphics.Color
import android.location.Geocoder
import android.location.LocationManager
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import io.unico.sdk.capture.CameraXBaseActivity
import io.unico.sdk.capture.CaptureConfiguration
import io.unico.sdk.capture.CaptureEvents
import io.unico.sdk.capture.ClientInfoProvider
import io.unico.sdk.capture.ContextInitializer
import io.unico.sdk.capture.ContextLogoProvider
import io.unico.sdk.capture.DecodeState
import io.unico.sdk.capture.DefaultScreenKeeper
import io.unico.sdk.capture.DefaultTransitionHandler
import io.unico.sdk.capture.DocumentCameraService
import io.unico.sdk.capture.EqualsModule
import io.unico.sdk.capture.HiddenClassLoader
import io.unico.sdk.capture.ListenerAdapter
import io.unico.sdk.capture.LocationModule
import io.unico.sdk.capture.LocationProvider
import io.unico.sdk.capture.LocationResolver
import io.unico.sdk.capture.LogoProvider
import io.unico.sdk.capture.ScreenKeeper
import io.unico.sdk.capture.SelfieCameraService
import io.unico.sdk.capture.SelfieComponent
import io.unico.sdk.capture.SelfieXActivity
import io.unico.sdk.capture.ServiceLocator
import io.unico.sdk.capture.SmartFrameProvider
import io.unico.sdk.capture.TableDecodeState
import io.unico.sdk.capture.TransitionHandler
import io.unico.sdk.capture.`UnicoCheckCameraImpl$prepareDocumentCamera$1`
import io.unico.sdk.capture.`UnicoCheckCameraImpl$prepareSelfieCamera$1`
import io.unico.sdk.capture.iAcessoBioDocument

import java.lang.reflect.Method
import java.util.Locale

import kotlin.NotImplementedError

/**
 * Holds the Context that startCapture passes to the initializer, the client info, the system
 * service lookup and the Geocoder; the default logo provider is also built from it at
 * construction.
 */
class LoggerPluginFactory(private val context: Context) {

    /**
     * The three handler fields start with defaults, but startCapture is private and reached only
     * through initLoggerPlugin, which replaces all three before calling it.
     */
    private var transitionListener: TransitionHandler = DefaultTransitionHandler()
    private var logoProvider: LogoProvider = ContextLogoProvider(context)
    private var screenKeeper: ScreenKeeper = DefaultScreenKeeper()

    /**
     * Replaces the handlers before running startCapture, so the configuration is built with the
     * supplied objects rather than the defaults. The value startCapture returns is not kept, and
     * this factory is returned for chaining. A NotImplementedError from startCapture propagates
     * out before the exit counter step.
     */
    public fun initLoggerPlugin(
        transitionListener: TransitionHandler,
        logoProvider: LogoProvider,
        screenKeeper: ScreenKeeper
    ): LoggerPluginFactory {
        // Keeps the shared counter within 0..127; with initCounter at 0, 73 % 128 gives 73.
        val entryStep = initCounter + 73
        initState = entryStep % 128
        this.transitionListener = transitionListener
        this.logoProvider = logoProvider
        this.screenKeeper = screenKeeper
        startCapture()
        val exitStep = initCounter + 23
        initState = exitStep % 128
        return this
    }

    /**
     * Assembles the parts in a fixed order: context initialization, client info, selfie component,
     * location module, camera activity, then the two service lookups. The document service is
     * checked before the selfie service, so when both are missing the error names
     * DocumentCameraService.
     */
    private fun startCapture(): iAcessoBioDocument {
        // Runs before any other capture object is created from the context.
        ContextInitializer(context).initialize()
        val registry = iAcessoBioDocument.INSTANCE
        ClientInfoProvider()
        // Combines the context, the transition handler set by initLoggerPlugin and a
        // ListenerAdapter around a new AcessoBioListener.
        val clientInfo = ClientInfoProvider.create(
            context,
            transitionListener,
            ListenerAdapter(CaptureEvents.AcessoBioListener())
        )
        // The selfie activity receives the logo provider chosen in initLoggerPlugin.
        val selfieComponent = SelfieComponent(SelfieXActivity(logoProvider))
        // The sign of this clock (-1, 0 or 1) becomes the length argument of decodeString; time
        // since boot is positive on a running device, so the argument is 1.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val serviceName = arrayOfNulls<Any>(1)
        decodeString(
            "",
            if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1,
            serviceName
        )
        // The decoded text names the system service, and the cast means a name for any other
        // service fails here with ClassCastException.
        val locationManager = context.getSystemService((serviceName[0] as String).intern()) as LocationManager
        // The Geocoder uses the device's default locale, so resolved addresses follow the user's
        // language setting.
        val geocoder = Geocoder(context, Locale.getDefault())
        val locationModule = LocationModule(LocationProvider(LocationResolver(locationManager, geocoder)))
        val cameraActivity = CameraXBaseActivity()
        // ServiceLocator may return null for either camera service; each null path ends in a
        // NotImplementedError instead of a configuration.
        val documentService = ServiceLocator.resolve(DocumentCameraService::class)
        if (documentService != null) {
            val documentCallback = `UnicoCheckCameraImpl$prepareDocumentCamera$1`(
                SmartFrameProvider(documentService as DocumentCameraService)
            )
            val equalsModule = EqualsModule()
            val selfieService = ServiceLocator.resolve(SelfieCameraService::class)
            if (selfieService != null) {
                val selfieCallback = `UnicoCheckCameraImpl$prepareSelfieCamera$1`(selfieService as SelfieCameraService)
                // The full CaptureConfiguration reaches the registry only when both services
                // resolve, and the registry's result goes back to initLoggerPlugin.
                return registry.configure(
                    CaptureConfiguration(
                        cameraActivity = cameraActivity,
                        selfieComponent = selfieComponent,
                        locationModule = locationModule,
                        clientInfo = clientInfo,
                        equalsModule = equalsModule,
                        documentCallback = documentCallback,
                        selfieCallback = selfieCallback
                    )
                )
            }
            // The error message combines decoded text with the simple class name of the missing
            // service through StringConcat.appendInterned.
            val builder = StringBuilder().append(SelfieCameraService::class.simpleName)
            val message = arrayOfNulls<Any>(1)
            decodeString("", TextUtils.indexOf("", "", 0, 0) + 1, message)
            throw NotImplementedError(StringConcat.appendInterned(message[0] as String, builder))
        }
        val builder = StringBuilder().append(DocumentCameraService::class.simpleName)
        val message = arrayOfNulls<Any>(1)
        // MeasureSpec.getMode(0) is 0, so the length argument here is 1.
        decodeString("", View.MeasureSpec.getMode(0) + 1, message)
        throw NotImplementedError(StringConcat.appendInterned(message[0] as String, builder))
    }

    companion object {

        /**
         * Each update of these counters stores (value + constant) % 128, keeping them within
         * 0..127.
         */
        private var decoderCounter = 0
        private var decoderState = 1
        private var initCounter = 0
        /**
         * Set by initKeys and read by both decoders, so initKeys must run before either decoder.
         */
        private var streamKey = 0L
        private var xorInt = 0
        private var xorKey = 0L
        private var xorChar = '\u0000'
        private var initState = 1

        @JvmField
        val CAPTURE_BUNDLE_ID: String

        /**
         * initKeys comes first because decodeString reads streamKey; complexToFloat(0) is 0.0f, so
         * length is 0 + 1 = 1.
         */
        init {
            initKeys()
            val complexToFloat = TypedValue.complexToFloat(0)
            val length = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", length, decoded)
            CAPTURE_BUNDLE_ID = (decoded[0] as String).intern()
            val step = initCounter + 83
            initState = step % 128
        }

        /**
         * Define as chaves usadas na decodificação das strings ofuscadas.
         */
        @JvmStatic
        fun initKeys() {
            // Every call assigns the same four values, so repeated calls leave the same state.
            streamKey = 3680521891823038962L
            xorKey = -4276562810125910444L
            xorChar = '\uc983'
            xorInt = -18560637
        }

        // Decodifica uma string ofuscada por meio de métodos carregados por reflexão e grava o resultado em out[0].
        private fun decodeString(encoded: String, length: Int, out: Array<Any?>) {
            val entryStep = decoderState + 59
            decoderCounter = entryStep % 128
            val chars = encoded.toCharArray()
            val state = DecodeState()
            // The working array comes from the derived key, the input and the length. The loop
            // starts at 4, so the first four chars serve only as mixing values and are left out of
            // the result.
            val decoded = DecodeState.prepare(streamKey xor 0xcc5c86cb9cfd2d8buL.toLong(), chars, length)
            state.index = 4
            while (state.index < decoded.size) {
                val index = state.index
                val loopStep = decoderState + 73
                decoderCounter = loopStep % 128
                val offset = index - 4
                state.offset = offset
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // index % 4; for index 6 that is decoded[2].
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = offset.toLong()
                // Reflected methods are cached under fixed integer keys, so the class load and the
                // getMethod lookup happen only the first time each key is used.
                val methodCache = HiddenClassLoader.methodCache
                val charValue = try {
                    var method = methodCache[-1006004110]
                    if (method == null) {
                        // The arguments come from platform calls that return fixed values on a
                        // normal device; MeasureSpec.getMode(0) and getDefaultSize(0, 0) are both
                        // 0.
                        val loaded = HiddenClassLoader.loadClass(
                            94 - View.MeasureSpec.getMode(0),
                            View.getDefaultSize(0, 0) + 245,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val longType = Long::class.java
                        method = loaded.getMethod("", longType, longType, longType)
                        methodCache[-1006004110] = method
                    }
                    (method as Method).invoke(null, mixed, position, streamKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the method's own failure in InvocationTargetException, so
                    // its cause is rethrown to surface the real error; other throwables are
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    var method = methodCache[-1150077967]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (HiddenClassLoader.loadClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 71,
                            101 - TextUtils.lastIndexOf("", '0', 0),
                            (26278 - View.MeasureSpec.getMode(0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1150077967] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading chars; a 10-char working array yields a 6-char string.
            val result = String(decoded, 4, decoded.size - 4)
            val exitStep = decoderCounter + 89
            decoderState = exitStep % 128
            out[0] = result
        }

        // Decodifica uma string ofuscada com chave e tabela de substituição e grava o resultado em out[0].
        private fun decodeWithTable(
            shift: Int,
            encoded: String,
            seed: Char,
            keyText: String,
            tableText: String,
            out: Array<Any?>
        ) {
            // The method throws NullPointerException before decoding anything if this sum is odd;
            // with decoderState at 1, 1 + 41 = 42 is even, so decoding continues.
            val entryStep = decoderState + 41
            decoderCounter = entryStep % 128
            if (entryStep % 2 != 0) {
                throw NullPointerException()
            }
            val tableSource = tableText.toCharArray()
            val keySource = keyText.toCharArray()
            val input = encoded.toCharArray()
            val state = TableDecodeState()
            val key = CharArray(keySource.size)
            val table = CharArray(tableSource.size)
            System.arraycopy(keySource, 0, key, 0, keySource.size)
            System.arraycopy(tableSource, 0, table, 0, tableSource.size)
            // Only key[0] is mixed with seed and only table[2] is shifted, so keyText needs at
            // least one char and tableText at least three, or these lines throw
            // ArrayIndexOutOfBoundsException.
            key[0] = (key[0].code xor seed.code).toChar()
            // shift is narrowed to a Char before the addition, so only its low 16 bits count, and
            // the sum wraps when converted back to a Char.
            table[2] = (table[2].code + shift.toChar().code).toChar()
            val output = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                val methodCache = HiddenClassLoader.methodCache
                // Two reflected calls read indices from the state: first selects the table entry,
                // and second selects the key and table slot that is rewritten later in the
                // iteration.
                val first = try {
                    var method = methodCache[-2039118321]
                    if (method == null) {
                        method = (HiddenClassLoader.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 52,
                            TextUtils.getOffsetAfter("", 0) + 1208,
                            (19759 - Color.blue(0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        methodCache[-2039118321] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = methodCache[-541489685]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = (HiddenClassLoader.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 83,
                            498 - (Process.myTid() shr 22),
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        methodCache[-541489685] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // key[state.index % 4] needs keyText to have at least four chars. The weighted key
                // char and table[first] go into a third reflected call that updates the state.
                val weight = key[state.index % 4].code * 32718
                val tableChar = table[first]
                try {
                    var method = methodCache[1486981090]
                    if (method == null) {
                        method = (HiddenClassLoader.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 72,
                            102 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            ((Process.myPid() shr 22) + 26278).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        methodCache[1486981090] = method
                    }
                    (method as Method).invoke(null, state, weight, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The replacement char is built from key[second], weighted the same way, and
                // table[first] again. It is stored in table[second], and key[second] takes
                // state.current, so later iterations see the updated key and table.
                val secondWeight = key[second].code * 32718
                val secondTableChar = table[first]
                val replacement = try {
                    var method = methodCache[433133893]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // These platform calls return fixed values on a normal device:
                        // convertQuartSecToDecDegrees(0) is 0.0, giving 52, and getMirror('0') is
                        // '0' (code 48), giving 1256 - 48 = 1208.
                        val classIndex = 52 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val classOffset = 1256 - AndroidCharacter.getMirror('0').code
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = (HiddenClassLoader.loadClass(
                            classIndex,
                            classOffset,
                            (19760 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        methodCache[433133893] = method
                    }
                    (method as Method).invoke(null, secondWeight, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                table[second] = replacement
                key[second] = state.current
                val current = key[second]
                val index = state.index
                // The output char is the updated key char XORed with the input char and with the
                // three stored keys, each first XORed with the same mask. xorInt and xorChar are
                // narrowed to Int and Char after masking, so only their low 32 and 16 bits take
                // part.
                val mixed = (current.code xor input[index].code).toLong() xor
                    (xorKey xor 0x74b190affee4c983L) xor
                    (xorInt.toLong() xor 0x74b190affee4c983L).toInt().toLong() xor
                    (xorChar.code.toLong() xor 0x74b190affee4c983L).toInt().toChar().code.toLong()
                // Truncating to Char keeps the low 16 bits, so the output has one char for each
                // input char.
                output[index] = mixed.toInt().toChar()
                // Unlike decodeString, this loop advances state.index itself.
                state.index = index + 1
                val loopStep = decoderCounter + 107
                decoderState = loopStep % 128
            }
            val result = String(output)
            val exitStep = decoderCounter + 125
            decoderState = exitStep % 128
            out[0] = result
        }
    }
}
