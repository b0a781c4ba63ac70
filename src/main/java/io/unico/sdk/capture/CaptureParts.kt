/*
 * Holds ten nullable string parts and gives them value semantics: equals compares all ten in
 * order, and hashCode folds them with a 31 multiplier. toString joins the parts, placing text
 * before each one that is not written as a literal but produced by one of two private companion
 * decoders. Each decoder writes its String into a one-slot array, which toString then reads back.
 * Both decoders look up helper methods at run time through RuntimeClassResolver and keep them in
 * its shared methodCache under fixed integer keys, so each lookup is paid once per key across all
 * calls. The arguments for every decoder call are computed at the call site from Android platform
 * calls rather than written as constants.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Набор из десяти необязательных строковых частей.
 *
 * @param part1 Первая часть
 * @param part2 Вторая часть
 * @param part3 Третья часть
 * @param part4 Четвертая часть
 * @param part5 Пятая часть
 * @param part6 Шестая часть
 * @param part7 Седьмая часть
 * @param part8 Восьмая часть
 * @param part9 Девятая часть
 * @param part10 Десятая часть
 */
public class CaptureParts(
    /**
     * Первая часть
     */
    private val part1: String?,
    /**
     * Вторая часть
     */
    private val part2: String?,
    /**
     * Третья часть
     */
    private val part3: String?,
    /**
     * Четвертая часть
     */
    private val part4: String?,
    /**
     * Пятая часть
     */
    private val part5: String?,
    /**
     * Шестая часть
     */
    private val part6: String?,
    /**
     * Седьмая часть
     */
    private val part7: String?,
    /**
     * Восьмая часть
     */
    private val part8: String?,
    /**
     * Девятая часть
     */
    private val part9: String?,
    /**
     * Десятая часть
     */
    private val part10: String?,
) {

    /**
     * Первая часть.
     *
     * @return Первая часть
     */
    public fun getPart1(): String? = part1

    /**
     * Вторая часть.
     *
     * @return Вторая часть
     */
    public fun getPart2(): String? = part2

    /**
     * Третья часть.
     *
     * @return Третья часть
     */
    public fun getPart3(): String? = part3

    /**
     * Четвертая часть.
     *
     * @return Четвертая часть
     */
    public fun getPart4(): String? = part4

    /**
     * Пятая часть.
     *
     * @return Пятая часть
     */
    public fun getPart5(): String? = part5

    /**
     * Шестая часть.
     *
     * @return Шестая часть
     */
    public fun getPart6(): String? = part6

    /**
     * Седьмая часть.
     *
     * @return Седьмая часть
     */
    public fun getPart7(): String? = part7

    /**
     * Восьмая часть.
     *
     * @return Восьмая часть
     */
    public fun getPart8(): String? = part8

    /**
     * Девятая часть.
     *
     * @return Девятая часть
     */
    public fun getPart9(): String? = part9

    /**
     * Десятая часть.
     *
     * @return Десятая часть
     */
    public fun getPart10(): String? = part10

    /**
     * Возвращает текстовое представление объекта.
     *
     * @return Текст
     */
    override fun toString(): String {
        // Builds the result in a fixed order: decoded text, then the part, ten times, and a
        // closing ')' after part10. A null part is appended as the text null, as StringBuilder
        // does for null references.
        val текст = StringBuilder()

        // Each decoder returns its string through a one-element array. The cast below fails if
        // slot 0 is still null or holds something other than a String.
        val результат1 = arrayOfNulls<Any>(1)
        // The first two arguments are null. With использовать_байты set, the decoder reads the
        // fourth argument as its input and adds the third argument as an offset to each byte
        // before the alphabet lookup.
        расшифровка_строки(null, null, KeyEvent.keyCodeFromString("") + 127, "", результат1)
        // intern() returns the JVM's pooled instance, so equal decoded texts share one String
        // object across calls.
        текст.append((результат1[0] as String).intern()).append(part1)


        // The char key, start index and length for the table decoder are each computed from
        // platform calls. Start plus length must stay within таблица_символов.
        val символ2: Char = (-1 - Process.getGidForName("")).toChar()
        val начало2: Int = ViewConfiguration.getTouchSlop() shr 8
        val длина2: Int = (ViewConfiguration.getScrollBarSize() shr 8) + 8
        val результат2 = arrayOfNulls<Any>(1)
        расшифровка_таблицы(символ2, начало2, длина2, результат2)
        текст.append((результат2[0] as String).intern()).append(part2)


        val результат3 = arrayOfNulls<Any>(1)
        расшифровка_строки(null, null, ExpandableListView.getPackedPositionType(0L) + 127, "", результат3)
        текст.append((результат3[0] as String).intern()).append(part3)


        val отрезок4: Float = PointF.length(0.0f, 0.0f)
        // The sign of a vector length, and below it the sign of a timeout, are reduced to -1, 0 or
        // 1 before use as the char key and the length offset.
        val символ4: Char = (if (отрезок4 > 0.0f) 1 else if (отрезок4 == 0.0f) 0 else -1).toChar()
        val начало4: Int = 7 - ImageFormat.getBitsPerPixel(0)
        val тайм_аут4: Long = ViewConfiguration.getGlobalActionKeyTimeout()
        val длина4: Int = (if (тайм_аут4 < 0L) -1 else if (тайм_аут4 == 0L) 0 else 1) + 4
        val результат4 = arrayOfNulls<Any>(1)
        расшифровка_таблицы(символ4, начало4, длина4, результат4)
        текст.append((результат4[0] as String).intern()).append(part4)


        val результат5 = arrayOfNulls<Any>(1)
        расшифровка_строки(null, null, 127 - TextUtils.indexOf("", "", 0, 0), "", результат5)
        текст.append((результат5[0] as String).intern()).append(part5)


        val символ6: Char = View.resolveSize(0, 0).toChar()
        val время6: Long = SystemClock.uptimeMillis()
        // Only the sign of uptimeMillis contributes here, so the start index does not depend on
        // the actual time value beyond that sign.
        val начало6: Int = 14 - (if (время6 < 0L) -1 else if (время6 == 0L) 0 else 1)
        val длина6: Int = 4 - TextUtils.indexOf("", '0')
        val результат6 = arrayOfNulls<Any>(1)
        расшифровка_таблицы(символ6, начало6, длина6, результат6)
        текст.append((результат6[0] as String).intern()).append(part6)


        val символ7: Char = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
        val начало7: Int = View.resolveSizeAndState(0, 0, 0) + 18
        val длина7: Int = 14 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val результат7 = arrayOfNulls<Any>(1)
        расшифровка_таблицы(символ7, начало7, длина7, результат7)
        текст.append((результат7[0] as String).intern()).append(part7)


        val символ8: Char = (TextUtils.indexOf("", '0', 0) + 15795).toChar()
        val начало8: Int = ExpandableListView.getPackedPositionChild(0L) + 33
        val длина8: Int = (ViewConfiguration.getEdgeSlop() shr 16) + 16
        val результат8 = arrayOfNulls<Any>(1)
        расшифровка_таблицы(символ8, начало8, длина8, результат8)
        текст.append((результат8[0] as String).intern()).append(part8)


        // Shifting platform values right by 8 or 16 bits keeps only their high bits before the
        // fixed offset is added.
        val символ9: Char = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 31415).toChar()
        val начало9: Int = 48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val длина9: Int = 24 - TextUtils.getCapsMode("", 0, 0)
        val результат9 = arrayOfNulls<Any>(1)
        расшифровка_таблицы(символ9, начало9, длина9, результат9)
        текст.append((результат9[0] as String).intern()).append(part9)


        val результат10 = arrayOfNulls<Any>(1)
        расшифровка_строки(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() shr 16), "", результат10)
        // Only the last segment is followed by ')'. No separator is added between a part and the
        // next segment beyond what the decoders return.
        текст.append((результат10[0] as String).intern()).append(part10).append(')')

        return текст.toString()
    }

    /**
     * Метод сравнения класса.
     *
     * @param other Другой класс для сравнения с текущим
     * @return Результат сравнения
     */
    override fun equals(other: Any?): Boolean =
        when {
            // Reference equality short-cuts the ten field comparisons.
            this === other -> true
            // Any value that is not a CaptureParts, including null, is unequal.
            other !is CaptureParts -> false
            // Parts compare with Kotlin's null-safe equality: two nulls match, a null and an empty
            // string do not, and the first differing part ends the check.
            part1 != other.part1 -> false
            part2 != other.part2 -> false
            part3 != other.part3 -> false
            part4 != other.part4 -> false
            part5 != other.part5 -> false
            part6 != other.part6 -> false
            part7 != other.part7 -> false
            part8 != other.part8 -> false
            part9 != other.part9 -> false
            part10 != other.part10 -> false
            else -> true
        }


    /**
     * Хеш-код объекта.
     *
     * @return Хешкод
     */
    override fun hashCode(): Int {
        // Folds the same ten fields that equals compares, in order, with a null part counting as
        // 0. This keeps equal objects' hash codes equal.
        var хешкод: Int = 0
        хешкод = 31 * хешкод + (part1?.hashCode() ?: 0)
        хешкод = 31 * хешкод + (part2?.hashCode() ?: 0)
        хешкод = 31 * хешкод + (part3?.hashCode() ?: 0)
        хешкод = 31 * хешкод + (part4?.hashCode() ?: 0)
        хешкод = 31 * хешкод + (part5?.hashCode() ?: 0)
        хешкод = 31 * хешкод + (part6?.hashCode() ?: 0)
        хешкод = 31 * хешкод + (part7?.hashCode() ?: 0)
        хешкод = 31 * хешкод + (part8?.hashCode() ?: 0)
        хешкод = 31 * хешкод + (part9?.hashCode() ?: 0)
        // Example: with only part9 = "a" and every other part null, each step before part9 leaves
        // 0, part9 gives 97, and part10 gives 31 * 97 + 0 = 3007. Longer inputs overflow silently.
        хешкод = 31 * хешкод + (part10?.hashCode() ?: 0)
        return хешкод
    }

    /**
     * Companion state is read-only and shared by all instances. Neither decoder reads any instance
     * field.
     */
    public companion object {
        /**
         * Исходное значение, из которого выводится сдвиг символов алфавита.
         */
        private val настройка_поиска: Int = -634984504

        /**
         * The string decoder checks these in order. The bytes flag is read first, and when it is
         * set the method returns before the characters flag is read.
         */
        private val использовать_байты: Boolean = true
        private val использовать_символы: Boolean = true

        /**
         * Source alphabet for the string decoder. Its size sets the size of the transformed
         * alphabet and bounds every lookup index computed from input plus offset.
         */
        private val алфавит_байтов: CharArray = charArrayOf()
        private val таблица_символов: CharArray = charArrayOf()
        /**
         * Passed unchanged to the four-argument helper for every table character.
         */
        private val ключ_таблицы: Long = -7845708443875633069L

        /**
         * Восстанавливает строку из байтов, символов или кодов, читая их с конца
         * и подставляя символы преобразованного алфавита. Результат кладется в [результат].
         */
        private fun расшифровка_строки(
            коды: IntArray?,
            символы: String?,
            смещение: Int,
            байты_текст: String?,
            результат: Array<Any?>
        ) {
            // Turns the text input into bytes with the named charset and the character input into
            // an array. Either is null when its argument is null, and the branch that uses it then
            // fails at its !!.
            val байты: ByteArray? = байты_текст?.toByteArray(charset(""))
            val символы_массив: CharArray? = символы?.toCharArray()
            // Shared counter: count and position drive whichever read loop runs below.
            val состояние = CharDecodeState()

            // Каждый символ алфавита преобразуется методом, найденным через отражение
            val исходный_алфавит: CharArray = алфавит_байтов
            // The transformed alphabet is rebuilt on every call, with one helper invocation per
            // source character.
            val алфавит = CharArray(исходный_алфавит.size)
            for (индекс in исходный_алфавит.indices) {
                алфавит[индекс] = try {
                    // The class lookup and getMethod run only when this integer key has no entry
                    // yet. Later calls, from any instance, reuse the stored Method.
                    val кэш = RuntimeClassResolver.methodCache
                    var метод = кэш[-1240428539]
                    if (метод == null) {
                        метод = (RuntimeClassResolver.resolveClass(
                            51 - TextUtils.indexOf("", '0'),
                            TextUtils.lastIndexOf("", '0') + 1209,
                            (Color.rgb(0, 0, 0) + 16796975).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        кэш[-1240428539] = метод
                    }
                    (метод as Method).invoke(null, исходный_алфавит[индекс].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown inside the helper. Rethrowing the cause
                    // passes the helper's own exception on, and the throwable itself is rethrown
                    // when it has no cause.
                    throw e.cause ?: e
                }
            }

            // The key subtracted from every decoded char comes from настройка_поиска through a
            // second cached helper, computed once per call.
            val ключ: Int = try {
                val кэш = RuntimeClassResolver.methodCache
                var метод = кэш[1926434955]
                if (метод == null) {
                    метод = (RuntimeClassResolver.resolveClass(
                        50 - TextUtils.lastIndexOf("", '0', 0),
                        1153 - AndroidCharacter.getMirror('0').code,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    кэш[1926434955] = метод
                }
                (метод as Method).invoke(null, настройка_поиска) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (использовать_байты) {
                состояние.count = байты!!.size
                val текст = CharArray(состояние.count)
                состояние.position = 0
                // The loop never increments position itself. Only the helper call that receives
                // состояние can move it forward, so the loop ends only when that call does.
                while (состояние.position < состояние.count) {
                    val позиция = состояние.position
                    // Input is read back to front: output index i takes input index count - 1 - i,
                    // so for count 3, output 0 uses input 2. The byte plus offset selects an
                    // alphabet entry, the key is subtracted from its code, and the Int-to-Char
                    // conversion keeps the low 16 bits.
                    текст[позиция] = (алфавит[байты[состояние.count - 1 - позиция] + смещение].code - ключ).toChar()
                    try {
                        val кэш = RuntimeClassResolver.methodCache
                        var метод = кэш[3545494]
                        if (метод == null) {
                            метод = (RuntimeClassResolver.resolveClass(
                                51 - ImageFormat.getBitsPerPixel(0),
                                View.MeasureSpec.getMode(0) + 1156,
                                (TextUtils.lastIndexOf("", '0', 0) + 11714).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            кэш[3545494] = метод
                        }
                        (метод as Method).invoke(null, состояние, состояние)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Stores the result in slot 0 and returns, so the later branches run only when the
                // bytes flag is false.
                результат[0] = String(текст)
                return
            }

            if (использовать_символы) {
                состояние.count = символы_массив!!.size
                val текст = CharArray(состояние.count)
                состояние.position = 0
                while (состояние.position < состояние.count) {
                    val позиция = состояние.position
                    // Uses the same reversed read, but subtracts the offset from the character
                    // code rather than adding it.
                    текст[позиция] = (алфавит[символы_массив[состояние.count - 1 - позиция].code - смещение].code - ключ).toChar()
                    try {
                        val кэш = RuntimeClassResolver.methodCache
                        // Shares cache key 3545494 with the bytes branch, so whichever branch
                        // stores a method first supplies it to the other.
                        var метод = кэш[3545494]
                        if (метод == null) {
                            метод = (RuntimeClassResolver.resolveClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 52,
                                1155 - Process.getGidForName(""),
                                (11713 - Color.argb(0, 0, 0, 0)).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            кэш[3545494] = метод
                        }
                        (метод as Method).invoke(null, состояние, состояние)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                результат[0] = String(текст)
                return
            }

            // The final branch reads integer codes. Unlike the two branches above, it advances
            // position by one on each pass itself.
            состояние.count = коды!!.size
            val текст = CharArray(состояние.count)
            состояние.position = 0
            while (состояние.position < состояние.count) {
                val позиция = состояние.position
                текст[позиция] = (алфавит[коды[состояние.count - 1 - позиция] - смещение].code - ключ).toChar()
                состояние.position = позиция + 1
            }
            результат[0] = String(текст)
        }

        /**
         * Восстанавливает строку длиной [длина] из таблицы символов, начиная с [начало],
         * пропуская каждый символ через методы, найденные через отражение.
         */
        private fun расшифровка_таблицы(
            ключ_символ: Char,
            начало: Int,
            длина: Int,
            результат: Array<Any?>
        ) {
            // Works in two passes: each table character is first turned into a Long, then all the
            // values are narrowed to chars.
            val состояние = LongDecodeState()
            // длина sizes both arrays, so a negative length throws NegativeArraySizeException
            // here.
            val значения = LongArray(длина)
            состояние.position = 0
            while (состояние.position < длина) {
                val позиция = состояние.position
                // Reads table entries начало through начало + длина - 1. That range must lie
                // inside таблица_символов, or indexing throws.
                val символ = таблица_символов[начало + позиция]
                val кэш = RuntimeClassResolver.methodCache

                // The first helper maps the character code to a Long. It is cached under its own
                // key.
                val код: Long = try {
                    var метод = кэш[2127506431]
                    if (метод == null) {
                        val отрезок = PointF.length(0.0f, 0.0f)
                        метод = (RuntimeClassResolver.resolveClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 94,
                            (if (отрезок > 0.0f) 1 else if (отрезок == 0.0f) 0 else -1) + 245,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        кэш[2127506431] = метод
                    }
                    (метод as Method).invoke(null, символ.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The second helper combines that Long with the current position, ключ_таблицы and
                // the code of the char key. The same table character can therefore give different
                // values at different positions.
                val значение: Long = try {
                    var метод = кэш[1486162423]
                    if (метод == null) {
                        метод = (RuntimeClassResolver.resolveClass(
                            51 - ExpandableListView.getPackedPositionChild(0L),
                            1053 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (27369 - (Process.myTid() shr 22)).toChar()
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        кэш[1486162423] = метод
                    }
                    (метод as Method).invoke(
                        null,
                        код,
                        состояние.position.toLong(),
                        ключ_таблицы,
                        ключ_символ.code
                    ) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                значения[позиция] = значение

                // As in the string decoder, position moves only through this helper. Its cache key
                // also serves the second pass below.
                try {
                    var метод = кэш[-1815114641]
                    if (метод == null) {
                        val упаковка = ExpandableListView.getPackedPositionForChild(0, 0)
                        метод = (RuntimeClassResolver.resolveClass(
                            (if (упаковка < 0L) -1 else if (упаковка == 0L) 0 else 1) + 53,
                            1156 - Color.green(0),
                            (11713 - View.resolveSize(0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        кэш[-1815114641] = метод
                    }
                    (метод as Method).invoke(null, состояние, состояние)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass restarts the shared position at 0.
            val текст = CharArray(длина)
            состояние.position = 0
            while (состояние.position < длина) {
                val позиция = состояние.position
                // toInt then toChar keeps the low 16 bits: a value of 65601 (0x10041) becomes 'A'
                // (65).
                текст[позиция] = значения[позиция].toInt().toChar()
                try {
                    val кэш = RuntimeClassResolver.methodCache
                    var метод = кэш[-1815114641]
                    if (метод == null) {
                        метод = (RuntimeClassResolver.resolveClass(
                            TextUtils.indexOf("", '0') + 53,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1156,
                            (TextUtils.indexOf("", '0') + 11714).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        кэш[-1815114641] = метод
                    }
                    (метод as Method).invoke(null, состояние, состояние)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Publishes the text through slot 0 for the caller to cast and intern.
            результат[0] = String(текст)
        }
    }

}
