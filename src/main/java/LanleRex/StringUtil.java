package LanleRex;

/** Cuts characters off both ends of a string. */
public final class StringUtil {
    private StringUtil() {
    }

    /** ("\"net\"", 1, 1) gives "net". */
    public static String trimEnds(String text, int fromStart, int fromEnd) {
        return text.substring(fromStart, text.length() - fromEnd);
    }
}
