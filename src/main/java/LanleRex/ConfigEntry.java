/*
 * Holds one named setting, with a title, type, subType, int value and enabled flag, and turns its
 * name, title, value and enabled flag into a JSONObject. Each JSON key is built at run time by
 * decodeString, which runs every char through two reflectively loaded methods cached in
 * ReflectiveLoader.methodCache and leaves the result in a one-slot array. The getters, setEnabled
 * and toJson also update the static counters accessCounter and accessState. All instances share
 * these counters without synchronization, and they do not affect any returned value.
 */
package LanleRex;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigEntry {
   private String name;
   private String title;
   private int type;
   private int subType = 0;
   private int value;
   private boolean enabled = false;
   
   /**
    * Lint requires callers of this constructor to run on API level 23 or higher; the four-argument
    * constructor has no such marker and leaves subType at 0.
    */
   @RequiresApi(api = 23)
   public ConfigEntry(String name, String title, int type, int subType, int value) {
      this.name = name;
      this.title = title;
      this.type = type;
      this.subType = subType;
      this.value = value;
   }
   
   public ConfigEntry(String name, String title, int type, int value) {
      this.name = name;
      this.title = title;
      this.type = type;
      this.value = value;
   }
   
   public void setEnabled(boolean enabled) {
      int base = accessCounter;
      int step = base + 53;
      accessState = step % 128;
      int parity = step % 2;
      // This assignment is the method's only effect on the instance; the other lines touch only
      // the static counters.
      this.enabled = enabled;
      int nextStep = base + 17;
      accessState = nextStep % 128;
      if ((nextStep % 2 != 0 ? 9 : 76) != 9) {
         return;
      }
      int trap = 91 / 0;
   }
   
   public String getName() {
      // Reads accessCounter and writes accessState; neither affects the name returned.
      int base = accessCounter;
      int step = base + 37;
      accessState = step % 128;
      int parity = step % 2;
      String result = this.name;
      int nextStep = base + 91;
      accessState = nextStep % 128;
      int nextParity = nextStep % 2;
      return result;
   }
   
   public String getTitle() {
      // Reads accessState and writes accessCounter, the reverse of getName; the title is returned
      // unchanged.
      int base = accessState;
      int step = base + 75;
      accessCounter = step % 128;
      int parity = step % 2;
      String result = this.title;
      int nextStep = base + 23;
      accessCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      return result;
   }
   
   public JSONObject toJson() {
      JSONObject json;
      try {
         // A fresh object is built on every call, so later changes to the entry do not show up in
         // an earlier result.
         json = new JSONObject();
         Object[] nameKey = new Object[1];
         // The key argument is a framework call result plus a constant. decodeString leaves the
         // key string in nameKey[0], which is then cast and interned.
         decodeString("", AndroidCharacter.getMirror('0') + 65005, nameKey);
         json.put(((String) nameKey[0]).intern(), this.name);
         Object[] titleKey = new Object[1];
         decodeString("", View.MeasureSpec.getMode(0) + 39929, titleKey);
         json.put(((String) titleKey[0]).intern(), this.title);
         Object[] valueKey = new Object[1];
         decodeString("", 63179 - (android.os.Process.myTid() >> 22), valueKey);
         json.put(((String) valueKey[0]).intern(), this.value);
         // The sign of this length, -1, 0 or 1, is added to the key used for the enabled field.
         float origin = PointF.length(0.0F, 0.0F);
         Object[] enabledKey = new Object[1];
         decodeString("", (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 8719, enabledKey);
         json.put(((String) enabledKey[0]).intern(), this.enabled);
      } catch (JSONException e) {
         // put declares a checked JSONException; it is rethrown wrapped in a RuntimeException, so
         // toJson declares none.
         throw new RuntimeException(e);
      }
      // Updates accessCounter from accessState after the object is built; this does not affect the
      // result.
      int step = accessState + 123;
      accessCounter = step % 128;
      int parity = step % 2;
      return json;
   }

   // Counters of the obfuscated control flow; the checks made on them never fire.
   private static int decodeCounter;

   private static int decodeState = 1;

   /**
    * Read by getName and setEnabled, and written by getTitle and toJson.
    */
   private static int accessCounter = 1;

   /**
    * Written by setEnabled and getName, and read by getTitle and toJson.
    */
   private static int accessState;

   /**
    * Combined with a fixed constant and XORed into each decoded value; it is not final, so any
    * write changes every later decode.
    */
   private static long decodeMask = -1490491842296135040L;

   // Decodes an obfuscated string through reflectively loaded transforms and stores it in out[0].
   private static void decodeString(String encoded, int key, Object[] out) {
      try {
         int step = decodeCounter + 111;
         decodeState = step % 128;
         Object chars;
         toChars: {
            if ((step % 2 == 0 ? 33 : 60) != 60) {
               int trap = 71 / 0;
               if ((encoded != null ? 0 : 1) == 1) {
                  chars = encoded;
                  break toChars;
               }
            } else if (encoded == null) {
               chars = encoded;
               break toChars;
            }
            chars = encoded.toCharArray();
            int nextStep = decodeCounter + 59;
            decodeState = nextStep % 128;
            int parity = nextStep % 2;
         }
         // A null input passes through as null, so source.length throws NullPointerException,
         // which propagates through the outer catch.
         char[] source = (char[]) chars;
         CharCursor cursor = new CharCursor();
         cursor.key = key;
         int length = source.length;
         // Holds one long per input char; the first pass fills it and the second narrows each
         // entry to a char.
         long[] decoded = new long[length];
         cursor.index = 0;
         // cursor.index changes only inside the invoked methods, so this loop ends only when the
         // second method moves it past the end.
         while (true) {
            int position = cursor.index;
            if (position < source.length) {
               char current = source[position];
               Map<Integer, Object> cache;
               long transformed;
               try {
                  Object[] args = new Object[3];
                  args[2] = cursor;
                  args[1] = cursor;
                  args[0] = (int) current;
                  cache = ReflectiveLoader.methodCache;
                  // Methods are cached under a fixed int key. The first use loads the class
                  // through ReflectiveLoader.loadClass with arguments computed from framework
                  // calls; later uses take the cached Method.
                  Object method = cache.get(907895243);
                  if (method == null) {
                     char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                     int classOffset = (KeyEvent.getMaxKeyCode() >> 16) + 56;
                     float zero = TypedValue.complexToFloat(0);
                     method = ((Class) ReflectiveLoader.loadClass(classKey, classOffset,
                           (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 56))
                           .getMethod("", int.class, Object.class, Object.class);
                     cache.put(907895243, method);
                  }
                  // Invoked as a static method with the char code and the cursor twice; its result
                  // must be a Long, or the cast throws ClassCastException.
                  transformed = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                  // passes on the invoked method's own exception.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               decoded[position] = transformed ^ (decodeMask ^ 0xf6f182b29f4fc44fL);
               try {
                  Object[] args = new Object[2];
                  args[1] = cursor;
                  args[0] = cursor;
                  Object method = cache.get(-104259046);
                  if (method == null) {
                     method = ((Class) ReflectiveLoader.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                           + 64841), (ViewConfiguration.getScrollBarSize() >> 8) + 135,
                           22 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                     cache.put(-104259046, method);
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
            // In the second pass, each long is narrowed to its low 16 bits, so 0x10041 becomes the
            // char 0x41.
            char[] result = new char[length];
            // Reset so the second pass starts again at the first char.
            cursor.index = 0;
            while (true) {
               int outIndex = cursor.index;
               if (outIndex < source.length) {
                  int loopStep = decodeCounter + 43;
                  decodeState = loopStep % 128;
                  if (loopStep % 2 == 0) {
                     result[outIndex] = (char) (int) decoded[outIndex];
                     try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map<Integer, Object> cache = ReflectiveLoader.methodCache;
                        Object method = cache.get(-104259046);
                        if (method == null) {
                           long uptime = SystemClock.elapsedRealtime();
                           method = ((Class) ReflectiveLoader.loadClass((char) (64842
                                 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                 135 - Color.blue(0), Color.blue(0) + 22))
                                 .getMethod("", Object.class, Object.class);
                           cache.put(-104259046, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     int trap = 50 / 0;
                     continue;
                  }
                  result[outIndex] = (char) (int) decoded[outIndex];
                  try {
                     Object[] args = new Object[2];
                     args[1] = cursor;
                     args[0] = cursor;
                     Map<Integer, Object> cache = ReflectiveLoader.methodCache;
                     Object method = cache.get(-104259046);
                     if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char classKey = (char) (64841 - (degrees > 0.0 ? 1
                              : degrees == 0.0 ? 0 : -1));
                        int classOffset = TextUtils.getTrimmedLength("") + 135;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectiveLoader.loadClass(classKey, classOffset,
                              22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                              .getMethod("", Object.class, Object.class);
                        cache.put(-104259046, method);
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
               // The text goes into out[0] rather than a return value; toJson casts and interns
               // it.
               out[0] = new String(result);
               return;
            }
         }
      } catch (Throwable thrown) {
         // rethrow lets any caught Throwable, checked or not, leave this method unchanged even
         // though the method declares none.
         throw rethrow(thrown);
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
