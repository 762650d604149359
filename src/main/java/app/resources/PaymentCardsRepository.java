/*
 * Source of payment items as an RxJava Observable of StreamData lists, taking one boolean
 * argument.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.Observable;

import java.util.List;

public interface PaymentCardsRepository {
    Observable<StreamData<List<PaymentItem2>>> getPaymentCards(boolean z);
}
