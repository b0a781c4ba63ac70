/*
 * Decodes text from a packed character table and uses it to probe the device: whether a file path
 * exists, whether a shell command's output contains some text, and whether named packages are
 * installed. The static initializer fills encodedData once. Every string any method uses then
 * comes from decodeString, which slices that table by a length, an offset and a key. The public
 * probes and the three decodeStrings methods advance the shared stateA/stateB counters, and
 * decodeString advances counterA/counterB, each kept in 0..127 by taking the sum modulo 128.
 * checkRootTraces combines the other probes: it checks the path first, then the command output,
 * then the package list, and it stops early on the first positive result.
 */
package LanleRex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PathValidator {
    /**
     * Counter pair advanced by decodeString, alternately written as a sum modulo 128, so both stay
     * in 0..127 after their first update.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Counter pair shared by the public methods; each method adds a constant to one and stores the
     * result modulo 128 in the other, and several methods branch on the parity of that sum.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Character table that every decodeString call slices; any offset plus length must stay within
     * its 1206 entries.
     */
    private static char[] encodedData;
    /**
     * Key passed unchanged, as the third argument, to the per-character combining step inside
     * decodeString.
     */
    private static long decodeKey;

    static {
        try {
            // The table holds exactly 1206 chars; the byte source is read through a CharBuffer, so
            // each consecutive pair of bytes forms one char in ByteBuffer's default big-endian
            // order.
            char[] chars = new char[1206];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1206);
            encodedData = chars;
            // Set together with encodedData so both are ready before any decode runs.
            decodeKey = -2762680112645033646L;
        } catch (Throwable e) {
            // Any failure here is rethrown unchecked, so the class fails to initialise instead of
            // running with an empty table.
            throw rethrow(e);
        }
    }

    /**
     * Runs a decoded command and reports whether any line of its output contains the given text.
     */
    public static boolean commandOutputContains(String text) {
        try {
            ProcessBuilder builder = new ProcessBuilder();
            String[] command = new String[4];
            // Each command part is one table slice. For example off0 = 1197 - Color.green(0) =
            // 1197 and key0 = 51285 - Color.blue(0) = 51285, because every channel of the colour 0
            // is 0.
            int len0 = 2 - KeyEvent.getDeadChar(0, 0);
            int off0 = 1197 - Color.green(0);
            char key0 = (char) (51285 - Color.blue(0));
            Object[] out0 = new Object[1];
            decodeString(len0, off0, key0, out0);
            // The four decoded parts form the argument vector in order, with part 0 as the program
            // and parts 1 to 3 as its arguments.
            command[0] = ((String) out0[0]).intern();
            int len1 = TextUtils.indexOf("", "", 0, 0) + 2;
            int off1 = 1198 - ExpandableListView.getPackedPositionChild(0L);
            char key1 = (char) (View.MeasureSpec.getMode(0) + 19741);
            Object[] out1 = new Object[1];
            decodeString(len1, off1, key1, out1);
            command[1] = ((String) out1[0]).intern();
            int len2 = 2 - (KeyEvent.getMaxKeyCode() >> 16);
            int off2 = AndroidCharacter.getMirror('0') + 1153;
            char key2 = (char) (3740 - Color.green(0));
            Object[] out2 = new Object[1];
            decodeString(len2, off2, key2, out2);
            command[2] = ((String) out2[0]).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The comparison chain yields the sign of the friction, -1, 0 or 1, so len3 is 3 minus
            // that sign.
            int len3 = 3 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int off3 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1203;
            char key3 = (char) KeyEvent.keyCodeFromString("");
            Object[] out3 = new Object[1];
            decodeString(len3, off3, key3, out3);
            command[3] = ((String) out3[0]).intern();
            builder.command(command);
            // Merging stderr into stdout lets the single reader see both streams, and the child
            // cannot stall on an error pipe that nobody drains.
            builder.redirectErrorStream(true);
            // If the process cannot start, IOException jumps to the catch below and the method
            // reports false.
            Process process = builder.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = reader.readLine();
                // End of output without a matching line means no match, so the result is false.
                if ((line != null ? 1 : 0) == 0) {
                    return false;
                }
                int step = stateA + 85;
                stateB = step % 128;
                int parity = step % 2;
                ViewConfiguration.getScrollBarFadeDuration();
                ViewConfiguration.getTouchSlop();
                KeyEvent.normalizeMetaState(0);
                // A line matches when it contains text anywhere; a null text makes contains throw
                // NullPointerException, which the catch turns into false.
                if ((line.contains(text) ? 49 : 16) == 16) {
                    continue;
                }
                int endStep = stateB + 73;
                stateA = endStep % 128;
                int endParity = endStep % 2;
                // The first matching line ends the scan at once, and the remaining output is left
                // unread.
                return true;
            }
        } catch (Exception e) {
            // Every Exception, from starting the process to reading its output, collapses to a
            // false result.
            e.getStackTrace();
            return false;
        }
    }

    /**
     * Decodes twelve fixed table slices, each with its own length, offset and key, and returns
     * them in a new array. The slices lie back to back from offset 0, so each offset base equals
     * the previous base plus the previous length.
     */
    public static String[] decodeStringsA() {
        int step = stateA + 25;
        stateB = step % 128;
        int parity = step % 2;
        int len0 = (android.os.Process.myPid() >> 22) + 23;
        // View.getDefaultSize(0, 0) yields the size argument 0 for an unspecified measure spec, so
        // this first slice starts at the head of the table.
        int off0 = View.getDefaultSize(0, 0);
        char key0 = (char) (42862 - TextUtils.indexOf("", ""));
        String[] values = new String[12];
        Object[] out0 = new Object[1];
        decodeString(len0, off0, key0, out0);
        values[0] = ((String) out0[0]).intern();
        int len1 = KeyEvent.normalizeMetaState(0) + 29;
        // off1 = Color.red(0) + 23 = 23, directly after the 23-character first slice. Then 23 + 29
        // = 52 gives the base of off2.
        int off1 = Color.red(0) + 23;
        char key1 = (char) (7828 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] out1 = new Object[1];
        decodeString(len1, off1, key1, out1);
        values[1] = ((String) out1[0]).intern();
        int len2 = 20 - View.MeasureSpec.getMode(0);
        int off2 = (android.os.Process.myPid() >> 22) + 52;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char key2 = (char) (7535 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        Object[] out2 = new Object[1];
        decodeString(len2, off2, key2, out2);
        values[2] = ((String) out2[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        // With a positive maximum volume the sign is 1, so len3 = 26 and 72 + 26 = 98, which is
        // the base of off4.
        int len3 = 27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int off3 = Drawable.resolveOpacity(0, 0) + 72;
        char key3 = (char) (39038 - Color.green(0));
        Object[] out3 = new Object[1];
        decodeString(len3, off3, key3, out3);
        values[3] = ((String) out3[0]).intern();
        int len4 = 24 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int off4 = 98 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char key4 = (char) (13899 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] out4 = new Object[1];
        decodeString(len4, off4, key4, out4);
        // Slices 4 to 11 are held in locals and copied into the array only after all of them are
        // decoded.
        String value4 = ((String) out4[0]).intern();
        int len5 = Gravity.getAbsoluteGravity(0, 0) + 15;
        int off5 = (ViewConfiguration.getTapTimeout() >> 16) + 122;
        char key5 = (char) (44385 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] out5 = new Object[1];
        decodeString(len5, off5, key5, out5);
        String value5 = ((String) out5[0]).intern();
        int len6 = 19 - TextUtils.indexOf("", '0', 0);
        int off6 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 137;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char key6 = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 50965);
        Object[] out6 = new Object[1];
        decodeString(len6, off6, key6, out6);
        String value6 = ((String) out6[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int len7 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20;
        int off7 = 157 - KeyEvent.keyCodeFromString("");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char key7 = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] out7 = new Object[1];
        decodeString(len7, off7, key7, out7);
        String value7 = ((String) out7[0]).intern();
        int len8 = 14 - Color.alpha(0);
        // Shifting a timeout right by 16 removes it unless it is at least 65536 ms, so offsets
        // such as this one stay at their constant base for ordinary values.
        int off8 = 178 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char key8 = (char) (Color.alpha(0) + 1541);
        Object[] out8 = new Object[1];
        decodeString(len8, off8, key8, out8);
        String value8 = ((String) out8[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int len9 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 26;
        int off9 = TextUtils.getCapsMode("", 0, 0) + 192;
        char key9 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] out9 = new Object[1];
        decodeString(len9, off9, key9, out9);
        String value9 = ((String) out9[0]).intern();
        int len10 = 23 - (android.os.Process.myPid() >> 22);
        int off10 = KeyEvent.getDeadChar(0, 0) + 219;
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        char key10 = (char) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
        Object[] out10 = new Object[1];
        decodeString(len10, off10, key10, out10);
        String value10 = ((String) out10[0]).intern();
        int len11 = 22 - TextUtils.indexOf("", '0', 0, 0);
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        int off11 = 243 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
        char key11 = (char) KeyEvent.keyCodeFromString("");
        Object[] out11 = new Object[1];
        decodeString(len11, off11, key11, out11);
        String value11 = ((String) out11[0]).intern();
        values[4] = value4;
        values[5] = value5;
        values[6] = value6;
        values[7] = value7;
        values[8] = value8;
        values[9] = value9;
        values[10] = value10;
        values[11] = value11;
        int endStep = stateA + 111;
        stateB = endStep % 128;
        int endParity = endStep % 2;
        return values;
    }

    /**
     * Decodes nine table slices starting at offset base 921 and returns them in order, using the
     * same slice-by-slice pattern as decodeStringsA.
     */
    public static String[] decodeStringsB() {
        int step = stateA + 91;
        stateB = step % 128;
        int parity = step % 2;
        int len0 = TextUtils.lastIndexOf("", '0', 0) + 25;
        int off0 = 921 - Drawable.resolveOpacity(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign of the fraction (-1, 0 or 1) is added to 47519 to form the key.
        char key0 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 47519);
        String[] values = new String[9];
        Object[] out0 = new Object[1];
        decodeString(len0, off0, key0, out0);
        values[0] = ((String) out0[0]).intern();
        int len1 = 28 - KeyEvent.keyCodeFromString("");
        float length = PointF.length(0.0F, 0.0F);
        int off1 = 945 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key1 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] out1 = new Object[1];
        decodeString(len1, off1, key1, out1);
        values[1] = ((String) out1[0]).intern();
        int len2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 32;
        int off2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 973;
        char key2 = (char) (MotionEvent.axisFromString("") + 1);
        Object[] out2 = new Object[1];
        decodeString(len2, off2, key2, out2);
        values[2] = ((String) out2[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        int len3 = 21 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int off3 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1004;
        char key3 = (char) (4891 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] out3 = new Object[1];
        decodeString(len3, off3, key3, out3);
        values[3] = ((String) out3[0]).intern();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so len4 =
        // -16777186 + 16777216 = 30.
        int len4 = -16777186 - Color.rgb(0, 0, 0);
        int off4 = KeyEvent.getDeadChar(0, 0) + 1025;
        char key4 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 38355);
        Object[] out4 = new Object[1];
        decodeString(len4, off4, key4, out4);
        values[4] = ((String) out4[0]).intern();
        int len5 = 23 - Color.green(0);
        // With the base of off4 at 1025 and len4 at 30, this slice begins at 1025 + 30 = 1055.
        int off5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1055;
        char key5 = (char) (61868 - Color.red(0));
        Object[] out5 = new Object[1];
        decodeString(len5, off5, key5, out5);
        values[5] = ((String) out5[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed group position is added to 29 to form the length.
        int len6 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29;
        int off6 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1078;
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        char key6 = (char) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
        Object[] out6 = new Object[1];
        decodeString(len6, off6, key6, out6);
        values[6] = ((String) out6[0]).intern();
        int len7 = 27 - TextUtils.getTrimmedLength("");
        int off7 = 1107 - (ViewConfiguration.getLongPressTimeout() >> 16);
        char key7 = (char) View.resolveSize(0, 0);
        Object[] out7 = new Object[1];
        decodeString(len7, off7, key7, out7);
        values[7] = ((String) out7[0]).intern();
        // Color.argb(0, 0, 0, 0) is 0, so this last slice is 20 characters long from base 1134.
        int len8 = Color.argb(0, 0, 0, 0) + 20;
        int off8 = 1134 - View.resolveSize(0, 0);
        char key8 = (char) Color.green(0);
        Object[] out8 = new Object[1];
        decodeString(len8, off8, key8, out8);
        values[8] = ((String) out8[0]).intern();
        int endStep = stateA + 63;
        stateB = endStep % 128;
        int endParity = endStep % 2;
        return values;
    }

    /**
     * Decodes twenty-seven table slices from offset base 264 up to base 897 and returns them in
     * order. It runs the same per-slice decode as the other two decodeStrings methods.
     */
    public static String[] decodeStringsC() {
        int step = stateB + 15;
        stateA = step % 128;
        int parity = step % 2;
        int len0 = (KeyEvent.getMaxKeyCode() >> 16) + 27;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int off0 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 264;
        char key0 = (char) TextUtils.indexOf("", "");
        int flag = 1;
        String[] values = new String[27];
        Object[] out0 = new Object[1];
        decodeString(len0, off0, key0, out0);
        values[0] = ((String) out0[0]).intern();
        int len1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35;
        int off1 = 292 - View.combineMeasuredStates(0, 0);
        char key1 = (char) (TextUtils.indexOf("", '0') + 1);
        Object[] out1 = new Object[1];
        decodeString(len1, off1, key1, out1);
        values[1] = ((String) out1[0]).intern();
        int len2 = (ViewConfiguration.getEdgeSlop() >> 16) + 27;
        // off2 = 327 - Color.green(0) = 327, and its length comes from the edge slop shifted right
        // by 16 plus 27.
        int off2 = 327 - Color.green(0);
        char key2 = (char) (29237 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] out2 = new Object[1];
        decodeString(len2, off2, key2, out2);
        values[2] = ((String) out2[0]).intern();
        int len3 = 22 - KeyEvent.getDeadChar(0, 0);
        int off3 = KeyEvent.normalizeMetaState(0) + 354;
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        char key3 = (char) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 31528);
        Object[] out3 = new Object[1];
        decodeString(len3, off3, key3, out3);
        values[3] = ((String) out3[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        int len4 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 25;
        int off4 = 376 - TextUtils.getTrimmedLength("");
        char key4 = (char) (25385 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] out4 = new Object[1];
        decodeString(len4, off4, key4, out4);
        values[4] = ((String) out4[0]).intern();
        int len5 = 29 - View.MeasureSpec.getMode(0);
        int off5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 402;
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        char key5 = (char) (1 - (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1));
        Object[] out5 = new Object[1];
        decodeString(len5, off5, key5, out5);
        values[5] = ((String) out5[0]).intern();
        int len6 = (ViewConfiguration.getPressedStateDuration() >> 16) + 52;
        int off6 = 431 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char key6 = (char) View.MeasureSpec.getMode(0);
        Object[] out6 = new Object[1];
        decodeString(len6, off6, key6, out6);
        values[6] = ((String) out6[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int len7 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51;
        int off7 = 483 - TextUtils.getOffsetAfter("", 0);
        char key7 = (char) View.resolveSize(0, 0);
        Object[] out7 = new Object[1];
        decodeString(len7, off7, key7, out7);
        values[7] = ((String) out7[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int len8 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 23;
        int off8 = TextUtils.lastIndexOf("", '0', 0) + 536;
        char key8 = (char) ExpandableListView.getPackedPositionType(0L);
        Object[] out8 = new Object[1];
        decodeString(len8, off8, key8, out8);
        values[8] = ((String) out8[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int len9 = 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int off9 = 559 - Gravity.getAbsoluteGravity(0, 0);
        char key9 = (char) (20031 - Gravity.getAbsoluteGravity(0, 0));
        Object[] out9 = new Object[1];
        decodeString(len9, off9, key9, out9);
        values[9] = ((String) out9[0]).intern();
        int len10 = 20 - View.getDefaultSize(0, 0);
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        int off10 = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 576;
        // Color.blue(0) is 0, so key10 is 16879.
        char key10 = (char) (Color.blue(0) + 16879);
        Object[] out10 = new Object[1];
        decodeString(len10, off10, key10, out10);
        values[10] = ((String) out10[0]).intern();
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        int len11 = (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 16;
        int off11 = View.getDefaultSize(0, 0) + 597;
        char key11 = (char) (38070 - android.os.Process.getGidForName(""));
        Object[] out11 = new Object[1];
        decodeString(len11, off11, key11, out11);
        values[11] = ((String) out11[0]).intern();
        int len12 = (android.os.Process.myPid() >> 22) + 17;
        int off12 = View.MeasureSpec.getMode(0) + 614;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char key12 = (char) (39996 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] out12 = new Object[1];
        decodeString(len12, off12, key12, out12);
        values[12] = ((String) out12[0]).intern();
        int len13 = 18 - KeyEvent.getDeadChar(0, 0);
        int off13 = 631 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char key13 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 19405);
        Object[] out13 = new Object[1];
        decodeString(len13, off13, key13, out13);
        values[13] = ((String) out13[0]).intern();
        int len14 = View.getDefaultSize(0, 0) + 19;
        int off14 = TextUtils.lastIndexOf("", '0', 0) + 650;
        float minVolume = AudioTrack.getMinVolume();
        char key14 = (char) (41011 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        Object[] out14 = new Object[1];
        decodeString(len14, off14, key14, out14);
        values[14] = ((String) out14[0]).intern();
        int len15 = TextUtils.getTrimmedLength("") + 9;
        int off15 = (android.os.Process.myTid() >> 22) + 668;
        char key15 = (char) (27831 - TextUtils.lastIndexOf("", '0'));
        Object[] out15 = new Object[1];
        decodeString(len15, off15, key15, out15);
        values[15] = ((String) out15[0]).intern();
        int len16 = 26 - Color.red(0);
        // The bits per pixel of format code 0 is subtracted from base 676 to give the start of
        // slice 16.
        int off16 = 676 - ImageFormat.getBitsPerPixel(0);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        char key16 = (char) (1 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
        Object[] out16 = new Object[1];
        decodeString(len16, off16, key16, out16);
        values[16] = ((String) out16[0]).intern();
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        int len17 = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 19;
        long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
        int off17 = (elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1) + 702;
        char key17 = (char) (7323 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] out17 = new Object[1];
        decodeString(len17, off17, key17, out17);
        values[17] = ((String) out17[0]).intern();
        int len18 = 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int off18 = 722 - MotionEvent.axisFromString("");
        long uptimeMillis = SystemClock.uptimeMillis();
        char key18 = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        Object[] out18 = new Object[1];
        decodeString(len18, off18, key18, out18);
        values[18] = ((String) out18[0]).intern();
        int len19 = 25 - KeyEvent.normalizeMetaState(0);
        int off19 = ExpandableListView.getPackedPositionType(0L) + 745;
        char key19 = (char) (36900 - View.getDefaultSize(0, 0));
        Object[] out19 = new Object[1];
        decodeString(len19, off19, key19, out19);
        values[19] = ((String) out19[0]).intern();
        int len20 = Color.green(0) + 18;
        int off20 = ExpandableListView.getPackedPositionChild(0L) + 771;
        char key20 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out20 = new Object[1];
        decodeString(len20, off20, key20, out20);
        values[20] = ((String) out20[0]).intern();
        int len21 = ExpandableListView.getPackedPositionType(0L) + 32;
        float maxVolume1 = AudioTrack.getMaxVolume();
        int off21 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 787;
        char key21 = (char) (53682 - Color.blue(0));
        Object[] out21 = new Object[1];
        decodeString(len21, off21, key21, out21);
        values[21] = ((String) out21[0]).intern();
        int len22 = TextUtils.getTrimmedLength("") + 28;
        // The modifier mask is narrowed to a byte before being added, so only its low 8 bits, read
        // as a signed value, shift the base 821.
        int off22 = (byte) KeyEvent.getModifierMetaStateMask() + 821;
        char key22 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        Object[] out22 = new Object[1];
        decodeString(len22, off22, key22, out22);
        values[22] = ((String) out22[0]).intern();
        // As in decodeStringsB, subtracting Color.rgb(0, 0, 0) = -16777216 turns -16777204 into a
        // 12-character length.
        int len23 = -16777204 - Color.rgb(0, 0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction is subtracted from 849, so a positive friction starts
        // the slice at 848.
        int off23 = 849 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char key23 = (char) Color.blue(0);
        Object[] out23 = new Object[1];
        decodeString(len23, off23, key23, out23);
        values[23] = ((String) out23[0]).intern();
        int len24 = 16 - (android.os.Process.myPid() >> 22);
        int off24 = ExpandableListView.getPackedPositionGroup(0L) + 860;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key24 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] out24 = new Object[1];
        decodeString(len24, off24, key24, out24);
        values[24] = ((String) out24[0]).intern();
        int len25 = 21 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int off25 = 876 - KeyEvent.normalizeMetaState(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key25 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36088);
        Object[] out25 = new Object[1];
        decodeString(len25, off25, key25, out25);
        values[25] = ((String) out25[0]).intern();
        int len26 = (ViewConfiguration.getTapTimeout() >> 16) + 24;
        int off26 = TextUtils.getCapsMode("", 0, 0) + 897;
        char key26 = (char) (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out26 = new Object[1];
        decodeString(len26, off26, key26, out26);
        values[26] = ((String) out26[0]).intern();
        int endStep = stateA + 117;
        stateB = endStep % 128;
        if ((endStep % 2 != 0 ? 0 : flag) != 0) {
            throw null;
        }
        return values;
    }

    /**
     * Returns true as soon as one probe is positive. It checks whether a decoded path exists, then
     * whether a decoded text appears in the command output, then whether a decoded package is
     * installed. It returns false only when every probe it runs comes back negative.
     */
    public static boolean checkRootTraces(Context context) {
        // Color.argb(0, 0, 0, 0) is 0, so the path is a 7-character slice near the end of the
        // table at base 1184.
        int len0 = Color.argb(0, 0, 0, 0) + 7;
        int off0 = 1184 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key0 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] out0 = new Object[1];
        decodeString(len0, off0, key0, out0);
        String path = ((String) out0[0]).intern();
        // If the path exists, every other probe is skipped and control falls through to the final
        // return true.
        if ((!new File(path).exists() ? 1 : 0) != 0) {
            // The parity of the advanced counter picks which branch builds the search text for
            // commandOutputContains.
            int step = stateB + 17;
            stateA = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                // Color.blue(0) is 0, so the search text is a 6-character slice at base 1191.
                int len1 = Color.blue(0) + 6;
                int off1 = 1191 - KeyEvent.normalizeMetaState(0);
                float maxVolume = AudioTrack.getMaxVolume();
                char key1 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                Object[] out1 = new Object[1];
                decodeString(len1, off1, key1, out1);
                // A matching line in the command output counts as a positive result on its own.
                if (commandOutputContains(((String) out1[0]).intern())) {
                    return true;
                }
            } else {
                int len1 = Color.blue(0) * 90;
                int off1 = KeyEvent.normalizeMetaState(0) + 31234;
                float maxVolume = AudioTrack.getMaxVolume();
                char key1 = (char) (1 << (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1));
                Object[] out1 = new Object[1];
                decodeString(len1, off1, key1, out1);
                if (commandOutputContains(((String) out1[0]).intern())) {
                    return true;
                }
            }
            // MeasureSpec.getSize(0) is 0, so the package name is a 20-character slice at base
            // 137.
            int len2 = 20 - View.MeasureSpec.getSize(0);
            int off2 = (android.os.Process.myPid() >> 22) + 137;
            char key2 = (char) (50964 - TextUtils.indexOf("", '0', 0));
            String[] packages = new String[1];
            Object[] out2 = new Object[1];
            decodeString(len2, off2, key2, out2);
            packages[0] = ((String) out2[0]).intern();
            // anyPackageInstalled receives a one-element list; if it reports nothing installed,
            // the method returns false.
            if ((anyPackageInstalled(context, packages) ? 1 : 0) != 1) {
                int endStep = stateA + 59;
                stateB = endStep % 128;
                if (endStep % 2 == 0) {
                    int trap = 47 / 0;
                }
                return false;
            }
        }
        // Reached when the path exists or when the package lookup succeeded.
        return true;
    }

    /**
     * Maps each given package name to whether PackageManager resolves it. An empty array gives an
     * empty map, and a repeated name keeps a single entry.
     */
    public static HashMap<String, Boolean> getPackageInstallMap(Context context, String[] packages) {
        HashMap<String, Boolean> map = new HashMap<>();
        PackageManager packageManager = context.getPackageManager();
        int length = packages.length;
        int i = 0;
        while ((i < length ? 36 : 7) != 7) {
            int step = stateA + 63;
            stateB = step % 128;
            String packageName;
            // The parity of the counter step chooses flag 1 or flag 0 for getPackageInfo; either
            // way, only whether the call throws decides the stored value.
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                packageName = packages[i];
                try {
                    packageManager.getPackageInfo(packageName, 1);
                    ExpandableListView.getPackedPositionChild(1L);
                    CdmaCellLocation.convertQuartSecToDecDegrees(1);
                    Color.argb(0, 0, 1, 0);
                    // A lookup that returns normally marks the package as present.
                    map.put(packageName, Boolean.TRUE);
                } catch (PackageManager.NameNotFoundException e) {
                    // NameNotFoundException is the only exception caught, so it marks the name
                    // absent; any other exception leaves the method.
                    map.put(packageName, Boolean.FALSE);
                }
            } else {
                packageName = packages[i];
                try {
                    packageManager.getPackageInfo(packageName, 0);
                    ExpandableListView.getPackedPositionChild(0L);
                    CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Color.argb(0, 0, 0, 0);
                    map.put(packageName, Boolean.TRUE);
                } catch (PackageManager.NameNotFoundException e) {
                    map.put(packageName, Boolean.FALSE);
                }
            }
            i++;
            int endStep = stateA + 5;
            stateB = endStep % 128;
            int endParity = endStep % 2;
        }
        return map;
    }

    /**
     * Looks up each given package and reports whether any lookup succeeded. The parity of the
     * counter step fixes the starting value of found.
     */
    public static boolean anyPackageInstalled(Context context, String[] packages) {
        int step = stateA + 41;
        stateB = step % 128;
        PackageManager packageManager;
        int length;
        int i;
        boolean found;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            packageManager = context.getPackageManager();
            length = packages.length;
            i = 0;
            found = false;
        } else {
            packageManager = context.getPackageManager();
            length = packages.length;
            found = true;
            i = 0;
        }
        // The loop does not stop at the first hit, so every name in the array is queried.
        for (; (i < length ? 1 : 0) == 1; i++) {
            String packageName = packages[i];
            try {
                // Flag 0 asks for the basic package record only; a missing package throws
                // NameNotFoundException.
                packageManager.getPackageInfo(packageName, 0);
                TextUtils.indexOf("", '0', 0, 0);
                ViewConfiguration.getScrollBarSize();
                SystemClock.uptimeMillis();
                // Any single successful lookup makes the result true, and later misses cannot
                // reset it.
                found = true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        int endStep = stateB + 123;
        stateA = endStep % 128;
        int endParity = endStep % 2;
        return found;
    }

    /**
     * Decodes {@code length} characters of the encoded table starting at {@code offset}
     * and stores the resulting string in {@code result[0]}.
     */
    private static void decodeString(int length, int offset, char key, Object[] result) {
        try {
            // The holder's index is the shared cursor for both passes and is passed to the
            // reflective step methods.
            IndexHolder holder = new IndexHolder();
            // One long per output character; the first pass fills these and the second pass
            // narrows them to chars.
            long[] decoded = new long[length];
            holder.index = 0;
            while (true) {
                int index = holder.index;
                // Once the cursor reaches length, the first pass is complete: the cursor is reset
                // to 0 and the second pass begins.
                if ((index < length ? 1 : 0) != 1) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        int position = holder.index;
                        if (position < length) {
                            // The cast to int and then to char keeps only the low 16 bits of each
                            // decoded value.
                            chars[position] = (char) (int) decoded[position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                // Reflective methods are resolved once through decodeClass and
                                // getMethod, stored in ClassDecoder.methodCache under a fixed
                                // integer key, and reused by every later call.
                                Map<Integer, Object> cache = ClassDecoder.methodCache;
                                Object cached = cache.get(-2109303031);
                                if (cached == null) {
                                    char classKey = (char) (Color.rgb(0, 0, 0) + 16778990);
                                    int classOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 565;
                                    float minVolume = AudioTrack.getMinVolume();
                                    cached = ((Class) ClassDecoder.decodeClass(classKey, classOffset,
                                            23 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-2109303031, cached);
                                }
                                ((Method) cached).invoke(null, args);
                                // Nothing else in this pass changes holder.index, so the step
                                // method invoked with the holder must move the cursor, or this
                                // loop never reaches length.
                                continue;
                            } catch (Throwable e) {
                                // Invocation errors arrive wrapped, so the underlying cause is
                                // thrown when present, and the outer catch passes it on unchanged.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // A length of 0 skips both passes and yields an empty string.
                        String text = new String(chars);
                        int doneStep = counterA + 101;
                        counterB = doneStep % 128;
                        int doneParity = doneStep % 2;
                        result[0] = text;
                        return;
                    }
                }
                // Each character of the first pass advances counterA, and the parity of that sum
                // chooses one of two branches that read the table.
                int step = counterB + 91;
                counterA = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 1) {
                    char encoded = encodedData[offset >>> index];
                    Map<Integer, Object> cache;
                    long value;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ClassDecoder.methodCache;
                        Object cached = cache.get(670626224);
                        if (cached == null) {
                            cached = ((Class) ClassDecoder.decodeClass((char) ((android.os.Process.myPid() >> 22) + 31431),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 496, 23 - Color.alpha(0)))
                                    .getMethod("", int.class);
                            cache.put(670626224, cached);
                        }
                        value = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = holder.index;
                    long keyValue = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = value;
                        Object cached = cache.get(204653883);
                        if (cached == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class decodedClass = (Class) ClassDecoder.decodeClass((char) (1
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    519 - Color.green(0), 23 - Gravity.getAbsoluteGravity(0, 0));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            cached = decodedClass.getMethod("", parameterTypes);
                            cache.put(204653883, cached);
                        }
                        mixed = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object cached = cache.get(-2109303031);
                        if (cached == null) {
                            char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1774);
                            int classOffset = 564 - ImageFormat.getBitsPerPixel(0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            cached = ((Class) ClassDecoder.decodeClass(classKey, classOffset,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 22))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-2109303031, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Reads the encoded character at offset + index; reading past the 1206-entry table
                // throws ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                char encoded = encodedData[offset + index];
                Map<Integer, Object> cache;
                long value;
                try {
                    Object[] args = {(int) encoded};
                    cache = ClassDecoder.methodCache;
                    Object cached = cache.get(670626224);
                    if (cached == null) {
                        cached = ((Class) ClassDecoder.decodeClass((char) (TextUtils.indexOf("", '0', 0) + 31432),
                                View.combineMeasuredStates(0, 0) + 496, Color.alpha(0) + 23)).getMethod("", int.class);
                        cache.put(670626224, cached);
                    }
                    // The first reflective step turns the character code into a long value.
                    value = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The cursor position, the class-wide decodeKey and the key argument go along with
                // the value, so the same table entry can decode differently depending on the key
                // and the position.
                long position = holder.index;
                long keyValue = decodeKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = value;
                    Object cached = cache.get(204653883);
                    if (cached == null) {
                        Class decodedClass = (Class) ClassDecoder.decodeClass((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                Gravity.getAbsoluteGravity(0, 0) + 519, android.os.Process.getGidForName("") + 24);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        cached = decodedClass.getMethod("", parameterTypes);
                        cache.put(204653883, cached);
                    }
                    // The combining step returns the long that becomes this output character after
                    // narrowing.
                    mixed = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is stored at the position read before the cursor moves, so decoded
                // stays in table order.
                decoded[index] = mixed;
                // Advances the cursor with the same cached step method used in the second pass,
                // which is why that pass can reuse the cache entry.
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object cached = cache.get(-2109303031);
                    if (cached == null) {
                        cached = ((Class) ClassDecoder.decodeClass((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1774),
                                565 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-2109303031, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable e) {
            // Every failure, checked or not, reaches the caller as the original throwable without
            // a wrapper or a throws clause.
            throw rethrow(e);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T does nothing at run time, so the original throwable is
        // thrown as is. The RuntimeException return type lets callers write throw rethrow(e) to
        // satisfy flow analysis.
        throw (T) thrown;
    }
}
