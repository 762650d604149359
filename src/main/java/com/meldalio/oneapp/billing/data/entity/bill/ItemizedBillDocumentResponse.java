package com.meldalio.oneapp.billing.data.entity.bill;

/**
 * Where an itemised bill document is fetched from (the billing API's download path), or the
 * answer of a bill sent by e-mail.
 */
public class ItemizedBillDocumentResponse {
    private String url;

    public ItemizedBillDocumentResponse(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
