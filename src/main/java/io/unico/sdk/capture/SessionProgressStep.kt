package io.unico.sdk.capture

import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class SessionProgressStep(
    private val menu: ProviderHolder,
    private val sourceHolder: SourceProvider
) : ProgressListener {

    override suspend fun execute(): SessionResult {
        val i = callCounter + 21
        callCheckpoint = i % 128
        val session = sourceHolder.load()
        return menu.finish(session)
    }

    companion object {
        private var decodeCheckpoint = 0
        private var decodeCounter = 1
        private var callCounter = 1
        private var callCheckpoint = 0
        private var secondRoundMask = '\u4198'
        private var secondRoundKey = '\u7a61'
        private var firstRoundMask = '\u9a8e'
        private var firstRoundKey = '\u3e0e'

        // Decodes an obfuscated string in two-char blocks over 16 rounds, each round
        // resolved reflectively through ReflectionRegistry.
        private fun decode(str: String?, i: Int, res: Array<Any?>) {
            val start = decodeCounter + 83
            decodeCheckpoint = start % 128
            if (start % 2 != 0) {
                throw NullPointerException()
            }
            val charArray = str?.toCharArray() ?: throw NullPointerException()
            val state = DecodeState()
            val cArr = CharArray(charArray.size)
            state.index = 0
            val cArr2 = CharArray(2)
            val next = decodeCheckpoint + 39
            decodeCounter = next % 128
            while (state.index < charArray.size) {
                val step = decodeCounter + 41
                decodeCheckpoint = step % 128
                var position = state.index
                cArr2[0] = charArray[position]
                position++
                cArr2[1] = charArray[position]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val low = cArr2[1]
                    val high = cArr2[0]
                    val mixed = (high.code + sum) xor ((high.code shl 4) +
                            (firstRoundMask.code.toLong() xor -0x62bf2813f2820a1bL).toInt().toChar().code)
                    val shifted = high.code ushr 5
                    val key = firstRoundKey
                    val first = try {
                        val args = arrayOf<Any?>(low.code, mixed, shifted, key.code)
                        val cache = ReflectionRegistry.methods
                        var method = cache[1130972362]
                        if (method == null) {
                            val target = ReflectionRegistry.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 72,
                                102 - View.getDefaultSize(0, 0),
                                (26277 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = target.getMethod("", intType, intType, intType, intType)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr2[1] = first
                    val value = cArr2[0]
                    val mixedBack = (first.code + sum) xor ((first.code shl 4) +
                            (secondRoundMask.code.toLong() xor -0x62bf2813f2820a1bL).toInt().toChar().code)
                    val shiftedBack = first.code ushr 5
                    val keyBack = secondRoundKey
                    val second = try {
                        val args = arrayOf<Any?>(value.code, mixedBack, shiftedBack, keyBack.code)
                        val cache = ReflectionRegistry.methods
                        var method = cache[1130972362]
                        if (method == null) {
                            val base = (KeyEvent.getMaxKeyCode() shr 16) + 72
                            val length = PointF.length(0.0f, 0.0f)
                            val target = ReflectionRegistry.loadClass(
                                base,
                                102 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                (android.os.Process.getGidForName("") + 26279).toChar()
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = target.getMethod("", intType, intType, intType, intType)
                            cache[1130972362] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr2[0] = second
                    sum -= 40503
                    round++
                    val roundStep = decodeCheckpoint + 19
                    decodeCounter = roundStep % 128
                }
                val index = state.index
                cArr[index] = cArr2[0]
                cArr[index + 1] = cArr2[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionRegistry.methods
                    var method = cache[-724415641]
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            94 - (KeyEvent.getMaxKeyCode() shr 16),
                            KeyEvent.keyCodeFromString("") + 245,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-724415641] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            res[0] = String(cArr, 0, i)
        }
    }
}
