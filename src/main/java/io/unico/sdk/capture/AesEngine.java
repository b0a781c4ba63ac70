/*
 * Builds the AES S-box, inverse S-box and four InvMixColumns lookup tables once, in the static
 * initializer, and shares them as static arrays. encrypt expands a 128-bit key with expandKey,
 * then hands the round keys to encryptWords. encryptWords reorders those keys into the form the
 * AES equivalent inverse cipher uses. splitWord is a separate helper that cuts an int into 2-bit
 * fields.
 */
package io.unico.sdk.capture;

public class AesEngine {

    /**
     * Filled by initSbox before the static block reads it; this initializer runs first because it
     * comes earlier in the text.
     */
    private static byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    static final int[] T0 = new int[256];
    static final int[] T1 = new int[256];
    static final int[] T2 = new int[256];
    static final int[] T3 = new int[256];
    /**
     * RCON[i] holds the i-th round constant in its top byte; ten entries cover a 10-round
     * schedule.
     */
    private static int[] RCON = new int[10];

    static {
        // Must run first, because the loop below indexes SBOX to place each table entry.
        initSbox();
        // T0..T3 map SBOX[i] to the InvMixColumns column of i, in each rotation
        for (int i = 0; i < 256; i++) {
            int s = AesEngine.SBOX[i] & 0xFF;
            AesEngine.INV_SBOX[s] = (byte) i;
            // s2, s4 and s8 are i times 2, 4 and 8 in GF(2^8), reduced by 0x11b whenever a
            // doubling passes 255; s9 is 9 times i.
            int s2 = i << 1; if (s2 >= 256) s2 ^= 0x11b;
            int s4 = s2 << 1; if (s4 >= 256) s4 ^= 0x11b;
            int s8 = s4 << 1; if (s8 >= 256) s8 ^= 0x11b;
            int s9 = s8 ^ i;
            // Packs 0e·i, 09·i, 0d·i and 0b·i from the top byte down; T1, T2 and T3 are the same
            // word rotated right by 8, 16 and 24 bits.
            int t0 = (s2 ^ s4 ^ s8) << 24 | (s9 ^ s4) << 8 | s9 << 16 | s9 ^ s2;
            AesEngine.T0[s] = t0;
            AesEngine.T1[s] = t0 >>> 8 | t0 << 24;
            AesEngine.T2[s] = t0 >>> 16 | t0 << 16;
            AesEngine.T3[s] = t0 << 8 | t0 >>> 24;
        }
        initRcon(0x11B);
    }

    public static int[] encrypt( byte[] key, int rounds ) {
        return encryptWords( key, expandKey( key, rounds ), rounds );
    }

    private static int[] expandKey( byte[] key, int rounds ) {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        // Only 128-bit keys are accepted
        int words = (rounds + 1) * 4, roundsLeft = 0, rconIndex = 0;
        int[] exp = new int[words];
        for (int i = 0, j = 0; j < 4;) {
            // Loads key bytes big-endian; the first byte needs no 0xFF mask because the shift by
            // 24 pushes its sign-extension bits out.
            exp[j++] = key[i++] << 24
                    | (key[i++] & 0xFF) << 16
                    | (key[i++] & 0xFF) << 8
                    | key[i++] & 0xFF;
        }
        // For rounds = 10 this fills words 4..43 and uses all ten RCON values; rounds above 10
        // would index past RCON and throw.
        for (int i = 4; i < words;) {
            int temp = exp[i - 1];
            // Every fourth word, starting at word 4 because roundsLeft begins at 0, gets RotWord,
            // SubWord and the next round constant.
            if (roundsLeft == 0) {
                roundsLeft = 4;
                // Substitutes bytes in order 2, 1, 0, 3, which also rotates the word left by one
                // byte.
                temp = SBOX[temp >>> 16 & 0xFF] << 24
                        | (SBOX[temp >>> 8 & 0xFF] & 0xFF) << 16
                        | (SBOX[temp & 0xFF] & 0xFF) << 8
                        | SBOX[temp >>> 24 & 0xFF] & 0xFF;
                temp ^= RCON[rconIndex++];
            }
            exp[i] = exp[i++ - 4] ^ temp;
            --roundsLeft;
        }
        return exp;
    }

    // Reverses the round keys and applies InvMixColumns to the inner ones
    private static int[] encryptWords( byte[] key, int[] words, int rounds ) {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] enc = new int[(rounds + 1) * 4];
        int rk = 4;
        // The last round key goes first; with rounds = 10 these are words 40..43.
        enc[0] = words[rounds * 4];
        enc[1] = words[rounds * 4 + 1];
        enc[2] = words[rounds * 4 + 2];
        enc[3] = words[rounds * 4 + 3];
        // Round r reads the key of round rounds - r, so 10 rounds take rounds 9 down to 1; the
        // SBOX in each index matches how the T tables are keyed, so each lookup yields
        // InvMixColumns of the raw key byte.
        for (int r = 1; r < rounds; ++r) {
            enc[rk++] = T0[SBOX[words[rounds * 4 - r * 4] >>> 24] & 0xFF]
                    ^ T1[SBOX[words[rounds * 4 - r * 4] >>> 16 & 0xFF] & 0xFF]
                    ^ T2[SBOX[words[rounds * 4 - r * 4] >>> 8 & 0xFF] & 0xFF]
                    ^ T3[SBOX[words[rounds * 4 - r * 4] & 0xFF] & 0xFF];
            enc[rk++] = T0[SBOX[words[rounds * 4 - r * 4 + 1] >>> 24] & 0xFF]
                    ^ T1[SBOX[words[rounds * 4 - r * 4 + 1] >>> 16 & 0xFF] & 0xFF]
                    ^ T2[SBOX[words[rounds * 4 - r * 4 + 1] >>> 8 & 0xFF] & 0xFF]
                    ^ T3[SBOX[words[rounds * 4 - r * 4 + 1] & 0xFF] & 0xFF];
            enc[rk++] = T0[SBOX[words[rounds * 4 - r * 4 + 2] >>> 24] & 0xFF]
                    ^ T1[SBOX[words[rounds * 4 - r * 4 + 2] >>> 16 & 0xFF] & 0xFF]
                    ^ T2[SBOX[words[rounds * 4 - r * 4 + 2] >>> 8 & 0xFF] & 0xFF]
                    ^ T3[SBOX[words[rounds * 4 - r * 4 + 2] & 0xFF] & 0xFF];
            enc[rk++] = T0[SBOX[words[rounds * 4 - r * 4 + 3] >>> 24] & 0xFF]
                    ^ T1[SBOX[words[rounds * 4 - r * 4 + 3] >>> 16 & 0xFF] & 0xFF]
                    ^ T2[SBOX[words[rounds * 4 - r * 4 + 3] >>> 8 & 0xFF] & 0xFF]
                    ^ T3[SBOX[words[rounds * 4 - r * 4 + 3] & 0xFF] & 0xFF];
        }
        // The original key ends the array unchanged.
        enc[rk++] = words[0];
        enc[rk++] = words[1];
        enc[rk++] = words[2];
        enc[rk] = words[3];
        return enc;
    }

    /**
     * The result is not masked to 8 bits, so callers keep only the low byte, as the byte cast in
     * initSbox does.
     */
    private static int rotl8( byte value, int shift ) {
        int x = value & 0xFF;
        return x << shift | x >> (8 - shift);
    }

    private static void initSbox() {
        byte p = 1, q = 1;
        do {
            // p steps through every nonzero byte as powers of 3 while q is divided by 3, so q
            // stays the inverse of p.
            p = (byte) (p ^ p << 1 ^ ((p & 0x80) != 0 ? 0x1B : 0));
            q ^= (q << 1);
            q ^= (q << 2);
            q ^= (q << 4);
            q = (byte) (q ^ ((q & 0x80) != 0 ? 0x09 : 0));
            // Applies the AES affine transform to the inverse: four left rotations XORed with the
            // constant 0x63.
            SBOX[p & 0xFF] = (byte) ((q ^ 0x63 ^ rotl8(q, 1) ^ rotl8(q, 2)
                    ^ rotl8(q, 3) ^ rotl8(q, 4)));
        } while ((p & 0xFF) != 1);
        // Zero has no inverse, so its entry is set directly.
        SBOX[0] = 0x63;
    }

    private static void initRcon( int poly ) {
        // Example: doubling 0x80 gives 0x100, reduced by 0x11B to 0x1B, so RCON[8] is 0x1B000000
        // and RCON[9] is 0x36000000.
        AesEngine.RCON[0] = 1 << 24;
        int s = 1;
        for (int i = 1; i < 10; ++i) {
            s <<= 1;
            if (s >= 256) {
                s ^= poly;
            }
            AesEngine.RCON[i] = s << 24;
        }
    }

    /**
     * Takes each byte from the lowest up and splits it into four 2-bit values, low bits first;
     * byte 0xE4 gives {0, 1, 2, 3}.
     */
    public static byte[][] splitWord( int word ) {
        byte[][] split = new byte[4][];
        for (int i = 0; i < 4; ++i) {
            int w = word >>> 8 * i;
            split[i] = new byte[]{ (byte)(w & 3), (byte)(w >> 2 & 3), (byte)(w >> 4 & 3), (byte)(w >> 6 & 3) };
        }
        return split;
    }
}
