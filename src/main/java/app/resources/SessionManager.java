package app.resources;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The signed-in user's session as streams: the msisdn and the selected account.
 */
@Singleton
public class SessionManager {
    private final Lazy<AuthService> authService;
    private final Lazy<AccountSelection> accountSelection;

    @Inject
    public SessionManager(Lazy<AuthService> authService, Lazy<AccountSelection> accountSelection) {
        this.authService = authService;
        this.accountSelection = accountSelection;
    }

    /**
     * Emits the selected account id on subscription and again whenever the selection changes.
     */
    public Observable<String> accountId() {
        return Observable.defer(() -> accountSelection.get().accountId());
    }

    /**
     * The msisdn of the signed-in user, read on subscription. Fails with TokenRefreshException
     * when there is no session.
     */
    public Single<String> getSetting() {
        return Single.fromCallable(() -> authService.get().getMsisdn());
    }
}
