package app.resources;

/**
 * Resources of the app's core screens under the names their code uses.
 */
public final class CoreR {

    private CoreR() {
    }

    /**
     * The transitions between the screens of a flow: the next screen fades in over the previous
     * one.
     */
    public static final class anim {
        public static final int enter = R.anim.abc_fade_in;
        public static final int exit = R.anim.abc_fade_out;
        public static final int pop_enter = R.anim.abc_fade_in;
        public static final int pop_exit = R.anim.abc_fade_out;
    }

    public static final class id {
        public static final int toolbar = R.id.toolbar;
        public static final int toolbar_title = R.id.toolbar_title;
        // --- HGW safe surfing
        public static final int options_icon = R.id.optionsButton;
    }
}
