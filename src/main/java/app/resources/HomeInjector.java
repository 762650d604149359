package app.resources;

import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;
import com.meldalio.oneapp.home.components.notimplemented.NotImplementedHomeFragment;

/**
 * Members injection for the home screens; the installed component implements it.
 */
public interface HomeInjector {
    void injectActivity(HomeBlankActivity activity);

    void injectFragment(NotImplementedHomeFragment fragment);
}
