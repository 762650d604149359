/*
 * Shared stateless Function that ignores its input and returns AuthPresenter.access$7800().
 */
package app.resources;

import io.reactivex.functions.Function;

final class SupplierMapper implements Function {
    public static final SupplierMapper INSTANCE = new SupplierMapper();

    public SupplierMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$7800();
    }
}
