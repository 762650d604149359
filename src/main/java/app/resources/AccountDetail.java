package app.resources;

import com.meldalio.oneapp.core.data.entity.Money;

/**
 * The account of a number topped up: its balance after the top-up.
 */
public class AccountDetail {
    private final String msisdn;
    private final Money balance;

    public AccountDetail(String msisdn, Money balance) {
        this.msisdn = msisdn;
        this.balance = balance;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public Money getBalance() {
        return balance;
    }
}
