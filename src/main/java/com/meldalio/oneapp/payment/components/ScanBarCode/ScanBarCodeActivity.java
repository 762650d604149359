/*
 * Hosts the barcode scanner list item and hands the scanned code back to the screen that started
 * it. Injection happens in initPresenter. setView wires the start button to handleClick and the
 * cancel button to handleAltClick through listener classes. The scanner item is added to the
 * layout through addListItemView. onBarcodeScanned ends the screen with RESULT_OK and the code.
 */
package com.meldalio.oneapp.payment.components.ScanBarCode;

import android.content.Intent;
import android.widget.LinearLayout;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.barcodescanner.BarcodeScannerListItemView;

import app.R;
import app.resources.BarcodeHostView;
import app.resources.BarcodeScannerListItemContract.BarcodeScannerListItemHostView;
import app.resources.BarcodeScannerListItemContract.BarcodeScannerListItemPresenter;
import app.resources.ComponentContainer;
import app.resources.PaymentComponent;
import app.resources.PaymentNavigator;
import app.resources.ScanBarCodeAltClickListener;
import app.resources.ScanBarCodeClickListener;

/**
 * Scans a payment slip's barcode with the scanner list item: Scan starts the camera, Cancel closes
 * the screen; the code read is handed back to the screen that opened this one.
 */
public class ScanBarCodeActivity extends BaseActivity<BarcodeScannerListItemPresenter>
        implements BarcodeScannerListItemHostView, BarcodeHostView {
    /**
     * Callers read the scanned code from the result intent under this key. Cancelling finishes
     * without setting a result, so the caller gets RESULT_CANCELED.
     */
    public static final String EXTRA_CODE = "ScanBarCodeActivity.Code";

    public PaymentNavigator mBuilder;

    @Override
    public void initPresenter() {
        ((PaymentComponent) ComponentContainer.get()).inject(this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.scan_bar_code);
        findViewById(R.id.scan_bar_code_start).setOnClickListener(new ScanBarCodeClickListener(this));
        findViewById(R.id.scan_bar_code_cancel).setOnClickListener(new ScanBarCodeAltClickListener(this));
    }

    public static void handleClick(ScanBarCodeActivity activity) {
        activity.mPresenter.startScanning();
    }

    public static void handleAltClick(ScanBarCodeActivity activity) {
        // Scanning is stopped before the screen finishes.
        activity.mPresenter.stopScanning();
        activity.finish();
    }

    @Override
    public void addListItemView(BarcodeScannerListItemView view) {
        ((LinearLayout) findViewById(R.id.scan_bar_code_items)).addView(view);
    }

    @Override
    public void onBarcodeScanned(String code) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CODE, code));
        finish();
    }
}
