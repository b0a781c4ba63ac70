package parsing;

public abstract class ParserBridge {
    public static int parseInt(String str, int start, int end) {
        return androidx.constraintlayout.core.parser.a_2.c(str, start, end);
    }
}
