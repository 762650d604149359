package app;

import com.meldalio.telekomme.R;

/**
 * Views of the core widgets that screens look up by id.
 */
public final class CoreResources {

    private CoreResources() {
    }

    public static final class IdRes {
        /**
         * The service icon of the service details toolbar.
         */
        public static final int TOOLBAR_IMAGE = R.id.contactIcon;

        private IdRes() {
        }
    }
}
