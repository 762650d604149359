/*
 * Three-argument combiner bound to one LoginMethodSelectorPresenter. It casts its inputs to
 * Boolean and passes them, in order, with that presenter to
 * LoginMethodSelectorPresenter.access$5300, returning that method's result.
 */
package app.resources;

import io.reactivex.functions.Function3;

final /* synthetic */ class CombineBooleansFunction implements Function3 {
    private final LoginMethodSelectorPresenter arg$1;

    public CombineBooleansFunction(LoginMethodSelectorPresenter loginMethodSelectorPresenter) {
        this.arg$1 = loginMethodSelectorPresenter;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        return LoginMethodSelectorPresenter.access$5300(this.arg$1, (Boolean) obj, (Boolean) obj2, (Boolean) obj3);
    }
}
