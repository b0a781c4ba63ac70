/*
 * Holds the color resource ids a document capture screen is styled with: fourteen @ColorRes
 * integers, each with a default library color resource, plus value semantics for the holder.
 * equals and hashCode both cover all fourteen fields, so two instances built from the same ids
 * behave alike as map keys. toString builds its text from label segments produced at run time by
 * two private decoders in the companion object, each segment followed by one field value. Both
 * decoders write their result into slot zero of a one-element array, map a shared companion table
 * through a reflectively resolved method before use, and keep each resolved Method in
 * ReflectionCache.methods under a fixed integer key.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.ColorRes
import com.privora.acessobio_android.R
import java.lang.reflect.Method

/**
 * Every parameter is a color resource id, not a resolved color, so callers pass R.color values and
 * a consumer has to resolve them against a Context. The four popup-error ids are private but still
 * take part in equals, hashCode and toString.
 */
class DocumentCameraListener(
    @ColorRes val backgroundColor: Int = R.color.unico_color_background,
    @ColorRes val silhouetteSuccessColor: Int = R.color.unico_color_silhouette_success,
    @ColorRes val silhouetteErrorColor: Int = R.color.unico_color_silhouette_error,
    @ColorRes val silhouetteNeutralColor: Int = R.color.unico_color_silhouette_neutral,
    @ColorRes val boxMessageColor: Int = R.color.unico_color_box_message,
    @ColorRes val textMessageColor: Int = R.color.unico_color_text_message,
    @ColorRes private val backgroundPopupErrorColor: Int = R.color.unico_color_background_popup_error,
    @ColorRes private val textPopupErrorColor: Int = R.color.unico_color_text_popup_error,
    @ColorRes private val backgroundButtonPopupErrorColor: Int = R.color.unico_color_background_button_popup_error,
    @ColorRes private val textButtonPopupErrorColor: Int = R.color.unico_color_text_button_popup_error,
    @ColorRes val backgroundTakePictureButtonColor: Int = R.color.unico_color_background_take_picture_button,
    @ColorRes val iconTakePictureButtonColor: Int = R.color.unico_color_icon_take_picture_button,
    @ColorRes val backgroundBottomDocumentColor: Int = R.color.unico_color_background_bottom_document,
    @ColorRes val textBottomDocumentColor: Int = R.color.unico_color_text_bottom_document
) {

    /**
     * Alternates fourteen decoded label segments with the field values in declaration order, then
     * appends a closing parenthesis. Each segment gets a fresh one-element out array. The cast to
     * String relies on the decoder filling slot zero, which both decoders do as their last step.
     * intern() makes equal segments share one String instance.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        var out = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), "", true, out)
        builder.append((out[0] as String).intern()).append(backgroundColor)
        out = arrayOfNulls(1)
        decodeBlocks(intArrayOf(), 25 - Color.red(0), out)
        builder.append((out[0] as String).intern()).append(silhouetteSuccessColor)
        out = arrayOfNulls(1)
        decodeBlocks(intArrayOf(), 22 - TextUtils.lastIndexOf("", '0'), out)
        builder.append((out[0] as String).intern()).append(silhouetteErrorColor)
        out = arrayOfNulls(1)
        decodeBlocks(intArrayOf(), 25 - KeyEvent.keyCodeFromString(""), out)
        builder.append((out[0] as String).intern()).append(silhouetteNeutralColor)
        out = arrayOfNulls(1)
        decodeChars(intArrayOf(), "", false, out)
        builder.append((out[0] as String).intern()).append(boxMessageColor)
        out = arrayOfNulls(1)
        decodeChars(intArrayOf(), "", false, out)
        builder.append((out[0] as String).intern()).append(textMessageColor)
        out = arrayOfNulls(1)
        decodeChars(intArrayOf(), "", false, out)
        builder.append((out[0] as String).intern()).append(backgroundPopupErrorColor)
        out = arrayOfNulls(1)
        decodeBlocks(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 23, out)
        builder.append((out[0] as String).intern()).append(textPopupErrorColor)
        out = arrayOfNulls(1)
        decodeBlocks(intArrayOf(), 34 - TextUtils.getOffsetAfter("", 0), out)
        builder.append((out[0] as String).intern()).append(backgroundButtonPopupErrorColor)
        out = arrayOfNulls(1)
        decodeChars(intArrayOf(), "", true, out)
        builder.append((out[0] as String).intern()).append(textButtonPopupErrorColor)
        out = arrayOfNulls(1)
        decodeBlocks(intArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 36, out)
        builder.append((out[0] as String).intern()).append(backgroundTakePictureButtonColor)
        out = arrayOfNulls(1)
        decodeChars(intArrayOf(), "", true, out)
        builder.append((out[0] as String).intern()).append(iconTakePictureButtonColor)
        out = arrayOfNulls(1)
        decodeBlocks(intArrayOf(), KeyEvent.getDeadChar(0, 0) + 32, out)
        builder.append((out[0] as String).intern()).append(backgroundBottomDocumentColor)
        out = arrayOfNulls(1)
        decodeChars(intArrayOf(), "", true, out)
        return builder.append((out[0] as String).intern()).append(textBottomDocumentColor).append(')').toString()
    }

    /**
     * Checks identity first as a shortcut, then rejects other types, then compares the fields in
     * declaration order and returns false at the first mismatch. The private fields of other are
     * reachable because it has the same class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DocumentCameraListener) {
            return false
        }
        if (backgroundColor != other.backgroundColor) {
            return false
        }
        if (silhouetteSuccessColor != other.silhouetteSuccessColor) {
            return false
        }
        if (silhouetteErrorColor != other.silhouetteErrorColor) {
            return false
        }
        if (silhouetteNeutralColor != other.silhouetteNeutralColor) {
            return false
        }
        if (boxMessageColor != other.boxMessageColor) {
            return false
        }
        if (textMessageColor != other.textMessageColor) {
            return false
        }
        if (backgroundPopupErrorColor != other.backgroundPopupErrorColor) {
            return false
        }
        if (textPopupErrorColor != other.textPopupErrorColor) {
            return false
        }
        if (backgroundButtonPopupErrorColor != other.backgroundButtonPopupErrorColor) {
            return false
        }
        if (textButtonPopupErrorColor != other.textButtonPopupErrorColor) {
            return false
        }
        if (backgroundTakePictureButtonColor != other.backgroundTakePictureButtonColor) {
            return false
        }
        if (iconTakePictureButtonColor != other.iconTakePictureButtonColor) {
            return false
        }
        if (backgroundBottomDocumentColor != other.backgroundBottomDocumentColor) {
            return false
        }
        if (textBottomDocumentColor != other.textBottomDocumentColor) {
            return false
        }
        return true
    }

    /**
     * Folds the fourteen ids with the usual multiply-by-31 step, in the same order that equals
     * checks them, so equal objects get equal hashes; Int arithmetic wraps silently on overflow.
     * For example, with backgroundColor 2 and silhouetteSuccessColor 3 the innermost term is 2 *
     * 31 + 3 = 65, which is multiplied by 31 before silhouetteErrorColor is added.
     */
    override fun hashCode(): Int {
        return ((((((((((((backgroundColor * 31 + silhouetteSuccessColor) * 31
                + silhouetteErrorColor) * 31 + silhouetteNeutralColor) * 31 + boxMessageColor) * 31
                + textMessageColor) * 31 + backgroundPopupErrorColor) * 31 + textPopupErrorColor) * 31
                + backgroundButtonPopupErrorColor) * 31 + textButtonPopupErrorColor) * 31
                + backgroundTakePictureButtonColor) * 31 + iconTakePictureButtonColor) * 31
                + backgroundBottomDocumentColor) * 31 + textBottomDocumentColor
    }

    companion object {
        /**
         * Shared source tables, read by decodeChars and decodeBlocks respectively. Each is mapped
         * element by element before use, and a null table skips that mapping step.
         */
        private val charTable: CharArray? = charArrayOf()
        private val keyTable: IntArray? = intArrayOf()

        // Decodes text stored as pairs of 32-bit words with a 16-round block cipher.
        private fun decodeBlocks(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val decoded = CharArray(data.size * 2)
            var keys = keyTable
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    // Each key entry goes through a reflectively called static method that takes
                    // one Int. The Method is looked up once and stored in ReflectionCache.methods
                    // under a fixed key, so later entries and later calls reuse it.
                    mapped[index] = try {
                        val args = arrayOf<Any?>(keys[index])
                        val cache = ReflectionCache.methods
                        var method: Any? = cache[503847746]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(131 - AndroidCharacter.getMirror('0').code,
                                Color.alpha(0) + 498,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar())
                                    as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[503847746] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and the caught throwable itself is rethrown when it has no
                        // cause.
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            // When keyTable is null the mapping above is skipped and keys!! throws
            // NullPointerException. Otherwise the schedule length follows the mapped key table.
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            // keyTable is mapped a second time, through the same cached method, to fill source.
            // schedule receives its first keyCount entries into a new array, so it never aliases
            // keyTable itself.
            var source = keyTable
            if (source != null) {
                val mapped = IntArray(source.size)
                for (index in source.indices) {
                    mapped[index] = try {
                        val args = arrayOf<Any?>(source[index])
                        val cache = ReflectionCache.methods
                        var method: Any? = cache[503847746]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(82 - TextUtils.lastIndexOf("", '0', 0),
                                Color.green(0) + 498,
                                Gravity.getAbsoluteGravity(0, 0).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                            cache[503847746] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            System.arraycopy(source, 0, schedule, 0, keyCount)
            state.position = 0
            // Each block consumes two Ints of data. No line in this loop changes state.position,
            // and the only code that receives state after the block is written is the reflective
            // call at the end, so the loop ends only through what that call does to state.
            while (state.position < data.size) {
                var position = state.position
                val first = data[position]
                // Every word is split into a high and a low 16-bit char. For example, a word
                // 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                // Only the local position moves here, so block[3] reads the same second word as
                // block[2]. state.position stays at the block start, which the output indexing
                // below relies on.
                position++
                block[3] = data[position].toChar()
                // Shifting the high char back by 16 and adding the low char restores each original
                // 32-bit word, so left and right equal data[position] and data[position + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // prepareKeys is applied to the schedule twice per block: once before the rounds
                // and once after the output words are formed.
                BlockCipherState.prepareKeys(schedule)
                // Sixteen rounds run here. In each one, left is XORed with the round key and
                // passed through mixHalf, the reflective four-argument method combines that result
                // with state, and the halves swap so that the combined value becomes the new
                // right.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = BlockCipherState.mixHalf(state.left)
                    val result = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val cache = ReflectionCache.methods
                        var method: Any? = cache[-1434682580]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val first = 52 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val second = TextUtils.getOffsetBefore("", 0) + 1053
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = (ReflectionCache.loadClass(first, second,
                                (27369 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar())
                                    as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java)
                            cache[-1434682580] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // After the rounds the halves are crossed over and XORed with schedule[16] and
                // schedule[17]. Any non-empty data therefore needs a schedule of at least 18
                // entries, or these reads throw ArrayIndexOutOfBoundsException.
                val left = state.left
                val right = state.right
                val newRight = left xor schedule[16]
                state.right = newRight
                val newLeft = right xor schedule[17]
                state.left = newLeft
                // ushr and shr differ only in the top bits, which toChar() drops, so each output
                // char is an exact 16-bit half of its word.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.prepareKeys(schedule)
                // Output is indexed by state.position times two, matching two chars per Int. With
                // data of four Ints, decoded holds eight chars: the block at position 0 fills
                // chars 0 to 3 and the block at position 2 fills chars 4 to 7.
                val current = state.position
                decoded[current * 2] = block[0]
                decoded[current * 2 + 1] = block[1]
                decoded[current * 2 + 2] = block[2]
                decoded[current * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.methods
                    var method: Any? = cache[1033412261]
                    if (method == null) {
                        val first = 52 - View.MeasureSpec.getSize(0)
                        val second = KeyEvent.normalizeMetaState(0) + 1156
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(first, second,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 11712).toChar())
                                as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1033412261] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length trims the decoded text, so it must lie between 0 and data.size * 2 or the
            // String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        // Decodes text taken from the shared character table: optional per-character
        // chaining, rotation, reversal and shift, as selected by the header in data.
        private fun decodeChars(data: IntArray, text: String?, reverse: Boolean, out: Array<Any?>) {
            // When text is null no chaining step runs. Otherwise its bytes act as one selector per
            // character, so they must cover at least count entries.
            val bytes: ByteArray? = if (text != null) text.toByteArray(charset("")) else null
            val state = CharCipherState()
            // The first four Ints form a header: the start offset into the mapped table, the
            // number of characters, the shift amount and the left-rotation amount.
            val offset = data[0]
            val count = data[1]
            val shift = data[2]
            val rotation = data[3]
            // charTable is mapped char by char through a reflectively called one-Int method before
            // slicing, so offset applies to the mapped table.
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = try {
                        val args = arrayOf<Any?>(table[index].code)
                        val cache = ReflectionCache.methods
                        var method: Any? = cache[2128876817]
                        if (method == null) {
                            val first = 94 - TextUtils.indexOf("", "", 0, 0)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = (ReflectionCache.loadClass(first,
                                245 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar())
                                    as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[2128876817] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(count)
            // The slice must fit inside the table: if offset + count exceeds the table length,
            // arraycopy throws.
            System.arraycopy(table, offset, chars, 0, count)
            if (bytes != null) {
                val result = CharArray(count)
                state.index = 0
                var previous = '\u0000'
                while (state.index < count) {
                    val index = state.index
                    // A selector byte of exactly 1 picks one two-argument method, and any other
                    // value picks the second. Both receive the current char and the previously
                    // produced char.
                    if (bytes[index].toInt() == 1) {
                        val current = chars[index]
                        result[index] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            val cache = ReflectionCache.methods
                            var method: Any? = cache[-311818679]
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val type = ReflectionCache.loadClass(
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 51,
                                    1207 - MotionEvent.axisFromString(""),
                                    (19759 - TextUtils.getTrimmedLength("")).toChar()) as Class<*>
                                method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-311818679] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = chars[index]
                        result[index] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            val cache = ReflectionCache.methods
                            var method: Any? = cache[-596502368]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(52 - KeyEvent.keyCodeFromString(""),
                                    TextUtils.indexOf("", "", 0, 0) + 1156,
                                    (11713 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()) as Class<*>
                                method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-596502368] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the output char, not the input one, so each result depends on
                    // the char decoded just before it. The first character is paired with char
                    // code 0.
                    previous = result[state.index]
                    // No line in this loop increments state.index. The reflective call that
                    // receives state is the only step that follows storing the result.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methods
                        var method: Any? = cache[558843172]
                        if (method == null) {
                            val first = 52 - TextUtils.getOffsetAfter("", 0)
                            val second = 1053 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionCache.loadClass(first, second,
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 27368).toChar())
                                    as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[558843172] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            // Rotates left by rotation places: with count 5 and rotation 2, abcde becomes cdeab,
            // because the first two chars move to the end. A rotation above count makes arraycopy
            // throw.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                System.arraycopy(copy, 0, chars, count - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, count - rotation)
            }
            // Reversal runs after rotation, and the two steps do not commute in general, so their
            // order matters.
            if (reverse) {
                val reversed = CharArray(count)
                state.index = 0
                while (state.index < count) {
                    reversed[state.index] = chars[count - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // Each char code is lowered by data[2], the same value as shift; for example, shift 3
            // turns code 100 into 97. Codes below the shift wrap around within the 16-bit char
            // range.
            if (shift > 0) {
                state.index = 0
                while (state.index < count) {
                    val index = state.index
                    chars[index] = (chars[index].code - data[2]).toChar()
                    state.index = index + 1
                }
            }
            // The result is built after all enabled steps, which always run in the fixed order
            // chaining, rotation, reversal, shift.
            out[0] = String(chars)
        }
    }
}
