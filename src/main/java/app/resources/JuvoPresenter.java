/*
 * Mediates between the Juvo view and JuvoCardPresenter: on creation it triggers a refresh,
 * forwards toggles to mInteractor, and pushes visibility results to mView as setJuvoEnabled.
 */
package app.resources;

public final class JuvoPresenter extends BasePresenter<JuvoContract.JuvoInteractorContract, JuvoContract.JuvoRouter, JuvoContract.JuvoPresenterContract> implements JuvoContract.JuvoViewContract {
    public JuvoPresenter(JuvoContract.JuvoInteractorContract juvoInteractorContract, JuvoContract.JuvoPresenterContract juvoPresenterContract, JuvoContract.JuvoRouter juvoRouter) {
        super(juvoInteractorContract, juvoRouter, juvoPresenterContract);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Requests the stored flag at creation so the view starts with the current visibility.
        this.mInteractor.onCardsRefresh();
    }

    @Override
    public final void setJuvoVisibility(boolean show) {
        this.mView.setJuvoEnabled(show);
    }

    @Override
    public final void setCardsEnabled(boolean enable) {
        this.mInteractor.onCardToggled(enable);
    }
}
