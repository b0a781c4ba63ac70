package androidx.constraintlayout.core.parser;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/** Outlined steps the app's code calls: a hash step, a builder append and a Koin lookup. */
public final class a_2 {
    private a_2() {
    }

    /** One hash step: (acc + the text's hash, 0 for null) * multiplier. */
    public static int c(String value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Appends the five parts in order. */
    public static StringBuilder A(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    /** The Koin the component resolves from. */
    public static Koin x(KoinComponent component) {
        return component.getKoin();
    }
}
