/*
 * Consumer bound to one LoginInteractor. It casts each item to Pair and passes the pair with that
 * interactor to LoginInteractor.access$6100.
 */
package app.resources;

import com.meldalio.oneapp.core.utils.Pair;

import io.reactivex.functions.Consumer;

final /* synthetic */ class PairConsumer2 implements Consumer {
    private final LoginInteractor arg$1;

    public PairConsumer2(LoginInteractor loginInteractor) {
        this.arg$1 = loginInteractor;
    }

    @Override
    public final void accept(Object obj) {
        LoginInteractor.access$6100(this.arg$1, (Pair) obj);
    }
}
