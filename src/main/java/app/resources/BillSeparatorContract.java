package app.resources;

import android.widget.RemoteViews;

import com.meldalio.oneapp.appwidgetinterface.data.entity.ServiceAndVasInfo;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.api.request.BillSeparatorIdsRequest;
import com.meldalio.oneapp.service.api.request.VasBillSeparatorRequest;
import com.meldalio.oneapp.service.api.response.BillSeparatorIdResponse;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

/**
 * Groups the widget view, interactor, presenter and view interfaces for the bill separator screen.
 */
public final class BillSeparatorContract {

    public interface WidgetView extends BaseCmdFactory {
        void showWidget(String widgetId, RemoteViews view);

        /**
         * Same as showWidget, with an extra WidgetAction for the given widget id.
         */
        void showWidgetWithAction(String widgetId, RemoteViews view, WidgetAction action);

        /**
         * The empty and error states each take their own RemoteViews for the widget id.
         */
        void showWidgetEmpty(String widgetId, RemoteViews emptyStateView);

        void showWidgetError(String widgetId, RemoteViews errorStateView);

        void showLoading();

        void hideLoading();
    }

    public interface Interactor extends Interactor<View> {

        void requestBillSeparatorIds(BillSeparatorIdsRequest billSeparatorIdsRequest);

        void requestBillSeparatorForNumber(String linkedMsisdnIdentifier);

        void requestBillSeparatorDetails(String msisdnIdentifier);

        /**
         * The VAS request is sent together with the service and VAS info it belongs to.
         */
        void requestVasBillSeparator(ServiceAndVasInfo serviceAndVasInfo, VasBillSeparatorRequest vasBillSeparatorRequest);

        /**
         * The exception is submitted against the root number's identifier, along with its service
         * info.
         */
        void submitSecondNumberException(ServiceAndVasInfo serviceAndVasInfo, String rootMsisdnIdentifier, SecondNumberExceptionRequest secondNumberExceptionRequest);

        void setAutoRefresh(boolean refresh);

        void reset();
    }

    /**
     * The presenter adds no members beyond BaseView2 over this View.
     */
    public interface Presenter extends BaseView2<View> {
    }

    public interface View extends BaseView {

        void showEmptyState();

        void setLoading(boolean isLoading);

        void showMessage(String messageCode);

        void onError(Throwable error);

        void showBillSeparatorIds(BillSeparatorIdResponse response);

        void showNumber(String mTitle);

        void showAlias(String alias);

        void showVasInfo(ServiceAndVasInfo serviceInfo);

        void showDetails(String statusCode, ServiceAndVasInfo serviceInfo);

        void showServiceInfo(ServiceAndVasInfo serviceInfo);

        void showTitle(String title);

        /**
         * The profile and its meta arrive together as one stream item.
         */
        void showProfile(StreamDataWithMeta<Profile, ProfileMeta> profileStream);
    }
}
