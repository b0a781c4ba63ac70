/*
 * Declares the string constants used as network type names and nests Decryptor, which builds seven
 * interned strings when that class is initialized. Decryptor's static initializer calls initTables
 * to fill the key fields and byte table. For each string, it then computes five arguments from
 * constants and platform calls and passes them to decrypt, which writes its output into a
 * one-element array. decrypt calls helper methods by reflection, caching them in
 * ClassResolver.methodCache, and builds characters through a CipherState and a StringBuilder. The
 * counters seed and indexState are static and are rewritten on every call.
 */
package io.unico.sdk.capture;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Network type names.
 */
public interface NetworkType {

  /**
   * Interface fields are implicitly public static final; reading this non-constant field
   * initializes the interface, which in turn runs Decryptor's static initializer.
   */
  @NotNull
  Decryptor DECRYPTOR = Decryptor.INSTANCE;

  /**
   * Compile-time constant, so readers get the literal inlined and reading it initializes neither
   * this interface nor Decryptor.
   */
  @NotNull
  String NETWORK_UNKNOWN = "unknown";

  @NotNull
  String NETWORK_MOBILE = "mobile";

  @NotNull
  String NETWORK_WIFI = "wifi";

  @NotNull
  String NETWORK_2G = "2G";

  @NotNull
  String NETWORK_3G = "3G";

  @NotNull
  String NETWORK_4G = "4G";

  @NotNull
  String NETWORK_5G = "5G";

  /**
   * Nullable accessors that an implementing class must supply; they are separate from the constant
   * fields above.
   */
  @Nullable
  String getNETWORK_2G();
  @Nullable
  String getNETWORK_3G();
  @Nullable
  String getNETWORK_4G();
  @Nullable
  String getNETWORK_5G();

  /**
   * Holds the key fields and tables and decodes TEXT_1 through TEXT_7 once, during class
   * initialization; the private constructor leaves INSTANCE as the only instance.
   */
  final class Decryptor {

    private Decryptor() {
    }

    static final Decryptor INSTANCE = new Decryptor();
    /**
     * Encoded bytes set by initTables; decrypt reads them by index to get the output length and,
     * walking backwards, the characters.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * Key values combined in decrypt with the long constant, by XOR or AND, to derive read
     * positions and the output length.
     */
    private static int keyOffset;
    private static int keyBase;
    private static int keyMask;
    /**
     * Shared counters that decrypt updates modulo 128, so they stay within 0..127; indexState
     * starts at 1.
     */
    private static int seed;
    private static int indexState = 1;
    private static int keySequenceA;
    private static int keySequenceB = 1;

    /**
     * Filled once by the static initializer from decrypt's output and interned, so equal strings
     * share the pooled instance.
     */
    @NotNull
    private static String TEXT_1;
    @NotNull
    private static String TEXT_2;
    @NotNull
    private static String TEXT_3;
    @NotNull
    private static String TEXT_4;
    @NotNull
    private static String TEXT_5;
    @NotNull
    private static String TEXT_6;
    @NotNull
    private static String TEXT_7;

    static {
      // Must run first, because decrypt reads keyOffset, keyBase, keyMask and byteTable, which are
      // zero or null until initTables sets them.
      initTables();
      // Each block builds its five arguments from a fixed constant adjusted by a platform call's
      // result. That result is often reduced to its sign (-1, 0 or 1) or shifted right, and the
      // casts to byte and short truncate.
      byte keyByte = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      int offset = -94 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      int index = ImageFormat.getBitsPerPixel(0) + 1510064594;
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      short keyShort = (short) (-24 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
      float minVolume = AudioTrack.getMinVolume();
      int mask = 826380100 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
      // A fresh one-element array receives the decoded string, because decrypt stores its output
      // in result[0] rather than returning it.
      Object[] result = new Object[1];
      decrypt(keyByte, offset, index, keyShort, mask, result);
      // If decrypt throws, the initializer fails with ExceptionInInitializerError, and later uses
      // of Decryptor fail with NoClassDefFoundError.
      TEXT_1 = ((String) result[0]).intern();

      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // Sign of the timeout minus one: a positive timeout gives 0, zero gives -1, a negative one
      // gives -2.
      keyByte = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
      offset = -94 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      index = 1510064600 - ExpandableListView.getPackedPositionType(0L);
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      keyShort = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 45);
      mask = 826380036 - TextUtils.getOffsetAfter("", 0);
      result = new Object[1];
      decrypt(keyByte, offset, index, keyShort, mask, result);
      TEXT_2 = ((String) result[0]).intern();

      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      keyByte = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      offset = -93 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
      index = 1510064602 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      keyShort = (short) (AndroidCharacter.getMirror('0') - 169);
      mask = TextUtils.indexOf("", "") + 826380035;
      result = new Object[1];
      decrypt(keyByte, offset, index, keyShort, mask, result);
      TEXT_3 = ((String) result[0]).intern();

      keyByte = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
      offset = KeyEvent.getDeadChar(0, 0) - 94;
      index = 1510064604 - ExpandableListView.getPackedPositionType(0L);
      keyShort = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 50);
      mask = 826380033 - android.os.Process.getGidForName("");
      result = new Object[1];
      decrypt(keyByte, offset, index, keyShort, mask, result);
      TEXT_4 = ((String) result[0]).intern();

      globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // One minus the timeout's sign: a positive timeout gives 0, zero gives 1, a negative one
      // gives 2.
      keyByte = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
      offset = Gravity.getAbsoluteGravity(0, 0) - 94;
      index = (ViewConfiguration.getEdgeSlop() >> 16) + 1510064606;
      keyShort = (short) (ExpandableListView.getPackedPositionGroup(0L) + 8);
      mask = TextUtils.getOffsetBefore("", 0) + 826380033;
      result = new Object[1];
      decrypt(keyByte, offset, index, keyShort, mask, result);
      TEXT_5 = ((String) result[0]).intern();

      keyByte = (byte) (-1 - MotionEvent.axisFromString(""));
      offset = -95 - ImageFormat.getBitsPerPixel(0);
      index = 1510064608 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      keyShort = (short) (91 - Drawable.resolveOpacity(0, 0));
      minVolume = AudioTrack.getMinVolume();
      mask = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 826380092;
      result = new Object[1];
      decrypt(keyByte, offset, index, keyShort, mask, result);
      TEXT_6 = ((String) result[0]).intern();

      keyByte = (byte) (TextUtils.indexOf("", '0', 0) + 1);
      offset = TextUtils.indexOf("", "", 0) - 94;
      index = 1510064613 - TextUtils.indexOf("", '0', 0);
      keyShort = (short) (-50 - (ViewConfiguration.getJumpTapTimeout() >> 16));
      mask = 826380101 - TextUtils.lastIndexOf("", '0', 0, 0);
      result = new Object[1];
      decrypt(keyByte, offset, index, keyShort, mask, result);
      TEXT_7 = ((String) result[0]).intern();

      // keySequenceA keeps its default 0, so this sets keySequenceB to (0 + 61) % 128 = 61.
      keySequenceB = (keySequenceA + 61) % 128;
    }

    /**
     * Public, so a later call resets the key fields and allocates a new byteTable with the same
     * contents.
     */
    public static void initTables() {
      keyOffset = 423165861;
      keyBase = -1127824937;
      keyMask = 1920512187;
      byteTable = new byte[]{32, -102, -85, -112, -106, -100, -104, 47, -76, 47, 6, 47, -52, 47, -121, 35, 20, 34, 38, 18, 45, 45, -65, -91, -82};
    }

    /**
     * Decodes one string from the cipher tables and stores it in result[0].
     */
    private static void decrypt(byte keyByte, int offset, int index, short keyShort, int mask, Object[] result) {
      // Any Throwable, including checked exceptions raised by reflection, is rethrown via
      // sneakyThrow, so the method needs no throws clause.
      try {
        // helper carries the read position, count and the current and previous characters between
        // this method and the reflected x.
        CipherState helper = new CipherState();
        StringBuilder sb = new StringBuilder();

        // The first reflected t(offset, keyBase) yields state; a result of -1 selects the table
        // path below, and any other value is used directly as the character count.
        int callerId = keyBase;
        int state;
        try {
          Object[] args = new Object[2];
          args[1] = callerId;
          args[0] = offset;
          // Methods are cached by integer key, so resolveClass and getMethod run only on a cache
          // miss; this key is shared with the second t lookup below.
          Map<Integer, Object> cache = ClassResolver.methodCache;
          Object method = cache.get(1135783288);
          if (method == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            int classId = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 93;
            int classOffset = TextUtils.getOffsetBefore("", 0) + 245;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // getMethod finds only public methods, and invoke with a null receiver requires t to
            // be static, so the resolved class must declare a public static t(int, int).
            Class<?> type = (Class<?>) ClassResolver.resolveClass(classId, classOffset,
                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            Class<?>[] parameterTypes = new Class[2];
            parameterTypes[1] = parameterTypes[0] = int.class;
            method = type.getMethod("t", parameterTypes);
            cache.put(1135783288, method);
          }
          state = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        boolean mode = state == -1;
        if (mode) {
          // With indexState at its start value 1, this sets seed to (1 + 57) % 128 = 58.
          seed = (indexState + 57) % 128;
        } else {
          indexState = (seed + 87) % 128;
        }
        if (mode) {
          int next = seed + 91;
          indexState = next % 128;
          if (next % 2 != 0) {
            throw null;
          }
          // Each byteTable entry goes through the reflected y(int) into a new array; table then
          // points at that copy, while byteTable itself stays unchanged.
          byte[] table = byteTable;
          if (table != null) {
            int length = table.length;
            byte[] decoded = new byte[length];
            for (int i = 0; i < length; i++) {
              byte value = table[i];
              byte decodedByte;
              try {
                Object[] args = {(int) value};
                Map<Integer, Object> cache = ClassResolver.methodCache;
                Object method = cache.get(503966910);
                if (method == null) {
                  method = ((Class<?>) ClassResolver.resolveClass(83 - View.MeasureSpec.makeMeasureSpec(0, 0),
                          498 - Drawable.resolveOpacity(0, 0),
                          (char) View.resolveSizeAndState(0, 0, 0))).getMethod("y", int.class);
                  cache.put(503966910, method);
                }
                decodedByte = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              decoded[i] = decodedByte;
            }
            table = decoded;
          }
          // The second t call maps index and keyOffset to a position in byteTable; the byte read
          // there becomes the output length.
          if (table != null) {
            byte[] original = byteTable;
            int offsetKey = keyOffset;
            int decodedIndex;
            try {
              Object[] args = new Object[2];
              args[1] = offsetKey;
              args[0] = index;
              Map<Integer, Object> cache = ClassResolver.methodCache;
              Object method = cache.get(1135783288);
              if (method == null) {
                int classId = 94 - TextUtils.getOffsetAfter("", 0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                float maxVolume = AudioTrack.getMaxVolume();
                Class<?> type = (Class<?>) ClassResolver.resolveClass(classId,
                        246 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                Class<?>[] parameterTypes = new Class[2];
                parameterTypes[1] = parameterTypes[0] = int.class;
                method = type.getMethod("t", parameterTypes);
                cache.put(1135783288, method);
              }
              decodedIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // XOR widens the byte to long, and the casts back to int and byte keep only the low
            // eight bits. Adding keyBase, reduced the same way, then gives state.
            state = (byte) ((byte) (int) (original[decodedIndex] ^ 0x4c533256bcc6c18aL)
                    + (int) (keyBase ^ 0x4c533256bcc6c18aL));
          } else {
            state = (short) ((short) (int) (shortTable[index + (int) (keyOffset ^ 0x4c533256bcc6c18aL)]
                    ^ 0x4c533256bcc6c18aL) + (int) (keyBase ^ 0x4c533256bcc6c18aL));
            indexState = (seed + 39) % 128;
          }
        }
        // A state of zero or below appends nothing, so result[0] gets an empty string.
        if (state > 0) {
          int next = indexState + 83;
          seed = next % 128;
          int start;
          int extra;
          // The parity of next chooses one of two formulas for the start position; either way, 1
          // is added when mode is true.
          if (next % 2 != 0) {
            start = (index * state >>> 3) * (int) (keyOffset & 0x4c533256bcc6c18aL);
            extra = mode ? 1 : 0;
          } else {
            start = index + state - 2 + (int) (keyOffset ^ 0x4c533256bcc6c18aL);
            extra = mode ? 1 : 0;
          }
          helper.position = start + extra;
          int maskKey = keyMask;
          Object appended;
          try {
            // x receives helper, mask, keyMask and sb. Its return value is cast to StringBuilder
            // and given helper.current, so any other return type causes a ClassCastException.
            Object[] args = new Object[4];
            args[3] = sb;
            args[2] = maskKey;
            args[1] = mask;
            args[0] = helper;
            Map<Integer, Object> cache = ClassResolver.methodCache;
            Object method = cache.get(-1760886458);
            if (method == null) {
              int classId = View.MeasureSpec.getSize(0) + 83;
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class<?> type = (Class<?>) ClassResolver.resolveClass(classId,
                      (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 499,
                      (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
              Class<?>[] parameterTypes = new Class[4];
              parameterTypes[0] = Object.class;
              parameterTypes[2] = parameterTypes[1] = int.class;
              parameterTypes[3] = Object.class;
              method = type.getMethod("x", parameterTypes);
              cache.put(-1760886458, method);
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          ((StringBuilder) appended).append(helper.current);
          // Each following character is previous plus a decoded delta, so previous must be updated
          // after every append.
          helper.previous = helper.current;
          byte[] table = byteTable;
          if (table != null) {
            int length = table.length;
            byte[] decoded = new byte[length];
            int i = 0;
            while (i < length) {
              int step = indexState + 107;
              seed = step % 128;
              if (step % 2 == 0) {
                decoded[i] = (byte) (int) (table[i] ^ 0x4c533256bcc6c18aL);
                i++;
                continue;
              }
              decoded[i] = (byte) (int) (table[i] % 5499794918065226122L);
              i--;
            }
            table = decoded;
          }
          // Only whether table is non-null is kept; the loop reads byteTable directly, not the
          // copies made above.
          boolean fromBytes = table != null;
          // count starts at 1 because one character has already been appended, so the loop adds
          // state - 1 more; for example, state 5 yields 5 characters.
          helper.count = 1;
          while (helper.count < state) {
            if (fromBytes) {
              // Reads backwards, decrementing position after each read; a start position outside
              // byteTable throws ArrayIndexOutOfBoundsException.
              byte encoded = (byte) (int) (byteTable[helper.position--] ^ 0x4c533256bcc6c18aL);
              // (encoded + keyShort) is cast to byte and then XORed with keyByte, giving a
              // possibly negative int that is added to previous; the char cast wraps modulo 65536.
              helper.current = (char) (helper.previous + ((byte) (encoded + keyShort) ^ keyByte));
            } else {
              short encoded = (short) (int) (shortTable[helper.position--] ^ 0x4c533256bcc6c18aL);
              helper.current = (char) (helper.previous + ((short) (encoded + keyShort) ^ keyByte));
            }
            sb.append(helper.current);
            helper.previous = helper.current;
            helper.count++;
          }
        }
        // The builder's content becomes the single result, empty if nothing was appended.
        result[0] = sb.toString();
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    /**
     * The cast to T is unchecked and erased, so the throwable passes through unchanged while the
     * compiler treats it as unchecked; the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

  }
}
