/*
 * Holds the user's billing accounts, each with id, name, label and amount due; BillingAccountData
 * is the PayableItem that the account list and the unpaid bills widget select.
 */
package com.meldalio.oneapp.billing.data.entity;

import com.meldalio.oneapp.core.data.entity.Money;

import java.util.ArrayList;
import java.util.List;

import app.resources.PayableItem;

/**
 * The user's billing accounts with the amount each has due.
 */
public class BillingAccountInfo {
    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null.
     */
    private List<BillingAccountData> billingAccounts = new ArrayList<>();

    public List<BillingAccountData> getBillingAccounts() {
        return billingAccounts;
    }

    public static class BillingAccountData implements PayableItem {
        private String id;
        private String name;
        private String label;
        private Money amountDue;

        @Override
        public Money getAmountDue() {
            return amountDue;
        }

        /**
         * Replaces the amount due; of the account's fields only this one has a setter.
         */
        @Override
        public void setAmountDue(Money money) {
            this.amountDue = money;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
