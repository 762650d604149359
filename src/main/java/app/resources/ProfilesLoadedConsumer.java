/*
 * Value callback for PinRequestPresenter.reloadProfiles. It casts each emitted item to
 * AssetSource.AssetLists and forwards it, with the captured interactor, to onProfilesLoaded.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ProfilesLoadedConsumer implements Consumer {
    private final PinRequestPresenter interactor;

    public ProfilesLoadedConsumer(PinRequestPresenter interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) {
        PinRequestPresenter.onProfilesLoaded(this.interactor, (AssetSource.AssetLists) obj);
    }
}
