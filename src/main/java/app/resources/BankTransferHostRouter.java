/*
 * A host router that returns to the host activity. It starts the intent from
 * MenuIntentFactory.createSupportIntent with the same fixed flag value that
 * BankTransferFragmentRouter.openHost uses.
 */
package app.resources;

import android.content.Context;

public final class BankTransferHostRouter extends BaseRouter implements HostContract.HostRouter {
    private final MenuIntentFactory hostIntentFactory;

    public BankTransferHostRouter(
            Context context,
            MenuIntentFactory hostIntentFactory) {
        super(context);
        this.hostIntentFactory = hostIntentFactory;
    }

    @Override
    public final void navigateToHost() {
        mContext.startActivity(hostIntentFactory.createSupportIntent(mContext).setFlags(268468224));
    }
}
