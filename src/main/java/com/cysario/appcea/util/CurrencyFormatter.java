package com.cysario.appcea.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts in Brazilian reais: 1234.5 gives "R$ 1.234,50" and -10 gives "-R$ 10,00".
 * Amounts are rounded half-even to cents.
 */
public final class CurrencyFormatter {

    private static final Locale BRAZIL = new Locale("pt", "BR");

    private CurrencyFormatter() {
    }

    public static String format(double value) {
        // A new format each call: DecimalFormat is not thread-safe.
        DecimalFormat format = new DecimalFormat("'R$ '#,##0.00;'-R$ '#,##0.00", new DecimalFormatSymbols(BRAZIL));
        return format.format(value);
    }

    /**
     * Goes through the float's decimal text, so 19.9f gives "R$ 19,90" and not a binary
     * approximation.
     */
    public static String format(float value) {
        return format(Double.parseDouble(Float.toString(value)));
    }
}
