package app.resources;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodTypeWithId;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.Single;

/**
 * Computes the totals of a payment: the sum of the selected bills' amounts, or of the selected
 * accounts' amounts due, in the unit of the first.
 */
public class BillTotalMapper implements BillMapper {

    @Override
    public Single<Money> calculateAmountDue(List<? extends PayableItem> list) {
        return Single.fromCallable(() -> {
            BigDecimal sum = BigDecimal.ZERO;
            String unit = null;
            for (PayableItem item : list) {
                sum = sum.add(item.getAmountDue().getValue());
                unit = unit == null ? item.getAmountDue().getUnit() : unit;
            }
            return new Money(sum, unit);
        });
    }

    @Override
    public Single<Money> calculateBillsTotal(List<? extends BillItem> list) {
        return Single.fromCallable(() -> {
            BigDecimal sum = BigDecimal.ZERO;
            String unit = null;
            for (BillItem item : list) {
                sum = sum.add(item.getCalculatedAmount().getValue());
                unit = unit == null ? item.getCalculatedAmount().getUnit() : unit;
            }
            return new Money(sum, unit);
        });
    }

    /**
     * The payment-method service is not part of the app here (no payment API): the call fails.
     */
    @Override
    public Single<List<PaymentMethodTypeWithId>> getPaymentMethodTypes(String str, String str2, String str3) {
        return Single.error(new UnsupportedOperationException("No payment-method service"));
    }

    @Override
    public Single<List<PaymentItem2>> getPaymentItems(boolean z) {
        return Single.error(new UnsupportedOperationException("No payment-method service"));
    }
}
