package io.unico.sdk.capture;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Decodes int arrays into strings with the key table below. formatRequest stores a value under one
 * decoded key before formatting.
 */
public final class RequestFormatter extends QueryFormatter {
  private static int decodeState;
  private static int decodeCounter = 1;
  private static int[] cipherKey;
  private static int callCounter = 1;
  @NotNull
  private static final String mapKey;
  @NotNull
  private static RequestFormatter INSTANCE;
  private static int callState;

  static {
    // Must run before decode(): decode reads cipherKey, and the decode call just below needs it
    // filled.
    initCipherKey();
    int[] encoded = {2101037991, 1123857973, 1667343510, -649080294};
    // myPid() >> 22 is 0 for any pid below 4194304, so length is 7 for those pids.
    int length = (android.os.Process.myPid() >> 22) + 7;
    Object[] result = new Object[1];
    // Four encoded ints decode to 8 chars, and length 7 keeps the first 7.
    decode(encoded, length, result);
    // intern() returns the canonical instance, so the equal key decoded in formatRequest is the
    // same string.
    mapKey = ((String) result[0]).intern();
    INSTANCE = new RequestFormatter();
    int counter = callCounter + 63;
    callState = counter % 128;
    int parity = counter % 2;
  }

  private RequestFormatter() {
  }

  /**
   * Replaces the table with a new array. decode needs at least 18 entries: 16 round keys plus
   * indices 16 and 17, used after the rounds.
   */
  public static void initCipherKey() {
    cipherKey = new int[]{561794979, -1902516254, -770187593, -1048715488, 420891628, 1319178218, 607177605, -1388515884, 1189020942, 2054273349, 187351225, 2063969025, 994370606, -414129542, 1579814295, -545025814, -1625130726, 1370032630};
  }

  @JvmStatic
  @Nullable
  public static final String formatRequest(@NotNull Map<String, Object> map, @NotNull RequestSpec spec) {
    int counter = callCounter + 113;
    callState = counter % 128;
    int parity = counter % 2;
    String template = spec.getTemplate();
    // These are the same encoded words as the static initializer, so the key matches mapKey
    // whenever both lengths are equal.
    int[] encoded = {2101037991, 1123857973, 1667343510, -649080294};
    int length = 7 - KeyEvent.normalizeMetaState(0);
    Object[] result = new Object[1];
    decode(encoded, length, result);
    map.put(((String) result[0]).intern(), spec.getValue());
    String formatted = QueryFormatter.format(template, map);
    int counter2 = callCounter + 65;
    callState = counter2 % 128;
    int parity2 = counter2 % 2;
    return formatted;
  }

  // Decrypts the encoded ints block by block with a 16-round Feistel scheme and stores the string in result[0].
  private static void decode(int[] encoded, int length, Object[] result) {
    try {
      CipherState state = new CipherState();
      char[] block = new char[4];
      char[] output = new char[encoded.length * 2];
      int[] keys = RequestFormatter.cipherKey;
      // If cipherKey is null, keys.length below throws, and the exception leaves through rethrow.
      if ((keys != null ? 1 : 0) == 1) {
        int keyLength = keys.length;
        int[] transformed = new int[keyLength];
        for (int index = 0; index < keyLength; index++) {
          int value = keys[index];
          int intValue;
          try {
            Object[] args = {value};
            Map<Integer, Object> methodCache = ReflectionCache.methodCache;
            // The reflected method is looked up once, then reused from the shared cache.
            Object method = methodCache.get(503847746);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1
                  : scrollFriction == 0.0F ? 0 : -1) + 82, TextUtils.indexOf("", '0', 0, 0) + 499,
                  (char) (AndroidCharacter.getMirror('0') - 48))).getMethod("u", int.class);
              methodCache.put(503847746, method);
            }
            intValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps target exceptions; unwrapping rethrows the exception the invoked
            // method itself threw.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          transformed[index] = intValue;
        }
        // Only the length of this copy is used below, to size roundKeys.
        keys = transformed;
      }
      int keyCount = keys.length;
      int[] roundKeys = new int[keyCount];
      int[] sourceKeys = RequestFormatter.cipherKey;
      if (sourceKeys != null) {
        int sourceLength = sourceKeys.length;
        int[] decodedKeys = new int[sourceLength];
        int index = 0;
        while ((index < sourceLength ? 90 : 88) != 88) {
          // decodeCounter is never written in this class, so counter is 94 and the else branch,
          // which advances index, runs.
          int counter = decodeCounter + 93;
          decodeState = counter % 128;
          if (counter % 2 != 0) {
            int value = sourceKeys[index];
            int intValue;
            try {
              Object[] args = {value};
              Map<Integer, Object> methodCache = ReflectionCache.methodCache;
              Object method = methodCache.get(503847746);
              if (method == null) {
                int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 83;
                int classOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 498;
                float pointLength = PointF.length(0.0F, 0.0F);
                method = ((Class) ReflectionCache.loadClass(classIndex, classOffset,
                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                    .getMethod("u", int.class);
                methodCache.put(503847746, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decodedKeys[index] = intValue;
            index += 0;
          } else {
            int value = sourceKeys[index];
            int intValue;
            try {
              Object[] args = {value};
              Map<Integer, Object> methodCache = ReflectionCache.methodCache;
              Object method = methodCache.get(503847746);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(83 - Color.red(0),
                    498 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (char) (android.os.Process.myPid() >> 22))).getMethod("u", int.class);
                methodCache.put(503847746, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decodedKeys[index] = intValue;
            index++;
          }
        }
        sourceKeys = decodedKeys;
      }
      // roundKeys is a fresh array, so whatever permuteKey does to it leaves cipherKey unchanged.
      System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
      state.index = 0;
      while (true) {
        int position = state.index;
        // The loop ends only when state.index reaches encoded.length. encoded.length must be even
        // because each block reads two ints.
        if ((position < encoded.length ? 35 : 97) != 97) {
          int word = encoded[position];
          char leftHigh = block[0] = (char) (word >> 16);
          char leftLow = block[1] = (char) word;
          char rightHigh = block[2] = (char) (encoded[position + 1] >> 16);
          position++;
          char rightLow = block[3] = (char) encoded[position];
          // chars are unsigned, so recombining restores the word: 0x00010002 splits into 1 and 2
          // and rebuilds 0x00010002.
          state.left = (leftHigh << 16) + leftLow;
          state.right = (rightHigh << 16) + rightLow;
          CipherState.permuteKey(roundKeys);
          // Sixteen rounds use roundKeys[0..15]. Each round mixes left, computes a new right
          // reflectively, then swaps the halves.
          for (int round = 0; round < 16; round++) {
            int mixed = CipherState.mix(state.left ^= roundKeys[round]);
            int intValue;
            try {
              Object[] args = new Object[4];
              args[3] = state;
              args[2] = state;
              args[1] = mixed;
              args[0] = state;
              Map<Integer, Object> methodCache = ReflectionCache.methodCache;
              Object method = methodCache.get(-1434682580);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(52
                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    1053 - View.resolveSizeAndState(0, 0, 0),
                    (char) (27369 - Color.argb(0, 0, 0, 0))))
                    .getMethod("v", Object.class, int.class, Object.class, Object.class);
                methodCache.put(-1434682580, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            state.left = state.right;
            state.right = intValue;
          }
          int left = state.left;
          int right = state.right;
          // After the rounds the halves swap and are whitened with roundKeys[16] and
          // roundKeys[17].
          int newRight = left ^ roundKeys[16];
          state.right = newRight;
          int newLeft = right ^ roundKeys[17];
          state.left = newLeft;
          block[0] = (char) (newLeft >>> 16);
          block[1] = (char) newLeft;
          block[2] = (char) (newRight >>> 16);
          block[3] = (char) newRight;
          CipherState.permuteKey(roundKeys);
          int blockIndex = state.index;
          // This writes output[2*index .. 2*index+3]. With 4 ints and index stepping by 2, blocks
          // fill 0..3 and 4..7.
          output[blockIndex * 2] = block[0];
          output[blockIndex * 2 + 1] = block[1];
          output[blockIndex * 2 + 2] = block[2];
          output[blockIndex * 2 + 3] = block[3];
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Map<Integer, Object> methodCache = ReflectionCache.methodCache;
            Object method = methodCache.get(1033412261);
            if (method == null) {
              int classIndex = 52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              method = ((Class) ReflectionCache.loadClass(classIndex,
                  1157 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                  (char) (View.MeasureSpec.getMode(0) + 11713)))
                  .getMethod("w", Object.class, Object.class);
              methodCache.put(1033412261, method);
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
        // length must not exceed encoded.length * 2, or the String constructor throws
        // StringIndexOutOfBoundsException.
        String decoded = new String(output, 0, length);
        int counter = decodeCounter + 83;
        decodeState = counter % 128;
        int parity = counter % 2;
        result[0] = decoded;
        return;
      }
    } catch (Throwable thrown) {
      // This lets checked exceptions from the reflective calls escape a method with no throws
      // clause.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable propagates unchanged. The return
    // type allows "throw rethrow(...)".
    throw (T) thrown;
  }
}
