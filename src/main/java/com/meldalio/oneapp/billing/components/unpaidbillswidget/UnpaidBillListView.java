/*
 * Lists unpaid bills as pairs of children: a checkbox carrying the bill as tag, followed by a text
 * link that opens ItemizedBillActivity for that bill's id. setBills builds the pairs, and
 * getSelectedBills and setAllSelected step over the checkboxes only. A check change goes through
 * UnpaidBillListCheckListener to onBillCheckedChanged, which passes the bill and its new state to
 * the listener.
 */
package com.meldalio.oneapp.billing.components.unpaidbillswidget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.billing.components.itemizedbill.ItemizedBillActivity;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.resources.AmountFormatter;
import app.resources.BillSelectionHandler;
import app.resources.UnpaidBillListCheckListener;

/**
 * The unpaid bills, one checkable row each (title, amount, due date) with its itemised bill. The
 * payable bills start selected; an unpayable bill cannot be selected.
 */
public class UnpaidBillListView extends LinearLayout {

    public interface OnBillSelectionChangedListener {
        void onBillSelectionChanged(UnpaidBill unpaidBill, boolean selected);
    }

    private OnBillSelectionChangedListener listener;

    public UnpaidBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnBillSelectionChangedListener(OnBillSelectionChangedListener listener) {
        this.listener = listener;
    }

    public void setBills(List<UnpaidBill> bills) {
        // All earlier rows are replaced, checkboxes and links alike.
        removeAllViews();
        for (UnpaidBill bill : bills) {
            CheckBox row = new CheckBox(getContext());
            row.setText(getContext().getString(R.string.unpaid_bill_row, bill.getTitle(),
                    AmountFormatter.format(bill.getAmountDue().getValue(), bill.getAmountDue().getUnit()), bill.getBillDueDate()));
            row.setTag(bill);
            // An unpayable bill starts unchecked and disabled, so the user cannot select it; both
            // are set before the listener is attached, so building the rows fires no callbacks.
            row.setChecked(!bill.isBillUnpayable());
            row.setEnabled(!bill.isBillUnpayable());
            row.setOnCheckedChangeListener(new UnpaidBillListCheckListener(this, new BillSelectionHandler(bill)));
            addView(row);
            TextView itemized = new TextView(getContext());
            itemized.setText(R.string.itemized_bill_title);
            // The lambda keeps this iteration's bill, so each link opens its own bill's itemised
            // page.
            itemized.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), ItemizedBillActivity.class)
                    .putExtra(ItemizedBillActivity.EXTRA_BILL_ID, bill.getId())));
            addView(itemized);
        }
    }

    /**
     * The selected bills, in the order they are listed.
     */
    public List<UnpaidBill> getSelectedBills() {
        List<UnpaidBill> selected = new ArrayList<>();
        // Children alternate checkbox and link, so checkboxes sit at even indexes: three bills
        // give six children, with checkboxes at 0, 2 and 4.
        for (int i = 0; i < getChildCount(); i += 2) {
            CheckBox row = (CheckBox) getChildAt(i);
            if (row.isChecked()) {
                selected.add((UnpaidBill) row.getTag());
            }
        }
        return selected;
    }

    /**
     * Selects every payable bill, or none.
     */
    public void setAllSelected(boolean selected) {
        for (int i = 0; i < getChildCount(); i += 2) {
            CheckBox row = (CheckBox) getChildAt(i);
            // Disabled rows are skipped, so select-all never checks an unpayable bill.
            if (row.isEnabled()) {
                row.setChecked(selected);
            }
        }
    }

    public static void onBillCheckedChanged(UnpaidBillListView listView, BillSelectionHandler selectionHandler, boolean checked) {
        if (listView.listener != null) {
            // The bill comes from the selection handler built for the row, not from the row's tag.
            listView.listener.onBillSelectionChanged((UnpaidBill) selectionHandler.getItem(), checked);
        }
    }
}
