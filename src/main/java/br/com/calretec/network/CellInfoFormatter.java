package br.com.calretec.network;

import android.telephony.CellInfo;

/** The text of one cell reading: the platform's own description of the cell. */
public final class CellInfoFormatter {
    private CellInfoFormatter() {
    }

    public static String format(CellInfo cellInfo) {
        return String.valueOf(cellInfo);
    }
}
