package LanleRex;

/** Outlined steps of the probes' decoders. */
public final class IndexMath {
    private IndexMath() {
    }

    /** (value + add - sub) % modulus: a grid column moved back one cell, wrapping round. */
    public static int wrapIndex(int value, int add, int sub, int modulus) {
        return (value + add - sub) % modulus;
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder(text);
    }

    public static String appendInterned(String text, StringBuilder builder) {
        return StringConcat.appendInterned(text, builder);
    }
}
