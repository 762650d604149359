/*
 * Maps an incoming Throwable to whatever the static OrderPresenter.mapError returns for it. An
 * input that is not a Throwable throws ClassCastException.
 */
package app.resources;

final class ThrowableMapper3 implements ItemMapper {
    private final OrderPresenter orderPresenter;

    public ThrowableMapper3(OrderPresenter orderPresenter) {
        this.orderPresenter = orderPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return OrderPresenter.mapError((Throwable) obj);
    }
}
