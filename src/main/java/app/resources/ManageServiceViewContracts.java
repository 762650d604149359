/*
 * Declares four interfaces for the manage-service feature, covering navigation, presenter,
 * rendering and view roles, with no code of their own. ManageServiceNavigation and
 * ManageServiceView are both parameterised on ManageServicePresenter, so their implementations are
 * typed against it. The same data types pass through all four: DetailedProduct, ManageableAsset
 * with Bundle, the PaymentOption and PaymentItem2 pair, ServiceSection and ServiceItem. Several
 * method names recur across interfaces with different signatures, so each method has to be matched
 * by its declaring interface rather than by name.
 */
package app.resources;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppCardButton;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.RouterInfo;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.components.manageservice.components.consumptionpage.ManageServiceConsumptionPageFragment;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.OfferGroup;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.ReconnectServiceResponse;
import com.meldalio.oneapp.service.data.entities.service.details.ActualSpendingContainer;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;
import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Final holder only; nested interfaces are implicitly static, so they are referenced as
 * ManageServiceViewContracts.ManageServiceView and so on without any instance.
 */
public final class ManageServiceViewContracts {
    /**
     * Every method here returns void, so any outcome of opening, submitting or loading has to come
     * back through other calls.
     */
    public interface ManageServiceNavigation extends BaseNavigation<ManageServicePresenter> {
        /**
         * openAssetConfirmation takes the same five parameters, while openAsset keeps the asset,
         * product and bundle but takes a single string.
         */
        void openAssetDetails(ManageableAsset asset, DetailedProduct product, Bundle bundle, String first, String second);

        void openAsset(ManageableAsset asset, DetailedProduct product, Bundle bundle, String value);

        void openAssetConfirmation(ManageableAsset asset, DetailedProduct product, Bundle bundle, String first, String second);

        /**
         * Takes the same PaymentOption and PaymentItem2 pair that ManageServiceOptionClickListener
         * captures and that ManageServicePresenter.onOptionSelected and onOrderResponse receive.
         */
        void submitOrder(ProductOrderRequest request, PaymentOption paymentOption, PaymentItem2 paymentItem);

        void openUrl(String url, String title);

        void onProductSelected(DetailedProduct product);

        /**
         * Receives the whole ConsentResponse list; ManageServiceRenderer.showConsents also takes a
         * list, while createConsentCard takes a single ConsentResponse.
         */
        void openConsents(String value, List<ConsentResponse> consents);

        void setLoading(boolean loading);
    }

    /**
     * Extends BaseView, yet serves as the type argument of BaseNavigation and BaseView2 in the
     * neighbouring interfaces. Its observe methods hand out ConsentStream or ResultSource values.
     */
    public interface ManageServicePresenter extends BaseView {
        void onError(Throwable error);

        boolean hasPendingAction();

        void refreshData();

        String getServiceName();

        /**
         * Read side of the option list; setOptions takes the same List<PaymentItem2> as input.
         */
        ConsentStream<List<PaymentItem2>> observeOptions();

        ServiceItem getSelectedSection();

        int getPageCount();

        void resetState();

        void onRetry();

        void showLoader();

        void hideLoader();

        DetailedProduct getProduct();

        /**
         * One of several callbacks keyed by the asset, product and bundle triple; onAssetCleared
         * adds nothing, while onHomeAssetSelected, onAssetToggled and onConsentsLoaded each add
         * one extra argument.
         */
        void onAssetSelected(ManageableAsset asset, DetailedProduct product, Bundle bundle);

        void onSpendingLoaded(ActualSpendingContainer spending);

        void onTextChanged(String text);

        void onPairSelected(String first, String second);

        /**
         * Same argument order as ManageServiceActivity.onOptionSelected after its activity
         * argument: PaymentOption first, PaymentItem2 second.
         */
        void onOptionSelected(PaymentOption paymentOption, PaymentItem2 paymentItem);

        void setEnabled(boolean enabled);

        boolean canRetry();

        void onBackPressed();

        /**
         * Returns a plain androidx Fragment, while getConsumptionFragment returns the specific
         * ManageServiceConsumptionPageFragment type.
         */
        Fragment getFragment();

        void onToggle();

        void onStart();

        void onHelpRequested(ContextualHelpItemType helpItemType);

        void setProductVisibility(DetailedProduct product, boolean visible);

        void onJuvoStatus(JuvoStatusContainer juvoStatus, String value);

        void onAssetCleared(ManageableAsset asset, DetailedProduct product, Bundle bundle);

        void onHomeAssetSelected(ManageableAsset asset, DetailedProduct product, Bundle bundle, HgwHomeResponse homeResponse);

        void onOrderResponse(ProductOrderResponse response, PaymentOption paymentOption, PaymentItem2 paymentItem);

        void onServiceSelected(PaymentOption paymentOption);

        void onPause();

        /**
         * observeOptions, observeReconnectResult, observeOrders and observeProfile use the same
         * ConsentStream wrapper as this event stream.
         */
        ConsentStream<ServiceEvent> observeEvents();

        boolean isReady();

        void scrollToTop();

        /**
         * The only stream here wrapped in ResultSource; observeReconnectResult carries the same
         * ReconnectServiceResponse payload in a ConsentStream instead.
         */
        ResultSource<ReconnectServiceResponse> observeReconnect();

        void onDestroy();

        /**
         * Nested payload: an outer StreamData holding a core.utils Pair whose first value is
         * StreamData<DetailedProduct> and whose second is StreamDataWithMeta<Profile,
         * ProfileMeta>. This Pair is the app's own class, not the kotlin.Pair that
         * ServiceFilterPredicate tests.
         */
        ConsentStream<StreamData<Pair<StreamData<DetailedProduct>, StreamDataWithMeta<Profile, ProfileMeta>>>> observeProfile();

        void setOptions(List<PaymentItem2> options);

        void setSection(ServiceSection section);

        void setRefreshing(boolean refreshing);

        ConsentStream<ReconnectServiceResponse> observeReconnectResult();

        void onReconnectClicked();

        void load();

        void onAssetToggled(ManageableAsset asset, DetailedProduct product, Bundle bundle, boolean toggled);

        /**
         * Declared with this exact signature in ManageServiceNavigation and ManageServiceView as
         * well, so one method body can satisfy more than one of them.
         */
        void onProductSelected(DetailedProduct product);

        /**
         * ManageServiceView declares the same setProductExpanded signature; setProductVisibility
         * has the same product-plus-boolean shape.
         */
        void setProductExpanded(DetailedProduct product, boolean expanded);

        boolean isValidInput(String input);

        void onAccept();

        void onDecline();

        ServiceRouter getRouter();

        void onReset();

        boolean isAttached();

        void onDetach();

        ManageServiceConsumptionPageFragment getConsumptionFragment();

        void onPageChanged(int first, int second);

        void onConsentsLoaded(ManageableAsset asset, DetailedProduct product, Bundle bundle, ConsentListResponse consents);

        void onProductRemoved(DetailedProduct product);

        boolean hasConsents();

        boolean isFirstLaunch();

        ConsentStream<ProductOrderResponse> observeOrders();

        boolean isBusy();

        void onRefresh();

        boolean isConnected();

        boolean isVisible();

        void onShow();
    }

    /**
     * Extends BaseCmdFactory. Most methods are void show calls; createConsentCard and
     * createHomeCard return a ViewGroup and createView returns a View, matching the parameter
     * types of ManageServiceView.addContainer and addServiceNotificationView.
     */
    public interface ManageServiceRenderer extends BaseCmdFactory {
        void showEmptyState();

        void showProductDetails(DetailedProduct product);

        void showJuvoStatus(JuvoStatusContainer juvoStatus, String value);

        void showMessage(String first, String second);

        void showProducts(List<Product> products);

        /**
         * Takes the asset as the IManageableAsset interface type, while the rest of these
         * contracts use ManageableAsset; the HashMap<String, String> also appears in
         * showHomeDetail and both card methods.
         */
        void showConsents(List<ConsentResponse> consents, String first, String second, HashMap<String, String> parameters, IManageableAsset asset);

        void showProduct(Product product);

        void hideProductDetails(DetailedProduct product);

        void showError(String message);

        /**
         * The time arrives as a Joda DateTime, alongside the product and the PaymentOption and
         * PaymentItem2 pair.
         */
        void scheduleReconnect(DateTime dateTime, DetailedProduct product, PaymentOption paymentOption, PaymentItem2 paymentItem);

        void showRouterInfo(RouterInfo routerInfo);

        void showProductActions(DetailedProduct product);

        /**
         * Takes four strings, an HgwHomeDetailResponse and a parameter map; createHomeCard takes
         * the same response and map plus a View.OnClickListener.
         */
        void showHomeDetail(String first, HgwHomeDetailResponse homeDetail, String second, String third, HashMap<String, String> parameters, String fourth);

        /**
         * Returns a ViewGroup for a single ConsentResponse, unlike showConsents, which takes the
         * whole list.
         */
        ViewGroup createConsentCard(String first, String second, HashMap<String, String> parameters, String third, ConsentResponse consent);

        void showHelpItem(ContextualHelpItem helpItem, ContextualHelpItemType helpItemType, String first, String second);

        void showProductExtras(Product product, ServiceSection section, ExtraData extraData);

        void showSpending(ActualSpendingContainer spending, String value);

        void showSection(String value, ServiceItem serviceItem);

        View createView(ViewDescriptor descriptor, String value);

        void showProductMessage(String message, DetailedProduct product);

        /**
         * The View.OnClickListener parameter has the interface type that the click listener
         * classes in this package implement.
         */
        ViewGroup createHomeCard(String first, View.OnClickListener clickListener, String second, HashMap<String, String> parameters, HgwHomeDetailResponse homeDetail, String third, String fourth);
    }

    /**
     * Extends BaseView2<ManageServicePresenter> and reuses many ManageServicePresenter method
     * names with different return types, such as hasPendingAction returning String here and
     * boolean there, or getServiceName returning boolean here and String there. Because of those
     * clashes, one class cannot implement both interfaces.
     */
    public interface ManageServiceView extends BaseView2<ManageServicePresenter> {
        void addServiceNotificationView(View view);

        void refreshView();

        void dismissBottomSheet();

        void finish();

        String hasPendingAction();

        void setProduct(DetailedProduct product);

        void setLoadingVisible(boolean visible);

        void refreshData();

        void setProductDetails(DetailedProduct product);

        boolean getServiceName();

        void observeOptions();

        /**
         * Returns ServiceViewState, whereas ManageServicePresenter.getSelectedSection returns
         * ServiceItem.
         */
        ServiceViewState getSelectedSection();

        void setHeaderVisible(boolean visible);

        OfferGroup.Category getPageCount();

        void resetState();

        void onRetry();

        void showLoader();

        void hideLoader();

        /**
         * showProductWithFlags and updateProduct take the same product plus two booleans.
         */
        void showProduct(DetailedProduct product);

        void showProductWithFlags(DetailedProduct product, boolean firstFlag, boolean secondFlag);

        /**
         * Takes a boxed Float, so null is a legal argument, as with the Boolean in setBadge.
         */
        void setAmount(Float amount);

        void onTextChanged(String text);

        /**
         * Same first seven parameters as showOfferGroupType, with an OfferGroup.Category added at
         * the end.
         */
        void openOfferGroup(String first, ServiceItem serviceItem, String second, boolean flag, DetailedProduct product, ServiceSection section, OfferGroupsInfo.Type type, OfferGroup.Category category);

        void setSectionType(ServiceSection section);

        void setEnabled(boolean enabled);

        void canRetry();

        boolean onBackPressed();

        void getFragment();

        boolean onToggle();

        String onStart();

        void showProductSummary(DetailedProduct product);

        void showProductParams(DetailedProduct product, Serializable first, Serializable second);

        /**
         * showAssetDetails and showAssetSummary share this asset, product, section and boolean
         * parameter list.
         */
        void showAsset(ManageableAsset asset, DetailedProduct product, ServiceSection section, boolean flag);

        void setSubtitle(String subtitle);

        void setEnabledState(boolean enabled);

        void setSectionHeader(ServiceItem serviceItem);

        void onPause();

        void observeEvents();

        ServiceSection isReady();

        String scrollToTop();

        void observeReconnect();

        String onDestroy();

        /**
         * Takes a CharSequence, as setTitle does, whereas setSubtitle, setDescription and showHint
         * take String.
         */
        void setText(CharSequence text);

        void hideProduct(DetailedProduct product);

        void updateProduct(DetailedProduct product, boolean firstFlag, boolean secondFlag);

        void showAssetDetails(ManageableAsset asset, DetailedProduct product, ServiceSection section, boolean flag);

        void showHint(String hint);

        void showOfferSummary(String first, ServiceItem serviceItem, String second, DetailedProduct product, ServiceSection section, String third);

        void showOfferDetails(String first, ServiceItem serviceItem, String second, String third, boolean flag, DetailedProduct product, ServiceSection section);

        void addContainer(ViewGroup container);

        void setRefreshing(boolean refreshing);

        /**
         * Takes the same PaymentOption and PaymentItem2 pair used elsewhere, plus a
         * DetailedProduct.
         */
        void showOption(PaymentOption paymentOption, PaymentItem2 paymentItem, DetailedProduct product);

        boolean observeReconnectResult();

        ExtraData onReconnectClicked();

        String load();

        void setBadge(Boolean badge);

        void onProductSelected(DetailedProduct product);

        void setProductExpanded(DetailedProduct product, boolean expanded);

        /**
         * Takes the full list; ManageServiceButtonConsumer instead passes AppCardButton values one
         * at a time to ManageServiceActivity.bindButton.
         */
        void setButtons(List<AppCardButton> buttons);

        void isValidInput(String input);

        void showOfferGroupType(String first, ServiceItem serviceItem, String second, boolean flag, DetailedProduct product, ServiceSection section, OfferGroupsInfo.Type type);

        void setFlags(boolean first, boolean second);

        /**
         * Returns a String-to-String HashMap, the same type the renderer's card and show methods
         * take as parameters.
         */
        HashMap<String, String> onAccept();

        String onDecline();

        void getRouter();

        String onReset();

        void isAttached();

        void onDetach();

        void collapse();

        String getTitle();

        void setTitle(CharSequence title);

        void showAssetSummary(ManageableAsset asset, DetailedProduct product, ServiceSection section, boolean flag);

        void bindProduct(DetailedProduct product);

        void setDescription(String description);

        void showError(Throwable error);

        void setVisible(boolean visible);

        void setContainerVisible(boolean visible, ViewGroup container);

        void setState(ScreenType screenType);

        boolean hasConsents();

        void expand();

        void showLoadingIndicator();

        void isFirstLaunch();

        /**
         * Returns OfferGroupsInfo.Type, whereas ManageServicePresenter.observeOrders returns
         * ConsentStream<ProductOrderResponse>.
         */
        OfferGroupsInfo.Type observeOrders();

        boolean isBusy();

        ScreenType getState();

        void setRetained(boolean retained);

        void isConnected();

        String isVisible();

        void setActive(boolean active);

        ServiceItem onShow();
    }

}
