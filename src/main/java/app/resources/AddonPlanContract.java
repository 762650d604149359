/*
 * Groups the four interfaces of the addon-plan screen. The view draws items and loading state and
 * exposes the selected addon and product. The presenter-side interface receives results and
 * supplies the stream transformers. The interactor loads one addon or submits an order, and the
 * router opens the plan screen or builds the plan list fragment.
 */
package app.resources;

import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.data.entities.service.OfferingAction;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;

import java.util.List;

public final class AddonPlanContract {

    public interface AddonPlanView extends BaseView2<AddonPlanPresenter> {
        void setPlanSource(BaseMvpFragment<PlanListContract.Presenter> planSource);

        void setLoading(boolean enabled);

        void setEnabled(boolean enable);

        void setProgressVisible(boolean visible);

        void showItems(List<BaseItem> items);

        void showPlanAddon(Addon addon);

        Addon getSelectedAddon();

        void setSelectedAddon(Addon addon);

        void showAddonDetails(Addon addon);

        AddonRouter getAddonRouter();

        void showAction(OfferingAction action);

        Product getProductModel();
    }

    public interface AddonPlanPresenter extends BaseView {

        void hideLoading();

        void showLoading();

        void showError();

        /**
         * The interactor applies this transformer to the addon request after the request is moved
         * to the IO scheduler and before results are moved to the main thread.
         */
        ConsentStream<Addon> getAddonStream();

        void onRetry();

        void showAddon(Addon addon);

        void finish();

        void showSuccess();

        void showOrderResponse(ProductOrderResponse orderResponse);

        void setSubmitting(boolean submitting);

        void showMessage(String message);

        /**
         * The interactor applies this as the last step of the order chain, after the main-thread
         * switch and the error side effect.
         */
        ConsentStream<ProductOrderResponse> getOrderStream();
    }

    public interface AddonPlanInteractor extends BaseInteractorContract<AddonPlanPresenter> {

        void onAddonSelected(Addon addon);

        void submitOrder(ProductOrderRequest requestBody);
    }

    public interface AddonPlanRouter extends BaseCmdFactory {
        void openAddonPlan(Addon addon, Product productModel, String planName);

        BaseMvpFragment<PlanListContract.Presenter> getPlanPresenter(Product productModel, Addon selectedAddon);
    }
}
