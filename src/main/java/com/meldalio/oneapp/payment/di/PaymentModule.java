package com.meldalio.oneapp.payment.di;

import android.content.Context;

import com.google.gson.Gson;

import app.resources.AccountSelection;
import app.resources.BillMapper;
import app.resources.BillTotalMapper;
import app.resources.HashUtil;
import app.resources.PaymentBuilder;
import app.resources.PaymentCardsRepository;
import app.resources.PaymentConfig;
import app.resources.PaymentNavigator;
import app.resources.PaymentPresenter;
import app.resources.PaymentProviderPresenter;
import app.resources.PaymentRouter2;
import app.resources.PaymentService;
import app.resources.SessionManager2;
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

    /** The totals of the bills and accounts to pay. */
    @Provides
    public BillMapper provideBillMapper(PaymentPresenter dataManager) {
        return new BillTotalMapper();
    }

    /** The payment feature's navigator, over the home's screens the payment builder opens. */
    @Provides
    public PaymentNavigator providePaymentNavigator(PaymentConfig config) {
        return new PaymentBuilder(config.menuIntentFactory);
    }

    /** The card processor, which tokenizes a new card. */
    @Provides
    public PaymentService providePaymentService(Context context, SessionManager2 sessionManager, Gson gson, HashUtil hashUtil) {
        return new PaymentService(context, sessionManager, gson, hashUtil);
    }

    /** The presenter of the method selector's card step: the data manager loads a payment kind's provider again. */
    @Provides
    public PaymentProviderPresenter providePaymentProviderPresenter(PaymentPresenter dataManager, PaymentRouter2 router, AccountSelection settings) {
        return new PaymentProviderPresenter(dataManager, router, settings);
    }
}
