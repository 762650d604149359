/*
 * Payload for processing a payment: whether to store the method, the method itself, items appended
 * one at a time, and an optional KPI item.
 */
package com.meldalio.oneapp.payment.api.request;

import com.meldalio.oneapp.core.data.entity.KpiItem;

import java.util.ArrayList;
import java.util.List;

import app.resources.PaymentItem;

/**
 * A payment of items with a method, with what it reports for the KPIs.
 */
public class ProcessPaymentRequest {
    private final boolean storePaymentMethod;
    private final PaymentMethodRequest paymentMethod;
    /**
     * Starts empty and only grows through addPaymentItem; items keep their insertion order and
     * duplicates are allowed.
     */
    private final List<PaymentItem> items = new ArrayList<>();
    private KpiItem kpiItem;

    public ProcessPaymentRequest(boolean storePaymentMethod, PaymentMethodRequest paymentMethod) {
        this.storePaymentMethod = storePaymentMethod;
        this.paymentMethod = paymentMethod;
    }

    public void addPaymentItem(PaymentItem item) {
        items.add(item);
    }

    public KpiItem getKpiItem() {
        return kpiItem;
    }

    public void setKpiItem(KpiItem kpiItem) {
        this.kpiItem = kpiItem;
    }
}
