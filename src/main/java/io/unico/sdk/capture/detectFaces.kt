/*
 * Reads the device's last known location from a provider whose name is decoded at runtime, keeps
 * its coordinates in fields, and reverse-geocodes them into address parts, all packed into one
 * finish result. The coordinate fields must be set before the address helpers run, because each
 * helper queries the geocoder with them. Each helper makes its own geocoder lookup. Any exception
 * turns the whole result into null. The companion decoder runs sixteen mixing rounds per character
 * pair, with its round step and index advance resolved by reflection and cached in a shared map.
 */
package io.unico.sdk.capture

import android.annotation.SuppressLint
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class detectFaces(
    private val locationManager: LocationManager,
    private val geocoder: Geocoder,
) : callSuccess {

    /**
     * Start at 0.0 and are overwritten on every call; firstAddress reads them, so they must hold
     * the current fix before any address helper runs.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * The annotation only silences lint; without location permission getLastKnownLocation throws
     * SecurityException, which the catch below turns into null.
     */
    @SuppressLint("MissingPermission")
    override suspend fun AcessoBioListener(): finish? {
        return try {
            // The provider name and its length both come from values computed at runtime, not from
            // a literal.
            val location = locationManager.getLastKnownLocation(
                decodeString("", 7 - KeyEvent.keyCodeFromString("")).intern()
            )

            // A null location falls back to 0.0, so the helpers still geocode the point 0,0 rather
            // than skipping the lookup.
            latitude = location?.latitude ?: 0.0
            longitude = location?.longitude ?: 0.0

            // Five helper calls mean five separate geocoder requests per invocation, all for the
            // same stored coordinates.
            finish(
                location?.latitude,
                location?.longitude,
                location?.altitude,
                location?.accuracy?.toDouble(),
                subAdminArea(),
                adminArea(),
                countryName(),
                postalCode(),
                addressLine(),
                "",
                ""
            )
        } catch (e: Exception) {
            // Covers SecurityException, geocoder IOException and any decoding failure alike, so
            // callers cannot tell which one occurred.
            null
        }
    }

            private fun countryName(): String? = firstAddress()?.countryName

    private fun postalCode(): String? = firstAddress()?.postalCode

    private fun adminArea(): String? = firstAddress()?.adminArea

    private fun subAdminArea(): String? = firstAddress()?.subAdminArea

    /**
     * Asks for at most one match; an empty list gives null, so every address helper then returns
     * null.
     */
    private fun firstAddress(): Address? =
        geocoder.getFromLocation(latitude, longitude, 1).firstOrNull()

    private fun addressLine(): String? =
                    firstAddress()?.getAddressLine(0)

    companion object {
        // The two round keys are XORed with a fixed constant and cut to 16 bits before mixing; the
        // two call keys are passed as the fourth argument of the reflected round function.
        private val leftRoundKey: Char = '\ue312'
        private val leftCallKey: Char = '\u10dc'
        private val rightRoundKey: Char = '\u89dd'
        private val rightCallKey: Char = '\ud421'

        // Decodes an obfuscated string: each pair of chars goes through 16 rounds whose
        // round function is resolved by reflection, then the shared index is advanced.
        private fun decodeString(encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            // The shared state's index field is the loop cursor, and only the reflected advance
            // call moves it.
            val state = onRestoreInstanceState()
            val decoded = CharArray(chars.size)
            state.onErrorAcessoBio = 0
            val pair = CharArray(2)
            // Two characters are consumed per pass, so an odd-length input makes chars[index]
            // below go out of bounds.
            while (state.onErrorAcessoBio < chars.size) {
                var index = state.onErrorAcessoBio
                pair[0] = chars[index]
                index++
                pair[1] = chars[index]
                // Delta falls by 40503 each round: 58224, then 17721, then -22782, and so on for
                // sixteen rounds.
                var delta = 58224
                repeat(16) {
                    val right = pair[1]
                    val left = pair[0]
                    val leftMix = (left.code + delta) xor ((left.code shl 4) +
                        (leftRoundKey.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val cache = onSystemClosedCameraTimeoutSession.dpToPx
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, leftCallKey.code)
                        // One cache key serves both halves, so whichever half resolves the method
                        // first also fills it for the other.
                        var roundFunction = cache[1130972362]
                        if (roundFunction == null) {
                            val first = TextUtils.indexOf("", '0', 0) + 73
                            val second = TextUtils.indexOf("", '0') + 103
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val roundClass = onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                first,
                                second,
                                (26278 - packedPosition.compareTo(0L)).toChar()
                            ) as Class<*>
                            roundFunction = roundClass.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[1130972362] = roundFunction
                        }
                        (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so callers see the round function's own
                        // exception.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first, and its new value feeds the left half's
                    // mix below, so the two updates cannot be reordered.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + delta) xor ((newRight.code shl 4) +
                        (rightRoundKey.code.toLong() xor 0x9d40d7ec0d7df5e5uL.toLong()).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, rightCallKey.code)
                        var roundFunction = cache[1130972362]
                        if (roundFunction == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val first = packedPosition.compareTo(0L) + 72
                            val second = 102 - KeyEvent.keyCodeFromString("")
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val roundClass = onSystemClosedCameraTimeoutSession.AcessoBioListener(
                                first,
                                second,
                                (actionKeyTimeout.compareTo(0L) + 26277).toChar()
                            ) as Class<*>
                            roundFunction = roundClass.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[1130972362] = roundFunction
                        }
                        (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    delta -= 40503
                }
                val position = state.onErrorAcessoBio
                // The pair is written at the cursor before the advance runs, because the advance
                // changes that cursor.
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                try {
                    // The same state object is passed twice; the loop ends only if this call moves
                    // the index forward.
                    val args = arrayOf<Any?>(state, state)
                    val cache = onSystemClosedCameraTimeoutSession.dpToPx
                    var advance = cache[-724415641]
                    if (advance == null) {
                        advance = (onSystemClosedCameraTimeoutSession.AcessoBioListener(
                            94 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            244 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        // The advance method is cached under its own key, so the reflective lookup
                        // happens only on the first pair.
                        cache[-724415641] = advance
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept; a length larger than the input makes
            // String throw.
            return String(decoded, 0, length)
        }
    }
}
