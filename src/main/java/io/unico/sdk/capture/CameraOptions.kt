/*
 * Holds seven nullable Boolean flags and gives them value equality, a matching hash and a text
 * form. equals and hashCode both walk all seven fields in the same order. toString places a
 * runtime-built label before each flag; the label comes from the private decode routine in the
 * companion. decode builds its output one char per loop step. Part of that work is done by methods
 * fetched by reflection through ClassProvider and stored in ClassProvider.methodCache under fixed
 * integer keys. A single CipherState object is passed to those calls and carries the loop index
 * and a current char between them.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/*
 * Holds seven nullable event flags; each one is false unless given.
 */
class CameraOptions(

    val onUserClosedCameraManually: Boolean? = false,
    val onSystemChangedTypeCameraTimeoutFaceInference: Boolean? = false,
    val onUserExitedApp: Boolean? = false,
    val onSystemClosedCameraTimeoutSession: Boolean? = false,
    val onErrorAcessoBio: Boolean? = false,
    val onCameraReady: Boolean? = false,
    val onRequestPermissionsResult: Boolean? = false

) {
    /**
     * Checking identity first makes comparing an object with itself return true without reading
     * any field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Null and any object that is not a CameraOptions are unequal; because the check uses is,
        // a subclass instance can still pass it.
        if (other !is CameraOptions) return false

        // Each nullable Boolean is compared with ==, so null matches only null; for example, a
        // null flag against false makes the two objects unequal.
        return onUserClosedCameraManually == other.onUserClosedCameraManually &&
                onSystemChangedTypeCameraTimeoutFaceInference == other.onSystemChangedTypeCameraTimeoutFaceInference &&
                onUserExitedApp == other.onUserExitedApp &&
                onSystemClosedCameraTimeoutSession == other.onSystemClosedCameraTimeoutSession &&
                onErrorAcessoBio == other.onErrorAcessoBio &&
                onCameraReady == other.onCameraReady &&
                onRequestPermissionsResult == other.onRequestPermissionsResult
    }

    override fun hashCode(): Int {
        // In Kotlin, calling hashCode on a null Boolean? gives 0, so a null flag still hashes.
        // Multiplying by 31 before each add makes field order matter, which keeps the hash
        // consistent with equals.
        var result = onUserClosedCameraManually.hashCode()
        result = 31 * result + onSystemChangedTypeCameraTimeoutFaceInference.hashCode()
        result = 31 * result + onUserExitedApp.hashCode()
        result = 31 * result + onSystemClosedCameraTimeoutSession.hashCode()
        result = 31 * result + onErrorAcessoBio.hashCode()
        result = 31 * result + onCameraReady.hashCode()
        result = 31 * result + onRequestPermissionsResult.hashCode()
        return result
    }

    override fun toString(): String {
        // Each label is built from platform static calls and constants passed to decode. Interning
        // it makes equal labels share one String instance.
        val label1 = decode(
            ViewConfiguration.getScrollBarSize() shr 8, "", "",
            (23093 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), ""
        ).intern()
        val label2 = decode(
            ImageFormat.getBitsPerPixel(0) - 2008420029, "", "",
            (48 - AndroidCharacter.getMirror('0').code).toChar(), ""
        ).intern()
        val label3 = decode(
            signOf(AudioTrack.getMaxVolume()) - 1, "", "",
            (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 1).toChar(), ""
        ).intern()
        val label4 = decode(
            TextUtils.getOffsetBefore("", 0) - 188246761, "", "",
            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(), ""
        ).intern()
        val label5 = decode(
            View.resolveSizeAndState(0, 0, 0) + 869728322, "", "",
            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(), ""
        ).intern()
        val label6 = decode(
            ViewConfiguration.getTouchSlop() shr 8, "", "",
            KeyEvent.normalizeMetaState(0).toChar(), ""
        ).intern()
        val label7 = decode(
            1011025174 - signOf(PointF.length(0.0f, 0.0f)), "", "",
            (47437 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), ""
        ).intern()
        // Appending a Boolean? to a String writes true, false or null. The trailing empty string
        // does not change the result.
        return label1 + onUserClosedCameraManually +
                label2 + onSystemChangedTypeCameraTimeoutFaceInference +
                label3 + onUserExitedApp +
                label4 + onSystemClosedCameraTimeoutSession +
                label5 + onErrorAcessoBio +
                label6 + onCameraReady +
                label7 + onRequestPermissionsResult + ""
    }

    companion object {
        /**
         * These four constants are used only in the final per-character XOR in decode, and each is
         * XORed with KEY_MASK before use.
         */
        private const val KEY_INT = -18560637
        private const val KEY_LONG = 2825224530826276782L
        private const val KEY_CHAR = '\uc983'
        private const val KEY_MASK = 0x74b190affee4c983L

        /**
         * Each signOf overload maps its argument to -1, 0 or 1. For Float and Double, NaN gives -1
         * because both comparisons fail.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /*
         * Decodes an obfuscated string; the mixing steps run through methods that are
         * loaded reflectively and cached by key.
         */
        private fun decode(offset: Int, keyText: String, dataText: String, seed: Char, tableText: String): String {
            // decode writes key[0], table[2] and key[state.index % 4]. So keyText needs at least
            // four chars and tableText at least three, or an ArrayIndexOutOfBoundsException is
            // thrown.
            val tableChars = tableText.toCharArray()
            val dataChars = dataText.toCharArray()
            val keyChars = keyText.toCharArray()
            val state = CipherState()
            val key = CharArray(keyChars.size)
            val table = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, key, 0, keyChars.size)
            System.arraycopy(tableChars, 0, table, 0, tableChars.size)
            // seed is folded into the first key char and offset into the third table char before
            // the loop starts, so both arguments affect every later step.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset.toChar().code).toChar()
            // The output holds exactly one char for each char of dataText, so the result has the
            // same length as dataText.
            val output = CharArray(dataChars.size)
            // The reflected methods receive state, so state.index must be set before the first
            // call reads it.
            state.index = 0
            while (state.index < dataChars.size) {
                // firstIndex and secondIndex come from reflected calls on state and are used as
                // positions in table and key. A value outside those arrays throws.
                val cache = ClassProvider.methodCache
                val firstIndex = try {
                    var method = cache[-2039118321]
                    // The class and method are looked up only when the key is missing from the
                    // cache, so lookups happen once per key and later steps reuse the stored
                    // Method.
                    if (method == null) {
                        method = (ClassProvider.loadClass(
                            TextUtils.indexOf("", "", 0) + 52,
                            1207 - TextUtils.lastIndexOf("", '0'),
                            (View.combineMeasuredStates(0, 0) + 19759).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        cache[-2039118321] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // A failure inside the invoked method arrives wrapped in an
                    // InvocationTargetException. Rethrowing its cause surfaces the original error,
                    // and other failures are rethrown as they are.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method = cache[-541489685]
                    if (method == null) {
                        method = (ClassProvider.loadClass(
                            83 - ExpandableListView.getPackedPositionGroup(0L),
                            signOf(SystemClock.elapsedRealtime()) + 497,
                            (TextUtils.indexOf("", '0') + 1).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        cache[-541489685] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyProduct = key[state.index % 4].code * 32718
                val tableChar = table[firstIndex]
                // The return value of this call is discarded. Of its arguments, only the
                // CipherState object can carry an effect forward, and state.current is read from
                // it later in this step.
                try {
                    var method = cache[1486981090]
                    if (method == null) {
                        method = (ClassProvider.loadClass(
                            View.getDefaultSize(0, 0) + 72,
                            101 - TextUtils.lastIndexOf("", '0'),
                            (TextUtils.getTrimmedLength("") + 26278).toChar()
                        ) as Class<*>).getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[1486981090] = method
                    }
                    (method as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both this product and the one fed to the previous call multiply a key char by
                // 32718. Here the key position is secondIndex rather than state.index % 4.
                val mixProduct = key[secondIndex].code * 32718
                val mixChar = table[firstIndex]
                val mixed = try {
                    var method = cache[433133893]
                    if (method == null) {
                        method = (ClassProvider.loadClass(
                            100 - AndroidCharacter.getMirror('0').code,
                            1208 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (signOf(SystemClock.elapsedRealtimeNanos()) + 19758).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[433133893] = method
                    }
                    (method as Method).invoke(null, mixProduct, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char overwrites table[secondIndex], and key[secondIndex] takes
                // state.current. Later steps therefore read the updated key and table, so the
                // order of the steps matters.
                table[secondIndex] = mixed
                key[secondIndex] = state.current
                val current = key[secondIndex]
                val index = state.index
                // Each output char is the updated key char XORed with the data char at the same
                // position and with masked constants. Changing any earlier step changes every char
                // after it.
                val stream = (current.code xor dataChars[index].code).toLong() xor (KEY_LONG xor KEY_MASK)
                output[index] = ((KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor stream xor
                        (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The index advances only at the end of the step, so all reflected calls within
                // one step see the same position.
                state.index = index + 1
            }
            // When dataText is empty the loop never runs and an empty string is returned.
            return String(output)
        }
    }
}
