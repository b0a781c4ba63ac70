package io.unico.sdk.capture

import java.lang.reflect.Method

/**
 * Equality, hash and map output all derive from the three nullable item lists. A null list and an
 * empty list compare unequal but export identically through toMap.
 */
class CaptureItemLists {
    private var firstItems: List<CaptureItem>? = null
    private var secondItems: List<CaptureItem>? = null
    private var thirdItems: List<CaptureItem>? = null

    companion object {
        private val encodedKeys: IntArray? = intArrayOf(-182393735, -1054461791, -1230811442, -715198313, -887711658, 1949155598, -982709635, -113811104, 2102132055, 770062770, -1131280789, -1726614444, -1980806513, 1641761551, -221821734, 409641439, -1725529139, -697724739)

        private fun toMaps(items: List<CaptureItem>?): List<Map<String, Any?>> {
            // A null list becomes an empty list, so toMap never emits null values.
            val mapped: List<Map<String, Any?>> = items?.let { list -> list.map { it.toMap() } } ?: emptyList()
            return mapped.toList()
        }

        // Transforms a single key word through the reflectively resolved "u" method.
        private fun decodeKey(value: Int): Int {
            try {
                // The Method is resolved once and cached under a fixed id, and later calls reuse
                // it. The same pattern is used in roundFunction and advance.
                var method = ReflectionCache.methods[503847746]
                if (method == null) {
                    method = (ReflectionCache.loadClass(83, 498, 0.toChar()) as Class<*>)
                        .getMethod("u", Int::class.javaPrimitiveType)
                    ReflectionCache.methods[503847746] = method
                }
                return (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                // This unwraps the reflective wrapper so callers see the underlying exception
                // rather than the invocation wrapper.
                throw e.cause ?: e
            }
        }

        // One cipher round through the reflectively resolved "v" method.
        private fun roundFunction(state: CipherState, value: Int): Int {
            try {
                var method = ReflectionCache.methods[-1434682580]
                if (method == null) {
                    method = (ReflectionCache.loadClass(52, 1053, 27369.toChar()) as Class<*>)
                        .getMethod("v", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1434682580] = method
                }
                // The same state object fills all three object parameters of "v".
                return (method as Method).invoke(null, state, value, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Moves the state to the next block through the reflectively resolved "w" method.
        private fun advance(state: CipherState) {
            try {
                var method = ReflectionCache.methods[1033412261]
                if (method == null) {
                    method = (ReflectionCache.loadClass(52, 1156, 11713.toChar()) as Class<*>)
                        .getMethod("w", Any::class.java, Any::class.java)
                    ReflectionCache.methods[1033412261] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Deciphers the packed character blocks and returns the first `length` characters.
        private fun decode(input: IntArray, length: Int): String {
            val state = CipherState()
            val scratch = CharArray(4)
            // Each pair of input ints yields four chars, so input must have an even size, and
            // length must not exceed input.size * 2.
            val localResult = CharArray(input.size * 2)

            var transformedKeys = encodedKeys
            if (transformedKeys != null) {
                val keys = transformedKeys
                transformedKeys = IntArray(keys.size) { i -> decodeKey(keys[i]) }
            }
            // Eighteen key words are used: 16 per-round keys plus two final whitening keys at
            // indices 16 and 17.
            val roundKeys = IntArray(transformedKeys!!.size)

            var sourceKeys = encodedKeys
            if (sourceKeys != null) {
                val keys = sourceKeys
                sourceKeys = IntArray(keys.size) { i -> decodeKey(keys[i]) }
            }
            // The array is sized from one decoded copy and filled from a second; both come from
            // the same encodedKeys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, roundKeys.size)

            state.index = 0
            while (state.index < input.size) {
                var index = state.index
                val wordHigh = input[index]
                // Each int is split into its high and low 16-bit halves, giving two chars per int.
                scratch[0] = (wordHigh shr 16).toChar()
                scratch[1] = wordHigh.toChar()
                scratch[2] = (input[index + 1] shr 16).toChar()
                index++
                scratch[3] = input[index].toChar()
                state.left = (scratch[0].code shl 16) + scratch[1].code
                state.right = (scratch[2].code shl 16) + scratch[3].code
                CipherState.processKeys(roundKeys)
                // Each round xors left with the round key, feeds the mixed value to "v", then
                // swaps the halves.
                for (i in 0 until 16) {
                    state.left = state.left xor roundKeys[i]
                    val mixed = CipherState.mix(state.left)
                    val newRight = roundFunction(state, mixed)
                    state.left = state.right
                    state.right = newRight
                }
                val left = state.left
                val right = state.right
                // The halves are crossed here: left feeds finalRight and right feeds finalLeft,
                // each xored with its whitening key.
                val finalRight = left xor roundKeys[16]
                state.right = finalRight
                val finalLeft = right xor roundKeys[17]
                state.left = finalLeft
                scratch[0] = (finalLeft ushr 16).toChar()
                scratch[1] = finalLeft.toChar()
                scratch[2] = (finalRight ushr 16).toChar()
                scratch[3] = finalRight.toChar()
                CipherState.processKeys(roundKeys)
                // Output position is twice state.index, which advance updates.
                val targetIndex = state.index * 2
                localResult[targetIndex] = scratch[0]
                localResult[targetIndex + 1] = scratch[1]
                localResult[targetIndex + 2] = scratch[2]
                localResult[targetIndex + 3] = scratch[3]
                advance(state)
            }
            // Trailing chars beyond length are dropped.
            return String(localResult, 0, length)
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(decode(intArrayOf(442621249, 859265442, 1726135256, -1280918297, 1419216808, -1754030383, 1974807468, 1933004297, 889044652, -1413331665, -827406646, 1362949808, -575608185, 1994106079, -1298639830, -764821297), 30).intern())
            .append(firstItems)
        builder.append(decode(intArrayOf(-301551229, -1261436089), 4).intern())
            .append(secondItems)
        builder.append(decode(intArrayOf(283587106, 129318487), 4).intern())
            .append(thirdItems)
            .append(')')
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureItemLists) return false
        if (firstItems != other.firstItems) return false
        if (secondItems != other.secondItems) return false
        if (thirdItems != other.thirdItems) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31 multiplier with null lists hashing to 0. For example, all three null gives
        // 0.
        var result = firstItems?.hashCode() ?: 0
        result = result * 31 + (secondItems?.hashCode() ?: 0)
        result = result * 31 + (thirdItems?.hashCode() ?: 0)
        return result
    }

    /**
     * Each key comes from a one-char decode of one block.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        decode(intArrayOf(-1560540499, -1700315189), 1).intern() to toMaps(firstItems),
        decode(intArrayOf(1046223291, 1067539145), 1).intern() to toMaps(secondItems),
        decode(intArrayOf(-745616961, 896619991), 1).intern() to toMaps(thirdItems),
    )
}
