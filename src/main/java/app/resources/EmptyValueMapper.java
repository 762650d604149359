/*
 * Shared stateless Function that ignores its input and returns AuthPresenter.access$7200().
 */
package app.resources;

import io.reactivex.functions.Function;

final class EmptyValueMapper implements Function {
    public static final EmptyValueMapper INSTANCE = new EmptyValueMapper();

    public EmptyValueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$7200();
    }
}
