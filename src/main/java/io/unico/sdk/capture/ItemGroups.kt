/*
 * Holds an optional integer and three optional lists of EntryItem, and exposes them as a
 * string-keyed map, a readable string, and value-based equality and hashing. The map keys and the
 * string labels are not literals: decode rebuilds each one at call time. It passes characters of
 * encodedChars through static methods found by reflection and cached in
 * ReflectionHelper.methodCache. toMap turns each list into a list of maps through toMapList. Many
 * paths also step the companion's shared counters, so their values depend on the order of calls
 * across all instances.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * All four fields are private vals set only by the constructor and never reassigned, and any of
 * them may be null.
 */
class ItemGroups(
    private val value: Int?,
    private val firstItems: List<EntryItem>?,
    private val secondItems: List<EntryItem>?,
    private val thirdItems: List<EntryItem>?
) {
    /**
     * Collects four pairs into a list and then converts it with toMap, so if two keys were equal
     * the later pair would win. Null lists become empty lists instead of null values, while a null
     * value is stored as null.
     */
    fun toMap(): Map<String, Any?> {
        // Steps the shared counters modulo 128. For example, with branchCounter at 1 the sum is
        // 70, so branchState becomes 70.
        val i = branchCounter + 69
        branchState = i % 128
        val map = mutableListOf<Pair<String, Any?>>().apply {
            // Each decode argument is computed from platform calls. The decoded keys are interned,
            // so repeated calls share one String instance per key.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            add(decode(
                android.os.Process.myPid() shr 22,
                (51766 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                TextUtils.lastIndexOf("", '0') + 7
            ).intern() to value)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            add(decode(
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5,
                TextUtils.indexOf("", "", 0, 0).toChar(),
                5 - TextUtils.indexOf("", "", 0)
            ).intern() to firstItems.toMapList())
            add(decode(
                10 - KeyEvent.getModifierMetaStateMask().toByte(),
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                KeyEvent.getDeadChar(0, 0) + 4
            ).intern() to secondItems.toMapList())
            add(decode(
                14 - android.os.Process.getGidForName(""),
                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                Drawable.resolveOpacity(0, 0) + 3
            ).intern() to thirdItems.toMapList())
        }.toMap()
        // After the map is built, the counters are stepped again in the other direction, with
        // branchState feeding branchCounter.
        val i1 = branchState + 81
        branchCounter = i1 % 128
        return map
    }

    /**
     * Appends four decoded labels, each followed by the matching field, then closes with ')'.
     * StringBuilder.append uses each field's own toString, so a list shows its elements' toString
     * rather than the toMapList form, and a null field appears as null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val length = PointF.length(0.0f, 0.0f)
        builder.append(decode(
            (ViewConfiguration.getLongPressTimeout() shr 16) + 18,
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
            ExpandableListView.getPackedPositionGroup(0L) + 20
        ).intern()).append(value)
        builder.append(decode(
            android.os.Process.getGidForName("") + 39,
            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 63196).toChar(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 8
        ).intern()).append(firstItems)
        builder.append(decode(
            46 - TextUtils.indexOf("", ""),
            TextUtils.getCapsMode("", 0, 0).toChar(),
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 7
        ).intern()).append(secondItems)
        builder.append(decode(
            ExpandableListView.getPackedPositionChild(0L) + 54,
            (37742 - KeyEvent.normalizeMetaState(0)).toChar(),
            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        ).intern()).append(thirdItems).append(')')
        val result = builder.toString()
        val i = branchCounter + 87
        branchState = i % 128
        return result
    }

    /**
     * Checks identity first, then type, then compares value and the three lists in that order with
     * ==. For lists, == compares element by element, and the first mismatch ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = branchState + 77
            branchCounter = i % 128
            return true
        }
        // Any object of another type, and null, is treated as unequal.
        if (other !is ItemGroups) return false

        if (value != other.value) return false
        if (firstItems != other.firstItems) {
            val state = branchState
            branchCounter = (state + 19) % 128
            branchCounter = (state + 95) % 128
            return false
        }
        if (secondItems != other.secondItems) return false
        if (thirdItems != other.thirdItems) {
            val counter = branchCounter
            branchState = (counter + 43) % 128
            val i = counter + 93
            branchState = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }

        return true
    }

    /**
     * Folds value and the three lists together with the multiply-by-31 scheme. A non-null
     * firstItems or thirdItems adds its own hashCode and a null one adds 0. For example, value 2
     * with a null firstItems gives 2·31 = 62, then (62 + 0)·31 = 1922 before secondItems is folded
     * in.
     */
    override fun hashCode(): Int {
        val valueHash = if (value == null) {
            val i = branchCounter + 81
            branchState = i % 128
            if (i % 2 != 0) 1 else 0
        } else {
            value.hashCode()
        }
        var result = valueHash * 31
        val firstHash = if (firstItems == null) {
            val i = branchCounter + 5
            branchState = i % 128
            0
        } else {
            firstItems.hashCode()
        }
        result = (result + firstHash) * 31
        val secondHash = if (secondItems == null) {
            val i = branchState + 91
            branchCounter = i % 128
            if (i % 2 == 0) 1 else 0
        } else {
            val hash = secondItems.hashCode()
            val i = branchState + 69
            branchCounter = i % 128
            hash
        }
        result = (result + secondHash) * 31
        result += thirdItems?.hashCode() ?: 0
        val i = branchState + 61
        branchCounter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }


    /**
     * Everything here is shared by all instances. The counters are plain vars updated without
     * synchronisation, so calls from several threads interleave their updates.
     */
    companion object {
        // Counters that drive the control-flow branches of this class.
        private var sequenceA: Int = 0
        private var sequenceB: Int = 1
        private var branchCounter: Int = 1
        private var branchState: Int = 0
        private val encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument to the mixing method for every character decoded.
         */
        private const val decodeKey = -1527552003405858900L

        // Turns each item into its map form; a null list gives an empty list.
        private fun List<EntryItem>?.toMapList(): List<Map<String, Any?>> {
            val result = ArrayList<Map<String, Any?>>()
            if (this != null) {
                val i = branchCounter + 85
                branchState = i % 128
                if (i % 2 != 0) {
                    iterator()
                    throw NullPointerException()
                }
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val i1 = branchState + 95
                    branchCounter = i1 % 128
                    if (i1 % 2 != 0) {
                        result.add(iterator.next().toMap())
                        continue
                    }
                    result.add(iterator.next().toMap())
                    throw ArithmeticException("/ by zero")
                }
            }
            // The results gathered in the ArrayList are copied with toList, so the caller gets a
            // list separate from the one being built.
            val list = result.toList()
            val i = branchCounter + 53
            branchState = i % 128
            return list
        }

        // Decodes [length] characters of [encodedChars] starting at [offset] through reflective helpers.
        private fun decode(offset: Int, key: Char, length: Int): String {
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            // cursor.index is the loop variable, but nothing in this loop body assigns it
            // directly. The loop moves forward only through the reflective call that receives the
            // cursor.
            while (cursor.index < length) {
                val position = cursor.index
                // Needs offset + length to stay within encodedChars, or the array access throws.
                val encoded = encodedChars[offset + position]
                val methodCache = ReflectionHelper.methodCache
                val decoded = try {
                    // Each reflective Method is looked up once and stored in
                    // ReflectionHelper.methodCache under a fixed integer key, and later calls
                    // reuse it. invoke with a null receiver means a static method, which here
                    // takes the character code and returns a Long.
                    var method = methodCache[2127506431]
                    if (method == null) {
                        method = (ReflectionHelper.loadClass(
                            94 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 245,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache[2127506431] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, while a failure with no cause, such as a failed lookup, is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val keyValue = decodeKey
                // Combines the first result with the character position, decodeKey and the code of
                // key, all passed as arguments to a second cached static method.
                val mixed = try {
                    var method = methodCache[1486162423]
                    if (method == null) {
                        val helperClass = ReflectionHelper.loadClass(
                            52 - TextUtils.getTrimmedLength(""),
                            (KeyEvent.getMaxKeyCode() shr 16) + 1053,
                            (27368 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = helperClass.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methodCache[1486162423] = method
                    }
                    (method as Method).invoke(null, decoded, index, keyValue, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                // The third cached method gets the cursor as both arguments and is the only step
                // that can move cursor.index on.
                try {
                    var method = methodCache[-1815114641]
                    if (method == null) {
                        method = (ReflectionHelper.loadClass(
                            52 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            1155 - TextUtils.indexOf("", '0'),
                            (ExpandableListView.getPackedPositionType(0L) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1815114641] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // sequenceA and sequenceB are stepped modulo 128 and decide which branch the
                // second pass takes.
                val i = sequenceB + 43
                sequenceA = i % 128
            }

            // Second pass: each stored Long is narrowed to Int and then to Char, which keeps only
            // the low 16 bits. For example, 0x10041 becomes 'A' (0x41).
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val i = sequenceA + 91
                sequenceB = i % 128
                if (i % 2 != 0) {
                    chars[position] = values[position].toInt().toChar()
                    try {
                        val methodCache = ReflectionHelper.methodCache
                        // This uses the same cache key as the first pass, so the Method found
                        // there is reused and the cursor again advances only through this call.
                        var method = methodCache[-1815114641]
                        if (method == null) {
                            method = (ReflectionHelper.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 52,
                                1155 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (11713 - TextUtils.getTrimmedLength("")).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methodCache[-1815114641] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                chars[position] = values[position].toInt().toChar()
                try {
                    val methodCache = ReflectionHelper.methodCache
                    var method = methodCache[-1815114641]
                    if (method == null) {
                        method = (ReflectionHelper.loadClass(
                            52 - ExpandableListView.getPackedPositionType(0L),
                            1155 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (Color.blue(0) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1815114641] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw NullPointerException()
            }
            // The String is built from the whole array, so a returned string always has exactly
            // length characters.
            return String(chars)
        }
    }
}
