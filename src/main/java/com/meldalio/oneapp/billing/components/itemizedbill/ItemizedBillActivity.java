/*
 * Shows one bill's itemised lines and drives the download of the bill document through the
 * injected object held in mInteractor. onCreate wires the download, PIN-confirm and send buttons,
 * registers this activity as presenter and then starts init. After that the contract's callbacks
 * (showItemizedBill, startDownload, onPinVerified, onPinAccepted) move the screen along. Two
 * pieces of state are shared across those callbacks: the Pin stored by onPinVerified, which the
 * confirm button fills in, and the pinAccepted flag, which switches startDownload from asking for
 * a PIN to requesting the document. Callbacks that may arrive off the main thread post their view
 * changes with runOnUiThread.
 */
package com.meldalio.oneapp.billing.components.itemizedbill;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillDocumentResponse;
import com.meldalio.oneapp.billing.data.entity.bill.ItemizedBillResponse;
import com.meldalio.oneapp.core.data.entity.Pin;

import app.R;
import app.resources.Action;
import app.resources.AppComponentFactory;
import app.resources.BaseRouter;
import app.resources.ComponentContainer;
import app.resources.ConsentStream;
import app.resources.ItemizedBillContract;
import app.resources.LifecycleEvent;
import app.resources.NetworkErrorComposerFactory;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * A bill's itemised lines, with the download of its document: the PIN the billing API sends is
 * asked first, then the document is sent to the e-mail on file, or to the e-mail entered when
 * there is none on file.
 */
public class ItemizedBillActivity extends AppCompatActivity implements ItemizedBillContract.ItemizedBillPresenter {
    /**
     * Intent extra key under which the caller passes the bill id; UnpaidBillListView sets it when
     * it opens this screen.
     */
    public static final String EXTRA_BILL_ID = "ItemizedBillActivity.BillId";
    static final String FORMAT = "PDF";
    /**
     * Lines per page reported through getPageSize; getPageNumber always reports page 0.
     */
    static final int PAGE_SIZE = 50;

    public ItemizedBillContract.ItemizedBillRouter mInteractor;
    public ItemizedBillContract.ItemizedBillInteractor mRouter;
    /**
     * Set only by onPinVerified; the confirm button writes the typed PIN into it, so it relies on
     * that callback having run first.
     */
    private Pin pin;
    /**
     * Becomes true in onPinAccepted and is never reset while this activity lives; isPinRequired
     * returns its negation.
     */
    private boolean pinAccepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PaymentComponent's kind of method (no component interface names this screen)
        ((AppComponentFactory) ComponentContainer.get()).inject(this);
        setContentView(R.layout.itemized_bill);
        // Each tap asks for the document in FORMAT.
        findViewById(R.id.itemized_bill_download).setOnClickListener(v -> mInteractor.downloadBill(FORMAT));
        findViewById(R.id.itemized_bill_pin_confirm).setOnClickListener(v -> {
            pin.setPIN(((EditText) findViewById(R.id.itemized_bill_pin)).getText().toString());
            mInteractor.verifyPin(pin);
        });
        // Sends the bill id and the typed address; this button is only made visible by
        // showEmailInput.
        findViewById(R.id.itemized_bill_send).setOnClickListener(v -> mInteractor.downloadBillWithEmail(FORMAT, getBillId(),
                ((EditText) findViewById(R.id.itemized_bill_email)).getText().toString()));
        // The presenter is registered before init so that anything init triggers can already reach
        // this screen.
        mInteractor.setPresenter(this);
        // The spinner stays visible until showItemizedBill hides it.
        showLoading();
        mInteractor.init();
    }

    @Override
    protected void onDestroy() {
        // The interactor is torn down before the activity's own teardown runs.
        mInteractor.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.itemized_bill_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void showItemizedBill(ItemizedBillResponse billResponse) {
        findViewById(R.id.itemized_bill_progress).setVisibility(View.GONE);
        LinearLayout items = findViewById(R.id.itemized_bill_items);
        // Clearing first makes a repeated call replace the rows instead of appending to them; each
        // item becomes one text row with its name and amount.
        items.removeAllViews();
        for (ItemizedBillResponse.Item item : billResponse.getItems()) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.itemized_bill_row, item.getName(), item.getAmount()));
            items.addView(row);
        }
    }

    @Override
    public int getPageNumber() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

    @Override
    public String getBillId() {
        return getIntent().getStringExtra(EXTRA_BILL_ID);
    }

    /**
     * The document is sent once the PIN is accepted; without one yet it is asked for first.
     */
    @Override
    public void startDownload(ItemizedBillDocumentResponse documentResponse) {
        // Until onPinAccepted this always takes the PIN branch; after that the document is
        // requested directly.
        if (isPinRequired()) {
            // The request is an account-level service PIN keyed by the bill id; whether the e-mail
            // field is visible at this moment tells the interactor if an address will be needed.
            Pin request = new Pin(Pin.Context.SERVICE, Pin.ServiceType.ACCOUNT, null);
            request.setServiceId(getBillId());
            mInteractor.requestBillWithPin(request, isEmailRequired());
        } else {
            // Bill id and e-mail are passed as null here, as in onPinAccepted; only the send
            // button passes both.
            mInteractor.downloadBillWithEmail(FORMAT, null, null);
        }
    }

    /**
     * The PIN check's and the download's answers come on their worker thread (as the interactor
     * observes them there).
     */
    @Override
    public void showEmailInput(boolean isRequired) {
        runOnUiThread(() -> {
            findViewById(R.id.itemized_bill_email).setVisibility(View.VISIBLE);
            findViewById(R.id.itemized_bill_send).setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showDownloadError(Throwable error) {
        // The error's details are not shown; the user sees the fixed download error text.
        runOnUiThread(() -> showError(getString(R.string.itemized_bill_download_error)));
    }

    @Override
    public void showOtpError(Throwable error) {
        // A refused PIN, such as a BillOtpVerifyException, carries the server's message, which is
        // shown as it is; with no error object the fixed PIN text is used.
        runOnUiThread(() -> showError(error != null ? error.getMessage() : getString(R.string.itemized_bill_pin_error)));
    }

    @Override
    public void showGenericError() {
        // Unlike the other error methods this one does not post to the UI thread, so it has to be
        // called on the main thread.
        showError(getString(R.string.itemized_bill_generic_error));
    }

    private void showError(String text) {
        TextView error = findViewById(R.id.itemized_bill_error);
        error.setText(text);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public PopupWindow getDownloadPopup() {
        return new PopupWindow(this);
    }

    @Override
    public ConsentStream<ItemizedBillResponse> getItemizedBillRequest() {
        // Both request composers are built the same way: this activity as host, the io scheduler
        // and the close-host action.
        return NetworkErrorComposerFactory.create(this, null, Schedulers.io(), new Action("Action.CloseHost"));
    }

    @Override
    public ConsentStream<Pin> getPinRequest() {
        return NetworkErrorComposerFactory.create(this, null, Schedulers.io(), new Action("Action.CloseHost"));
    }

    @Override
    public boolean isEmailRequired() {
        // The e-mail field's visibility is the only record of whether an address is needed, so
        // once showEmailInput has run this stays true.
        return findViewById(R.id.itemized_bill_email).getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPinAccepted(Pin pin) {
        // The flag is set on the calling thread before the UI work is posted, so isPinRequired
        // returns false from this point on.
        pinAccepted = true;
        runOnUiThread(() -> {
            findViewById(R.id.itemized_bill_pin).setVisibility(View.GONE);
            findViewById(R.id.itemized_bill_pin_confirm).setVisibility(View.GONE);
            findViewById(R.id.itemized_bill_error).setVisibility(View.GONE);
            // With the PIN accepted, the document is requested at once without another tap.
            mInteractor.downloadBillWithEmail(FORMAT, null, null);
        });
    }

    /**
     * Keeps the given Pin so the confirm button can fill in the typed code and send it back
     * through verifyPin; unlike its neighbours it touches views directly, so it needs the main
     * thread.
     */
    @Override
    public void onPinVerified(Pin pin, boolean email) {
        this.pin = pin;
        findViewById(R.id.itemized_bill_pin).setVisibility(View.VISIBLE);
        findViewById(R.id.itemized_bill_pin_confirm).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isPinRequired() {
        return !pinAccepted;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
    }

    @Override
    public void destroyInteractor() {
        mInteractor.destroy();
    }

    @Override
    public void checkPasscodeNeeded() {
    }

    /**
     * Screen capture stays allowed on this screen.
     */
    @Override
    public boolean isScreenshotOrRecordingDisabled() {
        return false;
    }

    /**
     * The cast needs the injected mRouter to be a BaseRouter at run time.
     */
    @Override
    public void openUrl(String url) {
        ((BaseRouter) mRouter).openUrl(url);
    }

    /**
     * Any dismissal ends this activity.
     */
    @Override
    public void onDismiss() {
        finish();
    }
}
