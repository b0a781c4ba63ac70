package com.cysario.appcea.util

import android.app.PendingIntent
import android.os.Build

object PendingIntentUtil {

    /**
     * Flags específicas para o [PendingIntent]. Elas podem ser adicionadas por meio
     * de uma operação OR bit a bit à flag passada no método
     *
     * Com [isMutable], a flag mutável só é adicionada a partir do Android 12 (S);
     * caso contrário, a flag imutável é adicionada às [flags]
     */
    fun getFlagsCompat(flags: Int, isMutable: Boolean = false): Int {
        return if (isMutable) {
            // FLAG_MUTABLE exists only from Android 12 (S). Before that, a PendingIntent is
            // mutable without it, so the flags pass through unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags or PendingIntent.FLAG_MUTABLE
            } else {
                flags
            }
        } else {
            // Targeting Android 12 requires an explicit mutability flag, so immutable is the
            // default.
            flags or PendingIntent.FLAG_IMMUTABLE
        }
    }
}
