/*
 * A Single source that renders the barcode text of the payee's first bank account as a PDF417
 * bitmap and emits it rotated by 90 degrees. The presenter subscribes it on an io thread.
 */
package app.resources;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.EnumMap;
import java.util.Map;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class BarcodeBitmapSource implements SingleOnSubscribe {
    private final PaymentWithBankTransfer transfer;

    public BarcodeBitmapSource(PaymentWithBankTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws WriterException {
        // The text is encoded as UTF-8 bytes using PDF417 byte compaction.
        Map hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.PDF417_COMPACTION, Compaction.BYTE);
        new BarcodeWriter();
        // Only index 0 is read, so an empty account list throws IndexOutOfBoundsException.
        // Single.create turns that exception, or a WriterException, into an error for the
        // subscriber.
        Bitmap barcode = BarcodeWriter.encode(this.transfer.getPayee().getBankAccount().get(0).getBarcode(), BarcodeFormat.PDF_417, hints);
        Matrix matrix = new Matrix();
        matrix.setRotate(90.0f);
        // Rotating by 90 degrees swaps width and height in the emitted bitmap.
        emitter.onSuccess(Bitmap.createBitmap(barcode, 0, 0, barcode.getWidth(), barcode.getHeight(), matrix, true));

    }
}
