/*
 * Encodes text with ZXing's MultiFormatWriter into a bit matrix, then copies it pixel by pixel
 * into an ARGB bitmap, with set modules black and the rest white.
 */
package app.resources;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Draws a barcode's content as a black-on-white bitmap.
 */
public class BarcodeWriter {
    /**
     * Requested size in pixels; the writer may return a matrix of another size, which is why the
     * loop reads the matrix's own dimensions.
     */
    static final int WIDTH = 600;
    static final int HEIGHT = 200;

    @SuppressWarnings("unchecked")
    public static Bitmap encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, WIDTH, HEIGHT, (Map<EncodeHintType, ?>) hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major order: with width 600, the module at x 5, y 2 lands at index 2*600+5 = 1205.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width, matching the row-major layout of pixels.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
