/*
 * Reports facts about the network that was active when the provider was built: its first IPv4
 * address with prefix length, its estimated downstream bandwidth, and a string chosen by transport
 * type. Each getter asks the base class's connectivity manager for the link properties or
 * capabilities of the stored network, and returns null when that data is absent. The transport
 * strings are built at call time by the static decode routine. That routine combines the byte
 * table, three static keys and helper methods that it finds by reflection and caches in a shared
 * map.
 */
package io.unico.sdk.capture;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * API level 23 is required because the constructor calls ConnectivityManager.getActiveNetwork,
 * which was added in that level.
 */
@RequiresApi(23)
public final class NetworkInfoProvider extends BaseNetworkInfoProvider {
    // Counters driving the control-flow checks of the string decoder.
    private static int decodeState;
    private static int decodeCounter = 1;
    // Counters driving the control-flow checks of the instance methods.
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * These static keys are read only by decode. offsetKey and lengthKey are passed to the
     * reflective method t and used in the index and length arithmetic; seedKey is passed to the
     * reflective method x.
     */
    private static int offsetKey = 477488423;
    private static int lengthKey = -1127824960;
    private static int seedKey = 1702951205;
    /**
     * Decode reads this table instead of byteTable when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Decode reads these entries by index, moving downward from a computed start; editing them
     * changes the strings decode produces.
     */
    private static byte[] byteTable = {48, 44, 78, 61, 54, 72, -14, -2, 66, -3};
    /**
     * The network is captured once in the constructor and never refreshed, so later connectivity
     * changes are not seen. It is null when no network was active at that moment.
     */
    @Nullable
    private final Network network;

    public NetworkInfoProvider(@NotNull Context context) {
        super(context);
        this.network = getConnectivityManager().getActiveNetwork();
    }

    @Override
    @Nullable
    public String getIpAddress() {
        int i = flowCounter + 3;
        flowState = i % 128;
        int parity = i % 2;
        LinkProperties linkProperties = getConnectivityManager().getLinkProperties(this.network);
        String result = null;
        if (linkProperties != null) {
            int i2 = flowCounter + 45;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                linkProperties.getLinkAddresses();
                throw null;
            }
            List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
            if (linkAddresses != null) {
                Iterator<LinkAddress> it = linkAddresses.iterator();
                LinkAddress linkAddress;
                // Walks the list in order, skips every entry that is not an Inet4Address and stops
                // at the first match; if nothing matches, linkAddress is left null.
                while (true) {
                    if (!it.hasNext()) {
                        linkAddress = null;
                        break;
                    }
                    linkAddress = it.next();
                    if (!(linkAddress.getAddress() instanceof Inet4Address)) {
                        continue;
                    }
                    int i3 = flowState + 35;
                    flowCounter = i3 % 128;
                    int i4 = flowCounter + 97;
                    flowState = i4 % 128;
                    break;
                }
                if (linkAddress != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(linkAddress.getAddress().getHostAddress());
                    sb.append(':');
                    sb.append(linkAddress.getPrefixLength());
                    result = sb.toString();
                }
                return result;
            }
        }
        return result;
    }

    /**
     * Returns the capability's downstream bandwidth estimate in kbps as a decimal string, so 25000
     * becomes "25000". Returns null when no network was active at construction or its capabilities
     * cannot be read.
     */
    @Override
    @Nullable
    public String getDownstreamBandwidth() {
        Network network = this.network;
        String result = null;
        if (network != null) {
            NetworkCapabilities networkCapabilities = getConnectivityManager().getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                result = Integer.valueOf(networkCapabilities.getLinkDownstreamBandwidthKbps()).toString();
                int i = flowState + 75;
                flowCounter = i % 128;
                int parity = i % 2;
            }
            int i = flowState + 61;
            flowCounter = i % 128;
            int parity = i % 2;
        }
        return result;
    }

    /**
     * Returns one decoded string when the network has the Wi-Fi transport and a different one when
     * it has the cellular transport; otherwise it returns null, including when capabilities are
     * unavailable. Wi-Fi is checked first, so a network that reports both transports yields the
     * Wi-Fi string.
     */
    @Override
    @Nullable
    public String getConnectionType() {
        NetworkCapabilities networkCapabilities = getConnectivityManager().getNetworkCapabilities(this.network);
        boolean onWifi;
        if (networkCapabilities != null) {
            int i = flowState + 115;
            flowCounter = i % 128;
            int parity = i % 2;
            // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI.
            if (networkCapabilities.hasTransport(1)) {
                int i2 = flowCounter + 69;
                flowState = i2 % 128;
                int parity2 = i2 % 2;
                onWifi = true;
            } else {
                onWifi = false;
            }
        } else {
            onWifi = false;
        }
        String result;
        if (onWifi) {
            // Each of the five decode arguments is a fixed constant offset by a platform call on
            // fixed inputs; changing any constant or call changes the string that decode returns.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            byte b = (byte) (114 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            int lengthSeed = -75 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int offsetSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1598872403;
            float minVolume = AudioTrack.getMinVolume();
            short addend = (short) (-54 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int seed = 649709512 - View.MeasureSpec.getMode(0);
            Object[] objArr = new Object[1];
            decode(b, lengthSeed, offsetSeed, addend, seed, objArr);
            // intern returns the pooled canonical instance, so repeated calls give the same String
            // reference.
            result = ((String) objArr[0]).intern();
        } else {
            boolean onCellular;
            if (networkCapabilities != null) {
                int i = flowCounter + 7;
                flowState = i % 128;
                int parity = i % 2;
                // Transport 0 is NetworkCapabilities.TRANSPORT_CELLULAR.
                if (networkCapabilities.hasTransport(0)) {
                    int i2 = flowCounter + 91;
                    flowState = i2 % 128;
                    // Besides the transport, the result here depends on the parity of the shared
                    // counter sum.
                    onCellular = i2 % 2 != 0;
                } else {
                    onCellular = false;
                }
            } else {
                onCellular = false;
            }
            if (onCellular) {
                // This branch follows the same scheme as the Wi-Fi branch with its own constants,
                // so it selects a different string.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte b3 = (byte) (95 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                int lengthSeed = (byte) KeyEvent.getModifierMetaStateMask() - 74;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offsetSeed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1598872406;
                short packedPositionType = (short) (-27 - ExpandableListView.getPackedPositionType(0L));
                int seed = 632932286 - Color.rgb(0, 0, 0);
                Object[] objArr2 = new Object[1];
                decode(b3, lengthSeed, offsetSeed, packedPositionType, seed, objArr2);
                result = ((String) objArr2[0]).intern();
            } else {
                result = null;
            }
        }
        return result;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(byte xorKey, int lengthSeed, int offsetSeed, short addend, int seed, Object[] out) {
        // Decoding runs in three stages. First, a length comes from a reflective call, or is
        // rebuilt from the tables when that call returns -1. Second, a start index is derived from
        // offsetSeed, the length and offsetKey. Third, the first character comes from a reflective
        // call, and each later character is the previous one plus a table entry adjusted by addend
        // and xorKey. Any throwable is rethrown unchecked, keeping its original type.
        try {
            // state carries index, position, current and previous between the reflective helper
            // and the character loop. state.current is read right after the helper returns, so the
            // helper must place the first character there.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int key = lengthKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = lengthSeed;
                // Methods found by reflection are cached in a shared map under fixed integer keys,
                // so later calls skip the class lookup and getMethod. Every call site for method t
                // uses the same key.
                Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                Object method = methodCache.get(1135783288);
                if (method == null) {
                    Class c = (Class) ReflectionCache.loadClass(94 - View.MeasureSpec.getSize(0),
                            View.getDefaultSize(0, 0) + 245, (char) (MotionEvent.axisFromString("") + 1));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = c.getMethod("t", types);
                    methodCache.put(1135783288, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A result of -1 means the length must be rebuilt from the tables; in that case
            // fromTable also adds one to the start index later.
            boolean fromTable = length == -1;
            if (fromTable) {
                // Each entry first passes through the reflective method y. The transformed copy is
                // held locally, and byteTable itself is left unchanged.
                byte[] table = byteTable;
                if (table != null) {
                    int count = table.length;
                    byte[] decoded = new byte[count];
                    for (int k = 0; k < count; k++) {
                        byte value = table[k];
                        byte decodedValue;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(503966910);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(83
                                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        497 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) TextUtils.indexOf("", "", 0, 0))).getMethod("y", int.class);
                                methodCache.put(503966910, method);
                            }
                            decodedValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[k] = decodedValue;
                    }
                    table = decoded;
                }
                // With a non-null table, the length is rebuilt from the byteTable entry at a
                // position that method t returns for offsetSeed and offsetKey, combined with
                // lengthKey. Counter parity picks between a masked-shift formula and an
                // XOR-plus-add formula.
                if (table != null) {
                    int flow = decodeCounter + 29;
                    decodeState = flow % 128;
                    int computed;
                    if (flow % 2 != 0) {
                        byte[] source = byteTable;
                        int indexKey = offsetKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = offsetSeed;
                            Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1135783288);
                            if (method == null) {
                                Class c = (Class) ReflectionCache.loadClass(93 - TextUtils.lastIndexOf("", '0'),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 245, (char) Color.green(0));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = c.getMethod("t", types);
                                methodCache.put(1135783288, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        computed = (byte) (int) (source[position] & 0x4c533256bcc6c18aL)
                                >>> (int) (lengthKey ^ 0x4c533256bcc6c18aL);
                    } else {
                        byte[] source = byteTable;
                        int indexKey = offsetKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = offsetSeed;
                            Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1135783288);
                            if (method == null) {
                                Class c = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 94, 244 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = c.getMethod("t", types);
                                methodCache.put(1135783288, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        computed = (byte) (int) (source[position] ^ 0x4c533256bcc6c18aL)
                                + (int) (lengthKey ^ 0x4c533256bcc6c18aL);
                    }
                    // Only the low byte is kept, so the rebuilt length lies in -128..127, and a
                    // non-positive value produces an empty string.
                    length = (byte) computed;
                } else {
                    length = (short) ((short) (int) (shortTable[offsetSeed
                            + (int) (offsetKey ^ 0x4c533256bcc6c18aL)] ^ 0x4c533256bcc6c18aL)
                            + (int) (lengthKey ^ 0x4c533256bcc6c18aL));
                }
            }
            // A length of zero or less skips all work, and out[0] receives an empty string.
            if (length > 0) {
                int flow = decodeState + 19;
                decodeCounter = flow % 128;
                int base;
                int extra;
                // Counter parity chooses the start-index formula. On the additive branch, with
                // offsetSeed 10, length 5 and a key term k from offsetKey, the index is 10 + 5 - 2
                // + k, plus 1 when the length was rebuilt from the tables.
                if (flow % 2 == 0) {
                    base = (offsetSeed << length) * 2 >>> (int) (offsetKey ^ 0x4c533256bcc6c18aL);
                    extra = fromTable ? 1 : 0;
                } else {
                    base = offsetSeed + length - 2 + (int) (offsetKey ^ 0x4c533256bcc6c18aL);
                    extra = fromTable ? 1 : 0;
                }
                state.index = base + extra;
                int seedKeyValue = seedKey;
                Object result;
                try {
                    // Method x receives state, seed, seedKey and builder. Its result is treated as
                    // a StringBuilder and receives state.current as the first character.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seedKeyValue;
                    args[1] = seed;
                    args[0] = state;
                    Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-1760886458);
                    if (method == null) {
                        int first = 83 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int second = 498 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class c = (Class) ReflectionCache.loadClass(first, second,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = c.getMethod("x", types);
                        methodCache.put(-1760886458, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                state.previous = state.current;
                byte[] table = byteTable;
                if (table != null) {
                    int count = table.length;
                    byte[] decoded = new byte[count];
                    for (int k = 0; k < count; k++) {
                        decoded[k] = (byte) (int) (table[k] ^ 0x4c533256bcc6c18aL);
                    }
                    int flowNext = decodeCounter + 57;
                    decodeState = flowNext % 128;
                    int parity = flowNext % 2;
                    table = decoded;
                }
                int step = 1;
                // useBytes is true whenever a table exists, which selects the byteTable branch in
                // the loop below.
                boolean useBytes = table != null;
                // Each step produces one of characters 2 to length. It reads the entry at
                // state.index, adds addend, XORs with xorKey and adds the result to the previous
                // character. For example, with previous 'a' (97), an adjusted value of 1 gives 'b'
                // (98).
                while (true) {
                    state.position = step;
                    if (state.position >= length) {
                        break;
                    }
                    int loopFlow = decodeCounter + 65;
                    decodeState = loopFlow % 128;
                    if (loopFlow % 2 != 0) {
                        throw null;
                    }
                    if (useBytes) {
                        // The index is post-decremented, so entries are read downward from the
                        // start index; a start index outside the table throws
                        // ArrayIndexOutOfBoundsException.
                        byte value = (byte) (int) (byteTable[state.index--] ^ 0x4c533256bcc6c18aL);
                        // The cast to char wraps the sum modulo 65536.
                        state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                    } else {
                        short value = (short) (int) (shortTable[state.index--] ^ 0x4c533256bcc6c18aL);
                        state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    step = state.position + 1;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Passing the throwable through the generic helper lets checked exceptions from
            // reflection escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the check from the cast to T, so the original object is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
