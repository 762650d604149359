package com.meldalio.oneapp.payment.di;

import app.resources.PaymentCardsRepository;
import app.resources.PaymentPresenter;
import app.resources.PaymentRouter2;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

/**
 * The payment feature's bindings, which the checked-in PaymentModule* and payment factories call.
 */
@Module
public class PaymentModule {

    /** The payment data service, over the payment data manager it reads through. */
    @Provides
    public PaymentRouter2 providePaymentRouter(Lazy<PaymentPresenter> dataManager) {
        return new PaymentRouter2(dataManager);
    }

    /** The user's saved cards, as the payment data service loads them. */
    @Provides
    public PaymentCardsRepository providePaymentCardsRepository(PaymentRouter2 router) {
        return router::getPaymentCards;
    }
}
