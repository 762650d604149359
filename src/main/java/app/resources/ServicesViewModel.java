/*
 * List item model whose payload is a mutable ServicesState: a profile stream plus the last status
 * derived from it. The connect services interactor sets the stream and its status consumer updates
 * the status. The connect more interactor subscribes to the stream.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.Observable;

public final class ServicesViewModel extends BaseItem<ServicesViewModel.ServicesState> {
    public ServicesViewModel(ServicesState cst) {
        super(cst, true);
        setTitleRes(ResourceIds.Services.TITLE);
    }

    public static final class ServicesState {
        protected Observable<StreamData<Profile>> stream;
        /**
         * Starts as LOADING, so a first LOADING item from the stream causes no transition and is
         * not republished.
         */
        protected ServicesStatus status = ServicesStatus.LOADING;

        public final void setStream(Observable<StreamData<Profile>> stream2) {
            this.stream = stream2;
        }

        public final Observable<StreamData<Profile>> getStream() {
            return this.stream;
        }

        public final ServicesStatus getStatus() {
            return this.status;
        }

        public final void setStatus(ServicesStatus servicesStatus) {
            this.status = servicesStatus;
        }

        public enum ServicesStatus {
            LOADING,
            ERROR,
            DONE
        }
    }
}
