package com.meldalio.oneapp.billing.data.entity;

import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.core.data.entity.Money;

import app.resources.BillItem;
import app.resources.BillType;

/**
 * An unpaid bill of one of the user's billing accounts. A bill flagged unpayable is listed but
 * cannot be paid in the app.
 */
public class UnpaidBill extends Bill implements BillItem {
    private String billingAccountId;
    private String title;
    private Money amountDue;
    private Money totalAmount;
    private Money calculatedAmount;
    private boolean billUnpayable;

    @Override
    public String getId() {
        return id;
    }

    public String getBillingAccountId() {
        return billingAccountId;
    }

    public Money getAmountDue() {
        return amountDue;
    }

    public boolean isBillUnpayable() {
        return billUnpayable;
    }

    @Override
    public String getBillDate() {
        return billDate;
    }

    @Override
    public String getBillDueDate() {
        return paymentDueDate;
    }

    @Override
    public BillType getBillType() {
        return BillType.BILL;
    }

    /**
     * The amount to pay for this bill: the amount due unless it was set otherwise.
     */
    @Override
    public Money getCalculatedAmount() {
        return calculatedAmount != null ? calculatedAmount : amountDue;
    }

    @Override
    public void setCalculatedAmount(Money money) {
        this.calculatedAmount = money;
    }

    @Override
    public Money getRemainingAmountInTotal() {
        return amountDue;
    }

    @Override
    public String getSubtitle() {
        return billingAccountId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Money getTotalAmount() {
        return totalAmount != null ? totalAmount : amountDue;
    }
}
