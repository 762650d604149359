package app.resources;

import android.graphics.Bitmap;
import android.view.View;

import com.meldalio.oneapp.core.data.entity.Scene;
import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;
import com.meldalio.oneapp.serviceinterface.data.streamdata.DashboardConsumptionPriority;

import java.util.List;

/**
 * Groups the view, presenter, router and colour set for a single service list item.
 */
public final class ServiceListItemContract {
    /**
     * View responsible for rendering small service item.
     *
     * @param <P> - Presenter to which the view is attached.
     */
    public interface ServiceListItemView<P extends MvpPresenter> extends BaseView2<P> {

        /**
         * Makes the view to be ready for loading state.
         *
         * @param animated – indicates whenever the view should be updated without transition
         */
        void setLoading(boolean animated);


        /**
         * Creates the appropriate description.
         *
         * @param serviceItem - service item to be bound
         */
        void bindServiceItem(ServiceItem serviceItem);


        /**
         * Displays the image to the view.
         *
         * @param avatar - bitmap to be used
         */
        void showBitmap(Bitmap avatar);


        /**
         * Displays loading indicator.
         *
         * @param animated – indicates whenever the view should be updated without transition
         * @param item - service item
         */
        void showLoading(final boolean animated, ServiceItem item);


        /**
         * Displays error indicator.
         *
         * @param animated – indicates whenever the view should be updated without transition
         * @param item - service item
         */
        void showError(final boolean animated, ServiceItem item);


        /**
         * Displays current service item.
         *
         * @param serviceItem - service item to be shown
         */
        void showServiceItem(ServiceItem serviceItem);


        /**
         * Gets views involved in shared element transition.
         *
         * @return collection of views
         */
        List<Scene> getScenes();
    }


    /**
     * Presenter responsible for @{@link ServiceListItemView}.
     */
    public interface ServiceListItemPresenter extends MvpPresenter {

        /**
         * Gets the priority of the service consumption.
         *
         * @return one of available priorities
         */
        DashboardConsumptionPriority getPriority();


        /**
         * Loads the service image and title.
         *
         * @param serviceItem - service item to be bound
         */
        void bind(ServiceItem serviceItem);


        /**
         * Does everything necessary once the meta change is processed
         *
         * @param animate    - if true, service item should be updated with transition
         * @param sourceMeta - meta data, along with the updated data
         */
        void processChange(Boolean animate, ServiceMeta sourceMeta);


        /**
         * Does everything necessary once the service done event is triggered
         *
         * @param serviceItem - service item, along with the updated data
         */
        void onServiceDone(ServiceItem serviceItem);


        /**
         * Does everything necessary once the service done event is triggered
         *
         * @param animate     - if true, service item should be updated with transition
         * @param serviceItem - service item, along with the updated data
         */
        void onServiceDone(boolean animate, ServiceItem serviceItem);


        /**
         * Does everything necessary once the service items's pending change event is triggered
         *
         * @param animate     - if true, service item should be updated with transition
         * @param serviceItem - service item, along with the updated data
         */
        void onPendingChange(Boolean animate, ServiceItem serviceItem);


        /**
         * Receives generic events; the payload is typed only as Object.
         */
        void onEvent(Event<Object> event);


        /**
         * Loads the image from the given source and shows it in the view.
         *
         * @param image - source of the image
         */
        void loadImage(ContactService.ImageSource image);


        /**
         * Opens details screen for service.
         */
        void openDetails(boolean animated);


        /**
         * True only for a non-null notification whose type is FREE_ADDON.
         */
        boolean isFreeAddon(IServiceNotification serviceNotification);


        /**
         * Gets notification background color
         */
        ServiceListItemContract.ServiceColor getNotificationColor(IServiceNotification serviceNotification);


        /**
         * Unsubscribes from service meta changes
         */
        void unsubscribe();


        /**
         * Returns an integer resource id used for the notification badge.
         */
        Integer getNotificationBadge(IServiceNotification serviceNotification);


        /**
         * Requests a new load only when the last state recorded for the bound asset is ERROR;
         * otherwise it does nothing.
         */
        void retryIfError();
    }


    /**
     * Router responsible for @{@Link ServiceListItemPresenter}.
     */
    public interface ServiceListItemRouter extends BaseCmdFactory {

        /**
         * Routes to service details.
         *
         * @param serviceItem    - service to be bound
         * @param viewsAndIds    - array of pairs containing view and its transition id
         * @param animated       - indicates if navigation should be animated
         */
        void openDetails(ServiceItem serviceItem, TransitionPair<View, String>[] viewsAndIds, boolean animated);
    }


    /**
     * Background colours for notifications. NONE means no colour. The base presenter maps every
     * known type to BLUE, MANGO, GRAY or MAGENTA.
     */
    public enum ServiceColor {
        NONE,
        BLUE,
        MANGO,
        GRAY,
        RED,
        MAGENTA
    }
}
