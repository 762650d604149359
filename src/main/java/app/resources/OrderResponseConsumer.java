/*
 * Consumer that passes each emitted order response, together with the presenter captured at
 * construction, to the static OrderPresenter.handleOrderResponse. An item that is not a
 * ProductOrderResponse fails with ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;

import io.reactivex.functions.Consumer;

final class OrderResponseConsumer implements Consumer {
    private final OrderPresenter orderPresenter;
    private final Price price;

    public OrderResponseConsumer(OrderPresenter orderPresenter, Price price) {
        this.orderPresenter = orderPresenter;
        this.price = price;
    }

    @Override
    public final void accept(Object obj) {
        OrderPresenter.handleOrderResponse(this.orderPresenter, (ProductOrderResponse) obj);
    }
}
