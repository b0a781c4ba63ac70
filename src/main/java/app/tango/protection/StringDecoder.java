/*
 * Turns an encoded character table into interned map keys. decodeString passes every char of the
 * shared table through a reflectively resolved helper and cuts a slice out of the result. It can
 * rewrite that slice position by position against a key string, then reverse and shift it, and
 * stores the string in out[0]. create and loadEntry use that string as a key when filling a
 * MapBuilder. Resolved Method objects are cached in ReflectionCache.methods by integer id, so each
 * id is looked up at most once.
 */
package app.tango.protection;

import LanleRex.ComposeUtilsKt;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class StringDecoder {
   private static int nextSeedA = 0;
   private static int nextSeedB = 1;
   private static int seedC = 1;
   private static int seedD = 0;
   /**
    * decodeString decodes every element of this table on every call, so its length sets the work
    * per call and bounds the slice copied from it.
    */
   private static char[] encodedChars = new char[0];

   // Decodes a string through reflectively loaded helper methods; the result is stored in out[0].
   private static void decodeString(boolean reverse, String encodedString, int[] offsetValues, Object[] out) {
      try {
         // A null encodedString leaves destKeySig null, which skips the per-position pass.
         // ISO-8859-1 gives one byte per char, so destKeySig must have at least length entries.
         byte[] destKeySig = (byte[])(encodedString != null ? encodedString.getBytes("ISO-8859-1") : encodedString);
         IndexHolder offsetCtx = new IndexHolder();
         int i = 0;
         // offsetValues holds four values: the slice start, the slice length, an amount subtracted
         // from each char, and a split point.
         int range = offsetValues[0];
         int length = offsetValues[1];
         int offset = offsetValues[2];
         int subset = offsetValues[3];
         char[] charArray = encodedChars;
         if (charArray != null) {
            int charCount = charArray.length;
            char[] result = new char[charCount];

            while(i < charCount) {
               int seed = nextSeedA + 29;
               nextSeedB = seed % 128;
               int parity = seed % 2;
               char keyByte = charArray[i];
               char decoded;
               try {
                  Object[] args = {(int) keyByte};
                  Map<Integer, Object> cache = ReflectionCache.methods;
                  // On a cache miss the method is resolved once and stored under the same id, so
                  // later calls skip class loading.
                  Object method = cache.get(76239099);
                  if (method == null) {
                     method = ((Class<?>) ReflectionCache.loadClass(18 - TextUtils.indexOf("", '0', 0), TextUtils.indexOf("", '0') + 1652, (char)(8182 - Color.argb(0, 0, 0, 0)))).getMethod("", int.class);
                     cache.put(76239099, method);
                  }
                  decoded = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  // Invoke wraps the helper's own exception, so its cause is rethrown to surface
                  // the real failure rather than the reflection wrapper.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               result[i] = decoded;
               ++i;
            }

            // Only the local reference is replaced, so encodedChars keeps its original contents
            // for the next call.
            charArray = result;
         }

         char[] source = new char[length];
         // Throws if the start plus the length runs past the end of the decoded table.
         System.arraycopy(charArray, range, source, 0, length);
         if (destKeySig != null) {
            char[] cleanedBuf = new char[length];
            offsetCtx.index = 0;
            int seed = nextSeedB + 57;
            nextSeedA = seed % 128;
            int parity = seed % 2;
            // b carries the previously produced char into the next position's helper call; the
            // first position gets 0.
            char b = 0;

            while(offsetCtx.index < length) {
               int position = offsetCtx.index;
               // A key byte other than 1 selects one two-argument helper, and a key byte equal to
               // 1 selects another.
               if (destKeySig[position] != 1) {
                  char keyByte = source[position];
                  char decoded;
                  try {
                     Object[] args = new Object[2];
                     args[1] = (int) b;
                     args[0] = (int) keyByte;
                     Map<Integer, Object> cache = ReflectionCache.methods;
                     Object method = cache.get(-1999664948);
                     if (method == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(48 - TextUtils.indexOf("", ""), 2035 - Gravity.getAbsoluteGravity(0, 0), (char)(TextUtils.indexOf("", '0', 0) + 1));
                        method = decoderClass.getMethod("", int.class, int.class);
                        cache.put(-1999664948, method);
                     }
                     decoded = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  cleanedBuf[position] = decoded;
               } else {
                  int branchSeed = nextSeedA + 111;
                  nextSeedB = branchSeed % 128;
                  if (branchSeed % 2 == 0) {
                     char keyByte = source[position];
                     char decoded;
                     try {
                        Object[] args = new Object[2];
                        args[1] = (int) b;
                        args[0] = (int) keyByte;
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(76805615);
                        if (method == null) {
                           int classId = TextUtils.indexOf("", "", 0) + 19;
                           long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                           Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(classId, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1422, (char)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7168));
                           method = decoderClass.getMethod("", int.class, int.class);
                           cache.put(76805615, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     cleanedBuf[position] = decoded;
                     throw null;
                  }

                  // Here the key byte is 1 and branchSeed is odd. The char is produced by the
                  // helper cached under 76805615, the same id as the branch above.
                  char keyByte = source[position];
                  char decoded;
                  try {
                     Object[] args = new Object[2];
                     args[1] = (int) b;
                     args[0] = (int) keyByte;
                     Map<Integer, Object> cache = ReflectionCache.methods;
                     Object method = cache.get(76805615);
                     if (method == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 20, 1423 - Color.red(0), (char)((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7168));
                        method = decoderClass.getMethod("", int.class, int.class);
                        cache.put(76805615, method);
                     }
                     decoded = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  cleanedBuf[position] = decoded;
               }

               // Feeding the just-produced char back into the next call makes each output char
               // depend on the one before it.
               b = cleanedBuf[offsetCtx.index];
               // The helper advances offsetCtx.index.
               try {
                  Object[] args = new Object[2];
                  args[1] = offsetCtx;
                  args[0] = offsetCtx;
                  Map<Integer, Object> cache = ReflectionCache.methods;
                  Object method = cache.get(-5180952);
                  if (method == null) {
                     method = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0) + 34, 1442 - TextUtils.getCapsMode("", 0, 0), (char)(ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", Object.class, Object.class);
                     cache.put(-5180952, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            }

            // Later steps work on the rewritten slice instead of the raw copy.
            source = cleanedBuf;
         }

         if (subset > 0) {
            char[] buf = new char[length];
            ComposeUtilsKt.copyCharRanges(source, 0, buf, 0, length, length, subset, buf, 0, source, subset, buf, subset, source, 0);
            int seed = nextSeedA + 7;
            nextSeedB = seed % 128;
            int parity = seed % 2;
         }

         char[] resultArray;
         if (reverse) {
            char[] buf1 = new char[length];

            // Position i takes source[length - 1 - i]; for length 3, [x, y, z] becomes [z, y, x].
            // offsetCtx.index is reused as the loop counter.
            for(offsetCtx.index = 0; offsetCtx.index < length; ++offsetCtx.index) {
               buf1[offsetCtx.index] = source[length - offsetCtx.index - 1];
            }

            resultArray = buf1;
         } else {
            resultArray = source;
         }

         // The subtraction is done in place; when reverse is false, resultArray is source itself.
         // A char of 100 with offset 3 becomes 97.
         if (offset > 0) {
            for(offsetCtx.index = 0; offsetCtx.index < length; ++offsetCtx.index) {
               resultArray[offsetCtx.index] = (char)(resultArray[offsetCtx.index] - offsetValues[2]);
            }
         }

         out[0] = new String(resultArray);
      } catch (Throwable ex) {
         // The caught Throwable is passed on unchanged, checked or not, without being wrapped.
         throw rethrow(ex);
      }
   }

   /**
    * Produces an unreversed key string, interns it, and maps it to the protection field of the
    * second argument.
    */
   private static void loadEntry(MapBuilder builder, com.distil.protection.model.accept i) {
      int seed = seedC + 117;
      seedD = seed % 128;
      int parity = seed % 2;
      int[] arrayPositions = new int[0];
      Object[] oo = new Object[1];
      decodeString(false, "", arrayPositions, oo);
      // Interning makes every equal key the same String instance.
      String key = ((String)oo[0]).intern();
      builder.put(key, i.protection);
      int nextSeed = seedD + 81;
      seedC = nextSeed % 128;
      int nextParity = nextSeed % 2;
   }

   /**
    * Puts headers.ErrorHandler under a reversed key first. It then passes a BuilderCallback
    * wrapping the builder to builder.Protection.protection. Calling build only afterwards means
    * anything done through the callback happens before the map is built.
    */
   public static EntryMap create(com.distil.protection.model.removeErrorHandler headers, com.distil.protection.model.lambda$protection$2 builder) {
      MapBuilder mb = MapBuilder.newBuilder();
      int[] arrayPositions = new int[0];
      Object[] oo = new Object[1];
      // The null encoded string skips the key-driven pass, so only the slice, the reversal and the
      // shift apply.
      decodeString(true, null, arrayPositions, oo);
      mb = mb.put(((String)oo[0]).intern(), headers.ErrorHandler);
      builder.Protection.protection(new BuilderCallback(mb));
      EntryMap result = mb.build();
      int seed = seedC + 109;
      seedD = seed % 128;
      int parity = seed % 2;
      return result;
   }

   public static void register(MapBuilder builder, com.distil.protection.model.accept item) {
      int seed = seedD + 57;
      seedC = seed % 128;
      boolean evenSeed = seed % 2 == 0;
      // The seed parity is taken before loadEntry runs, so the check after it does not depend on
      // loadEntry's counter updates.
      loadEntry(builder, item);
      if (evenSeed) {
         int failure = 89 / 0;
      }
   }

   /**
    * The unchecked cast to T is erased, so the original throwable leaves as is. The
    * RuntimeException return type lets callers write throw rethrow(ex); the method never returns
    * normally.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
