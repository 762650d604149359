/*
 * Keeps Juvo visibility in step with the enabled flag in PinPreferences, reporting it to the
 * attached JuvoViewContract on refresh and after each toggle.
 */
package app.resources;

public final class JuvoCardPresenter extends RxPresenterBase<JuvoContract.JuvoViewContract> implements JuvoContract.JuvoPresenterContract {
    protected PinPreferences interactor;

    public JuvoCardPresenter(PinPreferences juvoPreferences) {
        this.interactor = juvoPreferences;
    }

    @Override
    public final void onCardsRefresh() {
        boolean isEnabled = this.interactor.isEnabled();
        this.mPresenter.setJuvoVisibility(isEnabled);
    }

    @Override
    public final void onCardToggled(boolean enable) {
        this.interactor.setEnabled(enable);
        // Re-reads the stored flag instead of echoing enable, so the view shows what
        // PinPreferences actually holds.
        this.mPresenter.setJuvoVisibility(this.interactor.isEnabled());
    }
}
