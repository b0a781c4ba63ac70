/*
 * Runs a layout-less activity that checks one runtime permission, whose name decodeString rebuilds
 * from an encoded string, and requests it when missing. start puts the listener in the shared
 * pendingListener and launches the activity. onCreate then either requests the permission, or, if
 * it is granted, notifies the listener and finishes. After a request, onRequestPermissionsResult
 * notifies that listener and finishes. Constructors and methods are found through ClassResolver
 * and cached in its map under fixed integer keys, and the companion counters step modulo 128 along
 * the way.
 */
package com.privora.acessobio_android

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.unico.sdk.capture.CipherState
import io.unico.sdk.capture.ClassResolver
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker

class AskPermissionActivity : AppCompatActivity() {
    companion object {
        /**
         * Counters used only inside decodeString. They are advanced by fixed steps and always
         * reduced modulo 128.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        /**
         * Shared by all instances. start writes it before launching, and the created instance
         * reads it later. A second start before that replaces the first listener, and nothing in
         * this class clears it.
         */
        private var pendingListener: Any? = null

        /**
         * Matched in onRequestPermissionsResult, so only this activity's own request triggers the
         * listener call.
         */
        const val REQUEST_PERMISSION_CODE: Int = 1

        /**
         * Cipher keys used by decodeString. They are zero until initKeys runs in the companion
         * init. keyB and keyC feed the mixing of the left and right halves, and keyA and keyD are
         * passed to the resolved round helper.
         */
        private var keyA: Char = '\u0000'
        private var keyD: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyB: Char = '\u0000'
        /**
         * Counters advanced modulo 128 by the instance methods and by startWithDefaults.
         */
        private var counterB: Int = 0

        /**
         * Built once during companion initialization by invoking, with a single null argument, a
         * constructor that takes DefaultConstructorMarker.
         */
        @JvmField
        val companionInstance: Any

        private var counterA: Int = 0

        init {
            counterA = 1
            // Sets the keys before any decodeString call that the activity's own init later makes.
            initKeys()
            val instance: Any = try {
                val args = arrayOf<Any?>(null)
                val cache: MutableMap<Int, Any> = ClassResolver.cache
                // Caching the constructor under a fixed key means resolve and
                // getDeclaredConstructor run only on the first lookup.
                var constructor = cache[1618056062]
                if (constructor == null) {
                    // With these arguments resolveOpacity(0, 0) returns 0 and indexOf on an empty
                    // string returns -1, so the first two arguments are 72 and 101.
                    constructor = (ClassResolver.resolve(72 - Drawable.resolveOpacity(0, 0),
                        101 - TextUtils.indexOf("", '0'),
                        (26278 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()) as Class<*>)
                        .getDeclaredConstructor(DefaultConstructorMarker::class.java)
                    cache[1618056062] = constructor
                }
                (constructor as Constructor<*>).newInstance(*args)
            } catch (e: Throwable) {
                // Reflective calls wrap the thrown exception, so its cause is rethrown. A failure
                // here aborts class initialization.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            companionInstance = instance
            val next = counterB + 9
            counterA = next % 128
            next % 2
        }

        @JvmStatic
        fun initKeys() {
            keyA = '\u9e64'
            keyB = '\u384f'
            keyC = '\u260d'
            keyD = '\u6e6e'
        }

        @JvmStatic
        fun startWithDefaults(activity: AskPermissionActivity, context: Context, listener: Any?, mask: Int, marker: Any?) {
            val next = counterA + 25
            var value = next % 128
            counterB = value
            next % 2
            var target = listener
            if ((mask and 2) != 0) {
                value += 125
                val updated = value % 128
                counterA = updated
                value % 2
                val next2 = updated + 55
                counterB = next2 % 128
                next2 % 2
                target = null
            }
            activity.start(context, target)
        }

        // Decodes an encoded string of the given length and stores it in result[0].
        private fun decodeString(encoded: String?, length: Int, result: Array<Any?>) {
            val entry = decodeCounterA + 39
            decodeCounterB = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            // A null encoded string fails at the non-null assertion on the next line.
            val chars = encoded?.toCharArray()
            val state = CipherState()
            // The buffer matches the input size. length must not exceed it, or the String
            // constructor at the end throws.
            val decoded = CharArray(chars!!.size)
            state.index = 0
            // Each pass decodes two chars as one block, using 16 rounds.
            val block = CharArray(2)
            while (true) {
                var index = state.index
                if (index < chars.size) {
                    val step = decodeCounterA + 5
                    decodeCounterB = step % 128
                    val branch = if (step % 2 == 0) 61 else 41
                    // sum begins each block at 58224 and drops by 40503 per round. For example,
                    // after round one it is 17721.
                    var sum = 58224
                    var round: Int
                    if (branch != 61) {
                        // This path reads chars at index and index + 1, so the input needs an even
                        // number of chars.
                        block[0] = chars[index]
                        index++
                        block[1] = chars[index]
                        round = 0
                    } else {
                        block[1] = chars[index]
                        block[0] = chars[index / 0]
                        round = 1
                    }
                    while (round < 16) {
                        val roundStep = decodeCounterB + 33
                        decodeCounterA = roundStep % 128
                        roundStep % 2
                        val right = block[1]
                        val left = block[0]
                        // toInt().toChar() keeps only the low 16 bits of keyB xor the constant
                        // before they are added to left shifted by 4.
                        val mixedLeft = (left.code + sum) xor ((left.code shl 4) +
                            (keyB.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val keyValueD = keyD
                        val cache: MutableMap<Int, Any>
                        val first: Char
                        try {
                            // The right half, the mixed left value, the shifted left value and
                            // keyD go to the resolved four-int helper, and its char result becomes
                            // the new right half.
                            val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyValueD.code)
                            cache = ClassResolver.cache
                            // Both half-updates use the same cache key, so whichever lookup runs
                            // first fills it for both.
                            var method = cache[1130972362]
                            if (method == null) {
                                val resolved = ClassResolver.resolve(View.combineMeasuredStates(0, 0) + 72,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 102,
                                    (KeyEvent.normalizeMetaState(0) + 26278).toChar()) as Class<*>
                                val intType = Int::class.java
                                method = resolved.getMethod("", intType, intType, intType, intType)
                                cache[1130972362] = method
                            }
                            first = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // The right half is replaced before the left half is mixed, so the second
                        // update sees this round's new right half.
                        block[1] = first
                        val leftNow = block[0]
                        val mixedRight = (first.code + sum) xor ((first.code shl 4) +
                            (keyC.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                        val shiftedRight = first.code ushr 5
                        val keyValueA = keyA
                        val second: Char = try {
                            val args = arrayOf<Any?>(leftNow.code, mixedRight, shiftedRight, keyValueA.code)
                            var method = cache[1130972362]
                            if (method == null) {
                                val resolved = ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0) + 73,
                                    102 - View.getDefaultSize(0, 0),
                                    (26278 - Drawable.resolveOpacity(0, 0)).toChar()) as Class<*>
                                val intType = Int::class.java
                                method = resolved.getMethod("", intType, intType, intType, intType)
                                cache[1130972362] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        block[0] = second
                        sum -= 40503
                        round++
                    }
                    // state.index itself is not changed here. The loop moves on only when the
                    // helper invoked with state twice advances it.
                    val writeIndex = state.index
                    decoded[writeIndex] = block[0]
                    decoded[writeIndex + 1] = block[1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache: MutableMap<Int, Any> = ClassResolver.cache
                        var method = cache[-724415641]
                        if (method == null) {
                            method = (ClassResolver.resolve(93 - TextUtils.indexOf("", '0'),
                                245 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                TextUtils.indexOf("", "").toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            cache[-724415641] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val loopStep = decodeCounterA + 39
                    decodeCounterB = loopStep % 128
                    loopStep % 2
                    continue
                }
                // Only the first length chars are kept, and the text comes back through result[0]
                // rather than a return value.
                val value = String(decoded, 0, length)
                val exitStep = decodeCounterB + 107
                decodeCounterA = exitStep % 128
                exitStep % 2
                result[0] = value
                return
            }
        }
    }

    /**
     * A one-element array with the decoded permission name, passed to requestPermissions.
     */
    private val permissions: Array<String>

    init {
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The sign of the timeout is added to 40. For example, a positive timeout gives 41, and
        // zero gives 40.
        val length = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 40
        val result = arrayOfNulls<Any>(1)
        decodeString("", length, result)
        permissions = arrayOf((result[0] as String).intern())
    }

    /**
     * Checks the permission. When it is missing, the method requests it and leaves the activity
     * open for the result. Otherwise it notifies the listener and finishes immediately.
     */
    private fun requestCameraPermission() {
        val next = counterA + 111
        counterB = next % 128
        val parity = next % 2
        if (parity != 0) {
            val length = ViewConfiguration.getTouchSlop() * 3 * 110
            val result = arrayOfNulls<Any>(1)
            decodeString("", length, result)
            // Any value other than 0 (PERMISSION_GRANTED) counts as not granted.
            if (ContextCompat.checkSelfPermission(this, (result[0] as String).intern()) != 0) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE)
                return
            }
        } else {
            // For a touch slop below 256 the shift yields 0, so length is 41.
            val length = 41 - (ViewConfiguration.getTouchSlop() shr 8)
            val result = arrayOfNulls<Any>(1)
            decodeString("", length, result)
            if (ContextCompat.checkSelfPermission(this, (result[0] as String).intern()) != 0) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE)
                return
            }
        }
        val listener = pendingListener
        if (listener != null) {
            // Notifies the pending listener through reflection.
            try {
                val cache: MutableMap<Int, Any> = ClassResolver.cache
                // This key is shared with the lookup in onRequestPermissionsResult, so the method
                // is resolved once for both paths.
                var method = cache[1237337326]
                if (method == null) {
                    method = (ClassResolver.resolve(View.combineMeasuredStates(0, 0) + 102,
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.MeasureSpec.getSize(0).toChar()) as Class<*>)
                        .getMethod("onSystemChangedTypeCameraTimeoutFaceInference")
                    cache[1237337326] = method
                }
                (method as Method).invoke(listener)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        } else {
            val next2 = counterB + 7
            counterA = next2 % 128
            next2 % 2
        }
        // Reached only when the permission was already granted, so no dialog is shown.
        finish()
    }

    /**
     * There is no setContentView, so the activity shows nothing itself and only hosts the
     * permission check.
     */
    override fun onCreate(bundle: Bundle?) {
        val next = counterB + 23
        counterA = next % 128
        next % 2
        super.onCreate(bundle)
        requestCameraPermission()
        val next2 = counterA + 21
        counterB = next2 % 128
        if (next2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * grantResults are not read, so the listener gets the same call whether the user granted or
     * denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            var current = counterA
            val next = current + 53
            counterB = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // The listener is read from the companion, so it is whatever the latest start stored.
            val listener = pendingListener
            if (listener != null) {
                // Notifies the pending listener through reflection.
                try {
                    val cache: MutableMap<Int, Any> = ClassResolver.cache
                    var method = cache[1237337326]
                    if (method == null) {
                        method = (ClassResolver.resolve(102 - View.MeasureSpec.getSize(0),
                            TextUtils.indexOf("", '0', 0, 0) + 1,
                            (android.os.Process.myPid() shr 22).toChar()) as Class<*>)
                            .getMethod("onSystemChangedTypeCameraTimeoutFaceInference")
                        cache[1237337326] = method
                    }
                    (method as Method).invoke(listener)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            } else {
                current += 35
                counterB = current % 128
                current % 2
            }
        }
        // Finishes for every request code, including ones this activity did not issue.
        finish()
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
     */
    fun start(context: Context, listener: Any?) {
        // Stored before startActivity so the new instance can read it in onCreate or
        // onRequestPermissionsResult.
        pendingListener = listener
        context.startActivity(Intent(context, AskPermissionActivity::class.java))
        val next = counterA + 71
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
}
