/*
 * Holds six location attribute switches plus an overall enabled switch, filled either from one
 * boolean for all of them or from a JSON object with one boolean per attribute. The JSON keys,
 * keyName and unmaskedTag are built by decodeString from the static character table, an offset and
 * a key returned by reflectively loaded methods. The static initializer calls initDecodeTables
 * before any decoding, because decodeString reads the settings it fills. The static mixer and
 * counter fields are shared by all instances without locking; the accessors and decodeString step
 * them modulo 128, and some accessors throw depending on parity.
 */
package br.com.brilerel.haven.deviceprofiling.featureflag;

import LanleRex.IntRange2;
import LanleRex.ResourceLoader;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoFeatureFlag {
    /**
     * mixerA and mixerB are rolling values that decodeString updates, each reduced with % 128.
     */
    private static int mixerA;
    private static int mixerB = 1;
    /**
     * reverseOrder and swapOrder choose which loop decodeString runs; initDecodeTables sets both
     * to true.
     */
    private static boolean reverseOrder;
    private static boolean swapOrder;
    /**
     * Seed passed to a loaded method whose result is subtracted from each mapped table character.
     */
    private static int xorKey;
    /**
     * Source table; decodeString maps a copy of it through a loaded method on every call before
     * indexing it.
     */
    private static char[] charTable;
    /**
     * The getters and setters step counter and counterNext, each reading one of them and writing
     * the other.
     */
    private static int counter = 1;
    /**
     * Decoded once in the static initializer and interned.
     */
    private static final String unmaskedTag;
    private static int counterNext;
    private final String keyName;
    /**
     * Attributes-related feature flag.
     */
    private boolean lat;
    /**
     * Attributes-related feature flag.
     */
    private boolean lng;
    /**
     * Attributes-related feature flag.
     */
    private boolean alt;
    /**
     * Attributes-related feature flag.
     */
    private boolean geoType;
    /**
     * Attributes-related feature flag.
     */
    private boolean provider;
    /**
     * Attributes-related feature flag.
     */
    private boolean spend;
    /**
     * Overall switch. The JSON constructor always sets it to true; the boolean constructor copies
     * its argument.
     */
    private boolean enabled;

    static {
        // Must run first: until it does, decodeString would see a null table, a zero seed and both
        // order flags false.
        initDecodeTables();
        // Color.red(0) is 0, so the offset is 127.
        int offset = 127 - Color.red(0);
        Object[] decoded = new Object[1];
        decodeString(null, offset, null, "",
                decoded);
        unmaskedTag = ((String) decoded[0]).intern();
        // counter starts at 1, so counterNext becomes 102 here.
        int step = counter + 101;
        counterNext = step % 128;
        int parity = step % 2;
    }

    public GeoFeatureFlag(boolean enabled) {
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the offset also works out to
        // 127.
        int offset = -16777089 - Color.rgb(0, 0, 0);
        Object[] decoded = new Object[1];
        decodeString(null, offset, null, "", decoded);
        this.keyName = ((String) decoded[0]).intern();
        // One value fills every switch, so new GeoFeatureFlag(false) turns the whole group off.
        this.enabled = enabled;
        this.lat = enabled;
        this.lng = enabled;
        this.alt = enabled;
        this.geoType = enabled;
        this.provider = enabled;
        this.spend = enabled;
    }

    /**
     * Builds a string from the character table and writes it to result[0].
     */
    private static void decodeString(String charSource, int offset, int[] indices, String byteSource, Object[] result) {
        try {
            Object rawBytes = byteSource;
            if (byteSource != null) {
                // mixerB + 41; an odd step throws NullPointerException through throw null instead
                // of converting.
                int step = mixerB + 41;
                mixerA = step % 128;
                if (step % 2 != 0) {
                    byteSource.getBytes("");
                    throw null;
                }
                rawBytes = byteSource.getBytes("");
            }
            byte[] bytes = (byte[]) rawBytes;
            Object rawChars;
            // charSource is only read by the last loop, which needs it non-null.
            if (charSource != null) {
                int step = mixerA + 65;
                mixerB = step % 128;
                // mixerA + 65; an even step throws NullPointerException before the conversion.
                if ((step % 2 == 0 ? 35 : 99) == 35) {
                    charSource.toCharArray();
                    throw null;
                }
                rawChars = charSource.toCharArray();
            } else {
                rawChars = charSource;
            }
            char[] chars = (char[]) rawChars;
            // The loops below set range.end to the input length and range.start to 0, then compare
            // the two.
            IntRange2 range = new IntRange2();
            char[] table = charTable;
            // The mapped copy lives only in the local table and is never stored back into
            // charTable.
            if (table != null) {
                int length = table.length;
                char[] mappedTable = new char[length];
                int index = 0;
                while (index < length) {
                    // mixerB + 79 picks the branch: an odd step takes the first block, an even one
                    // the second, which maps one entry and advances index.
                    int step = mixerB + 79;
                    mixerA = step % 128;
                    if ((step % 2 != 0 ? 24 : 31) != 31) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Map<Integer, Object> cache = ResourceLoader.methodCache;
                            // The loaded Method is cached under a fixed id in
                            // ResourceLoader.methodCache, so later calls reuse it instead of
                            // loading the class again.
                            Object method = cache.get(1145520130);
                            if (method == null) {
                                method = ((Class) ResourceLoader.loadClass((char) (44638 - KeyEvent.keyCodeFromString("")),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 338,
                                        23 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("", int.class);
                                cache.put(1145520130, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Reflective calls wrap failures in InvocationTargetException, so the
                            // cause is rethrown when present to surface the underlying exception.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mappedTable[index] = charValue;
                        index %= 0;
                        continue;
                    }
                    // The character goes through the loaded static method, and the returned
                    // Character fills the same slot in the copy.
                    char original = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) original};
                        Map<Integer, Object> cache = ResourceLoader.methodCache;
                        Object method = cache.get(1145520130);
                        if (method == null) {
                            char seed = (char) (44638 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ResourceLoader.loadClass(seed,
                                    338 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 24)).getMethod("", int.class);
                            cache.put(1145520130, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mappedTable[index] = charValue;
                    index++;
                }
                table = mappedTable;
            }
            // The seed is turned into the subtraction key by a second loaded method, cached under
            // its own id.
            int keySeed = xorKey;
            int key;
            try {
                Object[] args = {keySeed};
                Map<Integer, Object> cache = ResourceLoader.methodCache;
                Object method = cache.get(1145698876);
                if (method == null) {
                    char seed = (char) (44638 - (ViewConfiguration.getTouchSlop() >> 8));
                    int from = 338 - Drawable.resolveOpacity(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class) ResourceLoader.loadClass(seed, from, 24 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                            .getMethod("", int.class);
                    cache.put(1145698876, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // initDecodeTables sets reverseOrder to true, so this byte loop is the path taken
            // after it. The two loops below run only when reverseOrder is false.
            if (reverseOrder) {
                // Characters are written in reverse order: for n bytes, slot p gets
                // table[bytes[n-1-p] + offset] - key. With n = 3, slot 0 reads bytes[2]. Every
                // table index must fall inside the mapped table.
                char[] decoded = new char[range.end = bytes.length];
                range.start = 0;
                while (true) {
                    int position = range.start;
                    int end = range.end;
                    if (position < end) {
                        int step = mixerA + 35;
                        mixerB = step % 128;
                        int parity = step % 2;
                        // end is a local copy, so decrementing it leaves range.end unchanged.
                        end--;
                        decoded[position] = (char) (table[bytes[end - position] + offset] - key);
                        try {
                            // The position is not advanced in this loop; progress depends on the
                            // loaded method updating range, which fills both argument slots.
                            Object[] args = new Object[2];
                            args[1] = range;
                            args[0] = range;
                            Map<Integer, Object> cache = ResourceLoader.methodCache;
                            Object method = cache.get(2037762339);
                            if (method == null) {
                                char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                int from = 449 - ImageFormat.getBitsPerPixel(0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ResourceLoader.loadClass(seed, from,
                                        22 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(2037762339, method);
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
            // Reached only when reverseOrder is false. A false swapOrder selects the indices loop;
            // a true one falls through to the chars loop.
            if ((swapOrder ? 0 : 1) != 0) {
                char[] decoded = new char[range.end = indices.length];
                range.start = 0;
                while (true) {
                    int position = range.start;
                    int end = range.end;
                    if (position >= end) {
                        break;
                    }
                    end--;
                    // Same reversed order as the byte loop, but offset is subtracted from each
                    // index, and this loop advances range.start itself.
                    decoded[position] = (char) (table[indices[end - position] - offset] - key);
                    position++;
                    range.start = position;
                }
                result[0] = new String(decoded);
                return;
            }
            // Last case: reverseOrder is false and swapOrder is true, so the chars taken from
            // charSource are decoded.
            int step = mixerA + 17;
            mixerB = step % 128;
            int parity = step % 2;
            char[] decoded = new char[range.end = chars.length];
            range.start = 0;
            while (true) {
                int position = range.start;
                int end = range.end;
                if (position < end) {
                    end--;
                    // Reversed like the other loops and, like the byte loop, it moves forward only
                    // through the loaded method acting on range.
                    decoded[position] = (char) (table[chars[end - position] - offset] - key);
                    try {
                        Object[] args = new Object[2];
                        args[1] = range;
                        args[0] = range;
                        Map<Integer, Object> cache = ResourceLoader.methodCache;
                        Object method = cache.get(2037762339);
                        if (method == null) {
                            char seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ResourceLoader.loadClass(seed,
                                    450 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    KeyEvent.getDeadChar(0, 0) + 23)).getMethod("", Object.class, Object.class);
                            cache.put(2037762339, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int loopStep = mixerB + 113;
                    mixerA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    continue;
                }
                result[0] = new String(decoded);
                return;
            }
        } catch (Throwable th) {
            // rethrow lets any Throwable, checked ones included, leave a method that declares
            // none.
            throw rethrow(th);
        }
    }

    public boolean isAlt() {
        // counter + 13; an odd step throws NullPointerException. With counter at 1 the step is 14,
        // so alt is returned.
        int step = counter + 13;
        counterNext = step % 128;
        if ((step % 2 != 0 ? 43 : 89) != 89) {
            throw null;
        }
        return alt;
    }

    public boolean isEnabled() {
        // Reads counterNext rather than counter, and returns only if counterNext + 27 is odd. With
        // counterNext at 102, as after the static initializer, the step is 129 and enabled is
        // returned.
        int next = counterNext;
        int step = next + 27;
        counter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        boolean value = enabled;
        // This second write overwrites counter: 102 + 65 = 167, and 167 % 128 leaves 39.
        next += 65;
        counter = next % 128;
        int parity = next % 2;
        return value;
    }

    public boolean isGeoType() {
        // counter + 109 must be even to return; counter at 1 gives 110, so geoType is returned.
        int step = counter + 109;
        counterNext = step % 128;
        if ((step % 2 != 0 ? 99 : 87) != 87) {
            throw null;
        }
        return geoType;
    }

    public boolean isLat() {
        // An odd step throws; counter at 1 gives 62, so lat is returned.
        int step = counter + 61;
        counterNext = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return lat;
    }

    public boolean isLng() {
        // Never throws. Both writes go to counterNext, and the one kept is counter + 65.
        int current = counter;
        int step = current + 81;
        counterNext = step % 128;
        int parity = step % 2;
        boolean value = lng;
        int nextStep = current + 65;
        counterNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public boolean isProvider() {
        // Returns only if counterNext + 11 is odd. counterNext at 102 gives 113, which also ends
        // up in counter.
        int current = counterNext;
        int step = current + 119;
        counter = step % 128;
        int parity = step % 2;
        boolean value = provider;
        int nextStep = current + 11;
        counter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return value;
    }

    public boolean isSpend() {
        // counter + 49 must be even to return. counter at 1 gives 50, and counter then becomes (50
        // + 71) % 128 = 121.
        int step = counter + 49;
        int next = step % 128;
        counterNext = next;
        if ((step % 2 != 0 ? 27 : 72) == 27) {
            throw null;
        }
        boolean value = spend;
        next += 71;
        counter = next % 128;
        int parity = next % 2;
        return value;
    }

    public void setAlt(boolean alt) {
        // Always stores alt; counter ends at (counterNext + 55) % 128.
        int current = counterNext;
        int step = current + 97;
        counter = step % 128;
        int parity = step % 2;
        this.alt = alt;
        int nextStep = current + 55;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setEnabled(boolean enabled) {
        // The flag is stored before the check, so it stays set even when the call then throws
        // ArithmeticException. Returning needs counterNext + 85 to be odd: 102 gives 187, and
        // counter ends at 59.
        int current = counterNext;
        int step = current + 77;
        counter = step % 128;
        int parity = step % 2;
        this.enabled = enabled;
        int nextStep = current + 85;
        counter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 97 : 53) != 97) {
            return;
        }
        int trap = 80 / 0;
    }

    public void setGeoType(boolean geoType) {
        // The value is stored first; the call then throws if counterNext + 3 is even. With counter
        // at 1: counterNext is 64, the step is 67, the call returns, and counter becomes 67.
        int step = counter + 63;
        int next = counterNext = step % 128;
        int parity = step % 2;
        this.geoType = geoType;
        int nextStep = next + 3;
        counter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    public void setLat(boolean lat) {
        // The step must be even here, and it is then checked again after adding 19. With counter
        // at 1 the values are 26 and 45, so the call returns with counter at 45.
        int step = counter + 25;
        int next = step % 128;
        counterNext = next;
        int parity = step % 2;
        int one = 1;
        int odd = parity != 0 ? 0 : 1;
        this.lat = lat;
        if (odd == 0) {
            int trap = 4 / 0;
        }
        next += 19;
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            return;
        }
        int trap = 97 / 0;
    }

    public void setLng(boolean lng) {
        // An even step throws after lng is stored. counterNext 102 gives 149, which is odd, so
        // counter becomes 21.
        int step = counterNext + 47;
        counter = step % 128;
        int marker = step % 2 == 0 ? 25 : 74;
        this.lng = lng;
        if (marker == 25) {
            throw null;
        }
    }

    public void setProvider(boolean provider) {
        // An even step throws ArithmeticException after provider is stored. counterNext 102 gives
        // 165, so counter becomes 37 and counterNext (37 + 113) % 128 = 22.
        int step = counterNext + 63;
        int next = step % 128;
        counter = next;
        int odd = step % 2 == 0 ? 0 : 1;
        this.provider = provider;
        if (odd != 1) {
            int trap = 56 / 0;
        }
        next += 113;
        counterNext = next % 128;
        int parity = next % 2;
    }

    public void setSpend(boolean spend) {
        // Never throws. With counter at 1: counterNext becomes 60 and counter (60 + 77) % 128 = 9.
        int step = counter + 59;
        int next = counterNext = step % 128;
        int parity = step % 2;
        this.spend = spend;
        int nextStep = next + 77;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Reads six booleans under keys decoded at runtime. getBoolean throws JSONException for a
     * missing key or a value that is neither a boolean nor the text true or false, so construction
     * stops at the first bad key.
     */
    public GeoFeatureFlag(JSONObject featuresJSONObj) throws JSONException {
        // Finding '0' in an empty string gives -1, so the offset is 127.
        int keyOffset = 126 - TextUtils.indexOf("", '0', 0);
        Object[] keyDecoded = new Object[1];
        decodeString(null, keyOffset, null, "", keyDecoded);
        this.keyName = ((String) keyDecoded[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction on zeros is 0.0, so the sign term is 0 and the offset is 127.
        int latOffset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] latKey = new Object[1];
        decodeString(null, latOffset, null, "", latKey);
        this.lat = featuresJSONObj.getBoolean(((String) latKey[0]).intern());
        int lngOffset = TextUtils.indexOf("", "") + 127;
        Object[] lngKey = new Object[1];
        decodeString(null, lngOffset, null, "", lngKey);
        this.lng = featuresJSONObj.getBoolean(((String) lngKey[0]).intern());
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int altOffset = 127 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] altKey = new Object[1];
        decodeString(null, altOffset, null, "", altKey);
        this.alt = featuresJSONObj.getBoolean(((String) altKey[0]).intern());
        int geoTypeOffset = ExpandableListView.getPackedPositionType(0L) + 127;
        Object[] geoTypeKey = new Object[1];
        decodeString(null, geoTypeOffset, null, "", geoTypeKey);
        this.geoType = featuresJSONObj.getBoolean(((String) geoTypeKey[0]).intern());
        // The search gives -1, so the offset is again 127.
        int providerOffset = TextUtils.indexOf("", '0', 0) + 128;
        Object[] providerKey = new Object[1];
        decodeString(null, providerOffset, null, "", providerKey);
        this.provider = featuresJSONObj.getBoolean(((String) providerKey[0]).intern());
        int spendOffset = 126 - android.os.Process.getGidForName("");
        Object[] spendKey = new Object[1];
        decodeString(null, spendOffset, null, "", spendKey);
        this.spend = featuresJSONObj.getBoolean(((String) spendKey[0]).intern());
        // Unlike the boolean constructor, enabled is set to true whatever the six values read.
        this.enabled = true;
    }

    /**
     * Fills the settings decodeString reads. Both order flags become true, which selects the byte
     * loop; it also sets the seed for the key method and the table to map.
     */
    public static void initDecodeTables() {
        swapOrder = true;
        xorKey = -21439357;
        reverseOrder = true;
        charTable = new char[]{};
    }

    /**
     * The type variable makes the compiler treat the throw as unchecked. The cast is erased, so
     * the original Throwable leaves unchanged, and the RuntimeException return type lets callers
     * write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
