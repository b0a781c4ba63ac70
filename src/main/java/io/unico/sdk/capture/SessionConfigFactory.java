package io.unico.sdk.capture;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SessionConfigFactory {
  private static int cycleSeed = 1;
  private static int cycleIndex = 0;

  private static int[] keyTable =
      new int[] { -1056423636, 305203189, 1699254460, -973882291, -1963122973, -1891503856, -1769535525, 501055190, -1054217471, 784134695, 1611376374, 528335606, -1818831072, 319489553, 467133844, 2120635299, 1781692608, -505976603 };

  /**
   * Only the encoded key has a fallback. The other fields are copied from the settings as they
   * are, and sdkStatus is always DEFAULT, whatever the settings hold.
   */
  @NotNull
  public static SessionConfig buildConfig(
      @NotNull SessionSettings delegate) {
    String encodedKeyBase64 = delegate.getEncodedKeyBase64();
    // With no encoded key in the settings, the built-in value decoded here is used. The result is
    // interned, so repeated builds share one String instance.
    if (encodedKeyBase64 == null) {
      int[] decryptValue = new int[] { -1550519769, 1751854247, -1537382975, -1921487350, 1710533989, 338977933 };
      Object[] decoded = new Object[1];
      // The length is computed at run time from a platform call. It must not exceed
      // decryptValue.length * 2, the size of the decode output buffer.
      decode(decryptValue, 11 - ExpandableListView.getPackedPositionChild(0L), decoded);
      encodedKeyBase64 = ((String) decoded[0]).intern();
    }
    String deviceKeyIdentifier = delegate.getDeviceKeyIdentifier();
    String hashedDevKey = delegate.getHashedDevKey();
    SdkStatus sdkStatus = SdkStatus.DEFAULT;
    String userAgent = delegate.getUserAgent();
    String faceTecDeviceKeyIdentifier = delegate.getFaceTecDeviceKeyIdentifier();
    String externalTag = delegate.getExternalTag();
    String jwt = delegate.getJwt();
    String clientInfo = delegate.getClientInfo();
    String developerKey = delegate.getDeveloperKey();

    return new SessionConfig(encodedKeyBase64, deviceKeyIdentifier, hashedDevKey, sdkStatus, userAgent, faceTecDeviceKeyIdentifier, externalTag, jwt, clientInfo, developerKey);
  }

  // Block cipher over pairs of ints; the round helpers are resolved reflectively and cached.
  private static void decode(
      int[] value, int length, Object[] dest) {
    try {
      CipherState state = new CipherState();
      char[] block = new char[4];
      char[] output = new char[value.length * 2];
      int[] lookupTable = keyTable;
      if (lookupTable != null) {
        int tableLength = lookupTable.length;
        int[] decodedTable = new int[tableLength];
        for (int i = 0; i < tableLength; i++) {
          int entry = lookupTable[i];
          int decodedEntry;
          try {
            Object[] args = {entry};
            // Each reflected Method is looked up once and cached under a fixed integer id. Later
            // calls in this process reuse the same instance.
            Map<Integer, Object> methodCache = DynamicLoader.methodCache;
            Object method = methodCache.get(503847746);
            if (method == null) {
              method = ((Class) DynamicLoader.loadClass(TextUtils.lastIndexOf("",
                  '0', 0, 0) + 84, (byte) KeyEvent.getModifierMetaStateMask() + 499,
                  (char) View.resolveSize(0, 0))).getMethod("u", int.class);
              methodCache.put(503847746, method);
            }
            decodedEntry = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedTable[i] = decodedEntry;
        }
        lookupTable = decodedTable;
      }
      // The key must hold at least 18 entries: 16 are used by the rounds and two more at key[16]
      // and key[17] in the final step.
      int keyLength = lookupTable.length;
      int[] key = new int[keyLength];
      int[] rawTable = keyTable;
      // Each keyTable entry is passed through the reflected "u" method on every call. keyTable
      // itself is never modified.
      if ((rawTable != null ? 1 : 0) == 1) {
        int rawLength = rawTable.length;
        int[] decodedRaw = new int[rawLength];
        int j = 0;
        while (true) {
          if ((j < rawLength ? 70 : 30) != 70) {
            rawTable = decodedRaw;
            break;
          }
          int step = cycleSeed + 79;
          cycleIndex = step % 128;
          int parity = step % 2;
          int entry = rawTable[j];
          int decodedEntry;
          try {
            Object[] args = {entry};
            Map<Integer, Object> methodCache = DynamicLoader.methodCache;
            Object method = methodCache.get(503847746);
            if (method == null) {
              int classId = Gravity.getAbsoluteGravity(0, 0) + 83;
              int offset = 498 - View.MeasureSpec.getSize(0);
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              method = ((Class) DynamicLoader.loadClass(classId, offset,
                  (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                  .getMethod("u", int.class);
              methodCache.put(503847746, method);
            }
            decodedEntry = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedRaw[j] = decodedEntry;
          j++;
        }
      }
      System.arraycopy(rawTable, 0, key, 0, keyLength);
      state.index = 0;
      // The loop reads state.index but never increments it. It ends only when the calls that
      // receive state move the index past value.length.
      while (true) {
        int index = state.index;
        if (index < value.length) {
          int first = value[index];
          // Each pair of ints is split into four 16-bit chars. The top halves form state.left and
          // state.right, and the bottom halves are cut off by the char casts.
          char c0 = block[0] = (char) (first >> 16);
          char c1 = block[1] = (char) first;
          char c2 = block[2] = (char) (value[index + 1] >> 16);
          index++;
          char c3 = block[3] = (char) value[index];
          state.left = (c0 << 16) + c1;
          state.right = (c2 << 16) + c3;
          CipherState.processTable(key);
          int step = cycleSeed + 47;
          cycleIndex = step % 128;
          int parity = step % 2;
          int round = 0;
          // Feistel rounds. Each round mixes a key entry into left, then swaps the halves, and the
          // reflected "v" result becomes the new right.
          while ((round < 16 ? 0 : 1) != 1) {
            int roundStep = cycleSeed + 7;
            cycleIndex = roundStep % 128;
            if (roundStep % 2 != 0) {
              int mixed = CipherState.roundFunction(state.left &= key[round]);
              int result;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Map<Integer, Object> methodCache = DynamicLoader.methodCache;
                Object method = methodCache.get(-1434682580);
                if (method == null) {
                  int classId = 51 - TextUtils.lastIndexOf("", '0', 0, 0);
                  float maxVolume = AudioTrack.getMaxVolume();
                  method = ((Class) DynamicLoader.loadClass(classId,
                      (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1052,
                      (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 27369)))
                      .getMethod("v", Object.class, int.class, Object.class, Object.class);
                  methodCache.put(-1434682580, method);
                }
                result = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              state.left = state.right;
              state.right = result;
              round += 9;
              continue;
            }
            int mixed = CipherState.roundFunction(state.left ^= key[round]);
            int result;
            try {
              Object[] args = new Object[4];
              args[3] = state;
              args[2] = state;
              args[1] = mixed;
              args[0] = state;
              Map<Integer, Object> methodCache = DynamicLoader.methodCache;
              Object method = methodCache.get(-1434682580);
              if (method == null) {
                method = ((Class) DynamicLoader.loadClass(View.resolveSize(0, 0)
                    + 52, 1053 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) (27369 - TextUtils.getOffsetAfter("", 0))))
                    .getMethod("v", Object.class, int.class, Object.class, Object.class);
                methodCache.put(-1434682580, method);
              }
              result = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            state.left = state.right;
            state.right = result;
            round++;
          }
          // After the rounds, the halves are swapped back and whitened with key[16] and key[17].
          // Then the four output chars are taken, high 16 bits first.
          int left = state.left;
          int right = state.right;
          int newRight = left ^ key[16];
          state.right = newRight;
          int newLeft = right ^ key[17];
          state.left = newLeft;
          block[0] = (char) (newLeft >>> 16);
          block[1] = (char) newLeft;
          block[2] = (char) (newRight >>> 16);
          block[3] = (char) newRight;
          CipherState.processTable(key);
          // Four chars are written starting at index * 2, so output must have at least index * 2 +
          // 4 slots.
          int outIndex = state.index;
          output[outIndex * 2] = block[0];
          output[outIndex * 2 + 1] = block[1];
          output[outIndex * 2 + 2] = block[2];
          output[outIndex * 2 + 3] = block[3];
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Map<Integer, Object> methodCache = DynamicLoader.methodCache;
            Object method = methodCache.get(1033412261);
            if (method == null) {
              method = ((Class) DynamicLoader.loadClass(52
                  - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                  1156 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                  (char) (11713 - Color.blue(0)))).getMethod("w", Object.class, Object.class);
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
        dest[0] = new String(output, 0, length);
        return;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
