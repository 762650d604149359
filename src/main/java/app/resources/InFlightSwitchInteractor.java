/*
 * Interactor that reads and writes the in-flight flag through the steering object and reports the
 * result to its presenter.
 */
package app.resources;

public final class InFlightSwitchInteractor extends BaseInteractor<InFlightContract.Presenter> implements InFlightContract.Interactor {
    protected InFlightSteering steering;

    public InFlightSwitchInteractor(InFlightSteering steering) {
        this.steering = steering;
    }

    @Override
    public void loadInFlightState() {
        mPresenter.onStateChanged(steering.isInFlightEnabled());
    }

    @Override
    public void setInFlightEnabled(boolean enabled) {
        steering.setInFlightEnabled(enabled);
        // Reports the state read back from steering rather than the requested value, so the view
        // shows what actually took effect.
        mPresenter.onStateChanged(steering.isInFlightEnabled());
    }
}
