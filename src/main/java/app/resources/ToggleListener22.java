/*
 * Toggle listener that forwards each show flag to SettingConsentPresenter.access$5500 together
 * with its presenter.
 */
package app.resources;

final class ToggleListener22 implements FormValidator.ToggleListener {
    private final SettingConsentPresenter presenter;

    public ToggleListener22(SettingConsentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onToggle(boolean show) {
        SettingConsentPresenter.access$5500(this.presenter, show);
    }
}
