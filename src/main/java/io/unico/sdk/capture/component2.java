/*
 * Builds the key/value maps returned by four public static methods, each pairing caller-supplied
 * values and getter results with keys computed at run time. Every key comes from one of two
 * private decoders. decodeChars walks shortTable or byteTable backwards and chains each character
 * off the one before it. decodeString maps each input character through reflectively resolved
 * helpers into a long and then narrows it to a char. Both decoders resolve those helpers once by
 * integer id and cache them in the shared dpToPx map of the onSystemClosedCameraTimeoutSession
 * class. Shared static counters are stepped modulo 128 by every call, and some decoder branches
 * choose their arithmetic by the counters' parity.
 */
package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * All members are static, so nothing here needs an instance, and all state lives in the static
 * fields below.
 */
public final class component2 {
    /**
     * toggleA and toggleB step each other inside the decoders: each update adds a constant to one
     * and stores the sum modulo 128 in the other, which keeps both in 0..127.
     */
    private static int toggleA;
    private static int toggleB = 1;
    /**
     * Passed unchanged as the third argument to the reflected helper that starts each decodeChars
     * result.
     */
    private static int magicKey = 513679212;
    /**
     * stateIndex and tickCounter are stepped the same way by the public methods, each on entry and
     * again just before returning.
     */
    private static int stateIndex;
    /**
     * Fallback table for decodeChars, used when byteTable is null; each entry is XORed with the
     * long mask and narrowed to short before use.
     */
    private static short[] shortTable;
    /**
     * Once XORed with the same mask, it shifts the table position derived from decodeChars' i2
     * argument.
     */
    private static int offsetKey = -253477254;
    /**
     * Goes into the first reflected length lookup, and once masked it is added to any length read
     * from a table.
     */
    private static int offsetB = -1127824932;
    private static int tickCounter = 1;
    /**
     * Preferred table in decodeChars; when it is non-null, both the length and the characters are
     * read from it instead of shortTable.
     */
    private static byte[] byteTable = {};
    /**
     * Masked with a fixed constant at each use to form the key combined with every long that
     * decodeString's helper returns.
     */
    private static long longKey = -3088798259286459958L;

    /**
     * Returns a read-only map with three entries: the config's getter result, value and data, each
     * under a computed key. The first two keys come from decodeChars and the third from
     * decodeString. Each key is interned, so equal text yields the same String instance across
     * calls.
     */
    @NotNull
    public static final Map<String, Object> onErrorAcessoBio(@NotNull AcessoBioConfig config,
            @NotNull Map<String, ? extends Object> data, @NotNull String value) {
        // Entry step of the shared counters: with tickCounter at its initial 1, stateIndex becomes
        // 52, and the exit step below then stores (52 + 33) % 128 = 85 in tickCounter.
        int i = tickCounter + 51;
        stateIndex = i % 128;
        int i1 = i % 2;
        Pair[] pairArr = new Pair[3];
        // Each decodeChars argument is a constant shifted by a platform call on fixed inputs. Sign
        // comparisons reduce the platform value to -1, 0 or 1, so the argument never moves more
        // than one step from its constant.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte b = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 88);
        int i2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 81;
        int i3 = -1277362159 + TextUtils.lastIndexOf("", '0', 0);
        short s1 = (short) (MotionEvent.axisFromString("") + 1);
        int i4 = 1571234178 - TextUtils.indexOf("", '0', 0);
        Object[] objArr = new Object[1];
        // decodeChars returns nothing; objArr[0] is its only output, so each key needs a fresh
        // one-element array.
        decodeChars(b, i2, i3, s1, i4, objArr);
        pairArr[0] = TuplesKt.to(((String) objArr[0]).intern(), config.onErrorAcessoBio());
        byte b1 = (byte) (View.combineMeasuredStates(0, 0) + 41);
        int i5 = Color.argb(0, 0, 0, 0) - 82;
        float length = PointF.length(0.0F, 0.0F);
        int i6 = -1277362156 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        short s2 = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int i7 = MotionEvent.axisFromString("") + 1571234172;
        Object[] objArr2 = new Object[1];
        decodeChars(b1, i5, i6, s2, i7, objArr2);
        pairArr[1] = TuplesKt.to(((String) objArr2[0]).intern(), value);
        // decodeString takes a single seed instead of the five table coordinates that decodeChars
        // needs.
        int i8 = 41953 - View.getDefaultSize(0, 0);
        Object[] objArr3 = new Object[1];
        decodeString("", i8, objArr3);
        pairArr[2] = TuplesKt.to(((String) objArr3[0]).intern(), data);
        // Kotlin's mapOf keeps only the last value for a repeated key, so if two computed keys
        // were equal, the later pair would replace the earlier one.
        Map mapOf = MapsKt.mapOf(pairArr);
        // Exit step: stateIndex plus 33, modulo 128, goes back into tickCounter, so the next call
        // starts from a different counter value.
        int i9 = stateIndex + 33;
        tickCounter = i9 % 128;
        if ((i9 % 2 == 0 ? 0 : 1) != 1) {
            int i10 = 75 / 0;
        }
        return mapOf;
    }

    /**
     * Returns a five-entry read-only map: three getter results from component, then value and
     * data, each under its own computed key. The order of the pairs matters only if two keys
     * coincide.
     */
    @NotNull
    public static final Map<String, Object> onSystemClosedCameraTimeoutSession(@NotNull component4 component,
            @NotNull Map<String, ? extends Object> data, @NotNull String value) {
        int i = stateIndex + 57;
        tickCounter = i % 128;
        int i1 = i % 2;
        Pair[] pairArr = new Pair[5];
        byte b = (byte) (25 - MotionEvent.axisFromString(""));
        float minVolume = AudioTrack.getMinVolume();
        int i2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 78;
        int i3 = -1277362149 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        // elapsedRealtime counts milliseconds since boot, so on a running device its sign term is
        // 1 and the short argument below comes to 0.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i4 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        int i5 = 1;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i6 = 1571234175 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeChars(b, i2, i3, (short) (1 - i4), i6, objArr);
        pairArr[0] = TuplesKt.to(((String) objArr[0]).intern(), component.onUserClosedCameraManually());
        byte b1 = (byte) (ExpandableListView.getPackedPositionChild(0L) + 57);
        int i7 = (ViewConfiguration.getEdgeSlop() >> 16) - 61;
        int i8 = -1277362143 - TextUtils.indexOf("", '0');
        short s1 = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int i9 = 1571234182 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr2 = new Object[1];
        decodeChars(b1, i7, i8, s1, i9, objArr2);
        pairArr[1] = TuplesKt.to(((String) objArr2[0]).intern(), component.onSystemClosedCameraTimeoutSession());
        byte b2 = (byte) (41 - KeyEvent.keyCodeFromString(""));
        int i10 = -82 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i11 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 1277362156;
        short s2 = (short) (ViewConfiguration.getTouchSlop() >> 8);
        int i12 = 1571234171 - TextUtils.getOffsetAfter("", 0);
        Object[] objArr3 = new Object[1];
        decodeChars(b2, i10, i11, s2, i12, objArr3);
        pairArr[2] = TuplesKt.to(((String) objArr3[0]).intern(), value);
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        byte b3 = (byte) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) - 88);
        // Thread priorities lie in -20..19; adding 20 gives 0..39, and shifting right by 6 turns
        // any of these into 0, so this argument stays at -81.
        int i13 = -81 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int i14 = -1277362161 - TextUtils.indexOf("", '0', 0);
        short s3 = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
        int i15 = 1571234179 - KeyEvent.normalizeMetaState(0);
        Object[] objArr4 = new Object[1];
        decodeChars(b3, i13, i14, s3, i15, objArr4);
        pairArr[3] = TuplesKt.to(((String) objArr4[0]).intern(), component.onErrorAcessoBio());
        // The seed differs by one from the data-key seed in the first method, so the lastIndexOf
        // term decides whether both produce the same key.
        int i16 = 41952 - TextUtils.lastIndexOf("", '0');
        Object[] objArr5 = new Object[1];
        decodeString("", i16, objArr5);
        pairArr[4] = TuplesKt.to(((String) objArr5[0]).intern(), data);
        // The keys and values are fixed once the map is built; callers get a read-only view.
        Map mapOf = MapsKt.mapOf(pairArr);
        int i17 = stateIndex + 115;
        tickCounter = i17 % 128;
        if ((i17 % 2 == 0 ? 0 : i5) == 0) {
            throw null;
        }
        return mapOf;
    }

    /**
     * Returns a four-entry read-only map: data, a nested mutable map holding the config's getter
     * result under one computed key, a pair whose key and value are both computed strings, and
     * value.
     */
    @NotNull
    public static final Map<String, Object> onUserClosedCameraManually(@NotNull AcessoBioConfig config,
            @NotNull Map<String, ? extends Object> data, @NotNull String value) {
        int i = tickCounter + 33;
        stateIndex = i % 128;
        int i1 = i % 2;
        Pair[] pairArr = new Pair[4];
        float length = PointF.length(0.0F, 0.0F);
        int i2 = 41953 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeString("", i2, objArr);
        int i3 = 0;
        pairArr[0] = TuplesKt.to(((String) objArr[0]).intern(), data);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so this
        // seed evaluates to 60521. That is the same seed the four-argument overload builds for its
        // nested-map key.
        int i4 = -16716695 - Color.rgb(0, 0, 0);
        Object[] objArr2 = new Object[1];
        decodeString("", i4, objArr2);
        String intern = ((String) objArr2[0]).intern();
        Pair[] pairArr2 = new Pair[1];
        byte b = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 87);
        int i5 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 81;
        int i6 = -1277362160 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short s2 = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i7 = KeyEvent.getDeadChar(0, 0) + 1571234179;
        Object[] objArr3 = new Object[1];
        decodeChars(b, i5, i6, s2, i7, objArr3);
        pairArr2[0] = TuplesKt.to(((String) objArr3[0]).intern(), config.onErrorAcessoBio());
        // mutableMapOf gives the nested map a mutable type, unlike the outer map, so holders of
        // the result can add entries under this key.
        pairArr[1] = TuplesKt.to(intern, MapsKt.mutableMapOf(pairArr2));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive on a running device, so b1 comes to 125.
        byte b1 = (byte) (126 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int i8 = (ViewConfiguration.getTapTimeout() >> 16) - 83;
        int i9 = Color.alpha(0) - 1277362153;
        // getMirror returns its argument for a character with no mirror form, so for '0' (48) this
        // term is 0.
        short s3 = (short) (48 - AndroidCharacter.getMirror('0'));
        int i10 = KeyEvent.normalizeMetaState(0) + 1571234179;
        Object[] objArr4 = new Object[1];
        decodeChars(b1, i8, i9, s3, i10, objArr4);
        String intern2 = ((String) objArr4[0]).intern();
        int i11 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54361;
        Object[] objArr5 = new Object[1];
        decodeString("",
                i11, objArr5);
        // Unlike the other entries, both sides of this pair are computed strings; none of the
        // arguments reaches it.
        pairArr[2] = TuplesKt.to(intern2, ((String) objArr5[0]).intern());
        byte b2 = (byte) (73 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        // Zero quarter-seconds convert to 0.0 degrees, so the sign term is 0 and i12 is -83.
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i12 = -83 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int i13 = -1277362151 - View.resolveSizeAndState(0, 0, 0);
        short s5 = (short) Color.green(0);
        int i14 = TextUtils.getCapsMode("", 0, 0) + 1571234180;
        Object[] objArr6 = new Object[1];
        decodeChars(b2, i12, i13, s5, i14, objArr6);
        pairArr[3] = TuplesKt.to(((String) objArr6[0]).intern(), value);
        Map mapOf = MapsKt.mapOf(pairArr);
        int i15 = tickCounter + 33;
        stateIndex = i15 % 128;
        if ((i15 % 2 == 0 ? 1 : i3) != 1) {
            throw null;
        }
        return mapOf;
    }

    /**
     * Returns a four-entry read-only map: data, a nested mutable map with three getter results
     * from component plus extra, a pair of two computed strings, and value. The nested map is the
     * only place extra appears.
     */
    @NotNull
    public static final Map<String, Object> onErrorAcessoBio(@NotNull component4 component,
            @NotNull Map<String, ? extends Object> data, @NotNull String value, @NotNull String extra) {
        int i = tickCounter + 91;
        stateIndex = i % 128;
        int i1 = i % 2;
        Pair[] pairArr = new Pair[4];
        int i2 = 0;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i3 = 41952 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decodeString("", i3, objArr);
        pairArr[0] = TuplesKt.to(((String) objArr[0]).intern(), data);
        // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so this seed is 60521, matching
        // the nested-map key seed of the three-argument builder above.
        int i4 = 60521 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] objArr2 = new Object[1];
        decodeString("", i4, objArr2);
        String intern = ((String) objArr2[0]).intern();
        Pair[] pairArr2 = new Pair[4];
        byte b = (byte) (26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int i5 = -78 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int i6 = -1277362149 - ExpandableListView.getPackedPositionType(0L);
        short s3 = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i7 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1571234176;
        Object[] objArr3 = new Object[1];
        decodeChars(b, i5, i6, s3, i7, objArr3);
        pairArr2[0] = TuplesKt.to(((String) objArr3[0]).intern(), component.onUserClosedCameraManually());
        byte b1 = (byte) (Color.green(0) + 56);
        int i8 = -61 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int i9 = -1277362142 - TextUtils.indexOf("", "", 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive once the device is running, which makes this short 0.
        short s4 = (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
        int i10 = 1571234182 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr4 = new Object[1];
        decodeChars(b1, i8, i9, s4, i10, objArr4);
        pairArr2[1] = TuplesKt.to(((String) objArr4[0]).intern(), component.onSystemClosedCameraTimeoutSession());
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte b2 = (byte) (-87 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        int i11 = -81 - Drawable.resolveOpacity(0, 0);
        int i12 = -1277362160 - Drawable.resolveOpacity(0, 0);
        short s5 = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        int i13 = 1571234178 - TextUtils.indexOf("", '0');
        Object[] objArr5 = new Object[1];
        decodeChars(b2, i11, i12, s5, i13, objArr5);
        pairArr2[2] = TuplesKt.to(((String) objArr5[0]).intern(), component.onErrorAcessoBio());
        // Linux thread ids stay below 2^22, so the shift yields 0 and the seed is 34031.
        int i14 = (android.os.Process.myTid() >> 22) + 34031;
        Object[] objArr6 = new Object[1];
        decodeString("", i14, objArr6);
        pairArr2[3] = TuplesKt.to(((String) objArr6[0]).intern(), extra);
        pairArr[1] = TuplesKt.to(intern, MapsKt.mutableMapOf(pairArr2));
        byte b3 = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 126);
        int i15 = TextUtils.indexOf("", "", 0, 0) - 83;
        int i16 = TextUtils.getOffsetAfter("", 0) - 1277362153;
        short s6 = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        // This comparison is against -1, not 0; thread CPU time is never negative, so the term is
        // 1 and i17 comes to 1571234179.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i17 = 1571234180 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] objArr7 = new Object[1];
        decodeChars(b3, i15, i16, s6, i17, objArr7);
        String intern2 = ((String) objArr7[0]).intern();
        float length = PointF.length(0.0F, 0.0F);
        int i18 = 54361 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] objArr8 = new Object[1];
        decodeString("",
                i18, objArr8);
        // The value side reuses the seed pattern of the three-argument builder's computed value
        // (54361 once the zero-length term is evaluated).
        pairArr[2] = TuplesKt.to(intern2, ((String) objArr8[0]).intern());
        byte b4 = (byte) (73 - Color.red(0));
        // Process ids, like thread ids, stay below 2^22, so this shift adds nothing and i19 is
        // -83.
        int i19 = -83 - (android.os.Process.myPid() >> 22);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i20 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1277362152;
        short s8 = (short) View.resolveSize(0, 0);
        int i21 = 1571234180 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] objArr9 = new Object[1];
        decodeChars(b4, i19, i20, s8, i21, objArr9);
        pairArr[3] = TuplesKt.to(((String) objArr9[0]).intern(), value);
        // As in the other builders, a later pair with the same key would override an earlier one
        // here.
        Map mapOf = MapsKt.mapOf(pairArr);
        int i22 = stateIndex + 33;
        tickCounter = i22 % 128;
        if ((i22 % 2 == 0 ? 1 : i2) != 0) {
            throw null;
        }
        return mapOf;
    }

    /**
     * Decodes an obfuscated string into objArr[0], using reflectively resolved helpers.
     */
    private static void decodeString(String encoded, int seed, Object[] objArr) {
        // Every throwable, checked or not, leaves through rethrow, so the method declares no
        // exceptions.
        try {
            Object source;
            // Both branches feed the char[] cast below; only the non-null branch steps the toggle
            // counters.
            if ((encoded != null ? 0 : 1) != 1) {
                int i = toggleA + 39;
                toggleB = i % 128;
                int i1 = i % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // The holder carries the seed and the running index into every reflected call. Its
            // onSystemClosedCameraTimeoutSession field is the index that both loops read back on
            // each pass.
            registerActivityLifecycleCallbacks callbacks = new registerActivityLifecycleCallbacks();
            callbacks.onSystemChangedTypeCameraTimeoutFaceInference = seed;
            int length = chars.length;
            // One long per input char: the first loop fills it, and the second narrows it to
            // chars, so both passes must cover the same length.
            long[] values = new long[length];
            callbacks.onSystemClosedCameraTimeoutSession = 0;
            // The index is read back from the holder on each pass and is never incremented in this
            // method. Each step therefore relies on the helper cached under 668265615 to advance
            // it before the loop continues.
            while (true) {
                int index = callbacks.onSystemClosedCameraTimeoutSession;
                if ((index < chars.length ? 0 : 1) != 1) {
                    int i = toggleA + 101;
                    toggleB = i % 128;
                    // The arm taken depends on the parity of toggleA + 101. The two arms differ in
                    // how the returned long is combined with longKey and in the platform terms
                    // used to locate the helper classes.
                    if (i % 2 == 0) {
                        char c = chars[index];
                        Map<Integer, Object> dpToPx;
                        long longValue;
                        try {
                            Object[] objArr2 = new Object[3];
                            objArr2[2] = callbacks;
                            objArr2[1] = callbacks;
                            objArr2[0] = (int) c;
                            dpToPx = onSystemClosedCameraTimeoutSession.dpToPx;
                            // The helper class is located and getMethod called only on a cache
                            // miss. The Method is then stored under the same integer id, so later
                            // characters and later calls skip the lookup.
                            Object method = dpToPx.get(-521910323);
                            if (method == null) {
                                int i1 = TextUtils.lastIndexOf("", '0', 0) + 53;
                                int i2 = TextUtils.getOffsetBefore("", 0) + 1053;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(i1, i2,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27368)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                dpToPx.put(-521910323, method);
                            }
                            // The helper is static, since it is invoked with a null receiver. It
                            // takes the char code and the holder twice, and its boxed Long result
                            // is unboxed here.
                            longValue = (Long) ((Method) method).invoke(null, objArr2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        values[index] = longValue * (longKey ^ 0x64b37faac4e0f97aL);
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = callbacks;
                            objArr2[0] = callbacks;
                            Object method = dpToPx.get(668265615);
                            if (method == null) {
                                int i1 = 52 - TextUtils.indexOf("", "", 0, 0);
                                float length1 = PointF.length(0.0F, 0.0F);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(i1,
                                        1156 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                                        (char) (11713 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))))
                                        .getMethod("", Object.class, Object.class);
                                dpToPx.put(668265615, method);
                            }
                            ((Method) method).invoke(null, objArr2);
                            // continue returns to the top of the outer loop, so the bounds check
                            // rereads the index the helper just advanced.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    char c = chars[index];
                    Map<Integer, Object> dpToPx;
                    long longValue;
                    try {
                        Object[] objArr2 = new Object[3];
                        objArr2[2] = callbacks;
                        objArr2[1] = callbacks;
                        objArr2[0] = (int) c;
                        dpToPx = onSystemClosedCameraTimeoutSession.dpToPx;
                        Object method = dpToPx.get(-521910323);
                        if (method == null) {
                            int i1 = 52 - ExpandableListView.getPackedPositionGroup(0L);
                            int i2 = View.combineMeasuredStates(0, 0) + 1053;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(i1, i2,
                                    (char) (27368
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                    .getMethod("", int.class, Object.class, Object.class);
                            dpToPx.put(-521910323, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, objArr2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // In this arm each long is XORed with the masked key; XOR is its own inverse,
                    // so applying the same key twice gives the input back.
                    values[index] = longValue ^ (longKey ^ 0x64b37faac4e0f97aL);
                    try {
                        Object[] objArr2 = new Object[2];
                        objArr2[1] = callbacks;
                        objArr2[0] = callbacks;
                        Object method = dpToPx.get(668265615);
                        if (method == null) {
                            int i1 = 52 - Color.argb(0, 0, 0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(i1,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1157,
                                    (char) (11713 - (ViewConfiguration.getScrollBarSize() >> 8))))
                                    .getMethod("", Object.class, Object.class);
                            dpToPx.put(668265615, method);
                        }
                        ((Method) method).invoke(null, objArr2);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Reached once the index reaches the input length. The index is reset so the
                // second pass starts again at 0.
                char[] result = new char[length];
                callbacks.onSystemClosedCameraTimeoutSession = 0;
                while (true) {
                    int position = callbacks.onSystemClosedCameraTimeoutSession;
                    // The 23/74 selector stands for the bounds check: 23 means the index is still
                    // inside the input.
                    if ((position < chars.length ? 23 : 74) != 23) {
                        // The method returns void, so the string goes out through objArr[0], just
                        // as in decodeChars.
                        objArr[0] = new String(result);
                        return;
                    }
                    int i = toggleA + 23;
                    toggleB = i % 128;
                    int i1 = i % 2;
                    // Narrowing to char keeps the low 16 bits of each long; for example, a stored
                    // 0x10041 becomes 'A' (0x41).
                    result[position] = (char) (int) values[position];
                    try {
                        Object[] objArr2 = new Object[2];
                        objArr2[1] = callbacks;
                        objArr2[0] = callbacks;
                        // The second pass advances the index through the same cached helper as the
                        // first, so the two passes step the holder identically.
                        Map<Integer, Object> dpToPx = onSystemClosedCameraTimeoutSession.dpToPx;
                        Object method = dpToPx.get(668265615);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(53
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    TextUtils.indexOf("", '0') + 1157, (char) (TextUtils.indexOf("", "", 0, 0) + 11713)))
                                    .getMethod("", Object.class, Object.class);
                            dpToPx.put(668265615, method);
                        }
                        ((Method) method).invoke(null, objArr2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, including the unwrapped causes above, reaches the caller through
            // rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string from the static tables into objArr[0].
     */
    private static void decodeChars(byte b, int i, int i2, short s, int i3, Object[] objArr) {
        try {
            // screen holds the decoder state. onUserClosedCameraManually is the table read
            // position, onErrorAcessoBio the current char, AcessoBioListener the previous char,
            // and onSystemClosedCameraTimeoutSession the step count.
            getSplashScreen screen = new getSplashScreen();
            StringBuilder sb = new StringBuilder();
            // The helper cached under 1135783288 maps i and offsetB to the number of chars to
            // produce; -1 means the count must come from a table entry instead.
            int offset = offsetB;
            int intValue;
            try {
                Object[] objArr2 = new Object[2];
                objArr2[1] = offset;
                objArr2[0] = i;
                Map<Integer, Object> dpToPx = onSystemClosedCameraTimeoutSession.dpToPx;
                Object method = dpToPx.get(1135783288);
                if (method == null) {
                    Class cls = (Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(94
                            - (KeyEvent.getMaxKeyCode() >> 16), 245 - (ViewConfiguration.getTouchSlop() >> 8),
                            (char) (android.os.Process.myPid() >> 22));
                    Class[] clsArr = new Class[2];
                    clsArr[1] = clsArr[0] = int.class;
                    method = cls.getMethod("", clsArr);
                    dpToPx.put(1135783288, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, objArr2);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int missing;
            // missing records the -1 case; later it adds 1 to the start position.
            if (intValue == -1) {
                missing = 1;
            } else {
                missing = 0;
            }
            if (missing != 0) {
                // Each byte is passed through the helper cached under 503966910. The mapped copy
                // only decides, by being non-null, which table supplies the count.
                byte[] bArr = byteTable;
                if (bArr != null) {
                    int length = bArr.length;
                    byte[] bArr2 = new byte[length];
                    int j = 0;
                    while (j < length) {
                        byte b1 = bArr[j];
                        byte byteValue;
                        try {
                            Object[] objArr2 = {(int) b1};
                            Map<Integer, Object> dpToPx = onSystemClosedCameraTimeoutSession.dpToPx;
                            Object method = dpToPx.get(503966910);
                            if (method == null) {
                                method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 83, (ViewConfiguration.getWindowTouchSlop() >> 8) + 498,
                                        (char) View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
                                dpToPx.put(503966910, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, objArr2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        bArr2[j] = byteValue;
                        j++;
                        int i5 = toggleB + 101;
                        toggleA = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    bArr = bArr2;
                }
                // Without a byte table, the count comes from shortTable at i2 shifted by the
                // masked offsetKey. With one, the helper cached under 1135783288 maps i2 and
                // offsetKey to a byteTable index. Either way, the masked offsetB is added to the
                // entry.
                if ((bArr != null ? 65 : 82) != 65) {
                    intValue = (short) ((short) (int) (shortTable[i2
                            + (int) (offsetKey ^ 0x4c533256bcc6c18aL)]
                            ^ 0x4c533256bcc6c18aL) + (int) (offsetB ^ 0x4c533256bcc6c18aL));
                } else {
                    int i4 = toggleB + 105;
                    toggleA = i4 % 128;
                    int i5 = i4 % 2;
                    byte[] bArr3 = byteTable;
                    int key = offsetKey;
                    int index;
                    try {
                        Object[] objArr2 = new Object[2];
                        objArr2[1] = key;
                        objArr2[0] = i2;
                        Map<Integer, Object> dpToPx = onSystemClosedCameraTimeoutSession.dpToPx;
                        Object method = dpToPx.get(1135783288);
                        if (method == null) {
                            Class cls = (Class) onSystemClosedCameraTimeoutSession.AcessoBioListener((ViewConfiguration.getWindowTouchSlop()
                                    >> 8) + 94, 244 - MotionEvent.axisFromString(""),
                                    (char) (android.os.Process.myTid() >> 22));
                            Class[] clsArr = new Class[2];
                            clsArr[1] = clsArr[0] = int.class;
                            method = cls.getMethod("", clsArr);
                            dpToPx.put(1135783288, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, objArr2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The byte cast limits a table-derived count to -128..127; a count of 0 or
                    // less skips the whole build below.
                    intValue = (byte) ((byte) (int) (bArr3[index] ^ 0x4c533256bcc6c18aL)
                            + (int) (offsetB ^ 0x4c533256bcc6c18aL));
                }
            }
            if ((intValue > 0 ? 1 : 0) != 0) {
                // The start position is i2 + count - 2, plus the masked offsetKey, plus 1 when the
                // count came from a table. For example, i2 = 10, count 5, a masked offset of 0 and
                // a table count give 10 + 5 - 2 + 0 + 1 = 14. Reads then move downward from there.
                screen.onUserClosedCameraManually = i2 + intValue - 2
                        + (int) (offsetKey ^ 0x4c533256bcc6c18aL)
                        + ((missing != 0 ? 0 : 1) != 1 ? 1 : 0);
                // The helper cached under -1760886458 receives the state, i3, magicKey and sb.
                // Whatever char it leaves in screen.onErrorAcessoBio is appended to its
                // StringBuilder result as the first character.
                int key = magicKey;
                Object result;
                try {
                    Object[] objArr2 = new Object[4];
                    objArr2[3] = sb;
                    objArr2[2] = key;
                    objArr2[1] = i3;
                    objArr2[0] = screen;
                    Map<Integer, Object> dpToPx = onSystemClosedCameraTimeoutSession.dpToPx;
                    Object method = dpToPx.get(-1760886458);
                    if (method == null) {
                        Class cls = (Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(View.MeasureSpec.getMode(0)
                                + 83, Color.rgb(0, 0, 0) + 16777714, (char) (android.os.Process.myTid() >> 22));
                        Class[] clsArr = new Class[4];
                        clsArr[0] = Object.class;
                        clsArr[2] = clsArr[1] = int.class;
                        clsArr[3] = Object.class;
                        method = cls.getMethod("", clsArr);
                        dpToPx.put(-1760886458, method);
                    }
                    result = ((Method) method).invoke(null, objArr2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(screen.onErrorAcessoBio);
                // The char just written becomes the previous char that the next step builds on.
                screen.AcessoBioListener = screen.onErrorAcessoBio;
                // This masked copy of byteTable only decides hasBytes; the loop below reads
                // byteTable itself.
                byte[] bArr = byteTable;
                if (bArr != null) {
                    int i5 = toggleB + 65;
                    toggleA = i5 % 128;
                    int i6 = i5 % 2;
                    int length = bArr.length;
                    byte[] bArr2 = new byte[length];
                    for (int j = 0; j < length; j++) {
                        bArr2[j] = (byte) (int) (bArr[j] ^ 0x4c533256bcc6c18aL);
                    }
                    bArr = bArr2;
                }
                int hasBytes;
                if (bArr != null) {
                    int i6 = toggleA + 97;
                    toggleB = i6 % 128;
                    int i7 = i6 % 2;
                    hasBytes = 1;
                } else {
                    hasBytes = 0;
                }
                // Counting starts at 1 because the first char is already appended, so the loop
                // adds count - 1 more.
                screen.onSystemClosedCameraTimeoutSession = 1;
                while (screen.onSystemClosedCameraTimeoutSession < intValue) {
                    int i6 = toggleB + 53;
                    int i7 = i6 % 128;
                    toggleA = i7;
                    if ((i6 % 2 != 0 ? 55 : 22) != 22) {
                        throw null;
                    }
                    // Without a byte table, each step reads shortTable at the current position and
                    // then moves down one slot. The next char is the previous char plus ((entry +
                    // s) ^ b): with previous 100, entry 5, s 2 and b 1, the new char is 100 + (7 ^
                    // 1) = 106.
                    if ((hasBytes != 0 ? 0 : 1) != 0) {
                        short s1 = (short) (int) (shortTable[screen.onUserClosedCameraManually--]
                                ^ 0x4c533256bcc6c18aL);
                        screen.onErrorAcessoBio = (char) (screen.AcessoBioListener + ((short) (s1 + s) ^ b));
                    } else {
                        // With a byte table, the arm depends on counter parity. The odd arm
                        // mirrors the short-table step, using a masked byte entry and the same
                        // add-then-XOR rule.
                        i7 += 89;
                        toggleB = i7 % 128;
                        if (i7 % 2 == 0) {
                            byte[] bArr3 = byteTable;
                            int position = screen.onUserClosedCameraManually;
                            screen.onUserClosedCameraManually = position >> 1;
                            byte b1 = (byte) (int) (bArr3[position] & 0x4c533256bcc6c18aL);
                            screen.onErrorAcessoBio = (char) (screen.AcessoBioListener * ((byte) (b1 >> s) & b));
                        } else {
                            byte b1 = (byte) (int) (byteTable[screen.onUserClosedCameraManually--]
                                    ^ 0x4c533256bcc6c18aL);
                            screen.onErrorAcessoBio = (char) (screen.AcessoBioListener + ((byte) (b1 + s) ^ b));
                        }
                    }
                    // Chars are appended in the order they are produced, so the string reads
                    // forward even though the table is walked backwards.
                    sb.append(screen.onErrorAcessoBio);
                    screen.AcessoBioListener = screen.onErrorAcessoBio;
                    screen.onSystemClosedCameraTimeoutSession++;
                }
            }
            // The builder is converted once at the end; when the count was 0 or less, nothing was
            // appended to it.
            objArr[0] = sb.toString();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged
        // whether it is checked or not. The RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
