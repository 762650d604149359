/*
 * A variant of BankTransferFragmentRouter that keeps the parent's constructor and openHost. It
 * builds each page with PaymentConfig.createAlternateFragment instead of createFragment, passing
 * the same previous and next flags.
 */
package app.resources;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

public final class BankTransferAlternateRouter extends BankTransferFragmentRouter {

    public BankTransferAlternateRouter(Context context, PaymentConfig fragmentCreator, MenuIntentFactory hostIntentFactory) {
        super(context, fragmentCreator, hostIntentFactory);

    }

    @Override
    public final Fragment createFragment(PaymentWithBankTransfer transfer, BillItem billItem, boolean hasPrevious, boolean hasNext) {

        return PaymentConfig.createAlternateFragment(transfer, billItem, hasPrevious, hasNext);
    }
}
