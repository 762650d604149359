package app.resources;

import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;
import com.meldalio.oneapp.home.components.notimplemented.NotImplementedHomeFragment;
import com.meldalio.oneapp.homeinterface.base.TabbedHomeFragment;

/**
 * Members injection for the home screens; the installed component implements it.
 */
public interface HomeInjector {
    void injectActivity(HomeBlankActivity activity);

    void injectFragment(NotImplementedHomeFragment fragment);

    void injectFragment(TabbedHomeFragment fragment);
}
