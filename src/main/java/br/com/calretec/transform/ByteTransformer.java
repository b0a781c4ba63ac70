/*
 * Hashes a byte array with SHA-256 and renders the 32-byte digest as 64 lower-case hex characters.
 */
package br.com.calretec.transform;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Turns bytes into their SHA-256 digest in lower-case hex. */
public class ByteTransformer {
    public String transform(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask gives a value in 0..255, so -1 prints as ff, and %02x pads 10 to 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
