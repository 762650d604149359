/*
 * Adapts an RxJava success callback to AddonPlanPresenterImpl's static onOrderSuccess. It passes
 * the presenter it holds together with each ProductOrderResponse it receives.
 */
package app.resources;

import com.meldalio.oneapp.service.api.response.ProductOrderResponse;

import io.reactivex.functions.Consumer;

/**
 * Hands the add-on sheet's ProductOrderResponse to AddonPlanPresenterImpl.onOrderSuccess.
 */
final class OrderSuccessConsumer implements Consumer<ProductOrderResponse> {
    private final AddonPlanPresenterImpl interactor;

    OrderSuccessConsumer(AddonPlanPresenterImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(ProductOrderResponse value) {
        AddonPlanPresenterImpl.onOrderSuccess(interactor, value);
    }
}
