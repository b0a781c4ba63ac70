package io.unico.sdk.capture;

/**
 * The working state of a per-class string decoder (its position, key and last characters).
 */
public final class CipherState {
    public int index;
    public int left;
    public int right;
    public int position;
    public char current;
    public char previous;
    public int count;
    public int offset;
    public char nextChar;
    public int blockIndex;
    public char value;
    public int key;
    public char currentChar;
    public int rotation;

    // The cipher's own key and round routines are not in the tree: like the class table's entries,
    // they resolve nothing and fail as a missing method would.
    public static void mixKeys(int[] keys) {
        throw new NoSuchMethodError("CipherState.mixKeys");
    }

    public static int mixRound(int half) {
        throw new NoSuchMethodError("CipherState.mixRound");
    }
}
