/*
 * Wires the row's two buttons to the camera. init inflates the layout, injects the language
 * service, sets the button texts and click handlers, and draws the idle state. startScanning marks
 * the row as scanning and asks BarcodeCamera for codes of the config's formats; a delivered code
 * first stops the scan and then goes to the host view. Scanning needs the config, which only the
 * two-argument constructor sets, and a host view set through setBarcodeHostView.
 */
package com.meldalio.oneapp.core.components.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.resources.BarcodeHostView;
import app.resources.BarcodeScannerConfig;
import app.resources.ComponentContainer;
import app.resources.CoreComponent;
import app.resources.LanguageService;
import app.resources.LifecycleEvent;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import standin.camera.BarcodeCamera;

/**
 * A list row that reads a code with the barcode scanner: a start and a cancel button, of which
 * the one that fits the scanning state is shown. Scanning stops when the screen pauses; a code read
 * of a format of its config goes to the host view.
 */
public class BarcodeScannerListItemView extends LinearLayout {
    @Inject
    public LanguageService mLanguageService;

    public Button mStartScanningButton;
    public Button mCancelScanningButton;
    private TextView mLabel;
    private boolean mScanning;
    private Disposable mLifecycle;
    private BarcodeScannerConfig mConfig;
    private BarcodeHostView mHostView;

    public BarcodeScannerListItemView(Context context) {
        super(context);
        init();
    }

    public BarcodeScannerListItemView(Context context, BarcodeScannerConfig config) {
        super(context);
        mConfig = config;
        init();
    }

    public BarcodeScannerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // The layout is inflated into this row before the lookups below, and injection runs before
        // the texts because they are read from mLanguageService.
        inflate(getContext(), R.layout.barcode_scanner_list_item, this);
        ((CoreComponent) ComponentContainer.get()).injectBarcodeScannerListItemView(this);
        mLabel = findViewById(R.id.barcode_scanner_label);
        mStartScanningButton = findViewById(R.id.barcode_scanner_start);
        mCancelScanningButton = findViewById(R.id.barcode_scanner_cancel);
        mStartScanningButton.setText(mLanguageService.getText(R.string.barcode_scanner_start));
        mCancelScanningButton.setText(mLanguageService.getText(R.string.barcode_scanner_cancel));
        mStartScanningButton.setOnClickListener(v -> startScanning());
        mCancelScanningButton.setOnClickListener(v -> stopScanning());
        showState();
    }

    /**
     * Stops scanning when the screen pauses or goes away.
     */
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // Disposing the earlier subscription lets the row be bound again, for example to a new
        // screen's lifecycle, without the old stream still stopping its scans.
        if (mLifecycle != null) {
            mLifecycle.dispose();
        }
        mLifecycle = lifecycle.subscribe(event -> {
            // Other events are ignored, so a resumed screen shows the idle state and the user has
            // to start the scan again.
            if (event == LifecycleEvent.PAUSE || event == LifecycleEvent.DESTROY) {
                stopScanning();
            }
        });
    }

    public void setBarcodeHostView(BarcodeHostView hostView) {
        mHostView = hostView;
    }

    public void startScanning() {
        mScanning = true;
        showState();
        BarcodeCamera.scan(mConfig.getFormats(), code -> {
            // Stopping before the host is called leaves the row idle and the camera stopped by the
            // time the host handles the code.
            stopScanning();
            mHostView.onBarcodeScanned(code);
        });
    }

    public void stopScanning() {
        mScanning = false;
        BarcodeCamera.stop();
        showState();
    }

    private void showState() {
        mLabel.setText(mLanguageService.getText(mScanning ? R.string.barcode_scanner_scanning : R.string.barcode_scanner_idle));
        // When both buttons are GONE, something outside has hidden them, and they stay hidden
        // while only the label follows the state; otherwise exactly one button is shown.
        if (mStartScanningButton.getVisibility() != View.GONE || mCancelScanningButton.getVisibility() != View.GONE) {
            mStartScanningButton.setVisibility(mScanning ? View.GONE : View.VISIBLE);
            mCancelScanningButton.setVisibility(mScanning ? View.VISIBLE : View.GONE);
        }
    }
}
