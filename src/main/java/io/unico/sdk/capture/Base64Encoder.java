/*
 * Turns a string into Base64 from its UTF-8 bytes, using Android's NO_WRAP flag so the output
 * contains no line breaks.
 */
package io.unico.sdk.capture;

import android.util.Base64;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class Base64Encoder {

    @NotNull
    public static final String encode(@NotNull String text) {
        return Base64.encodeToString(text.getBytes(Charsets.UTF_8), Base64.NO_WRAP);
    }
}
