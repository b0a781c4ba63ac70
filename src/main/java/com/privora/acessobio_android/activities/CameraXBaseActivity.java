/*
 * Base activity for CameraX capture screens: it inflates a shared layout, binds preview, still
 * capture and frame analysis to its own lifecycle, and hands each analysed frame to the subclass
 * hook setAnalizy. Frames arrive on the main executor through the analyzer set in bindCamera, go
 * through dispatchFrame to analyzeFrame, and any exception there is sent to the static
 * errorListener as an analysis failure before the activity finishes. Destroying the activity sets
 * the shared CaptureSession to CLOSED. A static initializer builds the label string with decode,
 * which remaps a key table and a seed through helper methods loaded by reflection. Most methods
 * also update the static counters, and some branches depend on their parity.
 */
package com.privora.acessobio_android.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Size;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.privora.acessobio_android.R;
import com.privora.acessobio_android.services.dto.ErrorBio;
import com.google.common.util.concurrent.ListenableFuture;

import io.unico.sdk.capture.CaptureErrors;
import io.unico.sdk.capture.CaptureSession;
import io.unico.sdk.capture.CaptureState;
import io.unico.sdk.capture.DecodeCursor;
import io.unico.sdk.capture.DynamicLoader;
import io.unico.sdk.capture.ErrorCallback;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class CameraXBaseActivity extends AppCompatActivity {
    // Rolling counters that drive the opaque branch conditions
    private static int currentState = 0;
    private static int previousState = 1;
    private static boolean useBytes;
    private static char[] keyTable;
    private static int counter = 1;
    /**
     * Static, so one listener serves every capture activity; it must be set before a frame can
     * fail, because analyzeFrame calls it without a null check.
     */
    public static ErrorCallback errorListener;
    private static int seed;
    private static boolean useReverse;
    private static String label;
    private static int lastCounter = 0;

    /**
     * Subclasses must assign this before calling bindCamera, which reads its surface provider.
     */
    protected PreviewView previewView;
    protected ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    protected boolean ready = false;

    static {
        // Must run first, because decode reads keyTable, seed, useBytes and useReverse.
        initTables();
        int i = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
        Object[] ab = new Object[1];
        decode(null, null, i, "", ab);
        // The decoded text comes back through the one-slot array and is interned.
        label = ((String) ab[0]).intern();
        // counter is still 1 here, since neither initTables nor decode changes it, so lastCounter
        // becomes 64; the modulo keeps it within 0 to 127.
        int i1 = counter + 63;
        lastCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Runs once per analysed frame, on the main thread because bindCamera registers the analyzer
     * with the main executor.
     */
    private void analyzeFrame (ImageProxy proxy) {
        int i = lastCounter + 125;
        counter = i % 128;
        int i1 = i % 2;
        try {
            setAnalizy(proxy);
        } catch (Exception e) {
            // Any exception from the subclass is reported as ANALYSIS_FAILURE with its code and
            // description, rather than propagating into CameraX.
            errorListener.onError(
                    new ErrorBio(
                            CaptureErrors.ANALYSIS_FAILURE.getCode(),
                            CaptureErrors.ANALYSIS_FAILURE.getDescription()
                    )
            );

            // Finishing closes the screen, and the early return skips the trailing counter update.
            finish();
            return;
        }
        int i2 = counter + 23;
        lastCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Static bridge that lets the analyzer lambda in bindCamera reach the private analyzeFrame.
     */
    public static void dispatchFrame (CameraXBaseActivity activity, ImageProxy proxy) {
        activity.analyzeFrame(proxy);
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        int i = lastCounter + 83;
        counter = i % 128;
        int i1 = i % 2;
        super.onCreate(savedInstanceState);

        // Every subclass gets the same layout; they still have to find and assign previewView
        // themselves.
        setContentView(R.layout.activity_camerax_selfie);
        int i2 = counter + 27;
        lastCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onDestroy () {
        int i = counter + 97;
        lastCounter = i % 128;
        int i1 = i % 2;
        super.onDestroy();
        // Marks the shared capture session closed after the framework teardown, so other code
        // reading the session sees that capture has ended.
        CaptureSession session = CaptureSession.INSTANCE;
        CaptureSession.setState(CaptureState.CLOSED);
        int i2 = counter + 51;
        lastCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 77 : 38) == 77) {
            throw null;
        }
    }

    public void bindCamera (@NonNull ProcessCameraProvider cameraProvider, boolean option) {
        int lensFacing;
        // In CameraX lens facing 0 is the front camera and 1 the back camera, so true selects the
        // front camera and false the back one.
        if ((option ? 1 : 0) != 0) {
            int i1 = lastCounter + 31;
            int i2 = counter = i1 % 128;
            int i3 = i1 % 2;
            int i4 = i2 + 61;
            lastCounter = i4 % 128;
            int i5 = i4 % 2;
            lensFacing = 0;
        } else {
            lensFacing = 1;
        }
        CameraSelector cameraSelector = io.unico.sdk.capture.ErrorBio.createSelector(lensFacing);
        // Analysis frames are fixed at 720 by 1280, and backpressure strategy 0 keeps only the
        // latest frame, so frames that arrive while setAnalizy is still busy are dropped rather
        // than queued.
        ImageAnalysis analysis = new ImageAnalysis.Builder().setDefaultResolution(new Size(720, 1280))
                .setMaxResolution(new Size(720, 1280)).setTargetResolution(new Size(720, 1280))
                .setBackpressureStrategy(0).build();
        // The lambda passes this activity along, so every frame is routed through dispatchFrame to
        // the subclass.
        analysis.setAnalyzer(ContextCompat.getMainExecutor(this),
                proxy -> dispatchFrame(this, proxy));
        Preview preview = new Preview.Builder().build();
        // Throws NullPointerException if previewView has not been assigned yet.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // Rotation is read once, when binding, from the default display.
        ImageCapture imageCapture = new ImageCapture.Builder()
                .setTargetRotation(getWindowManager().getDefaultDisplay().getRotation())
                .build();
        // Binding to this activity's lifecycle lets CameraX start and stop the camera with it; all
        // three use cases share one selector built from lensFacing.
        cameraProvider.bindToLifecycle(this, new CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                imageCapture, analysis, preview);
    }

    public boolean isLargeScreen() {
        int i = lastCounter + 79;
        counter = i % 128;
        int i1 = i % 2;
        boolean large = false;
        // Which test applies depends on the parity of lastCounter plus 79; for example,
        // lastCounter 0 gives 79, which is odd, so the size bits of screenLayout (mask 0xf) are
        // checked and LARGE (3) or XLARGE (4) counts as large.
        if ((i1 == 0 ? 1 : 0) != 0 ? (getResources().getConfiguration().screenLayout | 0x4e) >= 4
                : ((getResources().getConfiguration().screenLayout & 0xf) >= 3 ? 75 : 37) != 37) {
            int i2 = counter + 125;
            lastCounter = i2 % 128;
            int i3 = i2 % 2;
            large = true;
        }
        return large;
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decode (int[] codes, String chars, int offset, String bytesText, Object[] result) {
        try {
            int i1 = currentState + 81;
            previousState = i1 % 128;
            int i2 = i1 % 2;
            // ISO-8859-1 maps each character to exactly one byte; a null input stays null.
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("ISO-8859-1") : bytesText);
            Object charsValue;
            if ((chars != null ? 1 : 0) != 0) {
                int i3 = currentState + 61;
                previousState = i3 % 128;
                int i4 = i3 % 2;
                charsValue = chars.toCharArray();
            } else {
                charsValue = chars;
            }
            char[] charArray = (char[]) charsValue;
            DecodeCursor kotlinClosedCameraLoader = new DecodeCursor();
            // When a key table exists, each of its characters is passed through a reflected
            // int-to-Character helper, and the remapped copy replaces the table for the lookups
            // below.
            char[] values = keyTable;
            if (values != null) {
                int length = values.length;
                char[] mapped = new char[length];
                int i3 = currentState + 97;
                previousState = i3 % 128;
                int i4 = i3 % 2;
                int i5 = 0;
                while (i5 < length) {
                    char c = values[i5];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Map<Integer, Object> methodCache = DynamicLoader.methodCache;
                        // Reflected methods are cached in DynamicLoader.methodCache under a fixed
                        // key, so the class load and method lookup happen only on the first call.
                        Object method = methodCache.get(-1240428539);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass(51
                                    - (byte) KeyEvent.getModifierMetaStateMask(),
                                    1208 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (19759 - (ViewConfiguration.getTouchSlop() >> 8)))).getMethod("", int.class);
                            methodCache.put(-1240428539, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions in InvocationTargetException, so the
                        // underlying cause is rethrown when there is one.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i5] = charValue;
                    i5++;
                    int i6 = previousState + 47;
                    currentState = i6 % 128;
                    int i7 = i6 % 2;
                }
                values = mapped;
            }
            // The seed is turned into a shift through a second reflected helper; the shift is
            // subtracted from every looked-up character.
            int seedValue = seed;
            int shift;
            try {
                Object[] args = {seedValue};
                Map<Integer, Object> methodCache = DynamicLoader.methodCache;
                Object method = methodCache.get(1926434955);
                if (method == null) {
                    method = ((Class) DynamicLoader.loadClass(AndroidCharacter.getMirror('0')
                            + 3, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1105,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1))).getMethod("", int.class);
                    methodCache.put(1926434955, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // useBytes picks the byte path first; only when it is false does useReverse choose the
            // character path, and only when both are false is the codes array used.
            if ((useBytes ? 0 : 1) != 1) {
                char[] decoded = new char[kotlinClosedCameraLoader.length = bytes.length];
                kotlinClosedCameraLoader.index = 0;
                while (true) {
                    int position = kotlinClosedCameraLoader.index;
                    int limit = kotlinClosedCameraLoader.length;
                    if (position < limit) {
                        limit--;
                        // Input is read from the end: with length 3, position 0 reads bytes[2] and
                        // position 1 reads bytes[1], so the output is reversed; each byte plus
                        // offset indexes the table.
                        decoded[position] = (char) (values[bytes[limit - position] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = kotlinClosedCameraLoader;
                            args[0] = kotlinClosedCameraLoader;
                            Map<Integer, Object> methodCache = DynamicLoader.methodCache;
                            Object method = methodCache.get(3545494);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(MotionEvent.axisFromString("")
                                        + 53, 1155 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (11713 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(3545494, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
            }
            // Same reversed walk as the byte path, but over the characters of chars, with the
            // offset subtracted instead of added.
            if (useReverse) {
                int i3 = currentState + 43;
                previousState = i3 % 128;
                int i4 = i3 % 2;
                char[] decoded = new char[kotlinClosedCameraLoader.length = charArray.length];
                kotlinClosedCameraLoader.index = 0;
                while (true) {
                    int position = kotlinClosedCameraLoader.index;
                    int limit = kotlinClosedCameraLoader.length;
                    if (position < limit) {
                        limit--;
                        decoded[position] = (char) (values[charArray[limit - position] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = kotlinClosedCameraLoader;
                            args[0] = kotlinClosedCameraLoader;
                            Map<Integer, Object> methodCache = DynamicLoader.methodCache;
                            Object method = methodCache.get(3545494);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                        + 53, Color.red(0) + 1156, (char) (11713 - View.getDefaultSize(0, 0))))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(3545494, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
            }
            // Last resort: decodes from the int codes array, writing the cursor back itself.
            char[] decoded = new char[kotlinClosedCameraLoader.length = codes.length];
            kotlinClosedCameraLoader.index = 0;
            int i3 = currentState + 35;
            previousState = i3 % 128;
            int i4 = i3 % 2;
            while (true) {
                int position = kotlinClosedCameraLoader.index;
                int limit = kotlinClosedCameraLoader.length;
                if (position >= limit) {
                    break;
                }
                int i5 = currentState + 9;
                previousState = i5 % 128;
                if ((i5 % 2 == 0 ? 0 : 26) != 26) {
                    decoded[position] = (char) (values[codes[limit * 0
                            >>> position] + offset] / shift);
                    position >>>= 0;
                } else {
                    // With length 4 and position 0, codes[3] minus offset indexes the table, the
                    // shift is subtracted, and position moves to 1.
                    limit--;
                    decoded[position] = (char) (values[codes[limit
                            - position] - offset] - shift);
                    position++;
                }
                kotlinClosedCameraLoader.index = position;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves decode unchanged; rethrow always
            // throws, so this throw only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    /**
     * Static setup for decode; with useBytes true, decode takes the byte-string path and never
     * reaches the other two.
     */
    public static void initTables() {
        keyTable = new char[]{};
        seed = -634984897;
        useBytes = true;
        useReverse = true;
    }

    /**
     * Per-frame hook for subclasses; throwing from it reports ANALYSIS_FAILURE and finishes the
     * activity.
     */
    public abstract void setAnalizy (ImageProxy proxy);

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
