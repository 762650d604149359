package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The payment data loaded so far, kept as streams: subscribers get the last state first.
 */
public class DataStore {
    final BehaviorSubject<StreamData<List<PaymentWithBankTransfer>>> transfers = BehaviorSubject.create();
    final BehaviorSubject<StreamData<List<PaymentItem2>>> cards = BehaviorSubject.create();
}
