/*
 * Holds two strings that decide equality and hashing, and prints them between pieces of text
 * decoded at runtime. The companion's decode turns an int array into a string with a 16-round
 * transform on two 32-bit halves, using round keys and some round steps from static methods
 * reached by reflection. Those methods are found through RuntimeLoader.loadClass and kept in
 * RuntimeLoader.methodCache under integer keys, so each lookup runs only on a cache miss. decode
 * gives back its string through the first slot of an out array.
 */
package io.unico.sdk.capture

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

public class CaptureToken private constructor(private val leftPart: String, private val rightPart: String) {

    /**
     * The primary constructor is private, so this is the only way to build an instance from
     * outside, and every instance built here compares equal to every other.
     */
    public constructor() : this("", "")

    public override fun toString(): String {
        // The result is the decoded prefix, leftPart, the decoded separator, rightPart and a
        // closing parenthesis, in that order.
        return buildString {
            val prefix = arrayOfNulls<Any>(1)
            // The 14 ints decode to 28 chars; with a key repeat delay below 65536 the shift gives
            // 0, so the length is 27 and the last char is dropped.
            decode(
                intArrayOf(
                    2025119178, 2001684304, 2106755843, -1783792226, 2075519690, -1489242582, 788301934,
                    -1479394285, -1436447375, -35445905, -1214602368, 1793592834, 1310211633, -1661409124
                ),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 27,
                prefix
            )
            append((prefix[0] as String).intern())
            append(leftPart)
            val separator = arrayOfNulls<Any>(1)
            decode(
                intArrayOf(-10823962, 687876355, 706747849, 473518712, 1849754638, 348682264),
                TextUtils.indexOf("", "") + 10,
                separator
            )
            append((separator[0] as String).intern())
            append(rightPart)
            append(')')
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureToken) return false

        if (leftPart != other.leftPart) return false
        if (rightPart != other.rightPart) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = leftPart.hashCode()
        // Mixing with 31 keeps the hash order-sensitive and matches equals, which compares the
        // same two fields.
        result = 31 * result + rightPart.hashCode()
        return result
    }

    private companion object {
        // placeholder key schedule
        private val keySchedule = IntArray(18)

        /**
         * Looks up a static method through the shared cache, loading it on a miss,
         * and invokes it; failures are rethrown as their underlying cause.
         */
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                val cache = RuntimeLoader.methodCache
                // The lookup lambda runs only on a miss, so its class-loading expressions are
                // evaluated once per key while the entry stays cached.
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                // A null receiver means each cached method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Decodes [data] block by block (two ints per block, 16 rounds) into a string
         * of [length] characters and stores it in [out] at index 0.
         */
        private fun decode(data: IntArray, length: Int, out: Array<Any?>) {
            val block = CodecBlockState()
            val chunk = CharArray(4)
            val chars = CharArray(data.size * 2)

            val source = keySchedule
            // Each keySchedule entry is passed through the cached static method "u" to get its
            // round key.
            val sized = IntArray(source.size) { index ->
                invokeCached(503847746, arrayOf(source[index])) {
                    (RuntimeLoader.loadClass(
                        131 - AndroidCharacter.getMirror('0').code,
                        TextUtils.indexOf("", '0') + 499,
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                    ) as Class<*>).getMethod("u", Int::class.javaPrimitiveType)
                } as Int
            }

            val keys = IntArray(sized.size)
            val resolved = IntArray(keySchedule.size) { index ->
                invokeCached(503847746, arrayOf(keySchedule[index])) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    (RuntimeLoader.loadClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 83,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 498,
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                    ) as Class<*>).getMethod("u", Int::class.javaPrimitiveType)
                } as Int
            }
            // keys needs at least 18 entries, since rounds read keys[0] to keys[15] and the final
            // step reads keys[16] and keys[17].
            System.arraycopy(resolved, 0, keys, 0, sized.size)

            block.index = 0
            // data must have an even size, because each block reads data[position + 1]. No line
            // here advances block.index; the reflective calls receive block.
            while (block.index < data.size) {
                val position = block.index
                val high = data[position]
                chunk[0] = (high shr 16).toChar()
                chunk[1] = high.toChar()
                chunk[2] = (data[position + 1] shr 16).toChar()
                chunk[3] = data[position + 1].toChar()
                // Splitting an int into two chars and joining them rebuilds it exactly: 0x12345678
                // becomes chars 0x1234 and 0x5678, then 0x12345678 again.
                block.left = (chunk[0].code shl 16) + chunk[1].code
                block.right = (chunk[2].code shl 16) + chunk[3].code
                CodecBlockState.swapKeys(keys)
                for (round in 0 until 16) {
                    block.left = block.left xor keys[round]
                    val mixed = CodecBlockState.roundFunction(block.left)
                    val next = invokeCached(-1434682580, arrayOf(block, mixed, block, block)) {
                        (RuntimeLoader.loadClass(
                            51 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1053,
                            (View.resolveSize(0, 0) + 27369).toChar()
                        ) as Class<*>).getMethod(
                            "v",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    } as Int
                    // The halves trade places each round, so the new right half is the value
                    // returned by "v".
                    block.left = block.right
                    block.right = next
                }
                val left = block.left
                val right = block.right
                // Crossing left into right and right into left undoes the swap from the last round
                // before the two final keys are applied.
                val newRight = left xor keys[16]
                block.right = newRight
                val newLeft = right xor keys[17]
                block.left = newLeft
                chunk[0] = (newLeft ushr 16).toChar()
                chunk[1] = newLeft.toChar()
                chunk[2] = (newRight ushr 16).toChar()
                chunk[3] = newRight.toChar()
                CodecBlockState.swapKeys(keys)
                val offset = block.index
                // Chars go to index * 2, so the block at data index 2 fills chars 4 to 7.
                chars[offset * 2] = chunk[0]
                chars[offset * 2 + 1] = chunk[1]
                chars[offset * 2 + 2] = chunk[2]
                chars[offset * 2 + 3] = chunk[3]
                invokeCached(1033412261, arrayOf(block, block)) {
                    (RuntimeLoader.loadClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 52,
                        1156 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (11713 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                    ) as Class<*>).getMethod("w", Any::class.java, Any::class.java)
                }
            }
            // Only the first length chars are kept, so length must not exceed twice data.size.
            out[0] = String(chars, 0, length)
        }
    }
}
