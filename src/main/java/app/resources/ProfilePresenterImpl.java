/*
 * Presenter of the profile screen. On create it starts the interactor's profile subscription. It
 * keeps the profile the interactor sets and builds the service list as sections of header or
 * message rows, bundle rows and asset rows. User actions become interactor requests that use the
 * stored profile's id, and interactor results are shown through the view or the router's services
 * list. It also builds the stream transformers that the interactor composes in, most of them from
 * NetworkErrorComposerFactory with the view's context.
 */
package app.resources;

import android.text.SpannedString;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.ConnectedServices;
import com.meldalio.oneapp.service.api.response.DisconnectBundleResponse;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import net.nightwhistler.htmlspanner.HtmlSpanner;

public final class ProfilePresenterImpl extends BasePresenter<ProfileContract.ProfileView, ProfileContract.ProfileRouter, ProfileContract.ProfileInteractor>
        implements ProfileContract.ProfilePresenter {

    protected ProfileUtil           bundleHelper;
    protected LanguageService       languageService;
    protected final AnalyticsTracker   resourceProvider;
    protected IServiceCmsSettings   cmsSettings;
    protected       Profile         profile;

    @Override
    public final void onCreate() {
        super.onCreate();
        // init is what subscribes the interactor to the profile stream.
        mInteractor.init();
    }

    public ProfilePresenterImpl(ProfileContract.ProfileView view, ProfileContract.ProfileInteractor interactor,
                                ProfileContract.ProfileRouter router, AnalyticsTracker resourceProvider, ProfileUtil bundleHelper,
                                IServiceCmsSettings settings, LanguageService languageService) {
        super(view, router, interactor);
        this.resourceProvider = resourceProvider;
        this.bundleHelper = bundleHelper;
        this.cmsSettings = settings;
        this.languageService = languageService;
    }

    @Override
    public final void showLoading() {
        mView.showLoading();
    }

    @Override
    public final void showError() {
        mView.hideLoading();
    }

    @Override
    public final void setProfile(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final Profile getProfile() {
        return profile;
    }

    @Override
    public final void showProfileBundles(List<ManageableAsset> assets, List<Bundle> bundles) {
        // The empty state appears only when both lists are empty; bundles without any assets still
        // go through the section code.
        if (assets.isEmpty() && bundles.isEmpty()) {
            mView.showEmptyState();
        } else {
            ((ProfileContract.ProfileView) mView).setItems(new ArrayList<>());

            // The selected asset's section is shown first, and otherAssets leaves that asset out
            // of the grouping below.
            ManageableAsset selectedAsset = bundleHelper.findSelectedAsset(assets);
            List<ManageableAsset> otherAssets = ProfileUtil.excludeAsset(assets, selectedAsset);
            if (selectedAsset != null) {
                // When its bundle is found, the section lists every asset of that bundle from the
                // full list, the selected one included; when it is not, only a header and the
                // selected asset are shown.
                Bundle selectedBundle = ProfileUtil.findBundle(bundles, selectedAsset.getBundleId());
                if (selectedBundle != null)
                    addBundleSection(selectedBundle, ProfileUtil.findAssetsForBundle(assets, selectedBundle.getId()));
                else {
                    List<BaseItem> items = new ArrayList<>();
                    items.add(new HeaderItem(Strings.Services.TITLE));
                    items.add(new AssetItem(selectedAsset));
                    ((ProfileContract.ProfileView) mView).showItems(items);
                }

            }

            // Remaining assets are shown per bundle group, skipping empty groups and the group of
            // the selected asset's bundle, which was already shown. A null key is kept, and
            // addBundleSection then shows a message in place of a bundle row. E.g. if the selected
            // asset is in bundle B1, a group keyed B1 is skipped, while a group keyed B2 with one
            // asset gets its own section.
            for (Map.Entry<Bundle, List<ManageableAsset>> entry : ProfileUtil.groupByBundle(otherAssets, bundles).entrySet())
                if ((selectedAsset == null || entry.getKey() == null || !entry.getKey().getId().equals(selectedAsset.getBundleId())) && entry.getValue().size() != 0)
                    addBundleSection(entry.getKey(), entry.getValue());
        }


        // Runs on both branches and ends the loading state shown by the interactor.
        mView.hideLoading();
    }

    private void addBundleSection(Bundle selectedBundle, List<ManageableAsset> assets) {
        List<BaseItem> sectionItems = new ArrayList<>();
        sectionItems.add(new HeaderItem(Strings.Services.TITLE));

        List<ManageableAsset> enabledAssets = new ArrayList<>();
        boolean expanded = false;
        List<BaseItem> assetItems = new ArrayList<>();
        // A single enabled asset is enough to expand the bundle row; e.g. three assets with one
        // enabled give a summary of that one asset, a count of 3 and expanded set to true.
        for (ManageableAsset asset : assets) {
            assetItems.add(new AssetItem(asset));
            if (asset.isEnabled()) {
                expanded = true;
                enabledAssets.add(asset);
            }
        }

        if (selectedBundle != null) {
            BundleItem bundleItem = new BundleItem(selectedBundle, ProfileUtil.summarize(enabledAssets), assets.size());
            if (expanded)
                bundleItem.expanded = true;
            sectionItems.add(bundleItem);
        } else {
            // Without a bundle the header is dropped and a message row replaces it, so the section
            // becomes the message followed by the asset rows.
            sectionItems.clear();
            sectionItems.add(new MessageItem(languageService.getString(Strings.Keys.EMPTY_MESSAGE)));
        }
        sectionItems.addAll(assetItems);

        ((ProfileContract.ProfileView) mView).showItems(sectionItems);
    }

    /**
     * Uses the stored profile's id, so setProfile must have run before any submit or confirm call.
     */
    @Override
    public final void submitBundleDisconnect(String bundleId, String serviceId, Map<String, String> disconnectServices) {
        ((ProfileContract.ProfileInteractor) mInteractor).disconnectBundle(profile.getId(), serviceId, bundleId, disconnectServices);
    }

    @Override
    public final void submitServices(Map<String, String> serviceIds) {
        List<Map.Entry<String, String>> entries = new ArrayList<>(serviceIds.entrySet());
        // The first key in the map's iteration order becomes the service id, or null for an empty
        // map; e.g. {s1=TV, s2=Net} in that order gives s1, and the whole map is still passed
        // along.
        final String serviceId = entries.isEmpty() ? null : entries.get(0).getKey();
        ((ProfileContract.ProfileInteractor) mInteractor).loadServiceOptions(profile.getId(), serviceId, serviceIds);
    }

    @Override
    public final boolean shouldShowConnectedServices() {
        return cmsSettings.isShowConnectedServicesWhileDisconnecting();
    }

    @Override
    public final void showDisconnectConfirmation(List<String> disconnectedServices, CharSequence message, String bundleId, Map<String, String> disconnectServices) {
        // With the CMS setting on, the list holds only the bundle id; otherwise it holds the
        // disconnected labels, or the requested map's values when no label came back. E.g. with
        // the setting off, no labels and the map {s1=TV}, the list is [TV].
        List<String> serviceList = cmsSettings.isShowConnectedServicesWhileDisconnecting() ? Collections.singletonList(bundleId)
                : disconnectedServices.isEmpty() ? new ArrayList<>(disconnectServices.values()) : disconnectedServices;
        ((ProfileContract.ProfileRouter) mRouter).openServicesList(serviceList, message);
    }


    @Override
    public final void confirmDisconnect(Map<String, String> disconnectedServices, String currentProfileId, String currentServiceId,
                                        boolean refreshProfileOnDismiss, String bundleId) {
        ((ProfileContract.ProfileInteractor) mInteractor).checkConnectedServices(disconnectedServices, currentProfileId, currentServiceId,
                refreshProfileOnDismiss, bundleId, profile.getId());
    }

    @Override
    public final void showConnectedServices(Map<String, String> disconnectedServices, String currentProfileId, String currentServiceId, boolean refreshProfileOnDismiss, String message) {
        ProfileContract.ProfileView mView = this.mView;

        // strong and em tags are rewritten to b and i before the HTML is converted to styled text;
        // a null message becomes an empty SpannedString.
        CharSequence deletedBundleText = message == null ? new SpannedString("") :
                new HtmlSpanner().fromHtml(message.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>").replace("</em>", "</i>"));

        // The list text of the values with the brackets removed, e.g. values TV and Net give "TV,
        // Net"; it goes in as the dialog's last argument.
        String deletedServices = disconnectedServices.values().toString().replace("[", "").replace("]", "");
        disconnectedServices.values().toString().replace("[", "").replace("]", "");
        mView.showConnectedServicesDialog(disconnectedServices, currentProfileId, currentServiceId, refreshProfileOnDismiss, deletedBundleText, deletedServices);
    }

    @Override
    public final void showServiceDetails(Map<String, String> serviceIds) {
        // Lists the map values in iteration order, with no description.
        mRouter.openServicesList(new ArrayList<>(serviceIds.values()), null);
    }

    @Override
    public final ConsentStream<StreamData<Profile>> profileSource() {
        // Each factory-based source resets the factory before creating one; only this source
        // passes a RefreshRunnable for the interactor, and the others pass null in that slot.
        NetworkErrorComposerFactory.reset();
        return NetworkErrorComposerFactory.create(mView.getViewContext(),
                new RefreshRunnable(mInteractor),
                Schedulers.io(),
                new Action("Action.CloseHost"));
    }


    @Override
    public final ConsentStream genericSource() {
        NetworkErrorComposerFactory.reset();
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), new Action("Action.CloseHost"));
    }


    @Override
    public final ConsentStream<DisconnectBundleResponse> disconnectBundleSource() {
        NetworkErrorComposerFactory.reset();
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null,
                Schedulers.io(),
                new Action("Action.CloseHost"));
    }


    @Override
    public final ConsentStream<ConnectedServices> connectedServicesSource() {
        NetworkErrorComposerFactory.reset();
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null,
                Schedulers.io(),
                new Action("Action.CloseHost"));
    }

    @Override
    public final ConsentStream<DisconnectBundleResponse> bundleDisconnectFallbackSource() {
        // Unlike the other sources it does not use the factory; this fallback is built from the
        // view's context alone.
        return new DisconnectFallbackSingle<>(mView.getViewContext());
    }


}
