/*
 * Consumer that ignores the emitted value and calls SettingConsentPresenter.access$5400 with its
 * presenter.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ReloadConsumer22 implements Consumer {
    private final SettingConsentPresenter presenter;

    public ReloadConsumer22(SettingConsentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        SettingConsentPresenter.access$5400(this.presenter);
    }
}
