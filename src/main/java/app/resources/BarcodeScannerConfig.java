package app.resources;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.List;

/**
 * What a barcode scanner list item reads: the barcode formats it accepts.
 */
public class BarcodeScannerConfig {
    private final List<BarcodeFormat> formats;

    public BarcodeScannerConfig(BarcodeFormat... formats) {
        this.formats = Arrays.asList(formats);
    }

    public List<BarcodeFormat> getFormats() {
        return formats;
    }
}
