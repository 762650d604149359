/*
 * Asynchronous bill helpers: each method returns an RxJava Single that emits one result or an
 * error, such as a Money total computed over a list of PayableItem or BillItem entries.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodTypeWithId;

import java.util.List;

import io.reactivex.Single;

public interface BillMapper {
    Single<Money> calculateAmountDue(List<? extends PayableItem> list);

    Single<Money> calculateBillsTotal(List<? extends BillItem> list);

    Single<List<PaymentMethodTypeWithId>> getPaymentMethodTypes(String str, String str2, String str3);

    Single<List<PaymentItem2>> getPaymentItems(boolean z);
}
