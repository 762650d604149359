package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

public interface PaymentCardsRepository {
    /**
     * Emits card lists wrapped in StreamData. What the flag means is up to each implementation.
     */
    Observable3<StreamData<List<PaymentItem2>>> getPaymentCards(boolean z);
}
