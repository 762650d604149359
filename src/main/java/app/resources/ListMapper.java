/*
 * Stateless Rx function shared through INSTANCE; maps each List through the static
 * TopUpPresenterImpl.access$6500, needing no presenter instance.
 */
package app.resources;

import java.util.List;

import io.reactivex.functions.Function;

final class ListMapper implements Function {
    public static final ListMapper INSTANCE = new ListMapper();

    public ListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return TopUpPresenterImpl.access$6500((List) obj);
    }
}
