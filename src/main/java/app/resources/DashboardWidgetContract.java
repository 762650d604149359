/*
 * Groups the four collaborator interfaces of a widget that shows dashboard data: one driven by
 * actions (refresh, service selection, loading, per-service enabling), one receiving display calls
 * for title, count, consumption, profile data, progress, messages and failures, an empty one typed
 * on that display interface, and a router that opens the dashboard or a URL, closes the widget and
 * pushes RemoteViews updates.
 */
package app.resources;

import android.widget.RemoteViews;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

public final class DashboardWidgetContract {

	public interface DashboardWidgetPresenter extends Interactor<DashboardWidgetView> {

		void refreshData();

		void selectService(String fiberServiceId);

		void setLoading(boolean loading);

		void setServiceActive(String serviceId, boolean active);
	}

	public interface DashboardWidgetView extends MvpPresenter {

		void showEmptyState();

		void setServiceEnabled(String serviceId, boolean active);
		void showFailure(Throwable throwable);
		void showTitle(String title);
		void showConsumption(String serviceId, DashboardConsumption data);
		void showCount(int count);
		void showMessage(String s);

		void showProgress(boolean b);

		void showProfileData(StreamDataWithMeta<Profile, ProfileMeta> data);
	}

	public interface DashboardWidgetInteractor extends BaseView2<DashboardWidgetView> {
	}

	public interface DashboardWidgetRouter extends BaseCmdFactory {
		void openDashboard();
		/**
		 * Both update methods pair a service id with the RemoteViews, so each update targets the
		 * content of one service.
		 */
		void updateWidget(String serviceId, RemoteViews data);
		void updateWidgetLink(String serviceId, RemoteViews data);
		void closeWidget();
		void openUrl(String urlValue);
	}
}
