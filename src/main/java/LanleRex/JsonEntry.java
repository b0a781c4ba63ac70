package LanleRex;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEntry extends BasePayload {

    private static long keyLong = 6506186820945375551L;
    private static int jsonCounter;
    private static int keyInt = 1594699264;
    private static int jsonState = 1;
    private static char keyChar = '\uf13f';

    private int intA;
    private int intB;
    private int intC;
    private String stringA;
    private String stringB;
    private String stringC;
    private int intD;

    public JsonEntry(BasePayload.Category category, boolean isSpend, int a, int b, int c, String strA, String strB, String strC, int d) {
        super(category, isSpend);
        intA = a;
        intB = b;
        intC = c;
        stringA = strA;
        stringB = strB;
        stringC = strC;
        intD = d;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject result = new JSONObject();
            Object[] key;

            long elapsedRealtime = SystemClock.elapsedRealtime();
            key = new Object[1];
            decode("", "\u0000\u0000\u0000\u0000", -1 - TextUtils.indexOf("", '0', 0), "", (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2097), key);
            result.put(((String) key[0]).intern(), nestedPayload().toJson());

            key = new Object[1];
            decode("", "\u0000\u0000\u0000\u0000", -912832299 - View.MeasureSpec.getMode(0), "", (char) (30391 - Color.argb(0, 0, 0, 0)), key);
            result.put(((String) key[0]).intern(), intA);

            key = new Object[1];
            decode("", "\u0000\u0000\u0000\u0000", TextUtils.getCapsMode("", 0, 0), "", (char) (64940 - (ViewConfiguration.getWindowTouchSlop() >> 8)), key);
            result.put(((String) key[0]).intern(), intB);

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            key = new Object[1];
            decode("", "\u0000\u0000\u0000\u0000", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 376174774, "", (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 45159), key);
            String keyA = ((String) key[0]).intern();
            int numberA;
            if (stringA == null) {
                numberA = 0;
            } else {
                int counter = jsonCounter + 109;
                jsonState = counter % 128;
                if (counter % 2 == 0) {
                    Integer.parseInt(stringA);
                    throw null;
                }
                numberA = Integer.parseInt(stringA);
            }
            result.put(keyA, numberA);

            key = new Object[1];
            decode("", "\u0000\u0000\u0000\u0000", View.MeasureSpec.getSize(0) - 1407849171, "", (char) (TextUtils.indexOf("", '0', 0) + 12167), key);
            String keyB = ((String) key[0]).intern();
            int numberB;
            if (stringB == null) {
                numberB = 0;
            } else {
                numberB = Integer.parseInt(stringB);
                int counter = jsonCounter + 31;
                jsonState = counter % 128;
            }
            result.put(keyB, numberB);

            key = new Object[1];
            decode("", "\u0000\u0000\u0000\u0000", Color.blue(0) - 2035900715, "", (char) (ExpandableListView.getPackedPositionGroup(0L) + 49325), key);
            result.put(((String) key[0]).intern(), intC);

            key = new Object[1];
            decode("", "\u0000\u0000\u0000\u0000", -931179910 - android.os.Process.getGidForName(""), "", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), key);
            result.put(((String) key[0]).intern(), extraValue());
            return result;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static int tokenCounterA = 0;

    private static int tokenCounterB = 1;

    // Decodes an obfuscated string into output[0], using cipher steps loaded through reflection.
    private static void decode(String prefix, String salt, int initialValue, String encoded, char seed, Object[] output) {
        try {
            int counter = tokenCounterA + 29;
            int state = tokenCounterB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            char[] dataChars;
            if (encoded != null) {
                int next = state + 53;
                tokenCounterA = next % 128;
                dataChars = encoded.toCharArray();
            } else {
                dataChars = null;
            }
            char[] saltChars;
            if (salt != null) {
                saltChars = salt.toCharArray();
                int next = tokenCounterA + 109;
                tokenCounterB = next % 128;
            } else {
                saltChars = null;
            }
            char[] prefixChars = prefix != null ? prefix.toCharArray() : null;
            SymbolPosition sp = new SymbolPosition();
            int dataLength = dataChars.length;
            char[] dataSymbols = new char[dataLength];
            int saltLength = saltChars.length;
            char[] saltSymbols = new char[saltLength];
            System.arraycopy(dataChars, 0, dataSymbols, 0, dataLength);
            System.arraycopy(saltChars, 0, saltSymbols, 0, saltLength);
            dataSymbols[0] ^= seed;
            saltSymbols[2] += (char) initialValue;
            int prefixLength = prefixChars.length;
            char[] result = new char[prefixLength];
            sp.position = 0;
            while (sp.position < prefixLength) {
                Map<Integer, Object> cache = ReflectionCache.methodCache;

                int firstIndex;
                try {
                    Object method = cache.get(-8900095);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass((char) (Drawable.resolveOpacity(0, 0) + 44638),
                                338 - Color.argb(0, 0, 0, 0), 23 - KeyEvent.normalizeMetaState(0)))
                                .getMethod("", Object.class);
                        cache.put(-8900095, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, new Object[]{sp});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int secondIndex;
                try {
                    Object method = cache.get(-1968335340);
                    if (method == null) {
                        char classSeed = (char) (TextUtils.indexOf("", '0') + 1);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class<?>) ReflectionCache.loadClass(classSeed,
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                TextUtils.indexOf("", '0', 0, 0) + 57)).getMethod("", Object.class);
                        cache.put(-1968335340, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, new Object[]{sp});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int a = dataSymbols[sp.position % 4] * 32718;
                char saltSymbol = saltSymbols[firstIndex];
                try {
                    Object method = cache.get(-1359243342);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> cipherClass = (Class<?>) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                112 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                23 - (KeyEvent.getMaxKeyCode() >> 16));
                        method = cipherClass.getMethod("", Object.class, int.class, int.class);
                        cache.put(-1359243342, method);
                    }
                    ((Method) method).invoke(null, sp, a, (int) saltSymbol);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int b = dataSymbols[secondIndex] * 32718;
                char saltSymbol1 = saltSymbols[firstIndex];
                char mixed;
                try {
                    Object method = cache.get(1896009106);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> cipherClass = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                519 - TextUtils.indexOf("", "", 0, 0),
                                22 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        method = cipherClass.getMethod("", int.class, int.class);
                        cache.put(1896009106, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, b, (int) saltSymbol1);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                saltSymbols[secondIndex] = mixed;
                char symbol = dataSymbols[secondIndex] = sp.symbol;
                int position = sp.position;
                result[position] = (char) (int) (symbol ^ prefixChars[position] ^ (keyLong ^ 0x5a4a9e7140c6f13fL)
                        ^ (int) (keyInt ^ 0x5a4a9e7140c6f13fL) ^ (char) (int) (keyChar ^ 0x5a4a9e7140c6f13fL));
                sp.position = position + 1;
            }
            output[0] = new String(result);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
