/*
 * Ignores the value it receives and asks the captured presenter to send the form's current value
 * as a password change.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PasswordRefreshConsumer implements Consumer {
    private final ProfilePasswordPresenter presenter;

    public PasswordRefreshConsumer(ProfilePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ProfilePasswordPresenter.changePasswordFromForm(this.presenter);
    }
}
