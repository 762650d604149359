package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the TV PIN state when the screen is created. The reset button is enabled once the state
 * is known (a profile without a TV service has none, and cannot reset it); a reset shows the new
 * state and that it was requested, a failed request the server's message.
 */
public class TvPinResetPresenter extends BasePresenter<TvPinResetContract.View, Void, TvPinResetContract.Interactor>
        implements TvPinResetContract.Presenter {

    static final String STATUS_ACTIVE = "ACTIVE";
    static final String STATUS_RESET_REQUESTED = "RESET_REQUESTED";

    private final LanguageService languageService;

    public TvPinResetPresenter(TvPinResetContract.View view, TvPinResetContract.Interactor interactor,
                               LanguageService languageService) {
        super(view, null, interactor);
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        mView.setResetEnabled(false);
        mView.setLoading(true);
        mCompositeDisposable.add(mInteractor.loadStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStatusLoaded, this::onStatusFailed));
    }

    private void onStatusLoaded(TvPinStatus status) {
        mView.setLoading(false);
        mView.showStatus(statusText(status.getStatus()));
        mView.setResetEnabled(status.getStatus() != null && !status.getStatus().isEmpty());
    }

    private void onStatusFailed(Throwable throwable) {
        Logger.error(throwable);
        mView.setLoading(false);
        mView.showStatus(languageService.getText(R.string.tv_pin_status_unknown));
        mView.showMessage(errorText(throwable, R.string.tv_pin_status_error));
    }

    @Override
    public void onResetClicked() {
        mView.setResetEnabled(false);
        mView.setLoading(true);
        mCompositeDisposable.add(mInteractor.requestReset()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResetRequested, this::onResetFailed));
    }

    private void onResetRequested() {
        mView.setLoading(false);
        mView.showStatus(statusText(STATUS_RESET_REQUESTED));
        mView.showMessage(languageService.getText(R.string.tv_pin_reset_requested));
        mView.setResetEnabled(true);
    }

    private void onResetFailed(Throwable throwable) {
        Logger.error(throwable);
        mView.setLoading(false);
        mView.showMessage(errorText(throwable, R.string.tv_pin_reset_error));
        mView.setResetEnabled(true);
    }

    /**
     * The text of a known state; another state is shown as the server names it.
     */
    private CharSequence statusText(String status) {
        if (status == null || status.isEmpty()) {
            return languageService.getText(R.string.tv_pin_status_unknown);
        }
        if (STATUS_ACTIVE.equals(status)) {
            return languageService.getText(R.string.tv_pin_status_active);
        }
        if (STATUS_RESET_REQUESTED.equals(status)) {
            return languageService.getText(R.string.tv_pin_status_reset_requested);
        }
        return languageService.getText(R.string.tv_pin_status_other, status);
    }

    /**
     * The server's message of a failed request, else the screen's own text.
     */
    private CharSequence errorText(Throwable throwable, int fallback) {
        String message = getErrorMessage(throwable);
        return message == null || message.isEmpty() ? languageService.getText(fallback) : message;
    }
}
