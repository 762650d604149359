package app.resources;

/**
 * The screen a barcode scanner list item hands the code it read to.
 */
public interface BarcodeHostView {
    void onBarcodeScanned(String code);
}
