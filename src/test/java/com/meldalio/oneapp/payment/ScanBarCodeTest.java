/*
 * Opens the scanner from the bill payment's Scan payment slip and shows the BarcodeCamera two
 * codes. A QR code is ignored and the screen stays open with its hint, while a PDF417 code
 * finishes the screen with RESULT_OK and the scanned text in EXTRA_CODE.
 */
package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.payment.components.ScanBarCode.ScanBarCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.camera.BarcodeCamera;

@RunWith(RobolectricTestRunner.class)
public class ScanBarCodeTest {

    /** The bill payment's Scan payment slip opens the scanner for its result. */
    @Test
    public void aSlipsPdf417CodeIsHandedBackAndAnotherFormatIsNotRead() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity pay = BankTransferTest.payBills();
            AppStart.click(pay, "Scan payment slip");
            Activity scan = AppStart.follow(pay);
            assertEquals(ScanBarCodeActivity.class, scan.getClass());
            BarcodeCamera.show(BarcodeFormat.QR_CODE, "https://example.invalid");
            AppStart.click(scan, "Scan code");
            // The QR code shown before Scan code is not taken, so the hint stays and the screen
            // does not finish.
            assertTrue(AppStart.visibleTexts(scan).contains("Point the camera at the code."));
            assertFalse(scan.isFinishing());

            BarcodeCamera.show(BarcodeFormat.PDF_417, "HRVHUB30\nEUR\n000000000002490\nBILL-2026-10");
            // No second click is needed: the camera left scanning after Scan code reads the PDF417
            // code as soon as it is shown.
            assertTrue(scan.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
            assertEquals("HRVHUB30\nEUR\n000000000002490\nBILL-2026-10",
                    shadowOf(scan).getResultIntent().getStringExtra(ScanBarCodeActivity.EXTRA_CODE));
        }
    }
}
