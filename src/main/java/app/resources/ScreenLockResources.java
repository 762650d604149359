/*
 * Holds integer resource ids for the screen-lock feature as compile-time constants, grouped into
 * nested classes by resource kind: colours, a drawable, view ids, layouts and strings. Entries are
 * ordered by name as text, so idResource10 follows idResource1 and the declaration order says
 * nothing about the values. Unlike the literal groups, the separate Strings class takes its value
 * from the generated R class.
 */
package app.resources;

public final class ScreenLockResources {
    /**
     * Each value is copied into the code that uses it at compile time, so editing one here has no
     * effect on classes that are not recompiled.
     */
    public static final class ColorResources {
        public static final int colorResource1 = 2131100261;
        public static final int colorResource2 = 2131099958;
        public static final int colorResource3 = 2131100037;
    }

    public static final class DrawableResources {
        public static final int drawableResource = 2131231038;
    }

    /**
     * View ids; a lookup with one of these finds a view only in a hierarchy whose inflated layout
     * declares that id.
     */
    public static final class IdResources {
        public static final int idResource1 = 2131362073;
        public static final int idResource10 = 2131362072;
        public static final int idResource11 = 2131365505;
        public static final int idResource12 = 2131365050;
        public static final int idResource13 = 2131362877;
        public static final int idResource14 = 2131364969;
        public static final int idResource15 = 2131362016;
        public static final int idResource16 = 2131365173;
        public static final int idResource17 = 2131362553;
        public static final int idResource18 = 2131361933;
        public static final int idResource19 = 2131362015;
        public static final int idResource2 = 2131363135;
        public static final int idResource20 = 2131362643;
        public static final int idResource21 = 2131362678;
        public static final int idResource22 = 2131362014;
        public static final int idResource23 = 2131362679;
        public static final int idResource24 = 2131363182;
        public static final int idResource25 = 2131363138;
        public static final int idResource26 = 2131362248;
        public static final int idResource27 = 2131363136;
        public static final int idResource28 = 2131362357;
        public static final int idResource29 = 2131363137;
        public static final int idResource3 = 2131362241;
        public static final int idResource4 = 2131364294;
        public static final int idResource5 = 2131362404;
        public static final int idResource6 = 2131364046;
        public static final int idResource7 = 2131364792;
        public static final int idResource8 = 2131364295;
        public static final int idResource9 = 2131364901;
    }

    public static final class LayoutResources {
        /**
         * Layout ids, ordered by name like the other groups; their values are not in numeric
         * order, so an entry's position says nothing about its id.
         */
        public static final int layoutResource1 = 2131559476;
        public static final int layoutResource2 = 2131559417;
        public static final int layoutResource3 = 2131558537;
        public static final int layoutResource4 = 2131559418;
        public static final int layoutResource5 = 2131558546;
        public static final int layoutResource6 = 2131558572;
        public static final int layoutResource7 = 2131559477;
    }

    /**
     * String ids; renaming an entry breaks every reference to it, while reordering the
     * declarations changes nothing.
     */
    public static final class StringResources {
        public static final int stringResource1 = 2131889870;
        public static final int stringResource10 = 2131889929;
        public static final int stringResource11 = 2131889865;
        public static final int stringResource12 = 2131889924;
        public static final int stringResource13 = 2131889923;
        public static final int stringResource14 = 2131889885;
        public static final int stringResource15 = 2131889928;
        public static final int stringResource16 = 2131889859;
        public static final int stringResource17 = 2131889925;
        public static final int stringResource18 = 2131889932;
        public static final int stringResource19 = 2131889886;
        public static final int stringResource2 = 2131889901;
        public static final int stringResource20 = 2131889933;
        public static final int stringResource21 = 2131889934;
        public static final int stringResource22 = 2131889930;
        public static final int stringResource23 = 2131889866;
        public static final int stringResource24 = 2131889931;
        public static final int stringResource25 = 2131889860;
        public static final int stringResource26 = 2131889935;
        public static final int stringResource27 = 2131889883;
        public static final int stringResource28 = 2131889937;
        public static final int stringResource29 = 2131889881;
        public static final int stringResource3 = 2131889871;
        public static final int stringResource30 = 2131889936;
        public static final int stringResource31 = 2131889862;
        public static final int stringResource32 = 2131889888;
        public static final int stringResource33 = 2131889895;
        public static final int stringResource34 = 2131889907;
        public static final int stringResource35 = 2131889872;
        public static final int stringResource36 = 2131889912;
        public static final int stringResource37 = 2131889869;
        public static final int stringResource38 = 2131889915;
        public static final int stringResource4 = 2131889917;
        public static final int stringResource5 = 2131889868;
        public static final int stringResource6 = 2131889918;
        public static final int stringResource7 = 2131889916;
        public static final int stringResource8 = 2131889921;
        public static final int stringResource9 = 2131889920;
    }

    /**
     * Texts of the fingerprint card.
     */
    public static final class Strings {
        /**
         * Resolved from R.string rather than a literal, so this id follows the generated value
         * whenever resources are rebuilt and this class is recompiled.
         */
        public static final int FINGERPRINT_HINT = R.string.screen_lock_fingerprint_hint;
    }
}
