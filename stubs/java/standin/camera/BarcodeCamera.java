/*
 * Stand-in for the device's camera as the barcode scanner reads it (a device: not rebuilt). A
 * code is held up to it with show(code) (a test does); a scan started gets that code, of a format
 * the scanner accepts, at once, or as soon as one is shown. Nothing else is read.
 */
package standin.camera;

import com.google.zxing.BarcodeFormat;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class BarcodeCamera {
    private static BarcodeFormat shownFormat;
    private static String shownCode;
    private static List<BarcodeFormat> wanted;
    private static Consumer<String> reader;

    private BarcodeCamera() {
    }

    /** Holds a code of a format up to the camera. */
    public static synchronized void show(BarcodeFormat format, String code) {
        shownFormat = format;
        shownCode = code;
        deliver();
    }

    /** Starts reading codes of the formats given; the reader gets the first one shown. */
    public static synchronized void scan(List<BarcodeFormat> formats, Consumer<String> onCode) {
        wanted = formats;
        reader = onCode;
        deliver();
    }

    public static synchronized void stop() {
        reader = null;
    }

    private static void deliver() {
        if (reader != null && shownCode != null && wanted.contains(shownFormat)) {
            Consumer<String> onCode = reader;
            String code = shownCode;
            reader = null;
            shownCode = null;
            try {
                onCode.accept(code);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
