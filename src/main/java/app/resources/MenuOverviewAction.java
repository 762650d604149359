/*
 * Router that opens the overview screen. It first tells the menu event emitter that OVERVIEW is
 * the selected menu item, then asks the intent factory for the overview intent and starts it from
 * the router's context. The menu selection is therefore updated before the activity launch is
 * requested.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

public final class MenuOverviewAction extends BaseRouter implements OverviewContracts.OverviewListener {
    protected final MenuIntentFactory intentFactory;
    protected final IMenuEventEmitter menuEventEmitter;

    public MenuOverviewAction(Context context, MenuIntentFactory menuIntentFactory, IMenuEventEmitter eventEmitter) {
        super(context);
        this.intentFactory = menuIntentFactory;
        this.menuEventEmitter = eventEmitter;
    }

    @Override // OverviewContracts.OverviewListener
    public final void openOverview() {
        this.menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.OVERVIEW));
        Intent intent = this.intentFactory.createOverviewIntent(this.mContext);
        this.mContext.startActivity(intent);
    }

}
