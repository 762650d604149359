package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;

/**
 * One of the payee's bank accounts, with the content of the payment slip's barcode for a transfer
 * to it.
 */
public class BankAccount implements Serializable {
    private String accountNumber;
    private String bankName;
    private String barcode;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBarcode() {
        return barcode;
    }
}
