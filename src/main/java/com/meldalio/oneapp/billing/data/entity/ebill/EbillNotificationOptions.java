package com.meldalio.oneapp.billing.data.entity.ebill;

/**
 * How a billing account's bills reach the user: electronically (to the e-mail given) or on paper.
 */
public class EbillNotificationOptions {
    private boolean ebill;
    private String email;

    public EbillNotificationOptions(boolean ebill, String email) {
        this.ebill = ebill;
        this.email = email;
    }

    public boolean isEbill() {
        return ebill;
    }

    public String getEmail() {
        return email;
    }
}
