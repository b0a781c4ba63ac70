package LanleRex;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Map;

public class DeviceIntegrityChecker {

    // Step counters that steer the control flow of every check.
    private static int sequence;
    private static int sequenceIndex = 1;
    private static char[] encodedChars;
    private static long decodeKey;
    private static int stepA = 1;
    private static final String decodedLiteral;
    private static String[] suspiciousSubstrings;
    private static final String[] binaryPaths;
    private static final String[] packagePaths;
    private static final String[] buildFingerprints;
    private static final String[] emulatorHints;
    private static final String[] buildTags;
    private static final String[] rootPaths;
    private static final NameValuePair[] probeEntries;
    private static int stepB;

    static {
        loadCharTable();
        Object[] estrogen_;
        decodeString((ViewConfiguration.getTouchSlop() >> 8) + 56, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 553,
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 24917), estrogen_ = new Object[1]);
        decodedLiteral = ((String) estrogen_[0]).intern();

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeString(8 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 74,
                (char) (-1 - TextUtils.indexOf("", '0', 0)), estrogen_ = new Object[1]);
        suspiciousSubstrings = new String[]{((String) estrogen_[0]).intern()};

        String[] paths = new String[2];
        decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 17, 693 - View.MeasureSpec.getSize(0),
                (char) (17225 - KeyEvent.normalizeMetaState(0)), estrogen_ = new Object[1]);
        paths[0] = ((String) estrogen_[0]).intern();
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeString(ExpandableListView.getPackedPositionType(0L) + 26,
                (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 710,
                (char) (-1 - TextUtils.indexOf("", '0', 0)), estrogen_ = new Object[1]);
        paths[1] = ((String) estrogen_[0]).intern();
        binaryPaths = paths;

        paths = new String[2];
        decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 17, TextUtils.getCapsMode("", 0, 0) + 736,
                (char) (ViewConfiguration.getTapTimeout() >> 16), estrogen_ = new Object[1]);
        paths[0] = ((String) estrogen_[0]).intern();
        decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14, 753 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (char) TextUtils.getCapsMode("", 0, 0), estrogen_ = new Object[1]);
        paths[1] = ((String) estrogen_[0]).intern();
        packagePaths = paths;

        paths = new String[8];
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodeString(TextUtils.indexOf("", "", 0) + 22,
                768 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), estrogen_ = new Object[1]);
        paths[0] = ((String) estrogen_[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7,
                TextUtils.lastIndexOf("", '0', 0, 0) + 790,
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29883),
                estrogen_ = new Object[1]);
        paths[1] = ((String) estrogen_[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodeString(18 - TextUtils.lastIndexOf("", '0', 0),
                798 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) (ExpandableListView.getPackedPositionGroup(0L) + 16493), estrogen_ = new Object[1]);
        paths[2] = ((String) estrogen_[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15,
                816 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (char) Color.argb(0, 0, 0, 0), estrogen_ = new Object[1]);
        paths[3] = ((String) estrogen_[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodeString(14 - View.MeasureSpec.getSize(0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 832,
                (char) (65398 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                estrogen_ = new Object[1]);
        paths[4] = ((String) estrogen_[0]).intern();
        decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12, Color.red(0) + 846,
                (char) ((android.os.Process.myPid() >> 22) + 57955), estrogen_ = new Object[1]);
        paths[5] = ((String) estrogen_[0]).intern();
        decodeString(14 - View.MeasureSpec.getSize(0), 858 - ExpandableListView.getPackedPositionGroup(0L),
                (char) KeyEvent.normalizeMetaState(0), estrogen_ = new Object[1]);
        paths[6] = ((String) estrogen_[0]).intern();
        decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 17, 871 - TextUtils.lastIndexOf("", '0'),
                (char) TextUtils.getOffsetAfter("", 0), estrogen_ = new Object[1]);
        paths[7] = ((String) estrogen_[0]).intern();
        buildFingerprints = paths;

        paths = new String[2];
        decodeString(MotionEvent.axisFromString("") + 11, MotionEvent.axisFromString("") + 890,
                (char) (51645 - Color.argb(0, 0, 0, 0)), estrogen_ = new Object[1]);
        paths[0] = ((String) estrogen_[0]).intern();
        decodeString(15 - (ViewConfiguration.getTouchSlop() >> 8), Color.blue(0) + 899,
                (char) View.combineMeasuredStates(0, 0), estrogen_ = new Object[1]);
        paths[1] = ((String) estrogen_[0]).intern();
        emulatorHints = paths;

        paths = new String[1];
        decodeString(-16777204 - Color.rgb(0, 0, 0), KeyEvent.getDeadChar(0, 0) + 914,
                (char) Color.argb(0, 0, 0, 0), estrogen_ = new Object[1]);
        paths[0] = ((String) estrogen_[0]).intern();
        buildTags = paths;

        paths = new String[3];
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 926,
                (char) (55590 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), estrogen_ = new Object[1]);
        paths[0] = ((String) estrogen_[0]).intern();
        scrollFriction = ViewConfiguration.getScrollFriction();
        decodeString(12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                TextUtils.getOffsetBefore("", 0) + 935,
                (char) (22678 - Color.red(0)), estrogen_ = new Object[1]);
        paths[1] = ((String) estrogen_[0]).intern();
        decodeString(14 - TextUtils.getTrimmedLength(""), 946 - TextUtils.indexOf("", ""),
                (char) (TextUtils.indexOf("", '0') + 54829), estrogen_ = new Object[1]);
        paths[2] = ((String) estrogen_[0]).intern();
        rootPaths = paths;

        NameValuePair[] entries = new NameValuePair[15];
        String name;
        String value;
        decodeString((android.os.Process.myPid() >> 22) + 14, 960 - Drawable.resolveOpacity(0, 0),
                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        entries[0] = new NameValuePair(name, null);

        decodeString(19 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 974,
                (char) (-1 - MotionEvent.axisFromString("")), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        entries[1] = new NameValuePair(name, null);

        decodeString(16 - Drawable.resolveOpacity(0, 0), ExpandableListView.getPackedPositionChild(0L) + 994,
                (char) (ExpandableListView.getPackedPositionType(0L) + 42116), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        entries[2] = new NameValuePair(name, null);

        decodeString(Color.rgb(0, 0, 0) + 16777235, 1009 - Color.argb(0, 0, 0, 0),
                (char) (63949 - KeyEvent.keyCodeFromString("")), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        entries[3] = new NameValuePair(name, null);

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeString((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18,
                1027 - MotionEvent.axisFromString(""),
                (char) TextUtils.getCapsMode("", 0, 0), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        entries[4] = new NameValuePair(name, null);

        float minVolume = AudioTrack.getMinVolume();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodeString(13 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                1047 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        minVolume = AudioTrack.getMinVolume();
        float pointLength = PointF.length(0.0F, 0.0F);
        decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7,
                7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), estrogen_ = new Object[1]);
        value = ((String) estrogen_[0]).intern();
        entries[5] = new NameValuePair(name, value);

        scrollFriction = ViewConfiguration.getScrollFriction();
        decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10, Color.alpha(0) + 1060,
                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23949), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        pointLength = PointF.length(0.0F, 0.0F);
        decodeString(7 - (ViewConfiguration.getTapTimeout() >> 16),
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 7,
                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), estrogen_ = new Object[1]);
        value = ((String) estrogen_[0]).intern();
        entries[6] = new NameValuePair(name, value);

        decodeString(11 - KeyEvent.normalizeMetaState(0), 1071 - KeyEvent.keyCodeFromString(""),
                (char) (33846 - View.getDefaultSize(0, 0)), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        decodeString(Color.red(0) + 8, 74 - View.combineMeasuredStates(0, 0),
                (char) (-1 - TextUtils.indexOf("", '0', 0)), estrogen_ = new Object[1]);
        value = ((String) estrogen_[0]).intern();
        entries[7] = new NameValuePair(name, value);

        decodeString(23 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1082 - View.getDefaultSize(0, 0),
                (char) (35552 - View.resolveSizeAndState(0, 0, 0)), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        entries[8] = new NameValuePair(name, null);

        decodeString(19 - (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 1105,
                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        entries[9] = new NameValuePair(name, null);

        decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 14, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1124,
                (char) KeyEvent.normalizeMetaState(0), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 1, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1138,
                (char) (TextUtils.indexOf("", "", 0, 0) + 51248), estrogen_ = new Object[1]);
        value = ((String) estrogen_[0]).intern();
        entries[10] = new NameValuePair(name, value);

        decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17, 1139 - (ViewConfiguration.getTouchSlop() >> 8),
                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 27796), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 7, ViewConfiguration.getKeyRepeatTimeout() >> 16,
                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 43121),
                estrogen_ = new Object[1]);
        value = ((String) estrogen_[0]).intern();
        entries[11] = new NameValuePair(name, value);

        scrollFriction = ViewConfiguration.getScrollFriction();
        float maxVolume = AudioTrack.getMaxVolume();
        decodeString(Color.rgb(0, 0, 0) + 16777232,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1155,
                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 51715), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        decodeString(3 - View.getDefaultSize(0, 0), 97 - ImageFormat.getBitsPerPixel(0),
                (char) (TextUtils.getCapsMode("", 0, 0) + 56328), estrogen_ = new Object[1]);
        value = ((String) estrogen_[0]).intern();
        entries[12] = new NameValuePair(name, value);

        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15,
                1173 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (char) (KeyEvent.getDeadChar(0, 0) + 65024), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        maxVolume = AudioTrack.getMaxVolume();
        decodeString(4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), Color.alpha(0) + 98,
                (char) (56328 - KeyEvent.getDeadChar(0, 0)), estrogen_ = new Object[1]);
        value = ((String) estrogen_[0]).intern();
        entries[13] = new NameValuePair(name, value);

        decodeString(10 - TextUtils.lastIndexOf("", '0', 0, 0), 1187 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), estrogen_ = new Object[1]);
        name = ((String) estrogen_[0]).intern();
        entries[14] = new NameValuePair(name, null);
        probeEntries = entries;

        int step = stepA + 21;
        stepB = step % 128;
        if ((step % 2 != 0 ? 99 : 1) == 99) {
            throw null;
        }
    }

    public static void loadCharTable() {
        try {
            char[] charBuffer = new char[1198];
            ByteBuffer byteBuffer = ByteBuffer.wrap("".getBytes("ISO-8859-1"));
            byteBuffer.asCharBuffer().get(charBuffer, 0, 1198);
            encodedChars = charBuffer;
            decodeKey = 5673926696004282494L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static boolean containsRootMarkers() {
        try {
            Object[] estrogen_;
            File[] markers = new File[2];
            long elapsedRealtime = SystemClock.elapsedRealtime();
            decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 17,
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 250,
                    (char) (ViewConfiguration.getLongPressTimeout() >> 16), estrogen_ = new Object[1]);
            markers[0] = new File(((String) estrogen_[0]).intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            decodeString(13 - Color.argb(0, 0, 0, 0),
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 268,
                    (char) (28813 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), estrogen_ = new Object[1]);
            markers[1] = new File(((String) estrogen_[0]).intern());

            for (File marker : markers) {
                if (!marker.exists() || !marker.canRead()) continue;
                byte[] buffer = new byte[1024];
                InputStream fis = null;
                boolean readFailed = false;
                try {
                    fis = new FileInputStream(marker);
                    int bytesRead = fis.read(buffer);
                    if (bytesRead == 0) {
                        TextUtils.lastIndexOf("", '0', 0, 0);
                        KeyEvent.keyCodeFromString("");
                        android.os.Process.myTid();
                        TextUtils.lastIndexOf("", '0', 0);
                        android.os.Process.myTid();
                        View.MeasureSpec.makeMeasureSpec(0, 0);
                    }
                } catch (Exception e) {
                    KeyEvent.getDeadChar(0, 0);
                    TextUtils.indexOf("", '0', 0);
                    ViewConfiguration.getTapTimeout();
                    e.getMessage();
                    readFailed = true;
                } finally {
                    if (fis != null) {
                        fis.close();
                        if (readFailed) {
                            int step = stepB + 113;
                            stepA = step % 128;
                        }
                    }
                }

                String content = new String(buffer);
                for (String s : suspiciousSubstrings) {
                    if (content.contains(s)) {
                        int step = stepB + 19;
                        stepA = step % 128;
                        return step % 2 != 0;
                    }
                }
            }
            int step = stepB + 27;
            stepA = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return false;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static boolean isEmulator() {
        int step = stepB + 27;
        stepA = step % 128;
        boolean emulator = looksLikeEmulatorBuild();
        step = stepB + 69;
        stepA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return emulator;
    }

    private static boolean looksLikeEmulatorBuild() {
        Object[] estrogen_;
        float maxVolume = AudioTrack.getMaxVolume();
        decodeString(6 - ExpandableListView.getPackedPositionChild(0L),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43122), estrogen_ = new Object[1]);
        String prefix = ((String) estrogen_[0]).intern();
        if (DeviceInfo2.getFingerprint().startsWith(prefix)) {
            return true;
        }
        int step = stepA + 25;
        stepB = step % 128;
        String value;
        long uptimeMillis;
        if (step % 2 != 0) {
            value = DeviceInfo2.getFingerprint();
            uptimeMillis = SystemClock.uptimeMillis();
            decodeString(63 / ExpandableListView.getPackedPositionType(1L),
                    44 / (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1),
                    (char) View.MeasureSpec.getSize(1), estrogen_ = new Object[1]);
            if (value.startsWith(((String) estrogen_[0]).intern())) {
                return true;
            }
        } else {
            value = DeviceInfo2.getFingerprint();
            uptimeMillis = SystemClock.uptimeMillis();
            decodeString(7 - ExpandableListView.getPackedPositionType(0L),
                    8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (char) View.MeasureSpec.getSize(0), estrogen_ = new Object[1]);
            if (value.startsWith(((String) estrogen_[0]).intern())) {
                return true;
            }
        }

        value = DeviceInfo2.getModel();
        decodeString(ExpandableListView.getPackedPositionType(0L) + 10, 14 - View.resolveSizeAndState(0, 0, 0),
                (char) ((android.os.Process.myPid() >> 22) + 37756), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        value = DeviceInfo2.getModel();
        decodeString(7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24,
                (char) (ViewConfiguration.getEdgeSlop() >> 16), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        step = stepB + 53;
        stepA = step % 128;
        if (step % 2 == 0) {
            value = DeviceInfo2.getModel();
            decodeString(56 - TextUtils.indexOf("", "", 1), 22 >> (ViewConfiguration.getEdgeSlop() >> 65),
                    (char) TextUtils.indexOf("", "", 0, 0), estrogen_ = new Object[1]);
            if (value.contains(((String) estrogen_[0]).intern())) {
                return true;
            }
        } else {
            value = DeviceInfo2.getModel();
            decodeString(8 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getEdgeSlop() >> 16) + 31,
                    (char) TextUtils.indexOf("", "", 0, 0), estrogen_ = new Object[1]);
            if (value.contains(((String) estrogen_[0]).intern())) {
                return true;
            }
        }
        value = DeviceInfo2.getModel();
        decodeString(Drawable.resolveOpacity(0, 0) + 25, 87 - AndroidCharacter.getMirror('0'),
                (char) (31362 - View.MeasureSpec.getMode(0)), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        step = stepA + 121;
        stepB = step % 128;
        value = DeviceInfo2.getSerial();
        decodeString(58 - AndroidCharacter.getMirror('0'), (byte) KeyEvent.getModifierMetaStateMask() + 65,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 63295), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        if (DeviceInfo2.getBrand().startsWith(prefix)) {
            step = stepB + 35;
            stepA = step % 128;
            if (step % 2 == 0) {
                boolean deviceMatches = DeviceInfo2.getDevice().startsWith(prefix);
                int trap = 72 / 0;
                if (deviceMatches) {
                    return true;
                }
            } else if (DeviceInfo2.getDevice().startsWith(prefix)) {
                return true;
            }
        }
        decodeString(10 - (ViewConfiguration.getKeyRepeatDelay() >> 16), ExpandableListView.getPackedPositionGroup(0L) + 14,
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 37757), estrogen_ = new Object[1]);
        if (((String) estrogen_[0]).intern().equals(DeviceInfo2.getHardware())) {
            return true;
        }
        step = stepB + 115;
        stepA = step % 128;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7,
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 73,
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), estrogen_ = new Object[1]);
        if (((String) estrogen_[0]).intern().equals(DeviceInfo2.getBootloader())) {
            return true;
        }
        step = stepB + 45;
        stepA = step % 128;
        if (step % 2 == 0) {
            value = DeviceInfo2.getBootloader();
            decodeString(102 / (ViewConfiguration.getScrollBarSize() >> 109), 82 >> ViewConfiguration.getTouchSlop() + 109,
                    (char) (TextUtils.lastIndexOf("", 'q', 1) + 62751), estrogen_ = new Object[1]);
            if (value.contains(((String) estrogen_[0]).intern())) {
                return true;
            }
        } else {
            value = DeviceInfo2.getBootloader();
            decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 6, 82 - (ViewConfiguration.getTouchSlop() >> 8),
                    (char) (62751 - TextUtils.lastIndexOf("", '0', 0)), estrogen_ = new Object[1]);
            if (value.contains(((String) estrogen_[0]).intern())) {
                return true;
            }
        }
        value = DeviceInfo2.getHardware();
        decodeString(10 - (android.os.Process.myPid() >> 22), 88 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (char) Color.alpha(0), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        step = stepB + 59;
        stepA = step % 128;
        value = DeviceInfo2.getHardware();
        decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3, TextUtils.getOffsetAfter("", 0) + 98,
                (char) (56328 - TextUtils.indexOf("", "")), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        value = DeviceInfo2.getHardware();
        decodeString(6 - ImageFormat.getBitsPerPixel(0), 101 - TextUtils.getCapsMode("", 0, 0),
                (char) Color.blue(0), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        value = DeviceInfo2.getHardware();
        uptimeMillis = SystemClock.uptimeMillis();
        decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6, View.combineMeasuredStates(0, 0) + 108,
                (char) (ImageFormat.getBitsPerPixel(0) + 49126), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        value = DeviceInfo2.getHardware();
        decodeString(TextUtils.lastIndexOf("", '0', 0) + 9, 114 - MotionEvent.axisFromString(""),
                (char) (ViewConfiguration.getPressedStateDuration() >> 16), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        step = stepB + 71;
        stepA = step % 128;
        float minVolume;
        if (step % 2 != 0) {
            value = Build.HOST;
            uptimeMillis = SystemClock.uptimeMillis();
            minVolume = AudioTrack.getMinVolume();
            decodeString(5 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 122,
                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), estrogen_ = new Object[1]);
            if (value.startsWith(((String) estrogen_[0]).intern())) {
                return true;
            }
        } else {
            value = Build.HOST;
            uptimeMillis = SystemClock.uptimeMillis();
            minVolume = AudioTrack.getMinVolume();
            decodeString(2 >> ViewConfiguration.getScrollDefaultDelay() + 126,
                    47 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (char) (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1), estrogen_ = new Object[1]);
            if (value.startsWith(((String) estrogen_[0]).intern())) {
                return true;
            }
        }
        decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 18, (ViewConfiguration.getEdgeSlop() >> 16) + 128,
                (char) (-1 - MotionEvent.axisFromString("")), estrogen_ = new Object[1]);
        if (((String) estrogen_[0]).intern().equals(Build.BOARD)) {
            step = stepB + 7;
            stepA = step % 128;
            decodeString((KeyEvent.getMaxKeyCode() >> 16) + 6, 146 - KeyEvent.getDeadChar(0, 0),
                    (char) (ExpandableListView.getPackedPositionType(0L) + 45864), estrogen_ = new Object[1]);
            if (!((String) estrogen_[0]).intern().equals(Build.MANUFACTURER)) {
                return true;
            }
        }
        value = DeviceInfo2.getHardware();
        decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 9, Color.blue(0) + 152,
                (char) (View.getDefaultSize(0, 0) + 60562), estrogen_ = new Object[1]);
        if (value.contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        String device = Build.DEVICE;
        uptimeMillis = SystemClock.uptimeMillis();
        decodeString(9 - KeyEvent.keyCodeFromString(""), TextUtils.indexOf("", '0', 0) + 162,
                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), estrogen_ = new Object[1]);
        if (device.toLowerCase().contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        String product = Build.PRODUCT;
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        minVolume = AudioTrack.getMinVolume();
        decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10,
                170 - KeyEvent.getDeadChar(0, 0),
                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), estrogen_ = new Object[1]);
        if (product.toLowerCase().contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        String fingerprint = Build.FINGERPRINT;
        decodeString(11 - (ViewConfiguration.getJumpTapTimeout() >> 16), KeyEvent.normalizeMetaState(0) + 170,
                (char) (ImageFormat.getBitsPerPixel(0) + 1), estrogen_ = new Object[1]);
        if (fingerprint.toLowerCase().contains(((String) estrogen_[0]).intern())) {
            return true;
        }
        if (Build.BRAND.startsWith(prefix)) {
            step = stepA + 33;
            stepB = step % 128;
            if (device.startsWith(prefix)) {
                return true;
            }
        }
        decodeString(10 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 15,
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 37756), estrogen_ = new Object[1]);
        if (product.equals(((String) estrogen_[0]).intern())) {
            return true;
        }
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeString(20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                182 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                (char) (Color.red(0) + 25412), estrogen_ = new Object[1]);
        if (fingerprint.startsWith(((String) estrogen_[0]).intern())) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decodeString(19 - Drawable.resolveOpacity(0, 0),
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 200,
                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), estrogen_ = new Object[1]);
            boolean suffixMatches = fingerprint.endsWith(((String) estrogen_[0]).intern());
            if (!suffixMatches) {
                decodeString(18 - Color.green(0), 220 - Color.argb(0, 0, 0, 0),
                        (char) (TextUtils.indexOf("", '0') + 17499), estrogen_ = new Object[1]);
                suffixMatches = fingerprint.endsWith(((String) estrogen_[0]).intern());
            }
            if (suffixMatches) {
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                decodeString((KeyEvent.getMaxKeyCode() >> 16) + 13, 237 - TextUtils.indexOf("", '0', 0, 0),
                        (char) (42506 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        estrogen_ = new Object[1]);
                if (product.startsWith(((String) estrogen_[0]).intern())) {
                    decodeString(Color.rgb(0, 0, 0) + 16777229, View.resolveSizeAndState(0, 0, 0) + 238,
                            (char) (-16734711 - Color.rgb(0, 0, 0)), estrogen_ = new Object[1]);
                    if (Build.MODEL.startsWith(((String) estrogen_[0]).intern())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasSuBinary() {
        Object[] estrogen_;
        decodeString((byte) KeyEvent.getModifierMetaStateMask() + 57, 553 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (char) (TextUtils.indexOf("", '0', 0) + 24918), estrogen_ = new Object[1]);
        String path = ((String) estrogen_[0]).intern();
        if (new File(path).exists()) {
            int step = stepB + 85;
            int current = stepA = step % 128;
            step = current + 45;
            stepB = step % 128;
            return true;
        }
        return false;
    }

    public static boolean isRooted(Context context) {
        Object[] estrogen_;
        int step = stepB + 33;
        stepA = step % 128;
        decodeString(4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getOffsetBefore("", 0) + 526,
                (char) (20319 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), estrogen_ = new Object[1]);
        if (anyPathExists(binaryPaths, ((String) estrogen_[0]).intern())) {
            return true;
        }
        decodeString(4 - TextUtils.indexOf("", "", 0), TextUtils.getOffsetAfter("", 0) + 530,
                (char) Color.alpha(0), estrogen_ = new Object[1]);
        if (anyPathExists(emulatorHints, ((String) estrogen_[0]).intern())) {
            return true;
        }
        float maxVolume = AudioTrack.getMaxVolume();
        decodeString(3 - TextUtils.getOffsetAfter("", 0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 533,
                (char) (ViewConfiguration.getPressedStateDuration() >> 16), estrogen_ = new Object[1]);
        if (anyPathExists(rootPaths, ((String) estrogen_[0]).intern())) {
            return true;
        }
        step = stepB + 89;
        stepA = step % 128;
        if (step % 2 == 0) {
            boolean markersFound = containsRootMarkers();
            int trap = 13 / 0;
            if (markersFound) {
                return true;
            }
        } else if (containsRootMarkers()) {
            return true;
        }
        step = stepB + 21;
        stepA = step % 128;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 9,
                538 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 41260), estrogen_ = new Object[1]);
        if (anyPathExists(buildTags, ((String) estrogen_[0]).intern())) {
            return true;
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        decodeString(5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), Color.blue(0) + 545,
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), estrogen_ = new Object[1]);
        if (anyPathExists(packagePaths, ((String) estrogen_[0]).intern())) {
            return true;
        }
        if (!matchesProbeThreshold(context)) {
            return false;
        }
        step = stepA + 89;
        stepB = step % 128;
        if (step % 2 != 0) {
            elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            decodeString(3 / (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 32413 - View.resolveSize(1, 1),
                    (char) (34741 >> ImageFormat.getBitsPerPixel(1)), estrogen_ = new Object[1]);
            if (!anyPathExists(buildFingerprints, ((String) estrogen_[0]).intern())) {
                return false;
            }
        } else {
            elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            decodeString(4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), View.resolveSize(0, 0) + 550,
                    (char) (34741 - ImageFormat.getBitsPerPixel(0)), estrogen_ = new Object[1]);
            if (!anyPathExists(buildFingerprints, ((String) estrogen_[0]).intern())) {
                return false;
            }
        }
        return true;
    }

    // Decodes a string from the character table through reflectively resolved helpers.
    private static void decodeString(int length, int offset, char key, Object[] out) {
        try {
            LengthHolder lengthHolder = new LengthHolder();
            long[] tempArray = new long[length];
            lengthHolder.length = 0;
            while (true) {
                int index = lengthHolder.length;
                if (index < length) {
                    char ch = encodedChars[offset + index];
                    Map<Integer, Object> cache;
                    long valueAsLong;
                    try {
                        Object[] getValueAsLongArgs = {(int) ch};
                        cache = ReflectionCache.cacheById;
                        Object getValueAsLong = cache.get(670626224);
                        if (getValueAsLong == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            getValueAsLong = ((Class<?>) ReflectionCache.invokeCharIntInt(
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31431),
                                    Color.blue(0) + 496, Color.red(0) + 23)).getMethod("", int.class);
                            cache.put(670626224, getValueAsLong);
                        }
                        valueAsLong = (Long) ((Method) getValueAsLong).invoke(null, getValueAsLongArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = lengthHolder.length;
                    long currentKey = decodeKey;
                    long decoded;
                    try {
                        Object[] setValueAsLongArgs = new Object[4];
                        setValueAsLongArgs[3] = (int) key;
                        setValueAsLongArgs[2] = currentKey;
                        setValueAsLongArgs[1] = position;
                        setValueAsLongArgs[0] = valueAsLong;
                        Object setValueAsLong = cache.get(204653883);
                        if (setValueAsLong == null) {
                            Class<?> clazz = (Class<?>) ReflectionCache.invokeCharIntInt(
                                    (char) (-1 - MotionEvent.axisFromString("")),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 519,
                                    TextUtils.indexOf("", "", 0) + 23);
                            Class<?>[] paramTypes = new Class<?>[4];
                            paramTypes[0] = long.class;
                            paramTypes[1] = long.class;
                            paramTypes[2] = long.class;
                            paramTypes[3] = int.class;
                            setValueAsLong = clazz.getMethod("", paramTypes);
                            cache.put(204653883, setValueAsLong);
                        }
                        decoded = (Long) ((Method) setValueAsLong).invoke(null, setValueAsLongArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tempArray[index] = decoded;
                    try {
                        Object[] increaseCounterArgs = new Object[2];
                        increaseCounterArgs[1] = lengthHolder;
                        increaseCounterArgs[0] = lengthHolder;
                        Object increaseCounter = cache.get(-2109303031);
                        if (increaseCounter == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            increaseCounter = ((Class<?>) ReflectionCache.invokeCharIntInt(
                                    (char) (1822 - AndroidCharacter.getMirror('0')),
                                    Color.rgb(0, 0, 0) + 16777781,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-2109303031, increaseCounter);
                        }
                        ((Method) increaseCounter).invoke(null, increaseCounterArgs);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                char[] charArray = new char[length];
                lengthHolder.length = 0;
                int step = sequence + 53;
                sequenceIndex = step % 128;
                while (true) {
                    int position = lengthHolder.length;
                    if (position >= length) {
                        out[0] = new String(charArray);
                        return;
                    }
                    step = sequence + 41;
                    sequenceIndex = step % 128;
                    if (step % 2 != 0) {
                        charArray[position] = (char) (tempArray[position]);
                        try {
                            Object[] increaseCounterArgs = new Object[2];
                            increaseCounterArgs[1] = lengthHolder;
                            increaseCounterArgs[0] = lengthHolder;
                            Map<Integer, Object> cache = ReflectionCache.cacheById;
                            Object increaseCounter = cache.get(-2109303031);
                            if (increaseCounter == null) {
                                increaseCounter = ((Class<?>) ReflectionCache.invokeCharIntInt(
                                        (char) (1774 - TextUtils.indexOf("", "", 0)),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 565,
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-2109303031, increaseCounter);
                            }
                            ((Method) increaseCounter).invoke(null, increaseCounterArgs);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    charArray[position] = (char) (tempArray[position]);
                    try {
                        Object[] increaseCounterArgs = new Object[2];
                        increaseCounterArgs[1] = lengthHolder;
                        increaseCounterArgs[0] = lengthHolder;
                        Map<Integer, Object> cache = ReflectionCache.cacheById;
                        Object increaseCounter = cache.get(-2109303031);
                        if (increaseCounter == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            increaseCounter = ((Class<?>) ReflectionCache.invokeCharIntInt(
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1773),
                                    TextUtils.getOffsetAfter("", 0) + 565,
                                    71 - AndroidCharacter.getMirror('0')))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-2109303031, increaseCounter);
                        }
                        ((Method) increaseCounter).invoke(null, increaseCounterArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    throw null;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static boolean isBlockedCarrier(Context context) {
        Object[] estrogen_;
        int step = stepB + 61;
        stepA = step % 128;
        decodeString(Color.green(0) + 5, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 609,
                (char) (ViewConfiguration.getTapTimeout() >> 16), estrogen_ = new Object[1]);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(((String) estrogen_[0]).intern());
        String carrier = tm.getNetworkOperatorName();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 46,
                614 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (char) (android.os.Process.myTid() >> 22), estrogen_ = new Object[1]);
        String carrierList = ((String) estrogen_[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodeString(2 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                661 - TextUtils.getTrimmedLength(""),
                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13823), estrogen_ = new Object[1]);
        String[] blocked = carrierList.split(((String) estrogen_[0]).intern());
        step = stepA + 107;
        stepB = step % 128;
        for (String bc : blocked) {
            if (carrier.toLowerCase().equals(bc)) {
                int current = stepA;
                step = current + 101;
                stepB = step % 128;
                step = current + 15;
                stepB = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    private static String readSystemProperty(Context context, String name) {
        int step = stepB + 41;
        stepA = step % 128;
        String value;
        try {
            Object[] estrogen_;
            ClassLoader loader = context.getClassLoader();
            decodeString(27 - (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 663,
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16), estrogen_ = new Object[1]);
            Class<?> spClass = loader.loadClass(((String) estrogen_[0]).intern());
            float complexToFloat = TypedValue.complexToFloat(0);
            decodeString(3 - (KeyEvent.getMaxKeyCode() >> 16),
                    690 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16), estrogen_ = new Object[1]);
            Method method = spClass.getMethod(((String) estrogen_[0]).intern(), String.class);
            value = (String) method.invoke(spClass, name);
        } catch (Exception e) {
            return null;
        }
        step = stepA + 73;
        stepB = step % 128;
        if (step % 2 != 0) {
            int trap = 12 / 0;
        }
        return value;
    }

    private static boolean matchesProbeThreshold(Context ctx) {
        int step = stepB + 85;
        stepA = step % 128;
        NameValuePair[] entries = probeEntries;
        int triggerCount = 0;

        for (int i = 0; i < entries.length; i++) {
            step = stepA + 9;
            stepB = step % 128;
            if (step % 2 != 0) {
                readSystemProperty(ctx, entries[i].name);
                throw null;
            }
            NameValuePair entry = entries[i];
            String current = readSystemProperty(ctx, entry.name);
            String expected = entry.value;

            if (expected == null) {
                step = stepA + 121;
                stepB = step % 128;
                if (current != null) {
                    triggerCount++;
                }
            }
            if (expected != null && current != null && current.contains(expected)) {
                triggerCount++;
                step = stepA + 25;
                stepB = step % 128;
            }
        }

        if (triggerCount < 5) {
            return false;
        }
        step = stepB + 125;
        stepA = step % 128;
        return true;
    }

    public static boolean hasSuspiciousPackage(Context context) {
        Object[] estrogen_;
        PackageManager pm = context.getPackageManager();
        decodeString(26 - (ViewConfiguration.getJumpTapTimeout() >> 16), 300 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (char) (ExpandableListView.getPackedPositionType(0L) + 13702), estrogen_ = new Object[1]);
        Intent intent = new Intent(((String) estrogen_[0]).intern(), null);
        decodeString(32 - Color.red(0), TextUtils.getOffsetBefore("", 0) + 326,
                (char) (49239 - TextUtils.getTrimmedLength("")), estrogen_ = new Object[1]);
        intent.addCategory(((String) estrogen_[0]).intern());

        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String pkgName = info.activityInfo.packageName;
            decodeString(15 - (ViewConfiguration.getFadingEdgeLength() >> 16), ExpandableListView.getPackedPositionChild(0L) + 359,
                    (char) (42379 - ImageFormat.getBitsPerPixel(0)), estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern())) return true;
        }

        for (ApplicationInfo app : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
            int step = stepA + 71;
            stepB = step % 128;
            String pkgName = app.packageName;
            decodeString(TextUtils.getCapsMode("", 0, 0) + 11, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 373,
                    (char) (TextUtils.indexOf("", '0') + 6576), estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern())) return true;

            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11,
                    android.os.Process.getGidForName("") + 385,
                    (char) KeyEvent.normalizeMetaState(0), estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern()))
                return true;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            decodeString(17 - KeyEvent.normalizeMetaState(0),
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 396,
                    (char) (KeyEvent.normalizeMetaState(0) + 15035), estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern()))
                return true;
            decodeString(TextUtils.indexOf("", "") + 9, 412 - Gravity.getAbsoluteGravity(0, 0),
                    (char) KeyEvent.normalizeMetaState(0), estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern()))
                return true;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            decodeString(TextUtils.getOffsetAfter("", 0) + 15, 358 - View.getDefaultSize(0, 0),
                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42379),
                    estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern()))
                return true;
            decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 10, 421 - (android.os.Process.myTid() >> 22),
                    (char) TextUtils.getTrimmedLength(""), estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern())) {
                String product = Build.PRODUCT;
                decodeString(AndroidCharacter.getMirror('0') - 39, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 431,
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), estrogen_ = new Object[1]);
                if (product.startsWith(((String) estrogen_[0]).intern()))
                    return true;
            }
            decodeString(8 - (ViewConfiguration.getFadingEdgeLength() >> 16), 440 - KeyEvent.normalizeMetaState(0),
                    (char) (android.os.Process.myPid() >> 22), estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern())) {
                step = stepA + 33;
                stepB = step % 128;
                return true;
            }
            packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decodeString(10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 448 - View.resolveSize(0, 0),
                    (char) (40092 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                    estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern()))
                return true;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decodeString(14 - (ViewConfiguration.getFadingEdgeLength() >> 16), 458 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    estrogen_ = new Object[1]);
            if (pkgName.startsWith(((String) estrogen_[0]).intern())) {
                step = stepA + 61;
                stepB = step % 128;
                return true;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            decodeString(47 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 472 - View.combineMeasuredStates(0, 0),
                    (char) (26930 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), estrogen_ = new Object[1]);
            if (pkgName.equals(((String) estrogen_[0]).intern())) {
                step = stepA + 101;
                stepB = step % 128;
                return true;
            }
        }

        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeString(TextUtils.indexOf("", "", 0) + 8,
                (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 518,
                (char) (45480 - (ViewConfiguration.getJumpTapTimeout() >> 16)), estrogen_ = new Object[1]);
        ActivityManager am = (ActivityManager) context.getSystemService(((String) estrogen_[0]).intern());

        for (ActivityManager.RunningServiceInfo service : am.getRunningServices(30)) {
            String className = service.service.getClassName();
            decodeString(KeyEvent.normalizeMetaState(0) + 15, 358 - TextUtils.getCapsMode("", 0, 0),
                    (char) (View.resolveSizeAndState(0, 0, 0) + 42380), estrogen_ = new Object[1]);
            if (className.startsWith(((String) estrogen_[0]).intern())) return true;
        }
        return false;
    }

    private static boolean anyPathExists(String[] paths, String dummy) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
            int step = stepB + 101;
            stepA = step % 128;
        }
        int step = stepA + 7;
        stepB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return false;
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
