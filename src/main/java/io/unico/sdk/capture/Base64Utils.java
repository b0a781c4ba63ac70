/*
 * Decodes a Base64 string into bytes by handing it to the Nimbus JOSE Base64 wrapper.
 */
package io.unico.sdk.capture;

import com.nimbusds.jose.util.Base64;

import org.jetbrains.annotations.NotNull;

public final class Base64Utils {
    @NotNull
    public static byte[] decode(@NotNull String value) {
        return new Base64(value).decode();
    }
}
