/*
 * Forwards the update outcome, together with the submitted profile that has only its non-null
 * fields set, to the view's showUpdateResult. Unboxing a null Boolean here would throw a
 * NullPointerException.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.functions.Consumer;

final class ProfileUpdateObserver implements Consumer<Boolean> {
    private final ManageProfilePresenter presenter;
    private final Profile profile;

    public ProfileUpdateObserver(ManageProfilePresenter manageProfilePresenter, Profile profile2) {
        this.presenter = manageProfilePresenter;
        this.profile = profile2;
    }

    @Override
    public final void accept(Boolean obj) {
        boolean z = obj.booleanValue();
        this.presenter.mPresenter.showUpdateResult(z, this.profile);
    }
}
