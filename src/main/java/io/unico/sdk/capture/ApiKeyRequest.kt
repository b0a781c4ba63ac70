/*
 * Holds an API key, a package name and a mobile-tech label as a Gson-serializable request whose
 * constructor is private, so only code inside the class can create one. hashCode, equals and
 * toString are written out by hand. toString and the default mobileTech build their text from the
 * companion's decode routine instead of from literals. The overrides advance the shared
 * callCounter/callToggle pair modulo 128, and decode does the same with
 * decodeCounter/decodeToggle. The init block must call initDecoder before any decoding, because
 * decode reads the char table and cipher key that initDecoder sets.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * mobileTech falls back to defaultMobileTech(), which runs decode, so the companion init has
 * already populated encodedChars and decodeKey by then.
 */
data class ApiKeyRequest private constructor(
    @SerializedName("apiKey")
    val apiKey: String,

    @SerializedName("packgeName")
    val packageName: String,

    @SerializedName("mobileTech")
    val mobileTech: String = defaultMobileTech(),
) {
    /**
     * Uses the same 31-multiplier chaining a data class would use, over apiKey, packageName and
     * mobileTech in that order.
     */
    override fun hashCode(): Int {
        // Counter bookkeeping only: with callToggle 0, step is 53, so callCounter becomes 53.
        val step = callToggle + 53
        callCounter = step % 128
        val parity = step % 2
        val apiKeyHash = apiKey.hashCode() * 31
        // Worked example: if the hashes of apiKey, packageName and mobileTech are 1, 2 and 3, then
        // combined is (2 + 31) * 31 = 1023 and result is 1026.
        val combined = (packageName.hashCode() + apiKeyHash) * 31
        val result = mobileTech.hashCode() + combined
        // With callCounter 53, nextStep is 72, so callToggle becomes 72 and the even branch
        // returns result.
        val nextStep = callCounter + 19
        callToggle = nextStep % 128
        if ((if (nextStep % 2 != 0) 45 else 14) == 45) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Appends three decoded label fragments, each followed by its field value, then closes with
     * ')'. Each fragment's offset, key and length are computed from platform calls just before its
     * decode call.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // Color.blue(0) masks the low byte of 0, so offset is 7.
        val offset = Color.blue(0) + 7
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Converting 0 quarter-seconds gives 0.0 degrees, so the sign term is 0 and key is 23447.
        val key = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 23447).toChar()
        val uptimeMillis = SystemClock.uptimeMillis()
        // On a running device uptime is positive, so the sign term is 1 and length is 28.
        val length = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 27
        val decoded = arrayOfNulls<Any>(1)
        decode(offset, key, length, decoded)
        val withApiKey = builder.append((decoded[0] as String).intern()).append(apiKey)
        val packageOffset = 35 - TextUtils.getTrimmedLength("")
        // For a pid below 2^22 the shift yields 0, which gives key 0 here and packageLength 14 on
        // the next line.
        val packageKey = (android.os.Process.myPid() shr 22).toChar()
        val packageLength = 14 - (android.os.Process.myPid() shr 22)
        val decodedPackage = arrayOfNulls<Any>(1)
        decode(packageOffset, packageKey, packageLength, decodedPackage)
        val withPackageName = withApiKey.append((decodedPackage[0] as String).intern()).append(packageName)
        val techOffset = TextUtils.getOffsetAfter("", 0) + 49
        val minVolume = AudioTrack.getMinVolume()
        // AudioTrack.getMinVolume() returns 0.0f, so techKey is char 0.
        val techKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        // resolveSize with an unspecified zero spec returns 0, so techLength is 13.
        val techLength = View.resolveSize(0, 0) + 13
        val decodedTech = arrayOfNulls<Any>(1)
        decode(techOffset, techKey, techLength, decodedTech)
        val result = withPackageName.append((decodedTech[0] as String).intern())
            .append(mobileTech)
            .append(')')
            .toString()
        val step = callToggle + 105
        callCounter = step % 128
        val parity = step % 2
        return result
    }

    /**
     * Returns true for the same reference. Otherwise it rejects non-ApiKeyRequest values, then
     * compares apiKey, packageName and mobileTech in order and returns false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if ((if (this === other) 88 else 5) != 88) {
            if (other !is ApiKeyRequest) {
                return false
            }
            // The 1/0 flag is 1 only when the apiKeys differ, which skips to the false return
            // further down.
            if ((if (apiKey != other.apiKey) 1 else 0) != 1) {
                if (packageName != other.packageName) {
                    val step = callCounter + 21
                    callToggle = step % 128
                    if (step % 2 != 0) {
                        val unreachable = 80 / 0
                    }
                    return false
                }
                if (mobileTech != other.mobileTech) {
                    return false
                }
                val step = callToggle + 71
                callCounter = step % 128
                val parity = step % 2
                return true
            }
            val step = callCounter + 113
            callToggle = step % 128
            val parity = step % 2
            return false
        }
        // Identity path: counters still advance before returning true.
        val step = callToggle + 53
        callCounter = step % 128
        val parity = step % 2
        return true
    }

    companion object {
        /**
         * Counters that decode alone advances, kept separate from callCounter/callToggle.
         */
        private var decodeCounter = 0
        private var decodeToggle = 1
        /**
         * Passed as the third argument to the per-char cipher method in decode.
         */
        private var decodeKey = 0L
        /**
         * Because this is lateinit, reading it before initDecoder runs throws
         * UninitializedPropertyAccessException. This is why init calls initDecoder first.
         */
        private lateinit var encodedChars: CharArray
        private var callCounter = 1
        private var callToggle = 0
        /**
         * Assigned once in init from a decode of 7 chars starting at offset 0.
         */
        private var cachedMobileTech: String

        /**
         * Order matters: initDecoder must run before decode, which indexes encodedChars and reads
         * decodeKey.
         */
        init {
            initDecoder()
            val pointLength = PointF.length(0.0f, 0.0f)
            val offset = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
            // Color.argb(0, 0, 0, 0) packs to 0, so key is 23894.
            val key = (23894 - Color.argb(0, 0, 0, 0)).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A positive zoom-controls timeout makes the sign term 1, so length is 7.
            val length = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 6
            val decoded = arrayOfNulls<Any>(1)
            decode(offset, key, length, decoded)
            cachedMobileTech = (decoded[0] as String).intern()
            val step = callCounter + 25
            callToggle = step % 128
            if ((if (step % 2 != 0) 96 else 79) != 79) {
                val unreachable = 50 / 0
            }
        }

        @JvmStatic
        fun initDecoder() {
            encodedChars = charArrayOf()
            decodeKey = 6692123194760926480L
        }

        /**
         * When the pressed-state duration is below 65536 ms the shift gives 0. Together with alpha
         * 0, that makes offset 0, key 23894 and length 7, the same arguments the init block uses.
         */
        private fun defaultMobileTech(): String {
            val alpha = Color.alpha(0)
            val key = (23894 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 6
            val decoded = arrayOfNulls<Any>(1)
            decode(alpha, key, length, decoded)
            return (decoded[0] as String).intern()
        }

        // Decodes a string from encodedChars, running each char through reflectively loaded cipher steps.
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The loop ends only when cursor.index reaches length, and this method never
            // increments it. Progress therefore depends on the reflective call that receives the
            // cursor as both arguments.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            val step = decodeCounter + 59
            decodeToggle = step % 128
            val parity = step % 2
            while (true) {
                val position = cursor.index
                if (position >= length) {
                    break
                }
                // offset + length must stay within encodedChars, or this read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = encodedChars[offset + position]
                val methods: MutableMap<Int, Any>
                val charValue: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    methods = ReflectionCache.methods
                    // Methods are cached in ReflectionCache.methods by integer id, so class
                    // loading and getMethod run only on the first miss.
                    var method = methods[2127506431]
                    if (method == null) {
                        val classId = View.getDefaultSize(0, 0) + 94
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            classId,
                            246 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methods[2127506431] = method
                    }
                    charValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val cursorPosition = cursor.index.toLong()
                val cipherKey = decodeKey
                val mixed: Long
                try {
                    // Argument order matches the parameter types declared below (long, long, long,
                    // int): char value, cursor position, decodeKey, then key code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = cipherKey
                    args[1] = cursorPosition
                    args[0] = charValue
                    var method = methods[1486162423]
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 52,
                            1053 - Color.green(0),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 27370).toChar()
                        ) as Class<*>
                        val types = arrayOfNulls<Class<*>>(4)
                        val longType = Long::class.javaPrimitiveType
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        types[3] = Int::class.javaPrimitiveType
                        method = cipherClass.getMethod("", *types)
                        methods[1486162423] = method
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Results are collected first and turned into chars in a second pass over the same
                // length.
                values[position] = mixed
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = methods[-1815114641]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val classId = 52 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val classVariant = 1156 - TextUtils.getCapsMode("", 0, 0)
                        val otherLength = PointF.length(0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            classId,
                            classVariant,
                            ((if (otherLength > 0.0f) 1 else if (otherLength == 0.0f) 0 else -1) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[-1815114641] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The second pass restarts the shared cursor at 0 and again relies on the
            // cursor-advancing call to move forward.
            val chars = CharArray(length)
            cursor.index = 0
            val secondStep = decodeToggle + 73
            decodeCounter = secondStep % 128
            val secondParity = secondStep % 2
            while (true) {
                val position = cursor.index
                // When position reaches length, the finished string goes into out[0], the
                // single-slot array callers read afterwards, and the method returns.
                if ((if (position < length) 82 else 81) != 82) {
                    out[0] = String(chars)
                    return
                }
                val loopStep = decodeToggle + 91
                decodeCounter = loopStep % 128
                if ((if (loopStep % 2 != 0) 0 else 1) != 1) {
                    chars[position] = values[position].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val methods: MutableMap<Int, Any> = ReflectionCache.methods
                        var method = methods[-1815114641]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52,
                                TextUtils.indexOf("", '0', 0, 0) + 1157,
                                (11713 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methods[-1815114641] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits, so a mixed value of 0x10041 becomes
                // 'A'.
                chars[position] = values[position].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val methods: MutableMap<Int, Any> = ReflectionCache.methods
                    var method = methods[-1815114641]
                    if (method == null) {
                        // This is the same cache id as the cursor-advancing method loaded in the
                        // first pass, so normally the cache hit skips this load.
                        val classId = (ViewConfiguration.getFadingEdgeLength() shr 16) + 52
                        val classVariant = 1156 - TextUtils.getOffsetAfter("", 0)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            classId,
                            classVariant,
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[-1815114641] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Counter bookkeeping only: with decodeCounter 10, endStep is 133 and decodeToggle
                // becomes 5.
                val endStep = decodeCounter + 123
                decodeToggle = endStep % 128
                val endParity = endStep % 2
            }
        }
    }
}
