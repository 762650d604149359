package app.resources;

import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedWithService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService;

/**
 * A service the data is shared with: switched on or off, with its data limit.
 */
public final class SharedServiceVasContract {

    public interface View extends BaseView2<Marker> {
        boolean isActive();

        String getDataLimit();
    }

    /**
     * Implemented by SharedServiceVasPresenter.
     */
    public interface Marker extends BaseView {
        void setSharedWithService(SharedWithService service);

        /** The service's change, or null when nothing changed. */
        VasService buildVasService();
    }
}
