package LanleRex;

/** Appends a string to a builder and returns the builder's text. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String appendInterned(String text, StringBuilder builder) {
        return builder.append(text == null ? null : text.intern()).toString();
    }

    public static String appendTo(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    public static String concat(String text, StringBuilder builder) {
        return builder.append(text).toString();
    }
}
