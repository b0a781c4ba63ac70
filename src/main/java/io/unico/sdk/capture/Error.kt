/*
 * Holds a capture configuration whose fields Gson maps to the SerializedName keys, and exposes
 * them through getters plus equals, hashCode and toString. Before returning, most of these methods
 * advance the companion counters stateIndex and stateCounter modulo 128, and on one parity of the
 * sum they throw instead of returning. The counters live in the companion object, so every
 * instance shares them and each call's outcome depends on the calls made before it. toString
 * builds its labels through decodeString, which runs each character through methods fetched by
 * reflection and cached in ReflectionLoader.methodCache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Instances are immutable. sdkPk, enableLogo and metaTags are nullable, and the other fields are
 * not.
 */
public class Error(
    @SerializedName("SdkPk")
    private val sdkPk: OriginType?,
    @SerializedName("CameraType")
    private val cameraType: Int,
    @SerializedName("Token")
    private val token: String,
    @SerializedName("Ec")
    private val ec: String,
    @SerializedName("Dk")
    private val dk: String,
    @SerializedName("EnableLogo")
    private val enableLogo: Boolean?,
    @SerializedName("MetaTags")
    private val metaTags: List<String>?
) {
    public fun getEc(): String {
        // base is read once and reused for second, so second always equals first and the later
        // check sees the same parity. From stateIndex 0, first is 17, which is odd, so ec is
        // returned and stateCounter becomes 17.
        val base = stateIndex
        val first = base + 17
        stateCounter = first % 128
        val value: String
        if (first % 2 != 0) {
            value = ec
        } else {
            value = ec
            throw ArithmeticException("/ by zero")
        }
        val second = base + 17
        stateCounter = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    public fun getCameraType(): Int {
        val first = stateCounter + 109
        var next = first % 128
        stateIndex = next
        val value: Int
        // From stateCounter 1, first is 110, which is even, so stateIndex becomes 110, cameraType
        // is returned and stateCounter becomes (110 + 83) % 128 = 65. An odd sum throws instead.
        if (first % 2 == 0) {
            value = cameraType
        } else {
            value = cameraType
            throw ArithmeticException("/ by zero")
        }
        next += 83
        stateCounter = next % 128
        return value
    }

    override fun hashCode(): Int {
        val first = stateCounter + 97
        stateIndex = first % 128
        val head: Int
        val sdkPkHash: Int
        // The parity of first picks which of two formulas combines dk, ec and sdkPk.
        if (first % 2 == 0) {
            head = androidx.constraintlayout.core.parser.a_2.c(ec, dk.hashCode() * 31, 31)
            sdkPkHash = sdkPk?.hashCode() ?: 0
        } else {
            // Kotlin masks an Int shift distance to its low five bits, so shl 95 shifts by 31.
            head = (dk.hashCode() * 66 - ec.hashCode()) shl 95
            sdkPkHash = if (sdkPk == null) 0 else sdkPk.hashCode()
        }
        // The remaining fields are folded in by multiplying by 31. A null enableLogo or metaTags
        // contributes 0, and cameraType is added last without a multiplier.
        val withToken = androidx.constraintlayout.core.parser.a_2.c(token, (head + sdkPkHash) * 31, 31)
        val enableLogoHash: Int
        if (enableLogo != null) {
            enableLogoHash = enableLogo.hashCode()
            stateCounter = (stateIndex + 7) % 128
        } else {
            enableLogoHash = 0
        }
        val withEnableLogo = (withToken + enableLogoHash) * 31
        var metaTagsHash = 0
        if (metaTags != null) {
            metaTagsHash = metaTags.hashCode()
            stateIndex = (stateCounter + 113) % 128
        }
        return (withEnableLogo + metaTagsHash) * 31 + cameraType
    }

    public fun getSdkPk(): OriginType? {
        // From stateCounter 1, stateIndex becomes 24 and second is 125, which is odd, so sdkPk is
        // returned. An even second throws.
        stateIndex = (stateCounter + 23) % 128
        val value = sdkPk
        val second = stateIndex + 101
        stateCounter = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    public fun getEnableLogo(): Boolean? {
        // This getter has no throwing branch. It only advances both counters around the read.
        stateIndex = (stateCounter + 67) % 128
        val value = enableLogo
        stateCounter = (stateIndex + 101) % 128
        return value
    }

    public fun getToken(): String {
        // From stateIndex 0, first is 59, which is odd, so token is returned. An even sum throws.
        val first = stateIndex + 59
        stateCounter = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        return token
    }

    public fun getDk(): String {
        // From stateIndex 0, first is 119, which is odd, so stateCounter becomes 119 and
        // stateIndex returns to (119 + 9) % 128 = 0.
        val first = stateIndex + 119
        var next = first % 128
        stateCounter = next
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val value = dk
        next += 9
        stateIndex = next % 128
        return value
    }

    public fun getMetaTags(): List<String>? {
        // Unlike the other getters, an odd sum throws here. From stateCounter 1, first is 118, so
        // metaTags is returned.
        val first = stateCounter + 117
        stateIndex = first % 128
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        return metaTags
    }

    override fun toString(): String {
        // Labels from decodeString alternate with each field value. The builder, cameraType and a
        // closing parenthesis are then passed to a_2.s, whose result is kept.
        val builder = StringBuilder()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val result = androidx.compose.animation.a_2.s(
            builder.append(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 22391)).append(dk)
                .append(decodeString("", 16649 - (ViewConfiguration.getScrollBarSize() shr 8))).append(ec)
                .append(decodeString("", 34964 - zoomControlsTimeout.sign)).append(sdkPk)
                .append(decodeString("", elapsedCpuTime.sign + 18250)).append(token)
                .append(decodeString("", TextUtils.indexOf("", "") + 37607)).append(enableLogo)
                .append(decodeString("", KeyEvent.normalizeMetaState(0) + 10487)).append(metaTags)
                .append(decodeString("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 39217)),
            cameraType,
            ')'
        )
        // After building, the parity of stateCounter + 9 decides whether the string is returned or
        // an ArithmeticException is thrown.
        val last = stateCounter + 9
        stateIndex = last % 128
        if (last % 2 == 0) {
            return result
        }
        throw ArithmeticException("/ by zero")
    }

    override fun equals(other: Any?): Boolean {
        // An even first throws before any comparison, even when both references are the same
        // object.
        val first = stateIndex + 105
        stateCounter = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is Error) {
            return false
        }
        // Fields are compared in the order dk, ec, sdkPk, token, enableLogo, metaTags, cameraType,
        // and the method returns at the first mismatch. The counter writes on the mismatch paths
        // only change the shared state.
        if (dk == other.dk) {
            if (ec != other.ec) {
                stateIndex = (stateCounter + 29) % 128
                return false
            }
            if (sdkPk != other.sdkPk) {
                stateCounter = (stateIndex + 63) % 128
                return false
            }
            if (token != other.token) {
                stateCounter = (stateIndex + 23) % 128
                return false
            }
            if (enableLogo != other.enableLogo) {
                val next = stateIndex + 103
                stateCounter = next % 128
                return next % 2 == 0
            }
            if (metaTags != other.metaTags) {
                return false
            }
            return cameraType == other.cameraType
        }
        return false
    }

    private companion object {

        // Counters driving the obfuscated branch checks
        private var decodeStepA = 0
        /**
         * decodeStepA and decodeStepB are advanced only by decode, apart from stateIndex and
         * stateCounter, which the instance methods use.
         */
        private var decodeStepB = 1
        private var stateIndex = 0
        private var stateCounter = 1
        /**
         * decode XORs this with a fixed constant to form the mask applied to each reflective
         * result.
         */
        private var xorKey = 6362445412080940215L

        /**
         * Wraps decode, which reports through a one-element array, and interns the result so that
         * equal labels share one pooled String.
         */
        private fun decodeString(encoded: String, key: Int): String {
            val out = arrayOfNulls<Any>(1)
            decode(encoded, key, out)
            return (out[0] as String).intern()
        }

        // Rethrows the cause of a failed reflective call, or the failure itself
        private inline fun <T> rethrowingCause(block: () -> T): T {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Rethrowing its cause surfaces the target's own exception, and a throwable with no
            // cause is rethrown as is.
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string through reflectively loaded helper methods
        private fun decode(encoded: String, key: Int, out: Array<Any?>) {
            // This is the same parity gate as in the getters: an even entry throws before any
            // work.
            val entry = decodeStepA + 7
            decodeStepB = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            val chars: CharArray = encoded.toCharArray()
            // DecodeState carries the key and the loop index to the reflective methods, which
            // receive it as both object arguments.
            val callbacks = DecodeState()
            callbacks.key = key
            val length = chars.size
            val dArr = LongArray(length)
            callbacks.index = 0
            decodeStepB = (decodeStepA + 83) % 128

            // The loop ends only if the second reflective call advances callbacks.index, since
            // nothing else in this loop changes it.
            while (callbacks.index < chars.size) {
                decodeStepA = (decodeStepB + 21) % 128
                val index = callbacks.index
                val code = chars[index].code
                val value = rethrowingCause {
                    val cache = ReflectionLoader.methodCache
                    // Each Method is looked up once per key and stored in methodCache, so later
                    // calls skip loadClass and getMethod.
                    var method = cache[-521910323]
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            52 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1053,
                            (27369 - TextUtils.getOffsetAfter("", 0)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-521910323] = method
                    }
                    (method as Method).invoke(null, code, callbacks, callbacks) as Long
                }
                // Each character's reflective result is masked with the combined key before it is
                // stored.
                dArr[index] = value xor (xorKey xor 0x64b37faac4e0f97aL)
                rethrowingCause {
                    val cache = ReflectionLoader.methodCache
                    // This is the same cache key as in the second loop, so whichever loop runs
                    // first loads the method for both.
                    var method = cache[668265615]
                    if (method == null) {
                        val first = 52 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ReflectionLoader.loadClass(
                            first,
                            packedPositionForGroup.sign + 1156,
                            (TextUtils.lastIndexOf("", '0') + 11714).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = method
                    }
                    (method as Method).invoke(null, callbacks, callbacks)
                }
            }
            // The second pass rewinds the index and keeps only the low 16 bits of each stored long
            // as a char.
            val result = CharArray(length)
            callbacks.index = 0

            while (true) {
                val index = callbacks.index
                if (index >= chars.size) {
                    // This is the only exit from the loop: the finished array becomes the String
                    // placed in out[0].
                    out[0] = String(result)
                    return
                }
                result[index] = dArr[index].toInt().toChar()
                rethrowingCause {
                    val cache = ReflectionLoader.methodCache
                    var method = cache[668265615]
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            52 - Color.alpha(0),
                            1156 - View.MeasureSpec.getSize(0),
                            (11713 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[668265615] = method
                    }
                    (method as Method).invoke(null, callbacks, callbacks)
                }
            }
        }
    }
}
