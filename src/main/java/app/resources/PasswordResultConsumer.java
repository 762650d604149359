/*
 * Value callback for the profile reload in PasswordRequestPresenter. It casts each emitted item to
 * AssetSource.AssetLists and forwards it, with the captured interactor, to onProfilesLoaded.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PasswordResultConsumer implements Consumer {
    private final PasswordRequestPresenter interactor;

    public PasswordResultConsumer(PasswordRequestPresenter interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) {
        PasswordRequestPresenter.onProfilesLoaded(this.interactor, (AssetSource.AssetLists) obj);
    }
}
