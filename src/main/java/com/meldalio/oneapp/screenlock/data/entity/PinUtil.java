package com.meldalio.oneapp.screenlock.data.entity;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.inject.Inject;

/**
 * The app PIN is never stored as entered: {@link #hash} makes a salted SHA-256 digest of it, kept
 * as "salt:digest" (both Base64), and {@link #matches} checks an entry against such a value.
 */
public class PinUtil {
    /** The length of the app PIN. */
    public static final int PIN_LENGTH = 4;

    private static final int SALT_LENGTH = 16;
    private final SecureRandom random = new SecureRandom();

    @Inject
    public PinUtil() {
    }

    /**
     * Whether the entry can be a PIN: exactly {@link #PIN_LENGTH} digits.
     */
    public boolean isValid(String pin) {
        if (pin == null || pin.length() != PIN_LENGTH) {
            return false;
        }
        for (int i = 0; i < pin.length(); i++) {
            if (!Character.isDigit(pin.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A new salted digest of the PIN, with a fresh salt.
     */
    public String hash(String pin) {
        byte[] salt = new byte[SALT_LENGTH];
        random.nextBytes(salt);
        return encode(salt) + ":" + encode(digest(salt, pin));
    }

    /**
     * Whether the PIN is the one the stored value was made from; false for a missing or malformed
     * value.
     */
    public boolean matches(String pin, String storedHash) {
        if (pin == null || storedHash == null) {
            return false;
        }
        int separator = storedHash.indexOf(':');
        if (separator <= 0) {
            return false;
        }
        byte[] salt;
        byte[] expected;
        try {
            salt = Base64.decode(storedHash.substring(0, separator), Base64.NO_WRAP);
            expected = Base64.decode(storedHash.substring(separator + 1), Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return MessageDigest.isEqual(expected, digest(salt, pin));
    }

    private static byte[] digest(byte[] salt, String pin) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(pin.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime has SHA-256.
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
