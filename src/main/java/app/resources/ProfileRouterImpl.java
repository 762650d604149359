/*
 * Navigator for the profile screen that opens the services-list activity from its context.
 */
package app.resources;

import android.content.Context;

import java.util.List;

public final class ProfileRouterImpl extends ContextNavigator implements ProfileContract.ProfileRouter {
    protected TransferDataIntents intentFactory;

    public ProfileRouterImpl(Context context, TransferDataIntents intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    @Override
    public final void openServicesList(List<String> serviceList, CharSequence description) {
        // The intent comes from the static TransferDataIntents factory, built from the given list
        // and a description that may be null.
        mContext.startActivity(
                TransferDataIntents.createServicesListIntent(mContext, serviceList, description));
    }
}
