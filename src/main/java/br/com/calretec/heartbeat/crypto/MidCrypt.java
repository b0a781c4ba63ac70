package br.com.calretec.heartbeat.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * At-rest encryption of the SDK's stored entries: AES/CBC keyed by the SHA-256 of the given secret,
 * with an IV taken from the secret too. The same text and secret always give the same bytes, so an
 * encrypted entry name can be looked up again.
 */
public class MidCrypt {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public byte[] encrypt(String text, String secret) {
        return run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), secret);
    }

    public byte[] decrypt(byte[] data, String secret) {
        return run(Cipher.DECRYPT_MODE, data, secret);
    }

    private byte[] run(int mode, byte[] input, String secret) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            byte[] iv = MessageDigest.getInstance("MD5").digest(key);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
