/*
 * Gives out capture components made by a ComponentFactory that is registered in ServiceLocator.
 * Building a holder first loads a module that wraps the given Context into the locator. The
 * factory is then found lazily through FactoryLookup, on the first getComponent call, and every
 * later call reuses it. FactoryLookup is one shared object, so its counters and decode key are
 * common to all holders. When no factory is registered, the lookup throws NotImplementedError. Its
 * message is the factory type's simple name followed by text produced by decode.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

class CaptureComponentHolder(
    context: Context
) {
    /**
     * This runs during construction, before any getComponent call, so the locator already holds
     * the context module when the factory is first looked up.
     */
    init {
        ServiceLocator.loadModules(
            listOf(
                ContextModule(context)
            )
        )
    }

    /**
     * Kotlin's default lazy is synchronized, so FactoryLookup.invoke runs at most once per holder
     * when it succeeds. If it throws, the value stays unset and the next access tries the lookup
     * again.
     */
    private val lazyListener: kotlin.Lazy<ComponentFactory> =
        lazy(FactoryLookup)

    private val listener: ComponentFactory
        get() = lazyListener.value

    /**
     * Each call asks the cached factory for a component. The first call also runs the lookup and
     * lets its NotImplementedError pass to the caller.
     */
    fun getComponent(): CaptureComponent {
        return listener.createComponent()
    }

    /**
     * A function object, so it can be handed straight to lazy. Its fields live for the whole
     * process and are shared by every holder.
     */
    private object FactoryLookup : () -> ComponentFactory {
        /**
         * Every counter update below takes the value % 128, which keeps the counters in 0..127.
         */
        private var decodeCounter = 0
        private var decodeToggle = 1
        private var lookupCounter = 1
        /**
         * decode masks every value with this key, so it must be set before decode first runs.
         */
        private var decodeKey = 0L
        private var lookupToggle = 0

        /**
         * Sets the key first, so it is in place before lookupFactory can reach decode.
         */
        init {
            initDecodeKey()
            val i = lookupCounter + 11
            lookupToggle = i % 128
            val i1 = i % 2
        }

        // Decodes an obfuscated string; the result is written to out[0].
        private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
            val source: CharArray?
            if (encoded != null) {
                val i = decodeCounter + 51
                decodeToggle = i % 128
                if (i % 2 == 0) {
                    source = encoded.toCharArray()
                    val i1 = 39 / 0
                } else {
                    source = encoded.toCharArray()
                }
                val i1 = decodeToggle + 107
                decodeCounter = i1 % 128
                val i2 = i1 % 2
            } else {
                source = null
            }
            // A null encoded arrives here as null and makes this cast throw, so callers must pass
            // a non-null string.
            val chars = source as CharArray
            // state carries the seed and the current index into the helpers. This loop never
            // increments state.index itself, so only the helpers that receive state move it
            // forward.
            val state = DecoderState()
            state.seed = seed
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[position]
                val methodCache: MutableMap<Int, Any?>
                val value: Long
                try {
                    methodCache = StringDecoderRuntime.methodCache
                    // The resolved Method is cached in the shared methodCache under a fixed id, so
                    // each id is looked up once and then reused.
                    var step = methodCache[-521910323]
                    if (step == null) {
                        // These platform values only feed the arguments of loadClass; changing
                        // them changes which class is loaded.
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        step = (StringDecoderRuntime.loadClass(
                            53 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            1054 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (TextUtils.getTrimmedLength("") + 27369).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        methodCache[-521910323] = step
                    }
                    // The helper gets the character code and the state, and returns one Long for
                    // that position.
                    value = (step as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception. Rethrowing the cause lets
                    // callers see the original exception type.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The mask joins decodeKey with a fixed constant, so the result depends on
                // initDecodeKey having run.
                decoded[position] = value xor (decodeKey xor 0x64b37faac4e0f97aL)
                try {
                    // The same id is used by both lookup sites in the second loop, so all three
                    // sites must resolve the same two-argument method.
                    var step = methodCache[668265615]
                    if (step == null) {
                        step = (StringDecoderRuntime.loadClass(
                            51 - TextUtils.lastIndexOf("", '0', 0, 0),
                            1156 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (AndroidCharacter.getMirror('0').code + 11665).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[668265615] = step
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val i = decodeCounter + 1
                decodeToggle = i % 128
                val i1 = i % 2
            }
            // The second pass keeps the low 16 bits of each long as a char. For example, 0x10041
            // gives 0x0041, which is 'A'.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val i = decodeToggle + 13
                decodeCounter = i % 128
                if (i % 2 != 0) {
                    result[position] = decoded[position].toInt().toChar()
                    try {
                        val methodCache: MutableMap<Int, Any?> = StringDecoderRuntime.methodCache
                        var step = methodCache[668265615]
                        if (step == null) {
                            step = (StringDecoderRuntime.loadClass(
                                52 - ((Process.getThreadPriority(0) + 20) shr 6),
                                1156 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (11713 - KeyEvent.keyCodeFromString("")).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methodCache[668265615] = step
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                result[position] = decoded[position].toInt().toChar()
                try {
                    val methodCache: MutableMap<Int, Any?> = StringDecoderRuntime.methodCache
                    var step = methodCache[668265615]
                    if (step == null) {
                        val i1 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 52
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        step = (StringDecoderRuntime.loadClass(
                            i1,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1155,
                            (11713 - Color.green(0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[668265615] = step
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // out needs at least one slot, because the string is handed back only through out[0].
            out[0] = String(result)
        }

        private fun lookupFactory(): ComponentFactory {
            val i = lookupCounter + 45
            lookupToggle = i % 128
            val i1 = i % 2
            // A registered instance is returned as it is. Only a missing registration leads to the
            // error path below.
            val instance = ServiceLocator.resolve(ComponentFactory::class)
            if (instance != null) {
                val factory = instance as ComponentFactory
                val i2 = lookupCounter + 121
                lookupToggle = i2 % 128
                val i3 = i2 % 2
                return factory
            }
            // The seed mixes a platform value with a constant, so changing either changes the
            // decoded message.
            val i2 = (KeyEvent.getMaxKeyCode() shr 16) + 30577
            val message = arrayOfNulls<Any>(1)
            decode("", i2, message)
            // The message starts with the simple name, and the decoded text is appended after it.
            throw NotImplementedError("${ComponentFactory::class.simpleName}${message[0] as String}")
        }

        /**
         * lazy calls this once per holder. It moves the shared counters and then returns whatever
         * lookupFactory gives.
         */
        override fun invoke(): ComponentFactory {
            val i = lookupToggle + 111
            lookupCounter = i % 128
            val i1 = i % 2
            val factory = lookupFactory()
            val i2 = lookupCounter + 121
            lookupToggle = i2 % 128
            val i3 = i2 % 2
            return factory
        }

        /**
         * JvmStatic exposes this as a static method for Java callers. Each call writes the same
         * fixed key again.
         */
        @JvmStatic
        fun initDecodeKey() {
            decodeKey = -6013668511283333418L
        }
    }
}
