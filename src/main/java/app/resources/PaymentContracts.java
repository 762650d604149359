package app.resources;

import com.meldalio.oneapp.payment.api.response.TopUpOffers;
import com.meldalio.oneapp.payment.api.response.TrnDirectParamsInfo;

/**
 * The general payment contracts the top-up contracts build on.
 */
public final class PaymentContracts {

    public interface PaymentPresenter {
    }

    /**
     * Shows what a number can be topped up with, and hands a paid top-up to the payment provider.
     */
    public interface PaymentView {
        void showOffers(TopUpOffers offers);

        void startTransfer(TrnDirectParamsInfo params);
    }

    public interface PaymentNavigator {
    }

    public interface PaymentDetailsPresenter {
        String getCountryCode();
    }
}
