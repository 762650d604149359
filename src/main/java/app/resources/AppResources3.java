/*
 * Holds named int constants in a nested StringIds table for other code to read, with no logic or
 * state.
 */
package app.resources;

public final class AppResources3 {
    public static final class StringIds {
        /**
         * Each of the nine values is a compile-time constant, so javac copies it into every class
         * that reads it, and a changed value reaches those classes only after they are recompiled.
         */
        public final static int stringId1 =
                2131892141;
        public final static int stringId2 =
                2131892350;

        public final static int stringId3 =
                2131892139;
        public final static int stringId4 =
                2131892140;
        public final static int stringId5 =
                2131892137;
        public final static int stringId6 =
                2131892136;

        public final static int stringId7 =
                2131892138;
        public final static int stringId8 =
                2131892351;
        public final static int stringId9 =
                2131892349;
    }
}
