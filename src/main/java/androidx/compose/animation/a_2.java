package androidx.compose.animation;

/** Outlined steps the app's code calls: string joins, hash steps and builder endings. */
public final class a_2 {
    private a_2() {
    }

    /** The base followed by the file name. */
    public static String q(String base, String file) {
        return base + file;
    }

    /** One hash step: (acc + the float's bits) * multiplier. */
    public static int c(float value, int acc, int multiplier) {
        return (acc + Float.floatToIntBits(value)) * multiplier;
    }

    /** Appends the value and the closing char and returns the builder's text. */
    public static String s(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String t(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String u(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
