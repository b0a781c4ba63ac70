/*
 * Static entry point that forwards text and its start and end positions to a parsing helper and
 * returns that helper's int.
 */
package parsing;

public abstract class ParserBridge {
    public static int parseInt(String text, int start, int end) {
        return androidx.constraintlayout.core.parser.a_2.c(text, start, end);
    }
}
