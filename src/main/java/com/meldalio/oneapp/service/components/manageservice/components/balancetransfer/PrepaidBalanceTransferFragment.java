/*
 * Builds the form for moving a prepaid service's balance to another number and exposes its widgets
 * to a presenter made by the service builder. The presenter gets the number and amount fields as
 * validators, the submit button as validation target, and a balance type field whose errors show
 * in the message line. The presenter calls back through showDialog while sending and through
 * setMessage with the result, which also resets the form. In credit mode the balance type choice
 * is hidden and the type is always Credit.
 */
package com.meldalio.oneapp.service.components.manageservice.components.balancetransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.serviceinterface.data.entities.selfcare.BalanceType;

import java.text.NumberFormat;
import java.util.Locale;

import app.R;
import app.resources.AppEnvironment;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.PermissionHelper;
import app.resources.PhoneNumberTool;
import app.resources.PrepaidBalanceTransferContract;
import app.resources.ServiceBuilder;
import app.resources.Validatable;
import app.resources.ValueChangeListener;

/**
 * The transfer of a prepaid service's balance to another number (arguments {@link #ARG_SERVICE_ID},
 * {@link #ARG_CREDIT_MODE}): the number, typed or picked from the contacts, the amount, in credit
 * or of a balance type picked, and a note; the result is told under the form.
 */
public class PrepaidBalanceTransferFragment extends BaseFragment<PrepaidBalanceTransferContract.PrepaidBalanceTransferPresenter>
        implements PrepaidBalanceTransferContract.PrepaidBalanceTransferView {
    public static final String ARG_SERVICE_ID = "serviceId";
    public static final String ARG_CREDIT_MODE = "creditMode";

    /**
     * These four public fields go straight to the builder in initPresenter, so they must be set by
     * then; the container's handle(this) call is made first.
     */
    public ServiceBuilder mServiceBuilder;
    public AppEnvironment mEnvironment;
    public PermissionHelper mPermissionHelper;
    public PhoneNumberTool mPhoneNumberTool;
    private AppEditText number;
    private AppEditText amount;
    private AppEditText note;
    private RadioGroup balanceTypes;
    private TextView message;
    private SubmitButton transfer;

    public static PrepaidBalanceTransferFragment newInstance(String serviceId, boolean creditMode) {
        PrepaidBalanceTransferFragment fragment = new PrepaidBalanceTransferFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SERVICE_ID, serviceId);
        args.putBoolean(ARG_CREDIT_MODE, creditMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).handle(this);
        setPresenter(mServiceBuilder.createPrepaidBalanceTransferPresenter(this, mEnvironment, mPermissionHelper, mPhoneNumberTool));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prepaid_balance_transfer, container, false);
        number = view.findViewById(R.id.balance_transfer_number);
        amount = view.findViewById(R.id.balance_transfer_amount);
        note = view.findViewById(R.id.balance_transfer_note);
        balanceTypes = view.findViewById(R.id.balance_transfer_types);
        message = view.findViewById(R.id.balance_transfer_message);
        transfer = view.findViewById(R.id.balance_transfer_submit);
        transfer.setText(getString(R.string.balance_transfer_submit));
        // Hidden in credit mode because getSelectedBalanceType then returns Credit without reading
        // the radio group.
        balanceTypes.setVisibility(isCreditMode() ? View.GONE : View.VISIBLE);
        // Picking from the contacts starts with a permission request through the presenter; the
        // host activity forwards the answer to its permission helper.
        view.findViewById(R.id.balance_transfer_contacts).setOnClickListener(v -> mPresenter.requestContactsPermission());
        return view;
    }

    @Override
    public boolean isCreditMode() {
        // Read from the arguments on every call, so the arguments must be set as newInstance does;
        // an absent flag reads as false.
        return getArguments().getBoolean(ARG_CREDIT_MODE);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        number.setText(phoneNumber);
    }

    @Override
    public Countdown getFieldValidator() {
        // The number field itself is the validator, as the amount field is for getAmountValidator.
        return number;
    }

    @Override
    public Countdown getAmountValidator() {
        return amount;
    }

    /** The transfer is under way until its result. */
    @Override
    public void showDialog() {
        message.setText(R.string.balance_transfer_sending);
    }

    /** A changed amount makes the last result's message go. */
    @Override
    public ValueChangeListener getPhoneNumberField() {
        // The listener ignores both the value and whether it is the initial one, so any change
        // clears the message line, whether it shows a result or a type error.
        return (value, isInitialValue) -> message.setText(null);
    }

    @Override
    public String getNote() {
        return note.getValue();
    }

    @Override
    public FormInput getValidationTarget() {
        return transfer;
    }

    /** The transfer's result; the form can be sent again. */
    @Override
    public void setMessage(CharSequence text) {
        message.setText(text);
        // The result text is set before the presenter resets the form, and this method does not
        // clear it, so it stays up while the form is made ready for another transfer.
        mPresenter.resetForm();
    }

    @Override
    public String getAmountText() {
        return amount.getValue();
    }

    @Override
    public NumberFormat getNumberFormat() {
        // A new US-locale format is made on each call, so amounts read with it take '.' as the
        // decimal mark and ',' for grouping whatever the device language; for example "1,250.5"
        // gives 1250.5.
        return NumberFormat.getInstance(Locale.US);
    }

    @Override
    public BalanceType getSelectedBalanceType() {
        if (isCreditMode()) {
            return BalanceType.Credit;
        }
        // getCheckedRadioButtonId returns -1 when nothing is checked, which matches no branch and
        // gives null; checking the voice button gives Voice.
        int checked = balanceTypes.getCheckedRadioButtonId();
        return checked == R.id.balance_transfer_type_data ? BalanceType.Data
                : checked == R.id.balance_transfer_type_voice ? BalanceType.Voice
                : checked == R.id.balance_transfer_type_sms ? BalanceType.SMS : null;
    }

    @Override
    public Validatable<BalanceType> getBalanceTypeField() {
        return new Validatable<BalanceType>() {
            @Override
            public BalanceType getValue() {
                return getSelectedBalanceType();
            }

            @Override
            public void setError(CharSequence error) {
                // Any non-null error shows the fixed type-required text rather than the text
                // passed in; null clears the message line.
                message.setText(error == null ? null : getString(R.string.balance_transfer_type_required));
            }
        };
    }

    @Override
    public void focusInput() {
        number.requestFocus();
    }
}
