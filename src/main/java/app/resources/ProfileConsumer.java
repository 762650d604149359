/*
 * Handles each profile that passes StreamDataSuccessPredicate in the presenter's init. It records
 * the profile id on the presenter and then shows the profile in the view.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import io.reactivex.functions.Consumer;

final class ProfileConsumer implements Consumer<StreamData<IProfile>> {
    private final SupportFormPresenterImpl mPresenter;

    ProfileConsumer(SupportFormPresenterImpl presenter) {
        mPresenter = presenter;
    }

    @Override
    public void accept(StreamData<IProfile> iProfileStreamData) {
        // getData() is non-null here because the upstream filter drops items without data;
        // submitTicket later sends this id.
        mPresenter.mProfileId = iProfileStreamData.getData().getId();
        mPresenter.mPresenter.showProfile(iProfileStreamData.getData());
    }
}
