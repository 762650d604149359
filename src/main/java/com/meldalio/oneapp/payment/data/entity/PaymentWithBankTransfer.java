package com.meldalio.oneapp.payment.data.entity;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;
import java.util.List;

/**
 * How a bill is paid by bank transfer, as the payment API gives it: the amount, the reference to
 * quote and the payee with its bank accounts (each with the payment slip's barcode content).
 */
public class PaymentWithBankTransfer implements Serializable {
    private String billId;
    private Money amount;
    private String reference;
    private Payee payee;

    public String getBillId() {
        return billId;
    }

    public Money getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }

    public Payee getPayee() {
        return payee;
    }

    /** Who the transfer goes to. */
    public static class Payee implements Serializable {
        private String name;
        private List<BankAccount> bankAccount;

        public String getName() {
            return name;
        }

        public List<BankAccount> getBankAccount() {
            return bankAccount;
        }
    }
}
