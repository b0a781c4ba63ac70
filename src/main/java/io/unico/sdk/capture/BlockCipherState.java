package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position and block halves).
 */
public final class BlockCipherState {
    public int index;
    public int position;
    public int left;
    public int right;

    // The cipher's own key and round routines are not in the tree: like the class table's entries,
    // they resolve nothing and fail as a missing method would.
    public static void prepareKeys(int[] keys) {
        throw new NoSuchMethodError("BlockCipherState.prepareKeys");
    }

    public static int mixHalf(int half) {
        throw new NoSuchMethodError("BlockCipherState.mixHalf");
    }
}
