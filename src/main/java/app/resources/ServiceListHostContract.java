/*
 * Declares the service picker's pieces: the interactor applies the presenter's createProfileStream
 * composer to its profile stream and then calls showEmpty or showAssets, depending on whether the
 * profile has any services.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

/**
 * The host of the profile's service lists: its view, presenter, interactor and router.
 */
public final class ServiceListHostContract {

    public interface View extends BaseView2<Presenter> {
        void showAssets(List<ManageableAsset> assets);
    }

    public interface Presenter extends MvpPresenter {
        void showEmpty();

        void publishAsset(IManageableAsset asset);

        /**
         * The returned composer is applied once, when the interactor builds its subscription in
         * init.
         */
        ConsentStream<StreamData<Profile>> createProfileStream();

        void showAssets(List<ManageableAsset> assets);
    }

    public interface Interactor extends app.resources.Interactor<Presenter> {
    }

    public interface Router extends BaseCmdFactory {
    }
}
