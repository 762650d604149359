/*
 * Collects the PIN for the service type carried in the intent and passes it to the presenter. Each
 * edit of the field is forwarded through onPinChanged. The continue button goes through
 * EnterPinClickListener and onEnterPinClicked, which shows the progress bar and calls
 * onContinueClicked. The progress bar is hidden again by setTitle or setEnabled. In the return
 * flow, flagged by an intent extra, setEnabled ends the screen with a result instead of leaving it
 * open.
 */
package com.meldalio.oneapp.auth.components.connectservice.enterpin;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseConnectServicePresenter;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.EnterPinClickListener;
import app.resources.FormInput;
import app.resources.PinContracts;
import app.resources.R;

/**
 * Second step of connecting a service of a given type: the PIN sent for the service is entered
 * and confirmed; the discovered services are shown next.
 */
public class BaseEnterPinActivity extends BaseActivity<PinContracts.PinPresenter> implements PinContracts.PinView {
    /**
     * Holds the ConnectService enum name written by createIntent and read back by
     * getConnectService.
     */
    public static final String EXTRA_CONNECT_SERVICE = "Param.ConnectService";

    @Inject
    public AuthBuilder mAuthBuilder;
    protected TextView mTitle;
    protected TextView mDetails;
    protected AppEditText mPinInput;
    protected SubmitButton mSubmitButton;
    protected ProgressBar mProgressBar;

    public static Intent createIntent(Context context, ConnectService connectService) {
        Intent intent = new Intent(context, BaseEnterPinActivity.class);
        intent.putExtra(EXTRA_CONNECT_SERVICE, connectService.name());
        return intent;
    }

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // The injection on the line above must run first: mAuthBuilder is an injected field and is
        // null until then.
        mAuthBuilder.attachEnterPinView(this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_enter_pin);
        mTitle = findViewById(R.id.connect_enter_pin_title);
        mDetails = findViewById(R.id.connect_enter_pin_details);
        mPinInput = findViewById(R.id.connect_enter_pin_input);
        mSubmitButton = findViewById(R.id.connect_enter_pin_submit);
        mProgressBar = findViewById(R.id.connect_enter_pin_progress);
        mTitle.setText(mLanguageService.getString(R.string.auth_connect_service_enter_pin_title));
        mSubmitButton.setOnClickListener(new EnterPinClickListener(this));
        // The watcher forwards the untrimmed text after every change; only getEnteredValue trims
        // it.
        mPinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter().onPinChanged(s.toString());
            }
        });
    }

    /**
     * Casts mPresenter to BaseConnectServicePresenter on each call, so a presenter of another type
     * makes this throw ClassCastException.
     */
    private BaseConnectServicePresenter<?, ?, ?> presenter() {
        return (BaseConnectServicePresenter<?, ?, ?>) mPresenter;
    }

    /**
     * The continue button submits the PIN.
     */
    public static void onEnterPinClicked(BaseEnterPinActivity activity) {
        // The progress bar is shown before the presenter call, so it is already visible while the
        // presenter handles the submit; setTitle and setEnabled hide it again.
        activity.mProgressBar.setVisibility(View.VISIBLE);
        activity.presenter().onContinueClicked();
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        // Also reached through Activity.setTitle, possibly before setView.
        if (mTitle != null) {
            // Both fields are assigned together in setView, so the mTitle check also covers
            // mProgressBar; any title update ends the busy state shown since the submit.
            mProgressBar.setVisibility(View.GONE);
            mTitle.setText(charSequence);
        }
    }

    /**
     * MOBILE when the intent names no service type.
     */
    @Override
    public ConnectService getConnectService() {
        String connectService = getIntent().getStringExtra(EXTRA_CONNECT_SERVICE);
        // A name written by createIntent always maps back to its constant; any other string makes
        // valueOf throw IllegalArgumentException.
        return connectService != null ? ConnectService.valueOf(connectService) : ConnectService.MOBILE;
    }

    @Override
    public String getEnteredValue() {
        return mPinInput.getValue().trim();
    }

    @Override
    public Countdown getFormFieldBuilder() {
        return mPinInput;
    }

    @Override
    public FormInput getPinField() {
        return mSubmitButton;
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with nothing focused the keyboard is
        // left as it is.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void setKeyboardType(KeyboardType keyboardType) {
        mPinInput.setInputType(keyboardType);
    }

    /**
     * Shows the message about the service the PIN was sent for.
     */
    @Override
    public void showFieldDetails(CharSequence charSequence, String value, String name) {
        mDetails.setText(charSequence);
    }

    @Override
    public void setText(String otpCode) {
        mPinInput.setText(otpCode);
    }

    @Override
    public void clear() {
        mPinInput.setText("");
    }

    @Override
    public void setVisible(boolean visible) {
        // May be called before setView has assigned the field, and is then ignored.
        if (mPinInput != null) {
            mPinInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True while the screen was started only to confirm the PIN and return: the services are then
     * not shown here.
     */
    @Override
    public boolean isValid() {
        // The extra is read by this literal key; an intent without it gives false.
        return getIntent().getBooleanExtra("addNewServiceWithReturnFlow", false);
    }

    /**
     * In the return flow: hands back whether services were added, then closes.
     */
    @Override
    public void setEnabled(Boolean value) {
        mProgressBar.setVisibility(View.GONE);
        Intent result = new Intent();
        // value is a Boolean object, so the putExtra(String, Serializable) overload is chosen. A
        // null value is stored as null, and a reader using getBooleanExtra then gets its own
        // default.
        result.putExtra("addNewServiceResult", value);
        setResult(RESULT_OK, result);
        finish();
    }
}
