/*
 * Consumer that ignores the value it receives. It calls the static PaymentPresenter.updateMethods
 * with the presenter and the three arguments captured at construction.
 */
package app.resources;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ReloadMethodsAction implements Consumer {

    private final PaymentPresenter presenter;
    private final boolean refreshing;
    /**
     * The constructor stores the list by reference without copying it, so changes made to it
     * before accept runs are what updateMethods sees.
     */
    private final List items;
    private final boolean forceReload;

    public ReloadMethodsAction(final PaymentPresenter presenter, final boolean refreshing, final List items, final boolean forceReload) {
        this.presenter = presenter;
        this.refreshing = refreshing;
        this.items = items;
        this.forceReload = forceReload;
    }

    @Override
    public void accept(final Object _unused) {
        // Every emission repeats the same call with the same captured arguments.
        PaymentPresenter.updateMethods(this.presenter, this.refreshing, this.items, this.forceReload);
    }
}
