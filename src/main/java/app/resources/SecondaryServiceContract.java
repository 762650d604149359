/*
 * Declares both sides of a secondary dashboard row. View receives a ServiceListItemModel and draws
 * it as loading, error or data, along with placeholder, contact picture and phone number updates.
 * Presenter extends the service list-item presenter with calls to attach a model, apply list
 * payloads, release the row on recycle and retry. A row binds its model through attach.
 */
package app.resources;

import android.graphics.Bitmap;

import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;

/**
 * A secondary service row of the dashboard: the row draws the model its presenter hands it; the
 * presenter is a service list-item presenter that loads the service's consumption.
 */
public final class SecondaryServiceContract {

    /**
     * Holds only nested types, so it is never instantiated.
     */
    private SecondaryServiceContract() {
    }

    public interface View extends BaseView2<Presenter>, SceneProvider {
        void setItemState(ListItemStyle.ItemState itemState);

        void setPlaceholderVisible(boolean visible);

        void updateContact(ServiceListItemModel model);

        void updateContactBitmap(Bitmap bitmap);

        void setModel(ServiceListItemModel model);

        void showLoading(boolean animated, ServiceListItemModel model);

        void showError(boolean animated, ServiceListItemModel model);

        void showData(boolean animated, ServiceListItemModel model);

        void updatePhoneNumber(Boolean animated, String phoneNumber);

        ItemSource getItemSource();
    }

    public interface Presenter extends ServiceListItemContract.ServiceListItemPresenter {
        void attach(ServiceListItemModel model);

        void loadContact(ServiceViewModel.Contact contact);

        boolean isRoamingAllowed();

        Integer getNotificationPadding(IServiceNotification notification);

        boolean isNotificationClickable(IServiceNotification notification);

        void handlePayload(ItemChange<Object> change);

        void updatePhoneNumber(Boolean animated, ServiceMeta meta);

        void onRecycle();

        void retry();
    }
}
