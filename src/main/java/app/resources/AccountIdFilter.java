package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Predicate;

/**
 * Lets through the account-info items loaded for the selected account id.
 */
final class AccountIdFilter implements Predicate<StreamData<?>> {
    private final String accountId;

    AccountIdFilter(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public boolean test(StreamData<?> data) {
        return accountId == null ? data.getKey() == null : data.hasKey(accountId);
    }
}
