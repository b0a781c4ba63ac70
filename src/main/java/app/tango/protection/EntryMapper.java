/*
 * Rebuilds the map held by a MapHolder as an EntryMap. It hands the holder's entry set and
 * EntryTransform.INSTANCE to a helper and puts whatever comes back into a MapBuilder.
 * transformEntry builds a new entry from a key object's values field and the original value. The
 * static seed pair is advanced as modulo-128 counters around each step.
 */
package app.tango.protection;

import java.util.Map;

public final class EntryMapper {
   private static int seedA = 0;
   private static int seedB = 1;

   public static EntryMap mapEntries(MapHolder data) {
      int seed = seedB + 17;
      seedA = seed % 128;
      int parity = seed % 2;
      EntryMap result = MapBuilder.newBuilder()
            .putAll(com.distil.protection.functional.createDefaultErrorHandlerMap.getToken(EntryTransform.INSTANCE,
            data.getMap().entrySet())).build();
      int current = seedA;
      // (x & 0x78) + (x | 0x78) equals x + 0x78, so nextSeed is seedA + 119; seedA 5 gives 124.
      int nextSeed = (current & 0x78) + (current | 0x78) + 0 - 1;
      seedB = nextSeed % 128;
      int nextParity = nextSeed % 2;
      return result;
   }

   private static Map.Entry transformEntry(Map.Entry entry) {
      int current = seedA;
      int masked = current & 0x6f;
      int combined = current ^ 0x6f | masked;
      int seed = (masked & combined) + (combined | masked);
      seedB = seed % 128;
      int parity = seed % 2;
      // The key must be an access$100 instance, or the cast throws ClassCastException.
      Map.Entry entry1 = EntryFactory.create(((com.distil.protection.model.access$100) entry.getKey()).values, entry.getValue());
      int nextSeed = seedA + 70 - 1;
      seedB = nextSeed % 128;
      if (nextSeed % 2 == 0) {
         throw null;
      }
      return entry1;
   }

   public static Map.Entry mapEntry(Map.Entry entry) {
      return transformEntry(entry);
   }
}
