/*
 * Function that passes three strings fixed at construction, plus the emitted item cast to String
 * as the fourth argument, to access$8100 on the held AuthPresenter.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ConfigMapper implements Function {
    private final AuthPresenter handler;
    private final String firstPart;
    private final String secondPart;
    private final String thirdPart;

    public ConfigMapper(AuthPresenter authPresenter, String str, String str2, String str3) {
        handler = authPresenter;
        firstPart = str;
        secondPart = str2;
        thirdPart = str3;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$8100(handler, firstPart, secondPart, thirdPart, (String) obj);
    }
}
