/*
 * Keeps string and boolean preferences in a private SharedPreferences file, encrypting each value
 * on write and decrypting it on read. Every getter goes through read and every setter through
 * write, and both use one key derived from the secret when the storage is built. Each entry is
 * stored as Base64 text of a random 16-byte IV followed by the AES/CBC ciphertext, so the same
 * value written twice is stored differently. Booleans are stored as the strings "true" and
 * "false".
 */
package app;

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

import app.resources.Logger;
import app.resources.PreferenceStore;
import app.resources.SessionManager2;

/**
 * A private preferences file whose values are stored AES-encrypted with a key derived from the
 * secret. A value that cannot be decrypted (written with another secret, or damaged) counts as
 * missing.
 */
public class SecureStorage implements PreferenceStore {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * The IV length equals the AES block size; read uses it to split the stored bytes into IV and
     * ciphertext.
     */
    private static final int IV_LENGTH = 16;

    private final SharedPreferences preferences;
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    /**
     * @param name           name of the preferences file
     * @param secret         secret the value key is derived from
     * @param sessionManager the app's session manager; the storage itself does not use it
     */
    public SecureStorage(Context context, String name, String secret, SessionManager2 sessionManager) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Storages built with different secrets get different keys, so neither can read the
        // other's values.
        this.key = deriveKey(secret);
    }

    @Override
    public String getString(String name) {
        return read(name);
    }

    @Override
    public String getString(String name, String defaultValue) {
        String value = read(name);
        return value == null ? defaultValue : value;
    }

    @Override
    public String getValue(String name) {
        return read(name);
    }

    @Override
    public void putString(String name, String value) {
        // A null value deletes the entry instead of being encrypted, so a later read returns null
        // or the default.
        if (value == null) {
            remove(name);
            return;
        }
        write(name, value);
    }

    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        String value = read(name);
        // Any stored text other than "true", ignoring case, reads as false, as
        // Boolean.parseBoolean decides.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    @Override
    public void putBoolean(String name, boolean value) {
        write(name, String.valueOf(value));
    }

    @Override
    public void remove(String name) {
        preferences.edit().remove(name).apply();
    }

    /**
     * Returns null when the name is absent, when the entry is too short or is not Base64, and when
     * decryption fails.
     */
    private String read(String name) {
        String stored = preferences.getString(name, null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            // An entry no longer than the IV holds no ciphertext; with PKCS5 padding even an empty
            // value encrypts to 16 bytes, so a valid entry is at least 32 bytes.
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Failed Base64 decoding and failed decryption are both logged and read as a missing
            // value.
            Logger.w("Unreadable secure preference " + name, e);
            return null;
        }
    }

    private void write(String name, String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV for each write.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // A 5-byte value pads to 16 bytes of ciphertext, so this array is 32 bytes with the IV
            // first, and Base64 turns it into 44 characters.
            byte[] data = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, data, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            preferences.edit().putString(name, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            // Unlike failed reads, a failed encryption is thrown rather than swallowed.
            throw new IllegalStateException("Cannot encrypt a secure preference", e);
        }
    }

    private static SecretKeySpec deriveKey(String secret) {
        try {
            // The secret's UTF-8 bytes are hashed with SHA-256 and the first 16 of the 32 digest
            // bytes become the AES key.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
    }
}
