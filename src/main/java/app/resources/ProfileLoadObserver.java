package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.functions.Consumer;

final class ProfileLoadObserver implements Consumer<StreamData<Profile>> {
    private final ManageProfilePresenter presenter;

    public ProfileLoadObserver(ManageProfilePresenter manageProfilePresenter) {
        this.presenter = manageProfilePresenter;
    }

    @Override
    public final void accept(StreamData<Profile> streamData) {
        // Only LOADING, SUCCESS and ERROR reach the view. Every other status is ignored here, so the
        // view hears nothing about it.
        switch (streamData.getStatus()) {
            case LOADING:
                this.presenter.mPresenter.showLoading();
                return;
            case SUCCESS:
                // On SUCCESS the data is cast to Profile and passed to the view unchecked.
                this.presenter.mPresenter.showProfile((Profile) streamData.getData());
                break;
            case ERROR:
                this.presenter.mPresenter.showLoadError();
                break;
            default:
                break;
        }
    }
}
