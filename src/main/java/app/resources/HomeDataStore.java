/*
 * Keeps string-encoded values in a SharedPreferences file, each encrypted with AES-CBC under a key
 * that the constructor computes once. write prepends a fresh random IV to the ciphertext and
 * stores the pair as Base64. read reverses these steps and returns null on any decode or decrypt
 * failure, which getBoolean turns into the caller's default. Booleans are stored as the strings
 * "true" and "false".
 */
package app.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The home's own preferences file. Values are stored AES-encrypted with a key derived from the
 * secret; a value that cannot be read back counts as missing.
 */
public class HomeDataStore {

    /**
     * PKCS5 padding fills the plaintext to whole 16-byte blocks. For example, "true" (4 bytes)
     * becomes one block, so the stored data is 16 IV bytes plus 16 cipher bytes, which is 32 bytes
     * or 44 Base64 characters.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * 16 bytes is the AES block size, which is what CBC requires for its IV.
     */
    private static final int IV_LENGTH = 16;

    private final SharedPreferences preferences;
    private final SecretKeySpec key;
    /**
     * One generator is reused for every IV this instance writes.
     */
    private final SecureRandom random = new SecureRandom();

    /**
     * @param name   name of the preferences file
     * @param secret secret the value key is derived from
     * @param mode   Context file mode of the preferences file
     */
    public HomeDataStore(Context context, String name, String secret, SessionManager2 sessionManager, byte mode) {
        this.preferences = context.getSharedPreferences(name, mode);
        // The same secret always yields the same key, so a later instance built with that secret
        // reads what an earlier one wrote.
        this.key = deriveKey(secret);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        String value = read(name);
        // Boolean.parseBoolean returns true only for "true", ignoring case. Any other text that
        // decrypts successfully yields false, not defaultValue.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public void putBoolean(String name, boolean value) {
        write(name, String.valueOf(value));
    }

    private String read(String name) {
        String stored = preferences.getString(name, null);
        if (stored == null) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // below turns into a missing value.
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            // Data no longer than one IV holds no ciphertext. For example, exactly 16 decoded
            // bytes returns null without trying to decrypt.
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is taken from the first 16 bytes, matching the layout that write produces.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // The failure is logged and treated as a missing value, so getBoolean falls back to
            // its default.
            Logger3.log(e);
            return null;
        }
    }

    private void write(String name, String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new IV is made for each write, so writing the same value twice stores different
            // text.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, data, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
            // apply() updates the in-memory preferences at once and writes the file to disk in the
            // background.
            preferences.edit().putString(name, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            // Unlike read, a failure here is thrown rather than swallowed, so the caller sees that
            // the value was not stored.
            throw new IllegalStateException("Cannot encrypt home data", e);
        }
    }

    private static SecretKeySpec deriveKey(String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            // The 32-byte SHA-256 digest is cut to its first 16 bytes, which gives a 128-bit AES
            // key.
            return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }
}
