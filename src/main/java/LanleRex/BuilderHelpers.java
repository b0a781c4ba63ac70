package LanleRex;

/** Builder steps shared by the toString methods. */
public final class BuilderHelpers {
    private BuilderHelpers() {
    }

    /** Appends the flag and the closing char and returns the builder's text. */
    public static String appendBoolChar(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
