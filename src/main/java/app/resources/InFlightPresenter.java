/*
 * Presenter for the in-flight switch. On create it asks the interactor for the current state,
 * forwards switch changes to the interactor and then dismisses the steering view, and passes
 * reported state on to the view.
 */
package app.resources;

public final class InFlightPresenter extends BasePresenter<InFlightContract.View, Object, InFlightContract.Interactor> implements InFlightContract.Presenter {
    private final InFlightView steering;

    public InFlightPresenter(final InFlightContract.View view, final InFlightContract.Interactor interactor, final InFlightView steering) {
        super(view, interactor);
        this.steering = steering;
        this.mInteractor = interactor;
        // Registers this presenter with the interactor so its onStateChanged callbacks reach here;
        // this must happen before onCreate triggers the first load.
        interactor.setPresenter(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.loadInFlightState();
    }

    @Override
    public void onSwitchChanged(final boolean enabled) {
        mInteractor.setInFlightEnabled(enabled);
        steering.dismiss();
    }

    @Override
    public void onStateChanged(final boolean enabled) {
        mView.showInFlightEnabled(enabled);
    }
}
