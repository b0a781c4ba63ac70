/*
 * Holds a production key and two string keys, mapped to JSON through Gson field names, and offers
 * getters, value equality, a matching hash and a text form. The text form joins the field values
 * with strings rebuilt at run time by the companion's decode. decode turns int arrays into chars
 * with a 16-round Feistel-style cipher. Its key schedule and round step come partly from methods
 * found by reflection and cached. Every member also moves the companion counters phase and toggle,
 * so their values depend on the order of calls across all instances.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * SerializedName fixes each field's JSON key to the given string, whatever the field is called in
 * the compiled class.
 */
class CaptureKeys (
    @SerializedName("productionKey")
    private var productionKey: ProductionKey,
    @SerializedName("deviceKey")
    private var deviceKey: String,
    @SerializedName("publicKey")
    private var publicKey: String
) {
    /**
     * The companion vars exist once per class, so every CaptureKeys instance reads and writes the
     * same phase, toggle, cursor and cursorNext.
     */
    private companion object {
        // Obfuscation state; the parity checks that read it never take their failing branch
        private var phase: Int = 1
        private var toggle: Int = 0

        /**
         * decode reads cursor to compute cursorNext, then sets cursor back to (cursorNext + 123) %
         * 128 once the schedule is built; both stay in 0..127.
         */
        private var cursor = 0
        private var cursorNext = 1
        /**
         * Eighteen ints that decode passes one by one through the reflected method u. The results
         * form a schedule in which entries 0 to 15 key the rounds and entries 16 and 17 are
         * applied once afterwards.
         */
        private val table = intArrayOf(1168792133,-1371426609,1578978650,574429661,-486329613,1971372154,-1784251008,-891569322,-1053774379,-1565057933,1624472227,298845953,-1263171982,-2060840402,759645885,1973883286,340767008,-845747194,)

        // Decodes an encoded string: the key table is unpacked through reflection, then each pair of ints
        // is run through 16 rounds of the block cipher and written out as four chars
        private fun decode(array: IntArray, size: Int, result: Array<Any?>) {
            // result is a one-slot out array that ends up holding the first size chars of the
            // output. chars is sized at two per input int because each pair of ints yields four
            // chars, so the 20-int array in toString gives 40 chars.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(array.size * 2)
            val n = table.size
            val decodedKey = IntArray(n)
            var b = 0

            // With cursor 0, step is 105, which is odd, so the second form below runs; both forms
            // call the same cached method u on table[b].
            while (b < n) {
                val step = cursor + 105
                cursorNext = step % 128
                if (step % 2 == 0) {
                    decodedKey[b] = try {
                        // The lookup runs only while slot 503847746 is empty. The Method it finds
                        // is stored there, so later passes and the other sites that use the same
                        // key skip the reflection.
                        val cache = ReflectionCache.methods
                        var method = cache[503847746]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionCache.findClass((ViewConfiguration.getJumpTapTimeout() shr 16) + 83,
                                499 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>)
                                .getMethod("u", Int::class.javaPrimitiveType)
                            cache[503847746] = method
                        }
                        (method as Method).invoke(null, table[b]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException. Rethrowing the cause gives callers the
                        // original exception, and e itself is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    b = b ushr 0
                    continue
                }
                decodedKey[b] = try {
                    val cache = ReflectionCache.methods
                    var method = cache[503847746]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.findClass(84
                            - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            499 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>)
                            .getMethod("u", Int::class.javaPrimitiveType)
                        cache[503847746] = method
                    }
                    (method as Method).invoke(null, table[b]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                b++
            }

            val length = decodedKey.size
            val schedule = IntArray(length)
            val i3: Int = table.size
            val newInput = IntArray(i3)
            var i4 = 0
            // Fills newInput from table again through the same cached method, then copies
            // table.size entries into schedule; the rounds use the values from this pass.
            while (i4 < i3) {
                cursorNext = (cursor + 13) % 128
                newInput[i4] = try {
                    val cache = ReflectionCache.methods
                    var method = cache[503847746]
                    if (method == null) {
                        method = (ReflectionCache.findClass(TextUtils.getOffsetBefore("", 0) + 83,
                            498 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            TextUtils.getOffsetAfter("", 0).toChar()) as Class<*>)
                            .getMethod("u", Int::class.javaPrimitiveType)
                        cache[503847746] = method
                    }
                    (method as Method).invoke(null, table[i4]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                i4++
            }

            System.arraycopy(newInput, 0, schedule, 0, length)
            state.index = 0
            cursor = (cursorNext + 123) % 128

            // Handles one block per pass. The loop body never assigns state.index itself, so
            // progress and termination depend on the reflected method w called at the end of each
            // pass.
            while (state.index < array.size) {
                val position = state.index
                // Splits the ints at position and position + 1 into four unsigned 16-bit chars and
                // joins them back into left and right, which rebuilds the original ints. For
                // example, 0x00010002 gives chars 1 and 2, and (1 shl 16) + 2 is 0x00010002 again.
                block[0] = (array[position] shr 16).toChar()
                block[1] = array[position].toChar()
                block[2] = (array[position + 1] shr 16).toChar()
                block[3] = array[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code

                // CipherState.expand gets the schedule before and after each block's rounds, so
                // anything it changes there carries into the next block.
                CipherState.expand(schedule)

                var popCount = 0
                // In each of 16 rounds, left is xored with schedule[popCount] and passed through
                // CipherState.mix, then handed with the state to the reflected method v. The
                // result of v becomes the new right, and the old right becomes left.
                while (popCount < 16) {
                    cursorNext = (cursor + 1) % 128
                    state.left = state.left xor schedule[popCount]
                    val mixed = CipherState.mix(state.left)
                    val nc5 = try {
                        val cache = ReflectionCache.methods
                        var method = cache[-1434682580]
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.findClass(53
                                - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                1053 - KeyEvent.keyCodeFromString(""),
                                (27368 - ExpandableListView.getPackedPositionChild(0L)).toChar()) as Class<*>)
                                .getMethod("v", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            cache[-1434682580] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = nc5
                    popCount++
                }

                // After the last round the halves swap back: old left xor schedule[16] becomes the
                // new right, and old right xor schedule[17] becomes the new left.
                val left = state.left
                val right = state.right
                val newRight = left xor schedule[16]
                state.right = newRight
                val newLeft = right xor schedule[16 + 1]
                state.left = newLeft

                // ushr keeps the high half unsigned, so a negative newLeft still gives its top 16
                // bits as the first char.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()

                CipherState.expand(schedule)

                // Writes to chars[offset * 2] through offset * 2 + 3. When the index moves two
                // ints per block, these four-char runs sit back to back, which matches the
                // two-chars-per-int size of chars.
                val offset = state.index
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]

                try {
                    val cache = ReflectionCache.methods
                    var method = cache[1033412261]
                    if (method == null) {
                        method = (ReflectionCache.findClass((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52,
                            -16776060 - Color.rgb(0, 0, 0),
                            (11713 - View.combineMeasuredStates(0, 0)).toChar()) as Class<*>)
                            .getMethod("w", Any::class.java, Any::class.java)
                        cache[1033412261] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first size chars become the string, so any chars past size from the last
            // block are dropped.
            result[0] = String(chars, 0, size)
        }
    }

    /**
     * Returns the stored key. Along the way, step is computed from toggle and its remainder goes
     * into phase; with toggle 0, step is 61, which is odd.
     */
    fun getProductionKey(): ProductionKey {
        val step = toggle + 61
        phase = step % 128
        val key: ProductionKey
        if (step % 2 == 0) {
            key = productionKey
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 25 / 0
        } else {
            key = productionKey
        }
        return key
    }

    /**
     * Updates phase from toggle + 125 and returns deviceKey when that sum is odd, as with toggle 0
     * (125) or toggle 126 (251).
     */
    fun getDeviceKey(): String {
        val step = toggle + 125
        phase = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return deviceKey
    }

    /**
     * Reads publicKey first, then moves both counters. With toggle 0, step is 105 and phase
     * becomes 105. next is then 126, which is even, so the key is returned and toggle is left at
     * 126.
     */
    fun getPublicKey(): String {
        val step = toggle + 105
        phase = step % 128
        val key = publicKey
        val next = phase + 21
        toggle = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return key
    }

    /**
     * Combines the three field hashes as ((a * 31 + b) * 31) + c, with Int overflow wrapping; for
     * hashes 1, 2 and 3 this gives 31, then 1023, then 1026. It covers exactly the fields that
     * equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        val first = toggle + 51
        phase = first % 128

        var hashCode = productionKey.hashCode() * 31
        hashCode = (deviceKey.hashCode() + hashCode) * 31
        hashCode += publicKey.hashCode()
        // With toggle 0, first is 51 and phase becomes 51. nextInt is then 156, which is even, and
        // toggle ends at 28.
        val nextInt = phase + 105
        toggle = nextInt % 128

        if (nextInt % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 20 / 0
        }

        return hashCode
    }

    /**
     * Identity returns true at once. Otherwise only another CaptureKeys can match, never null or
     * another type. Its fields are compared in the order productionKey, deviceKey, publicKey with
     * Kotlin's !=, which calls equals, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        val step = toggle + 45
        phase = step % 128

        if (step % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val throwOnFailure = 27 / 0
            if (this === other) {
                return true
            }
        } else if (this === other) {
            return true
        }

        if (other is CaptureKeys) {
            if (this.productionKey != other.productionKey) {
                return false
            }
            // A deviceKey mismatch also updates phase before returning false; the other two
            // mismatches leave the counters alone.
            if (this.deviceKey != other.deviceKey) {
                val nextInt = toggle + 29
                phase = nextInt % 128
                return false
            }
            if (this.publicKey != other.publicKey) {
                return false
            }
            // On a full match toggle is advanced from phase. Starting from toggle 0, phase is 45
            // and nextInt2 is 124, which is even, so true is returned.
            val nextInt2 = phase + 79
            toggle = nextInt2 % 128
            if (nextInt2 % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        return false
    }


    /**
     * Appends three decoded strings, each followed by productionKey, deviceKey and publicKey in
     * turn, then a closing ')'. Each decoded string is cast from its one-slot array and interned,
     * so repeated calls share one pooled instance of it.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val table = intArrayOf(
            -1113944026, 1485506990, 1759120542, -402736351, -1099468227,
            -407649201, -1156867367, -1257128928, -870233775, 854659809,
            -966995269, 1526502855, 1835826983, -1284503794, 765803239,
            -12844018, 17654247, -2023601987, -549583646, -1386695872,
        )
        val chars = arrayOfNulls<Any>(1)
        // Color.argb with all components 0 is 0, so size is 38 of the 40 chars that the 20 ints
        // produce.
        decode(table, 38 - Color.argb(0, 0, 0, 0), chars)
        val b2: StringBuilder =
            builder.append((chars[0] as String).intern()).append(this.productionKey)
        val integer = intArrayOf(
            -427016386, 1271118165, -1936499841,
            230407780, -183257778, -641564237
        )
        val newArray2Decode = arrayOfNulls<Any>(1)

        // getPackedPositionType(0L) is 0, so all 12 chars from the six ints are kept. The third
        // call gets 12 the same way through getPackedPositionGroup(0L).
        decode(
            integer,
            12 - ExpandableListView.getPackedPositionType(0L),
            newArray2Decode
        )

        val append: StringBuilder = b2.append((newArray2Decode[0] as String).intern())

        val append2 = append.append(this.deviceKey)
        val third = arrayOfNulls<Any>(1)
        decode(intArrayOf(
            1370717389, 857054085, -329719946,
            -1350681053, -183257778, -641564237
        ), ExpandableListView.getPackedPositionGroup(0L) + 12, third)

        val append3: StringBuilder = append2.append((third[0] as String).intern()).append(this.publicKey)

        val sb = append3.append(')').toString()

        // This final update moves only phase; toggle keeps whatever value earlier calls left.
        val next = toggle + 55
        phase = next % 128

        return sb
    }

}
