/*
 * KeyedValue wraps one nullable text and exposes it as a one-entry map, a bracketed description
 * string, and text-based equality and hashing. The map key and the description prefix come from
 * the companion's decode rather than from literals. Each caller computes five arguments from
 * platform calls and passes a one-slot array, and decode writes the resulting String into slot
 * zero. decode gets integers and bytes from reflectively loaded methods cached in
 * DynamicLoader.methodCache, then builds the string one character at a time from byteTable. The
 * companion counters stateA/stateB and seedCounterA/seedCounterB are shared by all instances and
 * are advanced modulo 128 on most calls.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Value holder whose identity for equals and hashCode is only its text, so two instances with
 * equal text, or both with null text, compare equal.
 */
class KeyedValue {
    /**
     * May be null; every method below accepts null and passes it on unchanged or maps it to a
     * fixed result.
     */
    private val text: String?

    constructor(text: String?) {
        this.text = text
    }

    /**
     * Returns a single-entry map keyed by the decoded, interned string with text as the value,
     * which may be null.
     */
    fun buildMap(): Map<String, Any?> {
        // Advances the shared counters, so stateB becomes (stateA + 81) mod 128; for example,
        // stateA 0 gives stateB 81. The parity result is not used here.
        val i = stateA + 81
        stateB = i % 128
        val i1 = i % 2
        val b = (-110 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
        val i2 = -108 - TextUtils.indexOf("", "", 0)
        val i3 = 60969897 + (Process.myPid() shr 22)
        val s = Color.green(0).toShort()
        val i4 = -1538330149 + (ViewConfiguration.getTouchSlop() shr 8)
        val objArr = arrayOfNulls<Any>(1)
        // In decode, b is the xor mask, i goes to the first "t" call, i1 seeds the table index, s
        // is added to each byte and i2 is passed to "x".
        decode(b, i2, i3, s, i4, objArr)
        // intern returns the canonical String instance, so repeated calls produce keys that are
        // the same object as well as equal.
        val map = mapOf(Pair((objArr[0] as String).intern(), text))
        // The counter advance mirrors the one on entry, this time writing stateA from stateB.
        val i5 = stateB + 115
        stateA = i5 % 128
        val i6 = i5 % 2
        return map
    }

    /**
     * Builds the decoded prefix, then text, then a closing parenthesis; for text "abc" the result
     * ends in "abc)". A null text is appended as the four characters null.
     */
    override fun toString(): String {
        val s1 = StringBuilder()
        val b = (6 - Color.blue(0)).toByte()
        val i = -109 - ImageFormat.getBitsPerPixel(0)
        val i1 = Gravity.getAbsoluteGravity(0, 0) + 60969907
        val s = (ExpandableListView.getPackedPositionChild(0L) + 1).toShort()
        val i2 = -1538330190 - View.getDefaultSize(0, 0)
        val objArr = arrayOfNulls<Any>(1)
        decode(b, i, i1, s, i2, objArr)
        // The decoded prefix must be a String because objArr[0] is cast directly, and decode
        // always stores builder.toString() there.
        val s2 = s1.append((objArr[0] as String).intern()).append(text).append(')').toString()
        val i3 = stateA + 63
        stateB = i3 % 128
        val i4 = i3 % 2
        return s2
    }

    override fun equals(other: Any?): Boolean {
        // The identity check returns true before any field comparison.
        if (this === other) {
            val i = stateA
            val i1 = i + 85
            stateB = i1 % 128
            val i2 = i1 % 2
            val i3 = i + 63
            stateB = i3 % 128
            if (i3 % 2 == 0) {
                val i4 = 43 / 0
            }
            return true
        }
        // Any non-KeyedValue, including null, is unequal; the smart cast after this check gives
        // access to other.text.
        if (other !is KeyedValue) {
            val i = stateB + 55
            stateA = i % 128
            val i1 = i % 2
            return false
        }
        // Kotlin != on String? calls equals and is null-safe, so null and null match while null
        // and "" do not.
        if (this.text != other.text) {
            return false
        }
        val i = stateA + 111
        stateB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * Keeps the equals contract: equal texts give equal hashes, and a null text hashes to 0.
     */
    override fun hashCode(): Int {
        var i = stateA
        val i1 = i + 45
        stateB = i1 % 128
        val i2 = i1 % 2
        var i3 = 0
        if (i2 == 0) {
            throw NullPointerException()
        }
        val text = this.text
        // For a null text i3 keeps its initial 0, and only the counter is advanced.
        if (text == null) {
            i += 55
            stateB = i % 128
            val i4 = i % 2
        } else {
            i3 = text.hashCode()
        }
        return i3
    }

    companion object {
        /**
         * seedCounterA and seedCounterB are read and written only inside decode, where they pick
         * branches by parity.
         */
        private var seedCounterA: Int = 0
        private var seedCounterB: Int = 1
        /**
         * Passed as the second argument to the first "t" call and mixed into every length computed
         * from a table.
         */
        private var acessoBioKey = -1127824927
        /**
         * stateA and stateB are the counter pair advanced by the instance methods.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Starts null and is read only on branches taken when the byte table is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Passed to the second "t" call and mixed into the start index.
         */
        private var tableOffset = 1083928029
        /**
         * Passed as the third argument to the reflective "x" call.
         */
        private var appendKey = -411578595
        /**
         * Encoded source bytes for decode, 27 entries; they are read at indices computed inside
         * decode and are never modified.
         */
        private var byteTable: ByteArray? = byteArrayOf(
            21, -26, 31, -20, -26, 16, -28, -27, 23, -22,
            44, 67, 115, -118, 121, 115, -123, 113, 112, -126, 127, -58, 79, 114, -118, 120, -88
        )

        // Decodes an encoded string from the byte or short table and stores it in objArr[0].
        private fun decode(b: Byte, i: Int, i1: Int, s: Short, i2: Int, objArr: Array<Any?>) {
            // screen carries the walk state through the loop: index is the table cursor, position
            // counts characters, and current and previous hold the last two characters.
            val screen = DecodeState()
            val builder = StringBuilder()
            // Snapshot of the key taken once, so the whole call uses one value.
            val i3 = acessoBioKey
            var intValue: Int
            // Reflective methods are cached in DynamicLoader.methodCache by a fixed key.
            intValue = try {
                val os1 = arrayOfNulls<Any>(2)
                os1[1] = i3
                os1[0] = i
                // Every reflective lookup first checks methodCache under a fixed Int key and
                // stores the Method there after loading it. Later calls therefore skip loadClass
                // and getMethod.
                val cache = DynamicLoader.methodCache
                var o = cache[1135783288]
                if (o == null) {
                    val c = DynamicLoader.loadClass(
                        ExpandableListView.getPackedPositionChild(0L) + 95,
                        245 - Drawable.resolveOpacity(0, 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    ) as Class<*>
                    o = c.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[1135783288] = o
                }
                (o as Method).invoke(null, *os1) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause surfaces the target's own
                // exception, or the throwable itself when there is no cause.
                throw e.cause ?: e
            }
            // A result of -1 sets i5 to 1, which sends decode into the table-based length
            // computation and later adds 1 to the start index. Any other result is used directly
            // as the length.
            val i4 = if (intValue == -1) 28 else 55
            val i5 = if (i4 != 28) 0 else 1
            if (i5 != 0) {
                // Builds a new array by passing each byte of byteTable through reflective "y".
                // Only this local copy changes; the field keeps its contents.
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val bs = ByteArray(length)
                    for (i6 in 0 until length) {
                        val i7 = seedCounterB + 17
                        seedCounterA = i7 % 128
                        val i8 = i7 % 2
                        val b1 = table[i6]
                        val byteValue = try {
                            val os1 = arrayOf<Any?>(b1.toInt())
                            val cache = DynamicLoader.methodCache
                            var o = cache[503966910]
                            if (o == null) {
                                o = (DynamicLoader.loadClass(
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 83,
                                    498 - Color.argb(0, 0, 0, 0),
                                    Color.argb(0, 0, 0, 0).toChar()
                                ) as Class<*>).getMethod("y", Int::class.javaPrimitiveType)
                                cache[503966910] = o
                            }
                            (o as Method).invoke(null, *os1) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bs[i6] = byteValue
                    }
                    table = bs
                }
                if (table != null) {
                    val i6 = seedCounterA + 17
                    seedCounterB = i6 % 128
                    val i7: Int
                    // The parity of seedCounterA + 17 picks between two ways of turning the byte
                    // read from byteTable into the length.
                    if (i6 % 2 == 0) {
                        val source = byteTable
                        val offset = tableOffset
                        // The "t" result for (i1, tableOffset) is the index into byteTable whose
                        // byte supplies the length.
                        val intValue1 = try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = offset
                            os1[0] = i1
                            val cache = DynamicLoader.methodCache
                            var o = cache[1135783288]
                            if (o == null) {
                                val c = DynamicLoader.loadClass(
                                    94 - View.MeasureSpec.getSize(0),
                                    View.resolveSize(0, 0) + 245,
                                    View.combineMeasuredStates(0, 0).toChar()
                                ) as Class<*>
                                o = c.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[1135783288] = o
                            }
                            (o as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        i7 = (source!![intValue1] / 5499794918065226122L).toInt().toByte().toInt() shr
                                (acessoBioKey.toLong() or 0x4c533256bcc6c18aL).toInt()
                    } else {
                        val source = byteTable
                        val offset = tableOffset
                        val intValue1 = try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = offset
                            os1[0] = i1
                            val cache = DynamicLoader.methodCache
                            var o = cache[1135783288]
                            if (o == null) {
                                val i8 = 94 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val i9 = Color.alpha(0) + 245
                                val minVolume = AudioTrack.getMinVolume()
                                val c = DynamicLoader.loadClass(
                                    i8, i9,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                o = c.getMethod("t", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[1135783288] = o
                            }
                            (o as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        i7 = (source!![intValue1].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte() +
                                (acessoBioKey.toLong() xor 0x4c533256bcc6c18aL).toInt()
                    }
                    // The length is narrowed to a signed byte, so it falls in -128..127.
                    intValue = i7.toByte().toInt()
                } else {
                    intValue = ((shortTable!![i1 + (tableOffset.toLong() xor 0x4c533256bcc6c18aL).toInt()].toLong()
                            xor 0x4c533256bcc6c18aL).toInt().toShort() +
                            (acessoBioKey.toLong() xor 0x4c533256bcc6c18aL).toInt()).toShort().toInt()
                    val i6 = seedCounterA + 27
                    seedCounterB = i6 % 128
                    val i7 = i6 % 2
                }
            }
            // A length of zero or less skips all work, and objArr[0] receives an empty string.
            if (intValue > 0) {
                val i6 = seedCounterA + 85
                seedCounterB = i6 % 128
                val i7: Int
                val i8: Int
                if (i6 % 2 != 0) {
                    i7 = i1 + intValue - 2 + (tableOffset.toLong() xor 0x4c533256bcc6c18aL).toInt()
                    // i8 repeats i5, so the start index moves up by 1 when the first "t" call
                    // returned -1.
                    i8 = if (i5 == 0) 0 else 1
                } else {
                    i7 = (i1 / intValue + 4) * (tableOffset.toLong() or 0x4c533256bcc6c18aL).toInt()
                    i8 = if (i5 == 0) 0 else 1
                }
                screen.index = i7 + i8
                val key = appendKey
                // The result of "x" is cast to StringBuilder, and screen.current is appended to it
                // as the first output character. Its value is taken from screen after the call.
                val o = try {
                    val os1 = arrayOfNulls<Any>(4)
                    os1[3] = builder
                    os1[2] = key
                    os1[1] = i2
                    os1[0] = screen
                    val cache = DynamicLoader.methodCache
                    var o1 = cache[-1760886458]
                    if (o1 == null) {
                        val c = DynamicLoader.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 83,
                            KeyEvent.normalizeMetaState(0) + 498,
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        o1 = c.getMethod(
                            "x",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[-1760886458] = o1
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (o as StringBuilder).append(screen.current)
                // previous seeds the running sum that produces each later character.
                screen.previous = screen.current
                // This xor-ed copy is local, and only whether it is null is used afterwards, to
                // set useByteTable.
                var table = byteTable
                if (table != null) {
                    val i9 = seedCounterB + 59
                    seedCounterA = i9 % 128
                    val length: Int
                    val bs: ByteArray
                    var i10: Int
                    if (i9 % 2 != 0) {
                        length = table.size
                        bs = ByteArray(length)
                        i10 = 1
                    } else {
                        length = table.size
                        bs = ByteArray(length)
                        i10 = 0
                    }
                    while (i10 < length) {
                        bs[i10] = (table[i10].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte()
                        i10++
                    }
                    table = bs
                }
                val useByteTable: Int
                if (table != null) {
                    val i10 = seedCounterB + 15
                    seedCounterA = i10 % 128
                    val i11 = i10 % 2
                    useByteTable = 1
                } else {
                    val i10 = seedCounterB + 83
                    seedCounterA = i10 % 128
                    val i11 = i10 % 2
                    useByteTable = 0
                }
                // The loop runs for positions 1 until the length, so with the first character the
                // builder gains length characters in total; a length of 5 gives 1 plus 4
                // iterations.
                screen.position = 1
                while (screen.position < intValue) {
                    if (useByteTable != 0) {
                        val i10 = seedCounterB + 5
                        seedCounterA = i10 % 128
                        val c: Char
                        val i11: Int
                        if (i10 % 2 == 0) {
                            // The cursor is read and then decremented, so the table is walked
                            // backward from the start index.
                            val b1 = (byteTable!![screen.index--].toLong() xor 0x4c533256bcc6c18aL).toInt().toByte()
                            c = screen.previous
                            i11 = (b1 + s).toByte().toInt() xor b.toInt()
                        } else {
                            val source = byteTable
                            val index = screen.index
                            screen.index = index % 0
                            val b1 = (source!![index] % 5499794918065226122L).toInt().toByte()
                            c = screen.previous
                            i11 = (b1 + s).toByte().toInt() or b.toInt()
                        }
                        // Each character is the previous character's code plus a small delta, so
                        // deltas accumulate. For example, previous 'A' (65) with delta 3 gives 'D'
                        // (68), and the next character builds on 'D'.
                        screen.current = (c.code + i11).toChar()
                    } else {
                        // The short-table path uses the same running sum, but always with xor
                        // against b.
                        val s1 = (shortTable!![screen.index--].toLong() xor 0x4c533256bcc6c18aL).toInt().toShort()
                        screen.current = (screen.previous.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(screen.current)
                    screen.previous = screen.current
                    screen.position++
                }
            }
            // Callers cast this slot straight to String.
            objArr[0] = builder.toString()
        }
    }
}
