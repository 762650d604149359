/*
 * RxJava Consumer that casts each emitted item to EbillNotificationOptions and forwards it, with
 * the key fixed at construction, to UnpaidBillRepository.access$8100 on the held repository; an
 * item of another type throws ClassCastException before the call.
 */
package app.resources;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOptions;

import io.reactivex.functions.Consumer;

final class EbillNotificationOptionsConsumer implements Consumer {
    private final UnpaidBillRepository presenter;
    private final String key;

    public EbillNotificationOptionsConsumer(UnpaidBillRepository presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Object ebillNotificationOptions) {
        UnpaidBillRepository.access$8100(presenter, key, (EbillNotificationOptions) ebillNotificationOptions);
    }
}
