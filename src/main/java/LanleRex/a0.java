package LanleRex;

/** Outlined string join. */
public final class a0 {
    private a0() {
    }

    /** Joins the three parts in order. */
    public static String l(String first, String second, String third) {
        return first + second + third;
    }
}
