/*
 * Runs a face capture screen and reports its outcome to a listener. A caller uses start, which
 * stores the listener in a static slot and launches this activity with six intent extras whose
 * names are rebuilt at runtime by decodeChars. On create, the activity tints its views from
 * extras, reads a session string and, based on a boolean extra, builds either a LivenessProcessor
 * or an IntegrationProcessor wired to private handlers. Each finishing handler calls
 * onCaptureFinished on the stored listener and then finish; the readers rebuild their extra names
 * with decode, so those names must match what start wrote.
 */
package io.unico.liveness.facetec

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import com.privora.acessobio_android.R
import com.facetec.sdk.FaceTecSessionResult
import io.unico.sdk.capture.CallbackPayload
import io.unico.sdk.capture.CaptureCallbacks
import io.unico.sdk.capture.CaptureResult
import io.unico.sdk.capture.CipherCursor
import io.unico.sdk.capture.DecoderState
import io.unico.sdk.capture.DynamicLoader
import io.unico.sdk.capture.IntegrationProcessor
import io.unico.sdk.capture.LaunchOptions
import io.unico.sdk.capture.LivenessConfig
import io.unico.sdk.capture.LivenessOutput
import io.unico.sdk.capture.LivenessProcessor
import io.unico.sdk.capture.LivenessSettings
import io.unico.sdk.capture.SessionResultMapper
import java.lang.reflect.Method

/**
 * Every outcome is delivered through the static callbacks listener, not through setResult, so the
 * launching screen learns results only via the listener passed to start.
 */
class FaceTecActivity: AppCompatActivity() {

    companion object{

        /**
         * Table entries and the stored key fields are XORed with this constant and truncated
         * before use, so stored and effective values differ; changing it changes every string
         * decode produces.
         */
        private const val MASK = 0x4c533256bcc6c18aL

        /**
         * Static, so it outlives activity instances and the last call to start decides who gets
         * results; while null, every callbacks?. call in this class does nothing.
         */
        private var callbacks: CaptureCallbacks? = null

        /**
         * These three ints are stored raw and only take effect after XOR with MASK inside decode;
         * initDecoderKeys is what fills them.
         */
        private var keyOffset = 0
        private var keyAdjust = 0
        private var streamKey = 0
        /**
         * decode reads keyBytes when it is non-null and falls back to keyShorts otherwise.
         */
        private var keyBytes: ByteArray? = null
        private var keyShorts: ShortArray? = null

        /**
         * decodeChars indexes this array at offset plus position, so offset + length must stay
         * within its size.
         */
        private var charTable = charArrayOf()
        private var charKey = -2950757374197115529L

        /**
         * Must stay above the KEY_ properties: companion initializers run in declaration order,
         * and decode reads keyOffset, keyAdjust, streamKey and keyBytes, which would still be zero
         * or null if this ran later.
         */
        init {
            initDecoderKeys()
        }

        // Intent extra keys are stored encoded and rebuilt when the class loads.
        private val KEY_LIVENESS_MODE = decode(
            (Process.myTid() shr 22).toByte(),
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 43,
            -1980661570 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (-34 - TextUtils.indexOf("", "")).toShort(),
            -35909057 - TextUtils.indexOf("", '0', 0, 0)
        ).intern()
        private val KEY_CAPTURE_MODE = decode(
            (TextUtils.lastIndexOf("", '0') + 1).toByte(),
            View.MeasureSpec.getMode(0) - 41,
            TextUtils.indexOf("", "", 0) - 1980661561,
            ((ViewConfiguration.getTouchSlop() shr 8) - 28).toShort(),
            (ViewConfiguration.getLongPressTimeout() shr 16) - 35909052
        ).intern()
        private val KEY_PROGRESS_COLOR = decode(
            (TextUtils.lastIndexOf("", '0', 0) + 1).toByte(),
            ExpandableListView.getPackedPositionGroup(0L) - 20,
            -1980661537 - Gravity.getAbsoluteGravity(0, 0),
            (-92 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toShort(),
            -35909063 - (ViewConfiguration.getTouchSlop() shr 8)
        ).intern()
        private val KEY_BACKGROUND_COLOR = decode(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 37,
            -1980661552 - TextUtils.lastIndexOf("", '0', 0),
            (22 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
            -35909064 - ImageFormat.getBitsPerPixel(0)
        ).intern()
        private val KEY_SESSION = decode(
            ((Process.getThreadPriority(0) + 20) shr 6).toByte(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) - 40,
            -1980661506 + (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            (TextUtils.indexOf("", '0', 0) - 70).toShort(),
            -35909046 - signOf(TypedValue.complexToFloat(0))
        ).intern()

        /**
         * Only launches the screen; the result arrives later through listener.onCaptureFinished,
         * and listener.onActivityDestroyed follows when the activity is destroyed.
         */
        fun start(context: Context, isLiveness: Boolean, mode: Int, options: LaunchOptions, listener: CaptureCallbacks) {
            // Assigned before startActivity so the listener is in place by the time onCreate or an
            // early failure path reads it.
            callbacks = listener
            val intent = Intent(context, FaceTecActivity::class.java)
            // The boolean written here is what isLivenessMode reads; its name comes from
            // decodeChars while the reader uses decode, so both must yield the same text or the
            // reader falls back to false.
            intent.putExtra(
                decodeChars(
                    signOf(PointF.length(0.0f, 0.0f)),
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 40793).toChar(),
                    10 - signOf(PointF.length(0.0f, 0.0f))
                ).intern(),
                isLiveness
            )
            // The int written here is what captureMode reads, defaulting to 0 if the names
            // disagree.
            intent.putExtra(
                decodeChars(
                    (Process.myPid() shr 22) + 10,
                    (36408 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    Process.getElapsedCpuTime().compareTo(0L) + 10
                ).intern(),
                mode
            )
            // The four option extras are written under names rebuilt the same way; readSessionKey
            // and applyColors read values by name, so any change here must keep those names in
            // step.
            intent.putExtra(
                decodeChars(
                    21 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (TextUtils.getTrimmedLength("") + 46251).toChar(),
                    12 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ).intern(),
                options.getFirstExtra()
            )
            intent.putExtra(
                decodeChars(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33,
                    (38067 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    15 - View.MeasureSpec.getMode(0)
                ).intern(),
                options.getSecondExtra()
            )
            intent.putExtra(
                decodeChars(
                    47 - TextUtils.lastIndexOf("", '0'),
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 32
                ).intern(),
                options.getThirdExtra()
            )
            intent.putExtra(
                decodeChars(
                    10 - Color.blue(0),
                    (36408 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    signOf(AudioTrack.getMinVolume()) + 11
                ).intern(),
                options.getFourthExtra()
            )
            context.startActivity(intent)
        }

        /**
         * Public and callable again; doing so resets the decoder keys to these values before the
         * next decode.
         */
        fun initDecoderKeys() {
            keyOffset = -892813624
            keyAdjust = -1127824962
            streamKey = -1092276317
            keyBytes = byteArrayOf()
        }

        /**
         * Maps a float to -1, 0 or 1; NaN fails both comparisons and gives -1. For example
         * PointF.length(0f, 0f) is 0, so signOf returns 0.
         */
        private fun signOf(value: Float) = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Same mapping for doubles, with NaN again giving -1.
         */
        private fun signOf(value: Double) = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Looks up a static method once, keeps it under its id and calls it, rethrowing the underlying cause.
        private fun invokeCached(id: Int, vararg args: Any?, lookup: () -> Method): Any? {
            // Catching Throwable covers failures from the lookup lambda as well as from invoke;
            // Method.invoke wraps the callee's exception in InvocationTargetException, whose cause
            // is what gets rethrown.
            try {
                val cache = DynamicLoader.methodCache
                // The cache is keyed only by id, so call sites that share an id also share
                // whichever method the first lookup returned; each lambda given with the same id
                // must resolve to the same method.
                var method = cache[id]
                if (method == null) {
                    method = lookup()
                    cache[id] = method
                }
                // The null receiver means the looked-up method must be static; primitive arguments
                // are boxed and unboxed by reflection.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rebuilds an encoded string from the byte (or short) key table.
        private fun decode(mask: Byte, lengthSeed: Int, offset: Int, shift: Short, seed: Int): String {
            // state carries index, position, current and previous across the reflective call below
            // and the loop, so the first character and the remaining ones share one cursor.
            val state = DecoderState()
            val builder = StringBuilder()
            // A result of -1 means the real length is not given directly and must instead be read
            // from the key table.
            var length = invokeCached(1135783288, lengthSeed, keyAdjust) {
                (DynamicLoader.loadClass(
                    94 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 245,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            val fromTable = length == -1
            if (fromTable) {
                var table = keyBytes
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = invokeCached(503966910, table[index].toInt()) {
                            (DynamicLoader.loadClass(
                                84 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                498 - (Process.myTid() shr 22),
                                (Process.myTid() shr 22).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        } as Byte
                    }
                    table = decoded
                }
                // The length read from the table has its stored value unmasked, adjusted by
                // keyAdjust and cut to a byte or short, so it lands in -128..127 or -32768..32767.
                length = if (table != null) {
                    val index = invokeCached(1135783288, offset, keyOffset) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        (DynamicLoader.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 94,
                            245 - TextUtils.getOffsetAfter("", 0),
                            (elapsed.compareTo(0L) - 1).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    } as Int
                    ((keyBytes!![index].toLong() xor MASK).toInt().toByte() + (keyAdjust.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((keyShorts!![offset + (keyOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (keyAdjust.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all work and decode returns an empty string.
            if (length > 0) {
                // index starts at the far end of the segment because the loop reads with
                // state.index--, walking the table backwards; one extra step is added when the
                // length came from the table.
                state.index = offset + length - 2 + (keyOffset.toLong() xor MASK).toInt() + (if (fromTable) 1 else 0)
                // This call produces the first character into state.current and returns the
                // builder that receives it.
                val target = invokeCached(-1760886458, state, seed, streamKey, builder) {
                    (DynamicLoader.loadClass(
                        (Process.myPid() shr 22) + 83,
                        498 - TextUtils.indexOf("", ""),
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>).getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                } as StringBuilder
                target.append(state.current)
                state.previous = state.current
                var table = keyBytes
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = table != null
                // position starts at 1 because one character is already emitted, so the loop adds
                // length - 1 more and the result has length characters in all.
                state.position = 1
                while (state.position < length) {
                    if (useBytes) {
                        val value = (keyBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        // Each character is the previous character's code plus the masked, shifted
                        // table value, so an error in one entry shifts every later character. For
                        // example previous 'a' (97) plus a delta of 1 gives 'b'.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (keyShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                        // Same running sum over the short table; toChar keeps only the low 16
                        // bits, so sums wrap modulo 65536.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            return builder.toString()
        }

        // Rebuilds an encoded string from the char table.
        private fun decodeChars(offset: Int, key: Char, length: Int): String {
            // cursor.index is advanced only by the reflective call with id -1815114641, so both
            // loops end only because that call moves the cursor forward.
            val cursor = CipherCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Each table char is expanded to a Long first, then mixed with its position,
                // charKey and key, so the same table char gives different output at different
                // positions.
                val mixed = invokeCached(2127506431, charTable[offset + position].code) {
                    (DynamicLoader.loadClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 94,
                        245 - ((Process.getThreadPriority(0) + 20) shr 6),
                        signOf(TypedValue.complexToFloat(0)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                } as Long
                values[position] = invokeCached(1486162423, mixed, cursor.index.toLong(), charKey, key.code) {
                    (DynamicLoader.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52,
                        TextUtils.getTrimmedLength("") + 1053,
                        (27368 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    ) as Class<*>).getMethod(
                        "",
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Long
                // moves the cursor forward
                invokeCached(-1815114641, cursor, cursor) {
                    (DynamicLoader.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 52,
                        ExpandableListView.getPackedPositionGroup(0L) + 1156,
                        (11761 - AndroidCharacter.getMirror('0').code).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            // The second pass narrows each Long to a Char, keeping the low 16 bits: 0x10041
            // becomes 65601 as an Int and then 'A' (0x41).
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                invokeCached(-1815114641, cursor, cursor) {
                    (DynamicLoader.loadClass(
                        Process.getElapsedCpuTime().compareTo(0L) + 51,
                        (ViewConfiguration.getTouchSlop() shr 8) + 1156,
                        (11712 - ImageFormat.getBitsPerPixel(0)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            return String(chars)
        }
    }

    /**
     * Both objects are created on first access, which happens only on the liveness path in
     * startCapture.
     */
    private val config by lazy { LivenessConfig() }
    private  val settings by lazy { LivenessSettings() }
    /**
     * Holds the liveness processor so onActivityResult can pull its session result and output
     * later; stays null on the integration path.
     */
    private var reportView: LivenessProcessor? = null
    /**
     * Holds the integration processor; set only when isLivenessMode returns false.
     */
    private var multiWindow: IntegrationProcessor? = null

    /**
     * The layout must be set before applyColors, which looks up views in it; a null session key
     * means failure was already reported and finish was called, so capture never starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_facetec)
        applyColors()
        readSessionKey()?.let {
            startCapture(it)
        }
    }
    /**
     * On finishing paths this follows onCaptureFinished, so the listener sees both calls in that
     * order.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbacks?.onActivityDestroyed()
    }
    private fun livenessConfig() = this.config
    /**
     * Reads the same extra twice under names from two separate decode calls; if it is missing or
     * empty, this reports Failure(11) with the flag false, finishes and returns null.
     */
    private fun readSessionKey(): String? = if (intent.extras?.getString(
            decode(
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toByte(),
                ExpandableListView.getPackedPositionChild(0L) - 39,
                -1980661507 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                (-71 - (ViewConfiguration.getTouchSlop() shr 8)).toShort(),
                -35909046 + (KeyEvent.getMaxKeyCode() shr 16)
            ).intern()
        )?.isNotEmpty() == true) {
        intent.extras?.getString(
            decode(
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                View.MeasureSpec.getMode(0) - 40,
                -1980661506 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                (KeyEvent.keyCodeFromString("") - 71).toShort(),
                MotionEvent.axisFromString("") - 35909045
            ).intern()
        )
    } else {
        callbacks?.onCaptureFinished(CaptureResult.Failure(11), null, false)
        finish()
        null
    }
    /**
     * The background tint is applied first, then the progress bar tint; each read falls back to
     * its default when the extra is absent.
     */
    private fun applyColors() {
        getColorExtra(
            decode(
                (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
                -36 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                -1980661552 - TextUtils.lastIndexOf("", '0', 0),
                (22 - TextUtils.getCapsMode("", 0, 0)).toShort(),
                signOf(ViewConfiguration.getScrollFriction()) - 35909064
            ).intern(),
            R.color.facetecColorBackground
        ).let {
            findViewById<RelativeLayout>(R.id.unico_loading_capture).setBackgroundColor(
                it
            )
        }
        getColorExtra(
            decode(
                signOf(PointF.length(0.0f, 0.0f)).toByte(),
                signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 20,
                -1980661537 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (KeyEvent.getDeadChar(0, 0) - 93).toShort(),
                signOf(AudioTrack.getMaxVolume()) - 35909064
            ).intern(),
            R.color.facetecColorProgressBarCapture
        ).let {
            // Wrapping the value in ColorStateList.valueOf applies it to every state of the
            // indeterminate drawable.
            findViewById<ProgressBar>(R.id.unico_progressBar_capture).indeterminateTintList =
                ColorStateList.valueOf(it)
        }
    }
    private fun livenessSettings() = this.settings
    /**
     * Falls back to 0 when there are no extras at all; Bundle.getInt already returns 0 for a
     * missing key.
     */
    private fun captureMode() = intent.extras?.getInt(
        decode(
            Color.red(0).toByte(),
            -41 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            TextUtils.indexOf("", "", 0) - 1980661561,
            (-28 - View.combineMeasuredStates(0, 0)).toShort(),
            -35909053 - ImageFormat.getBitsPerPixel(0)
        ).intern()
    ) ?: 0
    /**
     * Returns the int stored under key, or defaultValue when extras are null or the key is absent.
     */
    private fun getColorExtra(key: String, @ColorRes defaultValue: Int): Int = intent.extras?.getInt(
        key,
        defaultValue
    ) ?: defaultValue
    /**
     * A missing extra gives false, which routes startCapture to the integration path.
     */
    private fun isLivenessMode() = intent.extras?.getBoolean(
        decode(
            ExpandableListView.getPackedPositionType(0L).toByte(),
            -42 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
            -1980661570 - TextUtils.indexOf("", ""),
            (KeyEvent.normalizeMetaState(0) - 34).toShort(),
            -35909104 + AndroidCharacter.getMirror('0').code
        ).intern()
    ) ?: false
    /**
     * Ignores requestCode and resultCode: whenever a liveness processor exists, its current
     * session result and output are reported as success, even if either is null, and the screen
     * finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        reportView?.let {
            onCaptureLivenessSuccess(it.getSessionResult(),
            reportView?.getLivenessOutput())
        }
    }

    /**
     * The parameter holds the session string from readSessionKey, not an Android Context; the
     * activity itself is passed as this.
     */
    private fun startCapture(context: String) {
        if (isLivenessMode()) {
            // The capture-mode int is passed to LivenessProcessor in the position its name
            // suggests is an internet check.
            val verifyInternetConnection = captureMode()

            reportView = LivenessProcessor(
                context,
                this,
                livenessConfig(),
                verifyInternetConnection,
                { payload: CallbackPayload -> getEncryptedCallback(payload) },
                { _: CaptureResult -> onCaptureLivenessError() },
                { isLive: Boolean -> onPredictCallback(isLive) },
                { result: FaceTecSessionResult, output: LivenessOutput -> onCaptureLivenessSuccess(result, output) },
                livenessSettings()
            )
        } else {
            // The integration path supplies only success and error handlers, so no encryption or
            // prediction callbacks run there.
            multiWindow = IntegrationProcessor(
                context,
                this,
                { result: FaceTecSessionResult -> onCaptureIntegrationsSuccess(result) },
                { onCaptureIntegrationsError() }
            )
        }
    }

    /**
     * Returns an empty string when no listener is set, so the processor always receives a non-null
     * value.
     */
    private fun getEncryptedCallback(payload: CallbackPayload): String =
        callbacks?.encryptCallback(payload) ?: ""

    /**
     * Forwards the live prediction without finishing, so capture continues afterwards.
     */
    private fun onPredictCallback(isLive: Boolean) {
        callbacks?.onPredict(isLive)
    }

    /**
     * Uses the same Failure(11) code as the other error paths; the true flag marks this as a
     * liveness outcome, while the integration and missing-session paths pass false.
     */
    private fun onCaptureLivenessError() {
        callbacks?.onCaptureFinished(CaptureResult.Failure(11), null, true)
        finish()
    }

    private fun onCaptureIntegrationsError() {
        callbacks?.onCaptureFinished(CaptureResult.Failure(11), null, false)
        finish()
    }

    /**
     * Maps the session result through SessionResultMapper and passes no liveness output, with the
     * flag false.
     */
    private fun onCaptureIntegrationsSuccess(context: FaceTecSessionResult) {
        callbacks?.onCaptureFinished(
            SessionResultMapper().map(context),
            null,
            false
        )
        finish()
    }

    /**
     * Both arguments may be null when called from onActivityResult; the output is passed through
     * unchanged and the flag is true.
     */
    private fun onCaptureLivenessSuccess(context: FaceTecSessionResult?, faceScanetecAuditTrailist: LivenessOutput?) {
        callbacks?.onCaptureFinished(
            SessionResultMapper().map(context),
            faceScanetecAuditTrailist,
            true
        )
        finish()
    }

}
