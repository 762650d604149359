/*
 * Holds fixed int identifiers in two static holders: LayoutIds with one layout id and StringIds
 * with fifteen string ids. Nothing here is computed or changed at runtime.
 */
package app.resources;

public final class ResourceIds4 {

    public static final class LayoutIds {
        public static final int layoutId = 2131231182;
    }

    public static final class StringIds {
        /**
         * The fields are ordered by name as text, so stringId10 to stringId15 come before
         * stringId2; the order has no effect on the values.
         */
        public static final int stringId1 = 2131887342;
        public static final int stringId10 = 2131887352;
        public static final int stringId11 = 2131887353;
        public static final int stringId12 = 2131887354;
        public static final int stringId13 = 2131887355;
        public static final int stringId14 = 2131887356;
        public static final int stringId15 = 2131887357;

        public static final int stringId2 = 2131887343;
        public static final int stringId3 = 2131887344;
        public static final int stringId4 = 2131887345;
        public static final int stringId5 = 2131887346;
        public static final int stringId6 = 2131887347;
        public static final int stringId7 = 2131887348;
        public static final int stringId8 = 2131887349;
        public static final int stringId9 = 2131887351;
    }
}
