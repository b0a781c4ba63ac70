/*
 * Evaluates face-capture checks and reports capture results by delegating nearly every decision to
 * collaborators passed into the constructor, treating a null answer as false. Detections
 * accumulate in a list until they are numbered and evaluated together. The main reporting method
 * refreshes a shared results map from actionMode, optionally pushes a title to uiThread, then
 * sends a payload from a coroutine and reports success or failure to the caller's callback. Keys
 * and labels are produced at run time by two companion decoders, which resolve helper methods by
 * reflection once and reuse them from a shared cache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.lang.reflect.Method

/**
 * onErrorCropUserFS defaults to Dispatchers.IO and becomes the whole coroutine context, so each
 * launch from this class runs on that dispatcher.
 */
class setWallpaper(
    private val onSystemChangedTypeCameraTimeoutFaceInference: getExternalMediaDirs,
    private val onSystemClosedCameraTimeoutSession: isImmersive,
    private val visibleBehind: requestVisibleBehind,
    private val AcessoBioListener: setTranslucent,
    private val immersive: setImmersive,
    private val onUserClosedCameraManually: onCreateView,
    private val dump: dump,
    private val actionMode: startActionMode,
    private val requestDragAndDropPermissions: requestDragAndDropPermissions,
    private val sharedElementCallback: setExitSharedElementCallback,
    private val onErrorAcessoBio: onActionModeStarted,
    private val uiThread: runOnUiThread,
    private val getMediaController: getMediaController,
    private val onWindowStartingActionMode: onWindowStartingActionMode,
    private val setTurnScreenOn: setTurnScreenOn,
    private val stopLockTask: stopLockTask,
    private val vibrate: getExternalCacheDirs?,
    private val onErrorCropUserFS: CoroutineDispatcher = Dispatchers.IO
) : getWallpaperDesiredMinimumHeight, CoroutineScope {

    /**
     * Replaced wholesale by the isSmile refresh below; it falls back to an empty map when the
     * lookup yields null, so reads never see a null map.
     */
    private var results: Map<String, Any?> = emptyMap()
    /**
     * The context holds no Job, so each launch starts a root coroutine that this scope cannot
     * cancel as a group.
     */
    override val coroutineContext: CoroutineContext = onErrorCropUserFS
    /**
     * Grows through the add override and is emptied only by the no-argument clear-and-evaluate
     * method.
     */
    private var detections = mutableListOf<getWallpaperDesiredMinimumWidth>()

    /**
     * A null answer from requestDragAndDropPermissions counts as false.
     */
    override fun onSystemChangedTypeCameraTimeoutFaceInference(token: isDestroyed): Boolean =
        requestDragAndDropPermissions.onSystemClosedCameraTimeoutSession(token) ?: false

    /**
     * The checks short-circuit: if the first collaborator says false, none of the others run;
     * otherwise visibleBehind, AcessoBioListener and then the coordinate check run in that order,
     * stopping at the first false.
     */
    override fun onUserClosedCameraManually(coordinates: getDatabasePath): Boolean {
        return if (onSystemClosedCameraTimeoutSession.onSystemChangedTypeCameraTimeoutFaceInference()) {
            visibleBehind.onSystemChangedTypeCameraTimeoutFaceInference() &&
                AcessoBioListener.onSystemChangedTypeCameraTimeoutFaceInference() &&
                onSystemClosedCameraTimeoutSession(coordinates)
        } else {
            false
        }
    }

    /**
     * Falls back to an empty string when the formatter returns null, so the payload is never null.
     */
    private fun resultText(): String = onErrorAcessoBio.onSystemClosedCameraTimeoutSession(results) ?: ""

    /**
     * When the key is absent, get returns null and Kotlin's toString on null yields the text
     * "null" rather than throwing.
     */
    private fun onErrorAcessoBio(): String =
        results[decodeLongs("", TextUtils.lastIndexOf("", '0', 0) + 43104).intern()].toString()

    /**
     * Both values are read from faceBounds at call time and passed in this order.
     */
    override fun AcessoBioListener(faceBounds: databaseList): Boolean =
        immersive.onSystemChangedTypeCameraTimeoutFaceInference(faceBounds.onErrorAcessoBio(), faceBounds.onSystemChangedTypeCameraTimeoutFaceInference())

    /**
     * A null answer from sharedElementCallback counts as false.
     */
    override fun onSystemChangedTypeCameraTimeoutFaceInference(image: finish): Boolean =
        sharedElementCallback.onSystemClosedCameraTimeoutSession(image) ?: false

    /**
     * setTurnScreenOn converts the face string first, and the converted value is then checked by
     * the matching overload in this class.
     */
    override fun onSystemChangedTypeCameraTimeoutFaceInference(face: String?): Boolean =
        onSystemChangedTypeCameraTimeoutFaceInference(setTurnScreenOn.onSystemClosedCameraTimeoutSession(face))

    /**
     * The collaborator is notified before the type is examined. Only two detection types refresh
     * results; any other type reuses the map from an earlier refresh. Every type still sends the
     * payload, and the returned value is read synchronously, before the launched send finishes.
     */
    override fun onSystemClosedCameraTimeoutSession(typeDetection: deleteDatabase, face: String?, isSmile: Boolean, error: moveDatabaseFrom?): String {
        onSystemChangedTypeCameraTimeoutFaceInference.onUserClosedCameraManually()
        when (typeDetection) {
            deleteDatabase.onErrorAcessoBio -> {
                // isSmile true refreshes with a null face; false uses the value currently in
                // results as the lookup argument.
                onSystemClosedCameraTimeoutSession(isSmile)
                val title = decodeKeyed("", TextUtils.getOffsetBefore("", 0)).intern()
                // The title is paired with the value read after the refresh above, not the one
                // from before it.
                uiThread.onSystemClosedCameraTimeoutSession(getTitle(title, onErrorAcessoBio()))
            }
            deleteDatabase.onSystemChangedTypeCameraTimeoutFaceInference -> {
                // dump runs before the refresh in this branch only.
                dump.onUserClosedCameraManually()
                onSystemClosedCameraTimeoutSession(isSmile)
            }
            else -> {}
        }

        // Runs for every type, including the empty else branch.
        onUserClosedCameraManually(resultText(), face, error)
        // Read after any refresh in the when block, so it reflects the map the payload was built
        // from.
        return onErrorAcessoBio()
    }

    /**
     * Clearing first means the evaluation below always runs over an empty detection list.
     */
    override fun onSystemChangedTypeCameraTimeoutFaceInference(): Boolean {
        detections.clear()
        return onUserClosedCameraManually()
    }

    /**
     * Two values from the request are combined by getCallingActivity, and a null result is passed
     * through unchanged.
     */
    override fun onUserClosedCameraManually(request: openOrCreateDatabase): Boolean? =
        onWindowStartingActionMode.onSystemClosedCameraTimeoutSession(getCallingActivity(request.onSystemClosedCameraTimeoutSession(), request.AcessoBioListener()))

    /**
     * Forces a refresh with a null lookup argument, then returns the freshly read value.
     */
    override fun AcessoBioListener(): String {
        onSystemClosedCameraTimeoutSession(true)
        return onErrorAcessoBio()
    }

    /**
     * Duplicates are kept; mutableListOf gives an ArrayList, whose add always returns true.
     */
    override fun onUserClosedCameraManually(detection: getWallpaperDesiredMinimumWidth): Boolean = detections.add(detection)

    // Positions are numbered from 1
    override fun onUserClosedCameraManually(): Boolean = onSystemChangedTypeCameraTimeoutFaceInference(stopLockTask.onSystemClosedCameraTimeoutSession(detections.mapIndexed { index, it -> isTaskRoot(it.AcessoBioListener(), it.onUserClosedCameraManually(), index + 1) }))

    /**
     * Forwards the image unchanged to the first collaborator.
     */
    override fun onSystemClosedCameraTimeoutSession(base64: getExternalCacheDir): Boolean = onSystemChangedTypeCameraTimeoutFaceInference.onUserClosedCameraManually(base64)

    /**
     * Passes the three coordinate values to onUserClosedCameraManually in this order.
     */
    private fun onSystemClosedCameraTimeoutSession(coordinates: getDatabasePath): Boolean = onUserClosedCameraManually.onSystemChangedTypeCameraTimeoutFaceInference(coordinates.AcessoBioListener(), coordinates.onSystemChangedTypeCameraTimeoutFaceInference(), coordinates.onErrorAcessoBio())

    private fun onUserClosedCameraManually(payload: String, face: String?, error: moveDatabaseFrom?) {
        // The success flag is local to this coroutine, so concurrent sends do not share it.
        launch(coroutineContext) {
            var success = false
            // The success handler reads the results value when it runs, so a refresh made after
            // this launch can change what the callback receives.
            getMediaController.onErrorAcessoBio(setTitleColor(face, payload)).onSystemChangedTypeCameraTimeoutFaceInference { _ ->
                success = true
                error?.onErrorAcessoBio(onErrorAcessoBio())
            }.onUserClosedCameraManually { failure ->
                success = false
                error?.onSystemClosedCameraTimeoutSession(failure.onSystemChangedTypeCameraTimeoutFaceInference(), failure.message)
            }

            // Runs after the handler chain returns, using whichever flag the handlers last set, or
            // false if neither ran.
            if (vibrate != null) {
                peekWallpaper(success)
            }
        }
    }

    /**
     * A null list gives an empty map, and so does a null first element; an empty list makes get(0)
     * throw IndexOutOfBoundsException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onSystemClosedCameraTimeoutSession(isSmile: Boolean) {
        val face = if (isSmile) null else onErrorAcessoBio()
        val list = actionMode.onSystemClosedCameraTimeoutSession(face) as List<*>?
        results = list?.get(0) as Map<String, Any?>? ?: emptyMap()
    }

    /**
     * Initialization order matters: the keys must be set before either decoder runs, because both
     * read them.
     */
    companion object {
        private var charKey = 0L
        private var longKey = 0L
        private val decodedText: String
        private val decodedKey: String

        init {
            // Must come before the two decode calls below; otherwise they would read zero keys.
            onSystemClosedCameraTimeoutSession()
            decodedText = decodeKeyed("", ViewConfiguration.getScrollBarSize() shr 8).intern()
            decodedKey = decodeLongs("", View.MeasureSpec.getMode(0) + 43103).intern()
        }

        @JvmStatic
        fun onSystemClosedCameraTimeoutSession() {
            charKey = 6814027965530853289L
            longKey = 7392942812330329930L
        }

        // Decodes an obfuscated string through transforms resolved by reflection and cached by id
        private fun decodeLongs(text: String, key: Int): String {
            // Two passes over the text: the first turns each char code into a long through a
            // reflected transform and mixes it with a key; the second narrows each long back to a
            // char.
            val chars = text.toCharArray()
            val state = registerActivityLifecycleCallbacks()
            state.onSystemChangedTypeCameraTimeoutFaceInference = key
            val length = chars.size
            val mixed = LongArray(length)
            state.onSystemClosedCameraTimeoutSession = 0
            // The loop counter lives in state and is changed only inside the reflected advance
            // call, so the loop ends only if that call moves it forward.
            while (state.onSystemClosedCameraTimeoutSession < chars.size) {
                val index = state.onSystemClosedCameraTimeoutSession
                // A cache shared by both decoders and keyed by integer ids: each helper is looked
                // up and resolved once, then reused on later calls.
                val methods = io.unico.sdk.capture.onSystemClosedCameraTimeoutSession.dpToPx
                val value = try {
                    var transform = methods[-521910323]
                    if (transform == null) {
                        transform = (io.unico.sdk.capture.onSystemClosedCameraTimeoutSession.AcessoBioListener(
                            52 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1052,
                            (27368 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        methods[-521910323] = transform
                    }
                    (transform as Method).invoke(null, chars[index].code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions, so the underlying cause is rethrown
                    // when there is one.
                    throw e.cause ?: e
                }
                // The transformed value is combined with longKey, which the companion init set
                // earlier.
                mixed[index] = value xor (longKey xor 0x64b37faac4e0f97aL)
                try {
                    var advance = methods[668265615]
                    if (advance == null) {
                        advance = (io.unico.sdk.capture.onSystemClosedCameraTimeoutSession.AcessoBioListener(
                            MotionEvent.axisFromString("") + 53,
                            SystemClock.uptimeMillis().compareTo(0L) + 1155,
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 11713).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[668265615] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // Resets the shared counter so the second pass starts again at index zero.
            state.onSystemClosedCameraTimeoutSession = 0
            while (state.onSystemClosedCameraTimeoutSession < chars.size) {
                val index = state.onSystemClosedCameraTimeoutSession
                // toInt().toChar() keeps only the low 16 bits of the mixed value.
                result[index] = mixed[index].toInt().toChar()
                try {
                    val methods = io.unico.sdk.capture.onSystemClosedCameraTimeoutSession.dpToPx
                    var advance = methods[668265615]
                    if (advance == null) {
                        advance = (io.unico.sdk.capture.onSystemClosedCameraTimeoutSession.AcessoBioListener(
                            53 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            -16776060 - Color.rgb(0, 0, 0),
                            (11713 - Color.red(0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[668265615] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Decodes an obfuscated string whose first four chars hold the rolling key
        private fun decodeKeyed(text: String, key: Int): String {
            val chars = text.toCharArray()
            val state = setIntent()
            // Returns the working char array; its first four entries act as the repeating key and
            // are never overwritten.
            val result = setIntent.onSystemClosedCameraTimeoutSession(charKey xor 0xcc5c86cb9cfd2d8buL.toLong(), chars, key)
            state.onSystemChangedTypeCameraTimeoutFaceInference = 4
            while (state.onSystemChangedTypeCameraTimeoutFaceInference < result.size) {
                val index = state.onSystemChangedTypeCameraTimeoutFaceInference
                // Records the output position, which is the input index minus the four key chars.
                state.AcessoBioListener = index - 4
                // Example: the char at index 6 is combined with key char 6 % 4 = 2 and decoded as
                // output position 2.
                val mixed = (result[index].code xor result[index % 4].code).toLong()
                val position = (index - 4).toLong()
                val methods = io.unico.sdk.capture.onSystemClosedCameraTimeoutSession.dpToPx
                val decoded = try {
                    var transform = methods[-1006004110]
                    if (transform == null) {
                        transform = (io.unico.sdk.capture.onSystemClosedCameraTimeoutSession.AcessoBioListener(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 94,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 245,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>).getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        methods[-1006004110] = transform
                    }
                    (transform as Method).invoke(null, mixed, position, charKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = decoded
                try {
                    var advance = methods[-1150077967]
                    if (advance == null) {
                        advance = (io.unico.sdk.capture.onSystemClosedCameraTimeoutSession.AcessoBioListener(
                            73 - SystemClock.elapsedRealtime().compareTo(0L),
                            102 - (ViewConfiguration.getTapTimeout() shr 16),
                            (26278 - KeyEvent.normalizeMetaState(0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[-1150077967] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars and returns only the decoded body.
            return String(result, 4, result.size - 4)
        }
    }
}
