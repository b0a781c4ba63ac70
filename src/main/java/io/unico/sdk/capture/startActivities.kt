/*
 * Gives a pair of strings value semantics: equals compares them, hashCode combines them, and
 * toString joins them with decoded text. The decoded pieces come from a private companion routine.
 * It works from seed arguments, a static byte table and helper methods found by reflection and
 * kept in a shared cache, and it writes its answer into a one-element array. Each of toString,
 * equals and hashCode first advances a static counter modulo 128 and picks a branch by its parity,
 * so that counter state is shared by every instance and call.
 */
package io.unico.sdk.capture

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Both string fields take part in equality, so two instances match only when both pairs are equal,
 * and hashCode reads the same two fields.
 */
class startActivities {
    /**
     * Read by toString, equals and hashCode; as a lateinit property it throws
     * UninitializedPropertyAccessException if any of them runs before it is assigned.
     */
    private lateinit var AcessoBioListener: String

    /**
     * Shares its name with the companion function. Calls written with an argument list resolve to
     * that function, while the bare reference passed to a_2.u in toString reads this field.
     */
    private lateinit var onSystemChangedTypeCameraTimeoutFaceInference: String

    override fun toString(): String {
        val builder = StringBuilder()
        // These five values come from platform queries shifted and offset by fixed numbers. They
        // are the seed arguments for the decoding routine, so changing any of them changes the
        // decoded text.
        val key = (ViewConfiguration.getTouchSlop() shr 8).toByte()
        val lengthSeed = -33 - KeyEvent.getDeadChar(0, 0)
        val offsetSeed = -1139116218 - MotionEvent.axisFromString("")
        val delta = TextUtils.indexOf("", "", 0).toShort()
        val builderSeed = (ViewConfiguration.getFadingEdgeLength() shr 16) + 192713520
        val result = arrayOfNulls<Any>(1)
        // The routine writes its result into result[0], and the cast to String below relies on
        // that.
        onSystemChangedTypeCameraTimeoutFaceInference(key, lengthSeed, offsetSeed, delta, builderSeed, result)
        // Pieces are appended in this order: the first decoded text, then the first field, then
        // the second decoded text.
        val prefixed = builder.append((result[0] as String).intern()).append(AcessoBioListener)
        val key2 = (TextUtils.lastIndexOf("", '0') + 1).toByte()
        val lengthSeed2 = -33 - (ViewConfiguration.getEdgeSlop() shr 16)
        val offsetSeed2 = -1139116197 + (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val delta2 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort()
        val builderSeed2 = 192713496 - (android.os.Process.myPid() shr 22)
        val result2 = arrayOfNulls<Any>(1)
        onSystemChangedTypeCameraTimeoutFaceInference(key2, lengthSeed2, offsetSeed2, delta2, builderSeed2, result2)
        // a_2.u receives the assembled builder, the second field and ')'. Its return value, not
        // the builder, is what toString returns.
        val text = androidx.compose.animation.a_2.u(
            prefixed.append((result2[0] as String).intern()),
            onSystemChangedTypeCameraTimeoutFaceInference,
            ')'
        )
        // If AskPermissionActivity still holds its initial 1, step is 88 and
        // onRequestPermissionsResult becomes 88.
        val step = AskPermissionActivity + 87
        onRequestPermissionsResult = step % 128
        // With step 88, which is even, the selector is 86, which differs from 54, so the method
        // returns here.
        if ((if (step % 2 != 0) 54 else 86) != 54) {
            return text
        }
        val unreachable = 13 / 0
        return text
    }

    override fun equals(other: Any?): Boolean {
        // If onRequestPermissionsResult still holds its initial 0, step is 61.
        // AskPermissionActivity then becomes 61, and because 61 is odd the selector is 3 and
        // execution goes on to the identity test.
        val step = onRequestPermissionsResult + 61
        AskPermissionActivity = step % 128
        val counter = AskPermissionActivity
        if ((if (step % 2 == 0) 53 else 3) != 3) {
            throw NullPointerException()
        }
        // The same reference returns true at once after advancing onRequestPermissionsResult by
        // counter + 3. Otherwise the code checks the type and then compares the fields, where ==
        // on String compares content.
        if ((if (this === other) 1 else 0) != 1) {
            if (other !is startActivities) return false
            // A mismatch in the first field returns false and also advances
            // onRequestPermissionsResult.
            if ((if (AcessoBioListener != other.AcessoBioListener) 1 else 0) != 0) {
                val next = AskPermissionActivity + 119
                onRequestPermissionsResult = next % 128
                return false
            }
            if (onSystemChangedTypeCameraTimeoutFaceInference != other.onSystemChangedTypeCameraTimeoutFaceInference) return false
            return true
        }
        val next = counter + 3
        onRequestPermissionsResult = next % 128
        return true
    }

    override fun hashCode(): Int {
        // If AskPermissionActivity is 1, step is 112, which is even, so the selector is 0, which
        // differs from 1, and the first branch runs.
        val step = AskPermissionActivity + 111
        onRequestPermissionsResult = step % 128
        val result: Int
        if ((if (step % 2 != 0) 1 else 0) != 1) {
            // Standard combination 31 * hash(first) + hash(second); for example, hashes 2 and 5
            // give 31 * 2 + 5 = 67.
            val scaled = AcessoBioListener.hashCode() * 31
            result = onSystemChangedTypeCameraTimeoutFaceInference.hashCode() + scaled
        } else {
            result = (AcessoBioListener.hashCode() shl 28) % onSystemChangedTypeCameraTimeoutFaceInference.hashCode()
        }
        return result
    }

    companion object {
        /**
         * roundCounter and branchCounter are stepped modulo 128 only inside the decoding routine,
         * apart from the pair the instance methods use.
         */
        private var roundCounter: Int = 0
        private var branchCounter: Int = 1
        /**
         * AskPermissionActivity and onRequestPermissionsResult are advanced by toString, equals
         * and hashCode, and their parity decides which branch each of those methods takes.
         */
        private var AskPermissionActivity: Int = 1
        /**
         * onErrorAcessoBio and onUserClosedCameraManually are key arguments to the reflective "t"
         * calls. After an xor with the routine's 64-bit constant, they also serve as offset
         * corrections in the index and length arithmetic.
         */
        private var onErrorAcessoBio: Int = -14464717
        private var onRequestPermissionsResult: Int = 0
        /**
         * Passed as the key argument to the reflective "x" call that starts the output builder.
         */
        private var builderKey: Int = 1212525726
        private var onUserClosedCameraManually: Int = -1127824982
        /**
         * Read only on the paths where the byte table start is null.
         */
        private var startDefault: ShortArray? = null
        /**
         * The table the routine indexes: the length byte and the character bytes are read from it
         * at positions derived from the seeds.
         */
        private var start: ByteArray? = byteArrayOf(
            126,
            80,
            122,
            -124,
            -117,
            -74,
            37,
            -97,
            127,
            -89,
            90,
            -121,
            116,
            -118,
            114,
            -87,
            97,
            103,
            -103,
            -105,
            98,
            65,
            -119,
            119,
            -118,
            -121,
            -49,
            126
        )

        // Decodes an obfuscated string and stores it in out[0].
        @JvmStatic
        private fun onSystemChangedTypeCameraTimeoutFaceInference(
            key: Byte,
            lengthSeed: Int,
            offsetSeed: Int,
            delta: Short,
            builderSeed: Int,
            out: Array<Any?>
        ) {
            // screen holds the routine's working state: a read position, the previous and current
            // characters, and a loop counter.
            val screen = getSplashScreen()
            val builder = StringBuilder()
            val lengthKey = onUserClosedCameraManually
            var intValue: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                // Reflective methods are cached in dpToPx under fixed integer keys. Only when the
                // entry is null is the class located through AcessoBioListener and the method
                // stored, so later calls reuse it.
                val cache = onSystemClosedCameraTimeoutSession.dpToPx
                var method: Any? = cache[1135783288]
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val c = onSystemClosedCameraTimeoutSession.AcessoBioListener(
                        95 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        245 - (ViewConfiguration.getTouchSlop() shr 8),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    method = c.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(1135783288, method)
                }
                // "t" receives (lengthSeed, onUserClosedCameraManually) and yields the text
                // length; a result of -1 means the length must instead be read from the table.
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's failure in InvocationTargetException. Rethrowing the
                // cause passes on the helper's own exception, and throwables without a cause
                // propagate unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val lengthMissing: Int
            if (intValue == -1) {
                lengthMissing = 1
            } else {
                lengthMissing = 0
            }
            // When lengthMissing is 1 the selector is 0, which differs from 1, so the table path
            // runs only when "t" returned -1.
            if ((if (lengthMissing != 0) 0 else 1) != 1) {
                var data = start
                if (data != null) {
                    val step = roundCounter + 41
                    branchCounter = step % 128
                    val length: Int
                    val decoded: ByteArray
                    var index: Int
                    if ((if (step % 2 == 0) 74 else 85) != 74) {
                        length = data.size
                        decoded = ByteArray(length)
                        index = 0
                    } else {
                        length = data.size
                        decoded = ByteArray(length)
                        index = 1
                    }
                    // Each table byte goes through the reflective "y" helper into a fresh array,
                    // and start itself is not written.
                    while (index < length) {
                        val loopStep = roundCounter + 93
                        branchCounter = loopStep % 128
                        if (loopStep % 2 == 0) {
                            val value = data[index]
                            val byteValue: Byte
                            try {
                                val args = arrayOf<Any?>(value.toInt())
                                val cache = onSystemClosedCameraTimeoutSession.dpToPx
                                var method: Any? = cache[503966910]
                                if (method == null) {
                                    val classIndex = TextUtils.indexOf("", '0', 0, 0) + 84
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    method = (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                        classIndex,
                                        499 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                        (1 - (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                                    ) as Class<*>).getMethod("y", Int::class.javaPrimitiveType)
                                    cache.put(503966910, method)
                                }
                                byteValue = (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            decoded[index] = byteValue
                            index *= 0
                            continue
                        }
                        val value = data[index]
                        val byteValue: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = onSystemClosedCameraTimeoutSession.dpToPx
                            var method: Any? = cache[503966910]
                            if (method == null) {
                                val classIndex = (KeyEvent.getMaxKeyCode() shr 16) + 83
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                    classIndex,
                                    497 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                    ((if (packedPositionForChild1 < 0L) -1
                                    else if (packedPositionForChild1 == 0L) 0 else 1) + 1).toChar()
                                ) as Class<*>).getMethod("y", Int::class.javaPrimitiveType)
                                cache.put(503966910, method)
                            }
                            byteValue = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = byteValue
                        index++
                    }
                    // data now holds the transformed copy, but below it is only tested for null,
                    // because the later reads index start directly.
                    data = decoded
                }
                if (data != null) {
                    val raw = start
                    val offsetKey = onErrorAcessoBio
                    val offsetIndex: Int
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = offsetSeed
                        val cache = onSystemClosedCameraTimeoutSession.dpToPx
                        var method: Any? = cache[1135783288]
                        if (method == null) {
                            val c = onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 94,
                                ExpandableListView.getPackedPositionGroup(0L) + 245,
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            ) as Class<*>
                            method = c.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(1135783288, method)
                        }
                        // "t" is called again, now with (offsetSeed, onErrorAcessoBio), and gives
                        // the index of the stored length byte.
                        offsetIndex = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The length is the table byte at that index, cut to its low byte after the
                    // xor, plus the xor-adjusted onUserClosedCameraManually. The sum is narrowed
                    // back to a signed byte, so it lies in -128..127.
                    intValue = ((raw!![offsetIndex].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte() +
                            (onUserClosedCameraManually.toLong() xor 0x4c533256bcc6c18aL).toInt()).toByte().toInt()
                    val step = branchCounter + 91
                    roundCounter = step % 128
                } else {
                    // Same computation on the short table, indexed by offsetSeed plus the adjusted
                    // onErrorAcessoBio, with the sum narrowed to a short.
                    intValue = ((startDefault!![offsetSeed +
                            (onErrorAcessoBio.toLong() xor 0x4c533256bcc6c18aL).toInt()].toLong() xor 0x4c533256bcc6c18aL)
                        .toInt().toShort() +
                            (onUserClosedCameraManually.toLong() xor 0x4c533256bcc6c18aL).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips assembly, and out[0] receives the builder still
            // empty.
            if (intValue > 0) {
                val step = branchCounter + 103
                var counter = step % 128
                roundCounter = counter
                // The first index to read, with later reads counting downward. For example,
                // offsetSeed 10, length 3 and adjusted key k give 10 + 3 - 2 + k = 11 + k.
                val position = offsetSeed + intValue - 2 + (onErrorAcessoBio.toLong() xor 0x4c533256bcc6c18aL).toInt()
                val extra: Int
                // One extra step is added only when the length came from the table and the counter
                // is odd.
                if (lengthMissing != 0) {
                    counter += 63
                    branchCounter = counter % 128
                    if ((if (counter % 2 == 0) 0 else 1) != 0) {
                        extra = 1
                    } else {
                        extra = 0
                    }
                } else {
                    extra = 0
                }
                screen.onUserClosedCameraManually = position + extra
                // "x" receives the state holder, builderSeed, builderKey and the builder. Its
                // result is cast to StringBuilder, and the first character appended to it is
                // whatever screen.onErrorAcessoBio holds after the call.
                val appendKey = builderKey
                val target: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = appendKey
                    args[1] = builderSeed
                    args[0] = screen
                    val cache = onSystemClosedCameraTimeoutSession.dpToPx
                    var method: Any? = cache[-1760886458]
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 83
                        val classOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 498
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val c = onSystemClosedCameraTimeoutSession.AcessoBioListener(
                            classIndex,
                            classOffset,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                        ) as Class<*>
                        method = c.getMethod(
                            "x",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(-1760886458, method)
                    }
                    target = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (target as StringBuilder).append(screen.onErrorAcessoBio)
                // Each next character is computed relative to the previous one, so the current
                // character is kept here as the previous.
                screen.AcessoBioListener = screen.onErrorAcessoBio
                var data = start
                if (data != null) {
                    val length = data.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        decoded[index] = (data[index].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte()
                    }
                    data = decoded
                }
                // hasData selects the byte table over the short table for every pass of the loop.
                val hasData = if (data != null) 1 else 0
                // Counting starts at 1 because one character is already in place, so a length of 3
                // adds two more, read from position and then position - 1.
                screen.onSystemClosedCameraTimeoutSession = 1
                while (screen.onSystemClosedCameraTimeoutSession < intValue) {
                    val loopStep = roundCounter + 17
                    branchCounter = loopStep % 128
                    if (loopStep % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (hasData != 0) {
                        val value = (start!![screen.onUserClosedCameraManually--].toLong() xor 0x4c533256bcc6c18aL)
                            .toInt().toByte()
                        // Next char code = previous code + ((adjusted table byte + delta, narrowed
                        // to a byte) xor key). For example, previous 65, adjusted byte 2, delta 0
                        // and key 0 give 65 + 2 = 67.
                        screen.onErrorAcessoBio =
                            (screen.AcessoBioListener.code + ((value + delta).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        // Same rule applied to the short table, with the sum narrowed to a short
                        // instead of a byte.
                        val value = (startDefault!![screen.onUserClosedCameraManually--].toLong() xor 0x4c533256bcc6c18aL)
                            .toInt().toShort()
                        screen.onErrorAcessoBio =
                            (screen.AcessoBioListener.code + ((value + delta).toShort().toInt() xor key.toInt())).toChar()
                    }
                    // Appending the character, storing it as the previous one and advancing the
                    // counter keeps the chain going, and the loop stops after length - 1 passes.
                    builder.append(screen.onErrorAcessoBio)
                    screen.AcessoBioListener = screen.onErrorAcessoBio
                    screen.onSystemClosedCameraTimeoutSession++
                }
            }
            // The one-element array is the only way a result leaves this routine, and the callers
            // cast out[0] to String.
            out[0] = builder.toString()
        }
    }
}
