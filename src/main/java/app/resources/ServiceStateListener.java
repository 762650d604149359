/*
 * Forwards each enabled or disabled state change from a FormValidator to
 * LoginFormPresenter.access$5300, together with the held presenter.
 */
package app.resources;

final class ServiceStateListener implements FormValidator.StateListener {
    private final LoginFormPresenter serviceHolder;

    public ServiceStateListener(LoginFormPresenter presenter) {
        serviceHolder = presenter;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        LoginFormPresenter.access$5300(serviceHolder, enabled);
    }
}
