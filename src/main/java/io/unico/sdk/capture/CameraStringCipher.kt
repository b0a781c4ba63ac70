/*
 * Turns encrypted token bytes into text by picking a key and IV from the algorithm argument.
 * PRIMARY and SECONDARY use per-type key bytes with IVs held in this class, and any other case
 * takes both from the injected NonceDataProvider. decryptAes gets its Cipher transformation and
 * key algorithm names from decode, which rebuilds strings from encodedChars through three
 * reflectively loaded methods cached in DynamicClassLoader.methodCache. The companion's init calls
 * initialize before its first decode, so encodedChars and seed are set in time. Counters in the
 * companion are shared by every instance and change as a side step of each path.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CameraStringCipher(
    private val provider: NonceDataProvider,
) : TokenDecryptor {

    private val primaryIv: ByteArray = byteArrayOf()
    private val secondaryIv: ByteArray = byteArrayOf()

    override fun decrypt(
        encryptedToken: ByteArray,
        algorithm: CipherKeyType?,
    ): String? {
        // A null algorithm either throws here or falls through to the provider-based branch,
        // depending on the parity of flowState + 19; with flowState 0, step is 19, odd, so there
        // is no throw and flowIndex becomes 19.
        if (algorithm == null) {
            val step = flowState + 19
            flowIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
        // A null that survived the check above matches neither named entry and lands in the else
        // branch.
        return when (algorithm) {
            CipherKeyType.PRIMARY ->
                decryptAes(encryptedToken, algorithm.keyBytes(), primaryIv)

            CipherKeyType.SECONDARY -> {
                val text = decryptAes(encryptedToken, algorithm.keyBytes(), secondaryIv)
                // Runs even when decryptAes returned null, so the counter moves on failed
                // decryptions too.
                val step = flowIndex + 15
                flowState = step % 128
                text
            }

            else -> {
                // The key and IV are read from the provider again on every call, never reused
                // between calls.
                val keyAndIv = createKeyAndIv()
                decryptAes(encryptedToken, keyAndIv.key, keyAndIv.iv)
            }
        }
    }

    /**
     * Reads nonceData once and converts its key and IV to bytes with toByteArray; the two byte
     * arrays are only paired here, not checked for length.
     */
    private fun createKeyAndIv(): KeyAndIv {
        val nonceData = provider.nonceData()
        val key = nonceData.key().toByteArray()
        val iv = nonceData.iv().toByteArray()
        return KeyAndIv(key, iv)
    }

    /**
     * Returns null instead of throwing when lookup, init or doFinal raises an Exception; text is
     * assigned only as the last step of the try, so the catch always returns null.
     */
    private fun decryptAes(encryptedText: ByteArray, aesKey: ByteArray, iv: ByteArray): String? {
        var text: String? = null
        try {
            val transformationParams = arrayOfNulls<Any>(1)
            // Fills transformationParams[0] with the transformation name handed to
            // Cipher.getInstance; the numeric arguments select a slice of encodedChars and its
            // decode key.
            decode(
                Color.argb(0, 0, 0, 0),
                (37781 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                20 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                transformationParams
            )
            val cipher = Cipher.getInstance((transformationParams[0] as String).intern())
            val algorithmParams = arrayOfNulls<Any>(1)
            // Second decode yields the key algorithm name for SecretKeySpec.
            decode(
                20 - (Process.myPid() shr 22),
                (37747 - ImageFormat.getBitsPerPixel(0)).toChar(),
                3 - Color.green(0),
                algorithmParams
            )
            val keySpec = SecretKeySpec(aesKey, (algorithmParams[0] as String).intern())
            val ivParams = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParams)
            val decryptedBytes = cipher.doFinal(encryptedText)
            // Decrypted bytes are read as UTF-8.
            text = String(decryptedBytes, StandardCharsets.UTF_8)
        } catch (_: Exception) {
            return text
        }
        // Reached only on success, so flowIndex moves only when a decryption completes.
        val step = flowState + 35
        flowIndex = step % 128
        return text
    }

    /**
     * Inner, so each instance keeps a reference to its CameraStringCipher besides the two arrays.
     */
    inner class KeyAndIv(
        val key: ByteArray,
        val iv: ByteArray,
    )

    companion object {
        // Counters advanced while decoding strings.
        private var decodeRound: Int = 0
        private var decodeStep: Int = 1

        /**
         * Fed into every per-character combine in decode; changing it changes every string decode
         * produces.
         */
        private var seed: Long = 0L

        // Control-flow counters updated along the decryption paths.
        private var flowState: Int = 0

        /**
         * Must be assigned before any decode call, or reading this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        private lateinit var fiveCharText: String
        private lateinit var twentyCharText: String
        private val threeCharText: String
        private var flowIndex: Int = 1

        /**
         * initialize has to come first here because the three decode calls below read encodedChars
         * and seed.
         */
        init {
            initialize()
            run {
                val params = arrayOfNulls<Any>(1)
                decode(
                    TextUtils.lastIndexOf("", '0', 0) + 77,
                    (View.MeasureSpec.getMode(0) + 25484).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 5,
                    params
                )
                // Each decoded string is stored interned, so equal strings share one instance.
                fiveCharText = (params[0] as String).intern()
            }
            run {
                val params = arrayOfNulls<Any>(1)
                decode(
                    KeyEvent.getModifierMetaStateMask().toByte() + 1,
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 37781).toChar(),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 20,
                    params
                )
                twentyCharText = (params[0] as String).intern()
            }
            val params = arrayOfNulls<Any>(1)
            decode(
                20 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 37748).toChar(),
                3 - Color.argb(0, 0, 0, 0),
                params
            )
            threeCharText = (params[0] as String).intern()

            val step = flowState + 125
            flowIndex = step % 128
        }

        /**
         * Public and static; calling it again resets encodedChars and seed, which changes what
         * later decode calls from decryptAes return.
         */
        @JvmStatic
        fun initialize() {
            encodedChars = charArrayOf()
            seed = 3005715823432304205L
        }

        // Decodes `length` characters of encodedChars starting at `offset` into result[0].
        private fun decode(offset: Int, key: Char, length: Int, result: Array<Any?>) {
            // state carries the loop index; neither loop here increments state.index itself, so
            // progress depends on the reflective call that receives state twice.
            val state = MotionEventInfo()
            val buffer = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // offset + length must stay within encodedChars, or this read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = encodedChars[offset + index]
                val methodCache = DynamicClassLoader.methodCache
                val mixed: Long
                try {
                    // On the first use the method is loaded and stored in the shared cache, and
                    // later calls from any decode reuse it.
                    var method = methodCache[2127506431]
                    if (method == null) {
                        val classId = TextUtils.getCapsMode("", 0, 0) + 94
                        val minVolume = AudioTrack.getMinVolume()
                        val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                        method = (DynamicClassLoader.loadClass(
                            classId,
                            volumeSign + 245,
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache[2127506431] = method
                    }
                    mixed = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown; a failure inside the companion's init would fail class
                    // initialization.
                    throw e.cause ?: e
                }

                val position = state.index.toLong()
                val currentSeed = seed
                val combined: Long
                try {
                    var method = methodCache[1486162423]
                    if (method == null) {
                        val classId = Process.getGidForName("") + 53
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val declaringClass = DynamicClassLoader.loadClass(
                            classId,
                            keyTimeout.compareTo(0L) + 1052,
                            (TextUtils.lastIndexOf("", '0', 0) + 27370).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = declaringClass.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methodCache[1486162423] = method
                    }
                    // Each character's value depends on the first call's result, its position,
                    // seed and the key's char code.
                    combined = (method as Method).invoke(null, mixed, position, currentSeed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buffer[index] = combined

                try {
                    var method = methodCache[-1815114641]
                    if (method == null) {
                        method = (DynamicClassLoader.loadClass(
                            52 - TextUtils.indexOf("", "", 0, 0),
                            Color.rgb(0, 0, 0) + 16778372,
                            (ExpandableListView.getPackedPositionType(0L) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1815114641] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Second pass narrows each long to a char; toInt then toChar keeps the low 16 bits,
            // e.g. 0x10041L becomes 65601, then the char 0x0041.
            val decodedChars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // Updates the shared decode counters once per character; they do not affect the
                // decoded result.
                val round = decodeRound + 11
                decodeStep = round % 128
                decodedChars[index] = buffer[index].toInt().toChar()
                try {
                    val methodCache = DynamicClassLoader.methodCache
                    var method = methodCache[-1815114641]
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (DynamicClassLoader.loadClass(
                            zoomTimeout.compareTo(0L) + 51,
                            1156 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (View.resolveSize(0, 0) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-1815114641] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = decodeStep + 3
                decodeRound = step % 128
            }
            // Result goes out through the array because the function returns Unit.
            result[0] = String(decodedChars)
        }
    }
}
