package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The payment data loaded so far, kept as streams: subscribers get the last state first.
 */
public class DataStore {
    final BehaviorSubject<StreamData<List<PaymentWithBankTransfer>>> transfers = BehaviorSubject.create();
    final BehaviorSubject<StreamData<List<PaymentItem2>>> cards = BehaviorSubject.create();
    /** The keyed loads (payment methods, providers, a provider's methods and cards, credit profiles), a stream per key. */
    private final Map<String, BehaviorSubject<StreamData>> keyed = new ConcurrentHashMap<>();

    BehaviorSubject<StreamData> keyed(String key) {
        return keyed.computeIfAbsent(String.valueOf(key), name -> BehaviorSubject.create());
    }

    void publishPaymentMethods(StreamData<List> data) {
        keyed(data.getKey()).onNext(data);
    }

    void publishPreferred(StreamData<List> data) {
        keyed(data.getKey()).onNext(data);
    }

    void publishKeyed(StreamData<List> data) {
        keyed(data.getKey()).onNext(data);
    }

    void publishKeyedList(StreamData<List> data) {
        keyed(data.getKey()).onNext(data);
    }

    void publishList(StreamData<List> data) {
        keyed(data.getKey()).onNext(data);
    }

    void publishStream(StreamData<?> data) {
        keyed(data.getKey()).onNext(data);
    }

    void publishKeyedResult(StreamData<CreditProfile> data) {
        keyed(data.getKey()).onNext(data);
    }
}
