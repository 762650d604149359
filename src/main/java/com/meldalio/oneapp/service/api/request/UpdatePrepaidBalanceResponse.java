package com.meldalio.oneapp.service.api.request;

import com.meldalio.oneapp.core.data.entity.Balance;
import com.meldalio.oneapp.coreinterface.data.enums.OrderStatus;

import java.util.Locale;

/**
 * The answer of POST manageBalance: the number the balance went to, the transfer's status, the
 * amount transferred and what the transfer cost (null when it is free).
 */
public class UpdatePrepaidBalanceResponse {
    private String targetId;
    private OrderStatus status;
    private Balance transferAmount;
    private Balance transferCost;

    public String getTargetId() {
        return targetId;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public Balance getTransferAmount() {
        return transferAmount;
    }

    public Balance getTransferCost() {
        return transferCost;
    }

    /** The amount transferred, as shown: two decimals. */
    public String getTransferAmountValue() {
        return String.format(Locale.US, "%.2f", transferAmount.getValue());
    }

    public String getTransferCostValue() {
        return String.format(Locale.US, "%.2f", transferCost.getValue());
    }
}
