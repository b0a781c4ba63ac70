/*
 * Registers three providers with ServiceLocator so that Repository, Interactor and UseCase can be
 * built on demand from dependencies registered elsewhere, and creates an IndexedFactory. Each
 * provider is a Kotlin object that acts as a function: its invoke resolves its inputs from the
 * locator, wraps them in an implementation, and throws NotImplementedError if an input is missing.
 * The inputs form a chain: UseCase needs Repository, Interactor needs UseCase, and Repository
 * needs RemoteDataSource, LocalDataSource and DataMapper. Error suffixes are decoded through
 * reflective static methods that are looked up once and kept in ReflectionCache.methods under an
 * Int key. The file-level helpers handle that cache and rethrow reflective failures.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/** Rethrows the cause of a failed reflective call instead of its wrapper. */
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps a target's exception in InvocationTargetException, so the cause is
        // thrown in its place. A throwable without a cause is rethrown unchanged.
        throw e.cause ?: e
    }

/** Returns the cached method for [key], resolving and caching it on first use. */
private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
    val methods = ReflectionCache.methods
    var method = methods[key]
    // Whichever lookup runs first for a key fixes the Method. Later calls with the same key skip
    // their lambda, so every call site that shares a key gets the method resolved by the first
    // one.
    if (method == null) {
        method = lookup()
        methods[key] = method
    }
    return method as Method
}

/**
 * Maps a value to -1, 0 or 1. For example, -5L gives -1 and 7L gives 1.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

/**
 * NaN fails both tests and falls through to -1. The Double overload below behaves the same way.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

internal object CaptureModule {

    /**
     * Must run before the locator is asked for Repository, Interactor or UseCase, because those
     * types have no provider until registerDependencies runs.
     */
    @JvmStatic
    fun initialize() {
        registerDependencies()
    }

    private fun registerDependencies() {
        // Each provider looks up its inputs only within invoke, not here. The data sources and
        // mapper therefore need to be registered only by the time a Repository is first built.
        ServiceLocator.register(Repository::class, RepositoryProvider)
        ServiceLocator.register(Interactor::class, InteractorProvider)
        ServiceLocator.register(UseCase::class, UseCaseProvider)
    }

    /**
     * Each call returns a new IndexedFactory; no instance is kept.
     */
    @JvmStatic
    fun createFactory(): ComponentFactory = IndexedFactory(5)

    /** Builds the [Repository] from its registered data sources. */
    private object RepositoryProvider : () -> Repository {
        // These counters are rewritten modulo 128 by invoke and decode. branchKey is never
        // assigned in this object, so it stays 1.
        private var branchCounter = 0
        private var branchKey = 1
        private var useCharInput = false
        private var invokeState = 0
        private var keyOffset = 0
        private var alphabet: CharArray? = null
        private var useByteInput = false
        private var invokeSeed = 1

        init {
            initKeys()
            // initKeys does not touch invokeState, which is still 0 at this point, so invokeSeed
            // becomes 75. Nothing assigns it again.
            invokeSeed = (invokeState + 75) % 128
        }

        private fun createRepository(): Repository {
            // A null from the locator reaches the elvis and throws NotImplementedError, with the
            // class's simple name followed by a decoded suffix. An object of another type fails
            // the nullable cast with ClassCastException first.
            val remoteDataSource = ServiceLocator.resolve(RemoteDataSource::class) as RemoteDataSource?
                ?: throw NotImplementedError(
                    "${RemoteDataSource::class.simpleName}${decode(null, null, ImageFormat.getBitsPerPixel(0) + 128, "")}"
                )
            val localDataSource = ServiceLocator.resolve(LocalDataSource::class) as LocalDataSource?
                ?: throw NotImplementedError(
                    "${LocalDataSource::class.simpleName}${decode(null, null, 126 - TextUtils.lastIndexOf("", '0'), "")}"
                )
            val dataMapper = ServiceLocator.resolve(DataMapper::class) as DataMapper? ?: run {
                val name = DataMapper::class.simpleName
                val shift = signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 127
                throw NotImplementedError("$name${decode(null, null, shift, "")}")
            }
            // The three dependencies are passed in the same order they were resolved. A failure in
            // any earlier lookup prevents the construction.
            return RepositoryImpl(remoteDataSource, localDataSource, dataMapper)
        }

        override fun invoke(): Repository {
            // With invokeSeed fixed at 75, first is 188. That is even, so the else branch builds
            // the repository and invokeState becomes 60.
            val first = invokeSeed + 113
            invokeState = first % 128
            val repository: Repository
            if (first % 2 != 0) {
                repository = createRepository()
                val unused = 92 / 0
            } else {
                repository = createRepository()
            }
            // second is 75 + 43 = 118, which is even, so the repository is returned here and
            // invokeState becomes 118.
            val second = invokeSeed + 43
            invokeState = second % 128
            if (second % 2 == 0) {
                return repository
            }
            val unused = 9 / 0
            return repository
        }

        /** Decodes a message from byte, char or int codes through the shifted alphabet. */
        private fun decode(codes: IntArray?, text: String?, shift: Int, data: String?): String {
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            val bytes = if (data != null) (data as java.lang.String).getBytes("") else null
            val chars = text?.toCharArray()
            val cursor = IndexCursor()
            var table = alphabet
            // Each alphabet char is remapped through a reflective static method that takes an Int
            // and returns a Char. The remapped copy replaces table only for this call; the
            // alphabet field itself is left unchanged.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var index = 0
                while (index < length) {
                    // branchKey is 1, so step is 66 and the else branch runs. Both branches use
                    // cache key -1240428539, so after the first lookup they call the same method
                    // anyway.
                    val step = branchKey + 65
                    branchCounter = step % 128
                    val code = table[index].code
                    mapped[index] = if (step % 2 != 0) {
                        unwrapped {
                            cachedMethod(-1240428539) {
                                (ReflectionCache.loadClass(
                                    52 - signOf(TypedValue.complexToFloat(0)),
                                    1207 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (TextUtils.indexOf("", '0') + 19760).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            }.invoke(null, code) as Char
                        }
                    } else {
                        unwrapped {
                            cachedMethod(-1240428539) {
                                (ReflectionCache.loadClass(
                                    Process.getGidForName("") + 53,
                                    1208 - Color.red(0),
                                    (TextUtils.indexOf("", "", 0, 0) + 19759).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            }.invoke(null, code) as Char
                        }
                    }
                    index++
                }
                table = mapped
            }
            // A per-call key is derived from keyOffset by another reflective Int-to-Int method.
            // Every path below then subtracts it from the looked-up table char, except the
            // odd-step int path, which adds it.
            val key = unwrapped {
                cachedMethod(1926434955) {
                    (ReflectionCache.loadClass(
                        51 - KeyEvent.getDeadChar(0, 0),
                        TextUtils.getTrimmedLength("") + 1105,
                        (Process.myPid() shr 22).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                }.invoke(null, keyOffset) as Int
            }
            // initKeys sets useByteInput to true. Output is built in reverse: with 3 bytes,
            // result[0] comes from bytes[2]. Each byte plus shift is used as a table index.
            if (useByteInput) {
                cursor.limit = bytes!!.size
                val result = CharArray(cursor.limit)
                cursor.position = 0
                // This loop never changes cursor.position itself. It relies on the reflective call
                // at key 3545494, which receives the cursor twice, to move the position forward.
                while (cursor.position < cursor.limit) {
                    val position = cursor.position
                    val last = cursor.limit - 1
                    result[position] = (table!![bytes[last - position] + shift].code - key).toChar()
                    unwrapped {
                        cachedMethod(3545494) {
                            (ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 52,
                                View.getDefaultSize(0, 0) + 1156,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 11714).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
                return String(result)
            }
            // Works like the byte path, but reads chars and subtracts shift from each char code to
            // get the table index.
            if (useCharInput) {
                cursor.limit = chars!!.size
                val result = CharArray(cursor.limit)
                cursor.position = 0
                while (cursor.position < cursor.limit) {
                    val position = cursor.position
                    val last = cursor.limit - 1
                    result[position] = (table!![chars[last - position].code - shift].code - key).toChar()
                    unwrapped {
                        cachedMethod(3545494) {
                            (ReflectionCache.loadClass(
                                52 - KeyEvent.keyCodeFromString(""),
                                1156 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (11713 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
                return String(result)
            }
            // For int codes, the cursor only carries the limit. The position is kept in a local
            // variable and copied into the cursor on each pass.
            cursor.limit = codes!!.size
            val result = CharArray(cursor.limit)
            var position = 0
            while (true) {
                cursor.position = position
                var limit = cursor.limit
                if (position >= limit) {
                    break
                }
                // branchKey is 1, so step is 82, which is even, and every pass takes the reversed
                // read after the if.
                val step = branchKey + 81
                branchCounter = step % 128
                if (step % 2 != 0) {
                    result[position] = (table!![codes[limit shl position] shr shift].code + key).toChar()
                    position = position ushr 1
                    continue
                }
                // limit becomes the last index. With 4 codes, position 0 reads codes[3] and
                // position 3 reads codes[0].
                limit--
                result[position] = (table!![codes[limit - position] - shift].code - key).toChar()
                position++
            }
            return String(result)
        }

        // Runs from init before invokeSeed is derived. It fills in the alphabet, key offset and
        // input-mode flags that decode reads.
        fun initKeys() {
            alphabet = charArrayOf()
            keyOffset = -634984703
            useByteInput = true
            useCharInput = true
        }
    }

    /** Builds the [UseCase] on top of the registered [Repository]. */
    private object UseCaseProvider : () -> UseCase {
        /**
         * branchCounter is never assigned in this object and stays 0. branchKey and the invoke
         * counters are rewritten on each call.
         */
        private var branchCounter = 0
        private var branchKey = 1
        private var invokeState = 1
        private var keySeed = 0L
        private var invokeSeed = 0

        init {
            initKeys()
            // invokeState starts at 1, so invokeSeed is 112.
            invokeSeed = (invokeState + 111) % 128
        }

        private fun createUseCase(): UseCase {
            // Repository is registered by this module through RepositoryProvider. The data sources
            // that provider needs must therefore be present for this lookup to yield a repository.
            val repository = ServiceLocator.resolve(Repository::class) as Repository?
                ?: throw NotImplementedError(
                    "${Repository::class.simpleName}${decode("", ViewConfiguration.getPressedStateDuration() shr 16)}"
                )
            return UseCaseImpl(repository)
        }

        /** Decodes a message; the first four chars of the expanded buffer are only key material. */
        private fun decode(text: String?, shift: Int): String {
            val chars = if (text == null) {
                null
            } else {
                // branchCounter is 0, so step is 1, which is odd. The throw is skipped and the
                // text's chars are returned.
                val step = branchCounter + 1
                branchKey = step % 128
                if (step % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                text.toCharArray()
            }
            val cursor = OffsetCursor()
            // expand receives keySeed combined with a fixed constant, the chars and shift. Its
            // first four chars serve only as mixing material and are dropped from the returned
            // string.
            val result = OffsetCursor.expand(keySeed xor 0xcc5c86cb9cfd2d8buL.toLong(), chars, shift)
            cursor.position = 4
            while (true) {
                val position = cursor.position
                if (position >= result.size) {
                    return String(result, 4, result.size - 4)
                }
                val step = branchCounter + 31
                branchKey = step % 128
                val offset = position - 4
                cursor.offset = offset
                // Each char is combined with one of the first four chars, chosen by position
                // modulo 4. For example, position 5 is paired with result[1]. The combined value,
                // the offset from 4 and keySeed are then passed to a reflective method that
                // returns the new char.
                val mixed = (result[position].code xor result[position % 4].code).toLong()
                val seed = keySeed
                result[position] = unwrapped {
                    cachedMethod(-1006004110) {
                        val longType = Long::class.javaPrimitiveType
                        (ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 94,
                            signOf(SystemClock.elapsedRealtimeNanos()) + 244,
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>).getMethod("", longType, longType, longType)
                    }.invoke(null, mixed, offset.toLong(), seed) as Char
                }
                // The loop reads cursor.position on every pass but never sets it. This call at key
                // -1150077967 is what advances the cursor.
                unwrapped {
                    cachedMethod(-1150077967) {
                        (ReflectionCache.loadClass(
                            72 - (ViewConfiguration.getTapTimeout() shr 16),
                            101 - TextUtils.indexOf("", '0'),
                            (26278 - signOf(ExpandableListView.getPackedPositionForGroup(0))).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
        }

        override fun invoke(): UseCase {
            // invokeSeed is 112, so invokeState is set to 81 before the build and 69 after it.
            invokeState = (invokeSeed + 97) % 128
            val useCase = createUseCase()
            invokeState = (invokeSeed + 85) % 128
            return useCase
        }

        fun initKeys() {
            keySeed = 4335877524433428193L
        }
    }

    /** Builds the [Interactor] on top of the registered [UseCase]. */
    private object InteractorProvider : () -> Interactor {
        /**
         * The cipher state below is fixed by initKeys. The counters are updated during decode and
         * invoke.
         */
        private var branchCounter = 0
        private var branchKey = 1
        private var invokeSeed = 0
        private var keySeed = 0L
        private var keyChar = '\u0000'
        private var keyMask = 0
        private var invokeState = 1

        init {
            initKeys()
            // invokeSeed is still 0, so step is 105. That is odd, so no exception is thrown and
            // invokeState becomes 105.
            val step = invokeSeed + 105
            invokeState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Decodes [data] with a key stream driven by [stateText] and [keyText]. */
        private fun decode(shift: Int, stateText: String?, data: String?, mask: Char, keyText: String?): String {
            val keyChars = if (keyText == null) {
                null
            } else {
                branchCounter = (branchKey + 33) % 128
                keyText.toCharArray()
            }
            val dataChars = if (data != null) {
                branchKey = (branchCounter + 5) % 128
                data.toCharArray()
            } else {
                null
            }
            val stateChars = if (stateText == null) {
                null
            } else {
                val step = branchKey + 3
                branchCounter = step % 128
                if (step % 2 != 0) {
                    val chars = stateText.toCharArray()
                    val unused = 92 / 0
                    chars
                } else {
                    stateText.toCharArray()
                }
            }
            // state and keys are copies, so tweaking state[0] with mask and keys[2] with shift
            // does not alter the caller's text. keys must hold at least three chars.
            val cursor = KeyCursor()
            val state = stateChars!!.copyOf()
            val keys = keyChars!!.copyOf()
            state[0] = (state[0].code xor mask.code).toChar()
            keys[2] = (keys[2].code + shift).toChar()
            val length = dataChars!!.size
            val result = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // Two indices come from the cursor through separate reflective methods. first
                // selects a key char, and second selects the state and key slots to overwrite on
                // this pass.
                val first = unwrapped {
                    cachedMethod(-2039118321) {
                        (ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 52,
                            1208 - KeyEvent.keyCodeFromString(""),
                            (19758 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                    }.invoke(null, cursor) as Int
                }
                val second = unwrapped {
                    cachedMethod(-541489685) {
                        (ReflectionCache.loadClass(
                            Color.red(0) + 83,
                            signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 498,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                    }.invoke(null, cursor) as Int
                }
                val scaled = state[cursor.position % 4].code * 32718
                val keyCode = keys[first]
                // Updates the cursor from a scaled state char and a key char. The cursor's current
                // value is then stored into state[second] below.
                unwrapped {
                    cachedMethod(1486981090) {
                        val intType = Int::class.javaPrimitiveType
                        (ReflectionCache.loadClass(
                            71 - ExpandableListView.getPackedPositionChild(0L),
                            102 - Drawable.resolveOpacity(0, 0),
                            (26278 - View.MeasureSpec.getSize(0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                    }.invoke(null, cursor, scaled, keyCode.code)
                }
                val mixed = state[second].code * 32718
                val nextKeyCode = keys[first]
                val next = unwrapped {
                    cachedMethod(433133893) {
                        val intType = Int::class.javaPrimitiveType
                        (ReflectionCache.loadClass(
                            53 - signOf(SystemClock.elapsedRealtime()),
                            (Process.myTid() shr 22) + 1208,
                            (signOf(SystemClock.elapsedRealtime()) + 19758).toChar()
                        ) as Class<*>).getMethod("", intType, intType)
                    }.invoke(null, mixed, nextKeyCode.code) as Char
                }
                // The key and state slots at index second are replaced on every pass, so each
                // output char depends on all the passes before it.
                keys[second] = next
                state[second] = cursor.current
                val current = state[second]
                val position = cursor.position
                // Each output char is the updated state char xor the data char, further xored with
                // keySeed, keyMask and keyChar, each masked by the same constant. The final
                // toInt().toChar() keeps only the low 16 bits.
                result[position] = ((current.code xor dataChars[position].code).toLong()
                        xor (keySeed xor 0x74b190affee4c983L)
                        xor (keyMask.toLong() xor 0x74b190affee4c983L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x74b190affee4c983L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike the cursor loops in the other providers, this loop advances the position
                // itself.
                cursor.position = position + 1
                branchCounter = (branchKey + 39) % 128
            }
            return String(result)
        }

        private fun createInteractor(): Interactor {
            val useCase = ServiceLocator.resolve(UseCase::class) as UseCase? ?: run {
                val name = UseCase::class.simpleName
                val mode = View.MeasureSpec.getMode(0)
                // mask is passed to decode, where it is xored into the first state char.
                val mask = (View.resolveSize(0, 0) + 8422).toChar()
                throw NotImplementedError("$name${decode(mode, "", "", mask, "")}")
            }
            // Interactor is constructed directly around the resolved UseCase.
            return Interactor(useCase)
        }

        override fun invoke(): Interactor {
            // invokeSeed is 0, so step is 9. That is odd, so the else branch builds the interactor
            // and invokeState becomes 9.
            val step = invokeSeed + 9
            invokeState = step % 128
            val interactor: Interactor
            if (step % 2 == 0) {
                interactor = createInteractor()
                val unused = 5 / 0
            } else {
                interactor = createInteractor()
            }
            return interactor
        }

        /**
         * Runs from init before the parity check. It sets the key seed, char and mask that decode
         * combines into every output char.
         */
        fun initKeys() {
            keySeed = 2703647484571006041L
            keyChar = '\uc983'
            keyMask = -18560637
        }
    }
}
