/*
 * Maps the empty home host's layout to its generated resource id through a static holder class.
 */
package app.resources;

import com.meldalio.telekomme.R;

/**
 * Resources of the empty home host.
 */
public final class HomeBlankResources {

    private HomeBlankResources() {
    }

    public static final class LayoutRes {
        public static final int HOME_BLANK = R.layout.home_blank;

        private LayoutRes() {
        }
    }
}
