/*
 * Contract for the profile screen's view, presenter, interactor and router. The presenter holds
 * the loaded profile, turns its assets and bundles into list items for the view, and forwards
 * disconnect, service-option and connected-services requests to the interactor. The interactor
 * reports results back through presenter methods such as showDisconnectConfirmation and
 * showConnectedServices. The ConsentStream methods give the interactor transformers to compose
 * into its request streams, and the router opens the services list.
 */
package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.ConnectedServices;
import com.meldalio.oneapp.service.api.response.DisconnectBundleResponse;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.List;
import java.util.Map;

public final class ProfileContract {

	public interface ProfileView extends BaseView2<ProfileContract.ProfilePresenter>, LifecycleAwareView {
		void showLoading();

		void hideLoading();

		void showEmptyState();

		/**
		 * The presenter calls setItems once with an empty list and then showItems once per
		 * section.
		 */
		void setItems(List<BaseItem> changeModels);

		void showItems(List<BaseItem> changeModels);


		/**
		 * Receives the HTML-converted message and, as its last argument, the comma-joined values
		 * of the disconnected map.
		 */
		void showConnectedServicesDialog(Map<String, String> disconnectedServices, String currentProfileId, String currentServiceId, boolean refreshProfileOnDismiss, CharSequence message, String bundleId);

	}

	public interface ProfilePresenter extends MvpPresenter {

		ConsentStream<ConnectedServices> connectedServicesSource();

		void showLoading();

		void showError();

		void setProfile(Profile profile);

		Profile getProfile();

		void showProfileBundles(List<ManageableAsset> assets, List<Bundle> bundles);

		void submitBundleDisconnect(String bundleId, String serviceId, Map<String, String> disconnectServices);

		void submitServices(Map<String, String> serviceIds);

		boolean shouldShowConnectedServices();

		void showDisconnectConfirmation(List<String> deletedServices, CharSequence message, String bundleId, Map<String, String> disconnectServices);

		/**
		 * Starts the connected-services check; the implementation adds the stored profile's id, so
		 * setProfile must have run first.
		 */
		void confirmDisconnect(Map<String, String> disconnectedServices, String currentProfileId, String currentServiceId,
				boolean refreshProfileOnDismiss, String bundleId);

		void showConnectedServices(Map<String, String> disconnectedServices, String currentProfileId, String currentServiceId, boolean refreshProfileOnDismiss, String message);

		void showServiceDetails(Map<String, String> serviceIds);

		/**
		 * Each ConsentStream method returns a transformer that the interactor passes to compose;
		 * bundleDisconnectFallbackSource is applied only after the disconnect response has been
		 * mapped.
		 */
		ConsentStream<DisconnectBundleResponse> disconnectBundleSource();

		ConsentStream genericSource();

		ConsentStream<StreamData<Profile>> profileSource();

		ConsentStream<DisconnectBundleResponse> bundleDisconnectFallbackSource();
	}

	public interface ProfileInteractor extends Interactor<ProfileContract.ProfilePresenter> {
		@SuppressLint("CheckResult")
		void disconnectBundle(String profileId, String serviceId, String bundleId, Map<String, String> disconnectServices);

		@SuppressLint("CheckResult")
		void loadServiceOptions(String profileId, String serviceId, Map<String, String> selectedServices);

		/**
		 * Takes two profile ids: currentProfileId is only passed back to the presenter, while
		 * profileId goes into the request.
		 */
		void checkConnectedServices(Map<String, String> disconnectedServices, String currentProfileId, String currentServiceId,
				boolean refreshProfileOnDismiss, String bundleId, String profileId);
	}

	public interface ProfileRouter extends BaseCmdFactory {
		void openServicesList(List<String> serviceList, CharSequence description);

	}

}
