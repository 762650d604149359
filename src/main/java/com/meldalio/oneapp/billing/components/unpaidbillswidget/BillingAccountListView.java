/*
 * Lists billing accounts as checkboxes, and each row carries its account as tag. setAccounts
 * builds the rows, and getSelectedAccounts reads the accounts back from the checked rows. A change
 * of any row's check goes through AccountListCheckListener to onAccountCheckedChanged, which tells
 * the listener whether every row is checked.
 */
package com.meldalio.oneapp.billing.components.unpaidbillswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.resources.AccountListCheckListener;
import app.resources.AmountFormatter;
import app.resources.BillSelectionHandler;

/**
 * The billing accounts with their amounts due, one checkable row each; all start selected.
 */
public class BillingAccountListView extends LinearLayout {

    public interface OnSelectionChangedListener {
        /**
         * Told after a change of selection whether every account is selected.
         */
        void onSelectionChanged(boolean allSelected);
    }

    private OnSelectionChangedListener listener;

    public BillingAccountListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public void setAccounts(List<BillingAccountInfo.BillingAccountData> accounts) {
        // A new list replaces the old rows rather than being added to them.
        removeAllViews();
        for (BillingAccountInfo.BillingAccountData account : accounts) {
            CheckBox row = new CheckBox(getContext());
            row.setText(getContext().getString(R.string.billing_account_row, account.getName(),
                    AmountFormatter.format(account.getAmountDue().getValue(), account.getAmountDue().getUnit())));
            row.setTag(account);
            // Rows are checked before the listener is attached, so building them fires no
            // selection callbacks.
            row.setChecked(true);
            row.setOnCheckedChangeListener(new AccountListCheckListener(this, new BillSelectionHandler(account)));
            addView(row);
        }
    }

    /**
     * The selected accounts, in the order they are listed.
     */
    public List<BillingAccountInfo.BillingAccountData> getSelectedAccounts() {
        List<BillingAccountInfo.BillingAccountData> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is a CheckBox, since setAccounts adds nothing else.
            CheckBox row = (CheckBox) getChildAt(i);
            if (row.isChecked()) {
                selected.add((BillingAccountInfo.BillingAccountData) row.getTag());
            }
        }
        return selected;
    }

    public void setAllSelected(boolean selected) {
        // Each row whose state actually changes fires its own callback, so the listener may be
        // told once per changed account.
        for (int i = 0; i < getChildCount(); i++) {
            ((CheckBox) getChildAt(i)).setChecked(selected);
        }
    }

    public static void onAccountCheckedChanged(BillingAccountListView listView, BillSelectionHandler selectionHandler, boolean checked) {
        if (listView.listener != null) {
            // All selected means the checked count equals the row count: with three accounts and
            // two checked this reports false, and an empty list reports true.
            listView.listener.onSelectionChanged(listView.getSelectedAccounts().size() == listView.getChildCount());
        }
    }
}
