/*
 * Hashes the UTF-8 bytes of the input with SHA-256 and formats each digest byte through
 * HexByteFormatter. The formatted bytes are joined with no separator and no limit, and only the
 * first 32 characters are kept.
 */
package app.deeplink;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public abstract class HashUtils {
	
	@NotNull
    public static String sha256Hex(@NotNull String input) throws IOException, NoSuchAlgorithmException {
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
        return StringsKt.take(ArraysKt.joinToString(digest, "", "", "", -1, "...", HexByteFormatter.INSTANCE), 32);
    }
	
}
