/*
 * Reads an input stream to its end into memory and decodes all the bytes as UTF-8 text.
 */
package app.resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads streams into text.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String readString(InputStream inputStream) throws IOException {
        // Try-with-resources closes the caller's stream, even when a read throws.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding only after the full read keeps multi-byte characters that span two buffer
            // fills intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
