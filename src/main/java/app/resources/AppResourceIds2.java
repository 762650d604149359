/*
 * Holds integer resource ids as static final fields, with one nested class per resource kind and
 * each value set in its own static block. Every value equals the hexadecimal number spelled in its
 * field name, so a field can be checked by converting that suffix. The fields are assigned in
 * static blocks rather than with initializers, so they are not compile-time constants. The Java
 * compiler therefore does not inline them into callers, and they cannot serve as switch case
 * labels or annotation arguments. Each nested class is initialized on its first use, independently
 * of the others.
 */
package app.resources;

/**
 * Compiled resource ids, grouped by resource type.
 */
public final class AppResourceIds2 {

    /**
     * Both style ids share the prefix 0x7f13, which no other group here uses. In Android's id
     * layout the top byte is the package, the next byte is the type, and the low sixteen bits pick
     * the entry.
     */
    public static final class StyleIds {
        /**
         * Blank final: the static block below must assign it exactly once, or the class does not
         * compile.
         */
        public static final int styleId7f130189;

        static {
            // Worked check: 0x7f130000 is 2131951616, 0x189 is 393, and their sum is 2131952009.
            styleId7f130189 = 2131952009;
        }

        /**
         * Static blocks run in textual order when StyleIds is first initialized; no block here
         * reads another field, so that order does not affect any value.
         */
        public static final int styleId7f1301a0;

        static {
            // 0x1a0 is 416, and 2131951616 + 416 = 2131952032, which matches the suffix 7f1301a0.
            styleId7f1301a0 = 2131952032;
        }
    }

    /**
     * String ids all share the 0x7f12 prefix, whose base value is 2131886080. Most entries fall
     * between 0xa37 and 0xab5 in the low bits; 0x521 and 0x522 are the exceptions. Fields are not
     * listed in numeric order, so checking a new id for a clash means scanning the whole group.
     */
    public static final class StringIds {
        public static final int stringId7f120a3b;

        static {
            // 0xa3b is 2619, so the value is 2131886080 + 2619 = 2131888699.
            stringId7f120a3b = 2131888699;
        }

        public static final int stringId7f120a73;

        static {
            // 0xa73 is 2675, giving 2131886080 + 2675 = 2131888755.
            stringId7f120a73 = 2131888755;
        }

        public static final int stringId7f120a43;

        static {
            stringId7f120a43 = 2131888707;
        }

        public static final int stringId7f120a7a;

        static {
            stringId7f120a7a = 2131888762;
        }

        public static final int stringId7f120a42;

        static {
            stringId7f120a42 = 2131888706;
        }

        public static final int stringId7f120a79;

        static {
            stringId7f120a79 = 2131888761;
        }

        public static final int stringId7f120a76;

        static {
            stringId7f120a76 = 2131888758;
        }

        public static final int stringId7f120a78;

        static {
            stringId7f120a78 = 2131888760;
        }

        public static final int stringId7f120a77;

        static {
            stringId7f120a77 = 2131888759;
        }

        public static final int stringId7f120a7b;

        static {
            stringId7f120a7b = 2131888763;
        }

        public static final int stringId7f120a38;

        static {
            stringId7f120a38 = 2131888696;
        }

        public static final int stringId7f120a7e;

        static {
            stringId7f120a7e = 2131888766;
        }

        public static final int stringId7f120a92;

        static {
            // 0xa92 is 2706, so the value is 2131888786.
            stringId7f120a92 = 2131888786;
        }

        public static final int stringId7f120a54;

        static {
            stringId7f120a54 = 2131888724;
        }

        public static final int stringId7f120a7c;

        static {
            stringId7f120a7c = 2131888764;
        }

        public static final int stringId7f120a39;

        static {
            stringId7f120a39 = 2131888697;
        }

        public static final int stringId7f120a91;

        static {
            stringId7f120a91 = 2131888785;
        }

        public static final int stringId7f120a96;

        static {
            stringId7f120a96 = 2131888790;
        }

        public static final int stringId7f120a4f;

        static {
            stringId7f120a4f = 2131888719;
        }

        public static final int stringId7f120a95;

        static {
            stringId7f120a95 = 2131888789;
        }

        public static final int stringId7f120a94;

        static {
            stringId7f120a94 = 2131888788;
        }

        public static final int stringId7f120a97;

        static {
            stringId7f120a97 = 2131888791;
        }

        public static final int stringId7f120521;

        static {
            // Outside the main run: 0x521 is 1313, and 2131886080 + 1313 = 2131887393.
            stringId7f120521 = 2131887393;
        }

        public static final int stringId7f120a93;

        static {
            stringId7f120a93 = 2131888787;
        }

        public static final int stringId7f120a98;

        static {
            stringId7f120a98 = 2131888792;
        }

        public static final int stringId7f120522;

        static {
            // 0x522 is 1314, giving 2131887394, exactly one more than stringId7f120521.
            stringId7f120522 = 2131887394;
        }

        public static final int stringId7f120aa7;

        static {
            stringId7f120aa7 = 2131888807;
        }

        public static final int stringId7f120a9a;

        static {
            stringId7f120a9a = 2131888794;
        }

        public static final int stringId7f120a4e;

        static {
            stringId7f120a4e = 2131888718;
        }

        public static final int stringId7f120a9b;

        static {
            stringId7f120a9b = 2131888795;
        }

        public static final int stringId7f120a45;

        static {
            stringId7f120a45 = 2131888709;
        }

        public static final int stringId7f120a99;

        static {
            stringId7f120a99 = 2131888793;
        }

        public static final int stringId7f120aab;

        static {
            stringId7f120aab = 2131888811;
        }

        public static final int stringId7f120a37;

        static {
            stringId7f120a37 = 2131888695;
        }

        public static final int stringId7f120aac;

        static {
            stringId7f120aac = 2131888812;
        }

        public static final int stringId7f120aa8;

        static {
            stringId7f120aa8 = 2131888808;
        }

        public static final int stringId7f120aa9;

        static {
            stringId7f120aa9 = 2131888809;
        }

        public static final int stringId7f120a57;

        static {
            stringId7f120a57 = 2131888727;
        }

        public static final int stringId7f120a74;

        static {
            stringId7f120a74 = 2131888756;
        }

        public static final int stringId7f120a75;

        static {
            stringId7f120a75 = 2131888757;
        }

        public static final int stringId7f120aaa;

        static {
            stringId7f120aaa = 2131888810;
        }

        public static final int stringId7f120a41;

        static {
            stringId7f120a41 = 2131888705;
        }

        public static final int stringId7f120a71;

        static {
            stringId7f120a71 = 2131888753;
        }

        public static final int stringId7f120a3a;

        static {
            stringId7f120a3a = 2131888698;
        }

        public static final int stringId7f120aad;

        static {
            stringId7f120aad = 2131888813;
        }

        public static final int stringId7f120ab0;

        static {
            stringId7f120ab0 = 2131888816;
        }

        public static final int stringId7f120a72;

        static {
            stringId7f120a72 = 2131888754;
        }

        public static final int stringId7f120aaf;

        static {
            stringId7f120aaf = 2131888815;
        }

        public static final int stringId7f120aae;

        static {
            stringId7f120aae = 2131888814;
        }

        public static final int stringId7f120ab1;

        static {
            stringId7f120ab1 = 2131888817;
        }

        public static final int stringId7f120ab5;

        static {
            stringId7f120ab5 = 2131888821;
        }

        public static final int stringId7f120ab4;

        static {
            stringId7f120ab4 = 2131888820;
        }

        public static final int stringId7f120ab3;

        static {
            // Last string entry: 0xab3 is 2739, giving 2131888819. A field added to this group
            // must use an id not already present here, since two fields with equal values cannot
            // be told apart by value.
            stringId7f120ab3 = 2131888819;
        }
    }

    /**
     * Layout ids share the 0x7f0d prefix, base 2131558400. The seven entries are listed out of
     * numeric order.
     */
    public static final class LayoutIds {
        public static final int layoutId7f0d015d;

        static {
            // 0x15d is 349, so 2131558400 + 349 = 2131558749.
            layoutId7f0d015d = 2131558749;
        }

        public static final int layoutId7f0d012f;

        static {
            layoutId7f0d012f = 2131558703;
        }

        public static final int layoutId7f0d009f;

        static {
            layoutId7f0d009f = 2131558559;
        }

        public static final int layoutId7f0d0090;

        static {
            layoutId7f0d0090 = 2131558544;
        }

        public static final int layoutId7f0d007d;

        static {
            layoutId7f0d007d = 2131558525;
        }

        public static final int layoutId7f0d007e;

        static {
            // 0x7d is 125 and 0x7e is 126, so this field and the one above are neighbours:
            // 2131558525 and 2131558526.
            layoutId7f0d007e = 2131558526;
        }

        public static final int layoutId7f0d0117;

        static {
            layoutId7f0d0117 = 2131558679;
        }
    }

    /**
     * View ids share the 0x7f0a prefix, base 2131361792. This is the largest group, spanning 0x4b
     * to 0xe9b in the low bits.
     */
    public static final class ViewIds {
        public static final int viewId7f0a00da;

        static {
            // 0xda is 218, giving 2131361792 + 218 = 2131362010.
            viewId7f0a00da = 2131362010;
        }

        public static final int viewId7f0a05d4;

        static {
            viewId7f0a05d4 = 2131363284;
        }

        public static final int viewId7f0a00dd;

        static {
            viewId7f0a00dd = 2131362013;
        }

        public static final int viewId7f0a0699;

        static {
            viewId7f0a0699 = 2131363481;
        }

        public static final int viewId7f0a01ae;

        static {
            viewId7f0a01ae = 2131362222;
        }

        public static final int viewId7f0a069a;

        static {
            viewId7f0a069a = 2131363482;
        }

        public static final int viewId7f0a066b;

        static {
            viewId7f0a066b = 2131363435;
        }

        public static final int viewId7f0a069e;

        static {
            viewId7f0a069e = 2131363486;
        }

        public static final int viewId7f0a0891;

        static {
            viewId7f0a0891 = 2131363985;
        }

        public static final int viewId7f0a08e1;

        static {
            viewId7f0a08e1 = 2131364065;
        }

        public static final int viewId7f0a00d2;

        static {
            viewId7f0a00d2 = 2131362002;
        }

        public static final int viewId7f0a08e8;

        static {
            viewId7f0a08e8 = 2131364072;
        }

        public static final int viewId7f0a08e6;

        static {
            viewId7f0a08e6 = 2131364070;
        }

        public static final int viewId7f0a02cd;

        static {
            viewId7f0a02cd = 2131362509;
        }

        public static final int viewId7f0a0894;

        static {
            viewId7f0a0894 = 2131363988;
        }

        public static final int viewId7f0a00d5;

        static {
            viewId7f0a00d5 = 2131362005;
        }

        public static final int viewId7f0a08e7;

        static {
            viewId7f0a08e7 = 2131364071;
        }

        public static final int viewId7f0a0940;

        static {
            viewId7f0a0940 = 2131364160;
        }

        public static final int viewId7f0a0320;

        static {
            viewId7f0a0320 = 2131362592;
        }

        public static final int viewId7f0a093f;

        static {
            viewId7f0a093f = 2131364159;
        }

        public static final int viewId7f0a0a28;

        static {
            viewId7f0a0a28 = 2131364392;
        }

        public static final int viewId7f0a0a4d;

        static {
            viewId7f0a0a4d = 2131364429;
        }

        public static final int viewId7f0a004b;

        static {
            // Smallest view entry: 0x4b is 75, so the value is 2131361867.
            viewId7f0a004b = 2131361867;
        }

        public static final int viewId7f0a09d7;

        static {
            viewId7f0a09d7 = 2131364311;
        }

        public static final int viewId7f0a0a82;

        static {
            viewId7f0a0a82 = 2131364482;
        }

        public static final int viewId7f0a00d4;

        static {
            viewId7f0a00d4 = 2131362004;
        }

        public static final int viewId7f0a0a50;

        static {
            viewId7f0a0a50 = 2131364432;
        }

        public static final int viewId7f0a0a4e;

        static {
            viewId7f0a0a4e = 2131364430;
        }

        public static final int viewId7f0a02cc;

        static {
            viewId7f0a02cc = 2131362508;
        }

        public static final int viewId7f0a0a4f;

        static {
            viewId7f0a0a4f = 2131364431;
        }

        public static final int viewId7f0a02cb;

        static {
            viewId7f0a02cb = 2131362507;
        }

        public static final int viewId7f0a0a51;

        static {
            viewId7f0a0a51 = 2131364433;
        }

        public static final int viewId7f0a0b8a;

        static {
            // 0xb8a is 2954, giving 2131364746; the fields for 0xb8b and 0xb8c below hold
            // 2131364747 and 2131364748.
            viewId7f0a0b8a = 2131364746;
        }

        public static final int viewId7f0a00d9;

        static {
            viewId7f0a00d9 = 2131362009;
        }

        public static final int viewId7f0a0b8f;

        static {
            viewId7f0a0b8f = 2131364751;
        }

        public static final int viewId7f0a0b90;

        static {
            viewId7f0a0b90 = 2131364752;
        }

        public static final int viewId7f0a0b8c;

        static {
            viewId7f0a0b8c = 2131364748;
        }

        public static final int viewId7f0a02c5;

        static {
            viewId7f0a02c5 = 2131362501;
        }

        public static final int viewId7f0a0401;

        static {
            viewId7f0a0401 = 2131362817;
        }

        public static final int viewId7f0a03a6;

        static {
            viewId7f0a03a6 = 2131362726;
        }

        public static final int viewId7f0a0b8b;

        static {
            viewId7f0a0b8b = 2131364747;
        }

        public static final int viewId7f0a00e8;

        static {
            viewId7f0a00e8 = 2131362024;
        }

        public static final int viewId7f0a04b9;

        static {
            viewId7f0a04b9 = 2131363001;
        }

        public static final int viewId7f0a02c4;

        static {
            viewId7f0a02c4 = 2131362500;
        }

        public static final int viewId7f0a0c25;

        static {
            viewId7f0a0c25 = 2131364901;
        }

        public static final int viewId7f0a0bec;

        static {
            viewId7f0a0bec = 2131364844;
        }

        public static final int viewId7f0a0367;

        static {
            viewId7f0a0367 = 2131362663;
        }

        public static final int viewId7f0a0d35;

        static {
            viewId7f0a0d35 = 2131365173;
        }

        public static final int viewId7f0a0d28;

        static {
            viewId7f0a0d28 = 2131365160;
        }

        public static final int viewId7f0a0b93;

        static {
            viewId7f0a0b93 = 2131364755;
        }

        public static final int viewId7f0a0e71;

        static {
            viewId7f0a0e71 = 2131365489;
        }

        public static final int viewId7f0a0e9b;

        static {
            // Largest view entry: 0xe9b is 3739, so the value is 2131365531.
            viewId7f0a0e9b = 2131365531;
        }

        public static final int viewId7f0a0d5c;

        static {
            viewId7f0a0d5c = 2131365212;
        }
    }

    /**
     * Drawable ids share the 0x7f08 prefix, base 2131230720. The first three entries are
     * consecutive, 0x42a to 0x42c.
     */
    public static final class DrawableIds {
        public static final int drawableId7f08042b;

        static {
            // 0x42b is 1067, giving 2131230720 + 1067 = 2131231787; the next two fields hold
            // 2131231786 and 2131231788.
            drawableId7f08042b = 2131231787;
        }

        public static final int drawableId7f08042a;

        static {
            drawableId7f08042a = 2131231786;
        }

        public static final int drawableId7f08042c;

        static {
            drawableId7f08042c = 2131231788;
        }

        public static final int drawableId7f08013e;

        static {
            drawableId7f08013e = 2131231038;
        }

        public static final int drawableId7f0802e4;

        static {
            drawableId7f0802e4 = 2131231460;
        }

        public static final int drawableId7f080394;

        static {
            drawableId7f080394 = 2131231636;
        }

        public static final int drawableId7f0803da;

        static {
            drawableId7f0803da = 2131231706;
        }

        public static final int drawableId7f080242;

        static {
            drawableId7f080242 = 2131231298;
        }

        public static final int drawableId7f0804fe;

        static {
            drawableId7f0804fe = 2131231998;
        }

        public static final int drawableId7f080413;

        static {
            drawableId7f080413 = 2131231763;
        }
    }

    /**
     * Color ids share the 0x7f06 prefix, base 2131099648, and this group holds three entries.
     */
    public static final class ColorIds {
        public static final int colorId7f060160;

        static {
            // 0x160 is 352, so 2131099648 + 352 = 2131100000.
            colorId7f060160 = 2131100000;
        }

        public static final int colorId7f06012c;

        static {
            colorId7f06012c = 2131099948;
        }

        public static final int colorId7f060103;

        static {
            // 0x103 is 259, giving 2131099907, the smallest color value in the group.
            colorId7f060103 = 2131099907;
        }
    }

}
