/*
 * Routing for the transfer list. createFragment delegates page creation to the static
 * PaymentConfig.createFragment. openHost starts the host activity from an intent built by the
 * MenuIntentFactory. Both factories are kept in protected fields so that subclasses can reach
 * them.
 */
package app.resources;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

public class BankTransferFragmentRouter extends BaseRouter implements BankTransferContract.BankTransferRouter {
    protected PaymentConfig fragmentCreator;
    protected MenuIntentFactory hostIntentFactory;

    public BankTransferFragmentRouter(Context context, PaymentConfig fragmentCreator, MenuIntentFactory hostIntentFactory) {
        super(context);

        this.fragmentCreator = fragmentCreator;
        this.hostIntentFactory = hostIntentFactory;
    }

    @Override
    public Fragment createFragment(PaymentWithBankTransfer transfer, BillItem billItem, boolean previousEnabled, boolean nextEnabled) {
        return PaymentConfig.createFragment(transfer, billItem, previousEnabled, nextEnabled);
    }

    @Override
    public final void openHost() {
        // setFlags replaces any flags the factory put on the intent with this single value.
        mContext.startActivity(hostIntentFactory.createSupportIntent(mContext).setFlags(268468224));
    }
}
