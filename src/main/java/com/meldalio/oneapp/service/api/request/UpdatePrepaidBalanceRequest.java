package com.meldalio.oneapp.service.api.request;

import com.meldalio.oneapp.core.data.entity.Balance;

/**
 * The body of POST manageBalance: the kind of balance transferred, the number it goes to, the
 * amount and the note for the recipient.
 */
public class UpdatePrepaidBalanceRequest {
    private final String balanceType;
    private final String targetId;
    private final Balance transferAmount;
    private final String note;

    public UpdatePrepaidBalanceRequest(String balanceType, String targetId, Balance transferAmount, String note) {
        this.balanceType = balanceType;
        this.targetId = targetId;
        this.transferAmount = transferAmount;
        this.note = note;
    }
}
