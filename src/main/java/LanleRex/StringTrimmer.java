package LanleRex;

/** Cuts characters off the ends of a string. */
public final class StringTrimmer {
    private StringTrimmer() {
    }

    /** Drops fromEnd chars at the end and fromStart at the start: ("abc", 1, 0) gives "ab". */
    public static String substringTrimmed(String text, int fromEnd, int fromStart) {
        return text.substring(fromStart, text.length() - fromEnd);
    }
}
