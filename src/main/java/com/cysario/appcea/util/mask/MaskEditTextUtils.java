package com.cysario.appcea.util.mask;

import java.util.Set;

/**
 * Mask helpers for text fields. In a mask, '#' stands for one character of the text and any other
 * character is a literal separator.
 */
public final class MaskEditTextUtils {

    private MaskEditTextUtils() {
    }

    /**
     * Removes every occurrence of each symbol: "123.456.789-09" without "." and "-" gives
     * "12345678909".
     */
    public static String unmask(String text, Set<String> symbols) {
        String result = text;
        for (String symbol : symbols) {
            result = result.replace(symbol, "");
        }
        return result;
    }

    /**
     * Lays text over the mask. A separator is written only while text remains, and text beyond
     * the mask's slots is dropped: "#####-###" with "0131" gives "0131", with "013100" gives
     * "01310-0", with "0131010099" gives "01310-100".
     */
    public static String mask(String mask, String text) {
        StringBuilder result = new StringBuilder();
        int index = 0;
        for (int i = 0; i < mask.length() && index < text.length(); i++) {
            char slot = mask.charAt(i);
            if (slot == '#') {
                result.append(text.charAt(index));
                index++;
            } else {
                result.append(slot);
            }
        }
        return result.toString();
    }
}
