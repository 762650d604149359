/*
 * Juvo router that adds nothing to ContextNavigator beyond the JuvoRouter type.
 */
package app.resources;

import android.content.Context;

public final class JuvoRouterView extends ContextNavigator implements JuvoContract.JuvoRouter {
    public JuvoRouterView(Context context) {
        super(context);
    }
}
