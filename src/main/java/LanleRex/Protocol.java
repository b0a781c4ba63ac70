package LanleRex;

/** String steps of the stored protocol values. */
public final class Protocol {
    private Protocol() {
    }

    /** The text followed by the number in decimal: ("", 12) gives "12". */
    public static String concatLongSuffix(String text, long value) {
        return text + value;
    }
}
