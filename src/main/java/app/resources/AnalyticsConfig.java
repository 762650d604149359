package app.resources;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Encrypts identifiers and passwords with an RSA public key (RSA/ECB/PKCS1Padding) and gives the
 * result in Base64. With the url-safe flag the Base64 uses the URL alphabet, for values sent as
 * sids in analytics and links; without it, standard Base64 as sent in request bodies.
 */
public class AnalyticsConfig {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final PublicKey publicKey;

    protected AnalyticsConfig(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * Builds the tool from a Base64 X.509 public key; PEM armour and whitespace are ignored.
     *
     * @throws IllegalArgumentException when the key is not Base64
     */
    public static AnalyticsConfig create(AppLifecycle lifecycle, String rsaPublicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (rsaPublicKey == null) {
            throw new IllegalArgumentException("Undefined RSA public key");
        }
        String body = rsaPublicKey
                .replaceAll("-----(BEGIN|END)[A-Z ]*-----", "")
                .replaceAll("\\s", "");
        byte[] encoded = Base64.decode(body, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        return new AnalyticsConfig(key);
    }

    /** Encrypts the value; null stays null. */
    public String encrypt(String value, Boolean urlSafe) throws NoSuchAlgorithmException, InvalidKeyException,
            NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        if (value == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        int flags = Boolean.TRUE.equals(urlSafe) ? Base64.NO_WRAP | Base64.URL_SAFE : Base64.NO_WRAP;
        return Base64.encodeToString(encrypted, flags);
    }

    /** Encrypts a service id; null when it cannot be encrypted. */
    public String generateSid(String sid, boolean urlSafe) {
        try {
            return encrypt(sid, urlSafe);
        } catch (GeneralSecurityException e) {
            Logger3.log(e, "Sid not encrypted");
            return null;
        }
    }

    /** Encrypts a displayed contact value; null when it cannot be encrypted. */
    public String createContact(String value, boolean urlSafe) {
        return generateSid(value, urlSafe);
    }
}
