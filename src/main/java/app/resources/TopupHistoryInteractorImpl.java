/*
 * Router for the top-up history screen that adds nothing to BaseRouter beyond taking a Context.
 */
package app.resources;

import android.content.Context;

public final class TopupHistoryInteractorImpl extends BaseRouter implements TopupHistoryContracts.Router {
    public TopupHistoryInteractorImpl(Context context) {
        super(context);
    }
}
