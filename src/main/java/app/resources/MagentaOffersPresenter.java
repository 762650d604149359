/*
 * Presenter for the offers view that only overrides error-message extraction from failed API
 * calls.
 */
package app.resources;

import com.meldalio.oneapp.core.api.exception.RetrofitException;

public final class MagentaOffersPresenter extends BasePresenter<MagentaOffersContract2.OffersView, BaseCmdFactory, BaseInteractor> implements MagentaOffersContract2.OffersPresenter
{
    public MagentaOffersPresenter(final MagentaOffersContract2.OffersView offersView) {
        super(offersView);
    }
    
    @Override
    public final String getErrorMessage(final Throwable exception) {
        // Result cases: a non-Retrofit exception or one without an error response gives null; a
        // null or empty response message gives ""; otherwise the response message is returned. For
        // example, a RetrofitException whose response message is "Timeout" yields "Timeout".
        String errorMessage = null;
        if (exception instanceof RetrofitException && ((RetrofitException)exception).errorResponse != null) {
            String responseMessage = ((RetrofitException)exception).errorResponse.getMessage();
            if (responseMessage == null || responseMessage.isEmpty()) {
                errorMessage = "";
            }
            else {
                errorMessage = ((RetrofitException)exception).errorResponse.getMessage();
            }
        }
        return errorMessage;
    }
}
