/*
 * Groups integer identifiers by kind (colors, dimensions, drawables, layouts, strings, styles and
 * views) into static nested classes, so other code can refer to each one by field name. Every
 * field is a public static final int, and all but one are literals whose digits repeat in the
 * field name. The exception, LayoutIds.cmsOptionsItem, copies its value from the R class's layout
 * entry. There are no methods, shared state or required call order: callers read the fields
 * directly. Literal static final ints are compile-time constants, so javac copies their values
 * into each class that reads them, and a changed number here reaches those callers only after they
 * are recompiled.
 */
package app.resources;

/**
 * The outer class holds only the nested holder classes and no fields of its own. The nested class
 * a field sits in is the only record of its kind, because Java sees every value as a plain int and
 * will accept, say, a StringIds value passed where a layout id is expected. The groups occupy
 * separate numeric ranges, so no number appears in two groups. From lowest to highest they are
 * ColorIds, DimenIds, DrawableIds, ViewIds, LayoutIds, StringIds and StyleIds.
 */
public final class AppResources {

    /**
     * Holds a single color id, 2131099722, the lowest value in the whole file; every dimension,
     * drawable, view, layout, string and style id is larger.
     */
    public static final class ColorIds {
        /**
         * The digits in the name equal the value, as in every literal field here, so editing the
         * number alone leaves the name describing a different value than the field holds.
         */
        public static final int colorId2131099722 = 2131099722;
    }

    /**
     * Three dimension ids, all between 2131165521 and 2131165752. Declaration order is not numeric
     * (2131165752 comes before 2131165741) and carries no meaning, since each field is read by
     * name alone.
     */
    public static final class DimenIds {
        public static final int dimenId2131165521 = 2131165521;
        public static final int dimenId2131165752 = 2131165752;
        public static final int dimenId2131165741 = 2131165741;
    }

    /**
     * Two drawable ids, 2131231651 and 2131231433, listed in descending order; as in every group,
     * position has no effect on callers.
     */
    public static final class DrawableIds {
        public static final int drawableId2131231651 = 2131231651;
        public static final int drawableId2131231433 = 2131231433;
    }

    /**
     * Thirty-two layout ids: one read from the R class and thirty-one literals spanning 2131558458
     * to 2131559534.
     */
    public static final class LayoutIds {
        /**
         * Unlike the literals, this value comes from the R class's layout field, so it always
         * matches whatever that class holds. Whether javac inlines it into callers depends on
         * whether that R field is itself a compile-time constant. If it is not, the value is read
         * when LayoutIds is initialised, which loads R.
         */
        public static final int cmsOptionsItem = com.meldalio.telekomme.R.layout.cms_options_item;

        /**
         * From here on, each value is a fixed copy with nothing tying it to the R class. If the
         * resource numbering changes, these literals must be edited by hand, whereas
         * cmsOptionsItem above follows R on its own.
         */
        public static final int layoutId2131558855 = 2131558855;
        public static final int layoutId2131558901 = 2131558901;
        public static final int layoutId2131558850 = 2131558850;
        public static final int layoutId2131559349 = 2131559349;
        public static final int layoutId2131558851 = 2131558851;
        public static final int layoutId2131559333 = 2131559333;
        public static final int layoutId2131559347 = 2131559347;
        public static final int layoutId2131559348 = 2131559348;
        public static final int layoutId2131559010 = 2131559010;
        public static final int layoutId2131559456 = 2131559456;
        /**
         * 2131558458 is the smallest layout id and sits 240 below the next one, 2131558698, so the
         * group is not a contiguous run and no id can be derived from another by offset.
         */
        public static final int layoutId2131558458 = 2131558458;
        public static final int layoutId2131559350 = 2131559350;
        public static final int layoutId2131559364 = 2131559364;
        public static final int layoutId2131558856 = 2131558856;
        public static final int layoutId2131559483 = 2131559483;
        public static final int layoutId2131558721 = 2131558721;
        public static final int layoutId2131559394 = 2131559394;
        public static final int layoutId2131558857 = 2131558857;
        public static final int layoutId2131558698 = 2131558698;
        /**
         * 2131559534 is the largest layout id in the group.
         */
        public static final int layoutId2131559534 = 2131559534;
        public static final int layoutId2131558709 = 2131558709;
        public static final int layoutId2131558886 = 2131558886;
        public static final int layoutId2131558858 = 2131558858;
        public static final int layoutId2131558782 = 2131558782;
        public static final int layoutId2131558881 = 2131558881;
        public static final int layoutId2131558894 = 2131558894;
        public static final int layoutId2131558959 = 2131558959;
        public static final int layoutId2131558786 = 2131558786;
        public static final int layoutId2131558897 = 2131558897;
        public static final int layoutId2131558854 = 2131558854;
        public static final int layoutId2131558891 = 2131558891;
    }

    /**
     * One hundred seventeen string ids. All but two lie between 2131887006 and 2131887532, and the
     * other two sit far above that span.
     */
    public static final class StringIds {
        public static final int stringId2131887143 = 2131887143;
        public static final int stringId2131887045 = 2131887045;
        public static final int stringId2131887148 = 2131887148;
        public static final int stringId2131887149 = 2131887149;
        public static final int stringId2131887067 = 2131887067;
        public static final int stringId2131887151 = 2131887151;
        public static final int stringId2131887046 = 2131887046;
        public static final int stringId2131887147 = 2131887147;
        public static final int stringId2131887150 = 2131887150;
        public static final int stringId2131887076 = 2131887076;
        public static final int stringId2131887157 = 2131887157;
        public static final int stringId2131887035 = 2131887035;
        public static final int stringId2131887158 = 2131887158;
        public static final int stringId2131887161 = 2131887161;
        public static final int stringId2131887079 = 2131887079;
        public static final int stringId2131887154 = 2131887154;
        public static final int stringId2131887077 = 2131887077;
        public static final int stringId2131887159 = 2131887159;
        public static final int stringId2131887080 = 2131887080;
        public static final int stringId2131887165 = 2131887165;
        public static final int stringId2131887078 = 2131887078;
        public static final int stringId2131887162 = 2131887162;
        public static final int stringId2131887089 = 2131887089;
        public static final int stringId2131887166 = 2131887166;
        /**
         * 2131887006 is the lowest string id in the group.
         */
        public static final int stringId2131887006 = 2131887006;
        public static final int stringId2131887164 = 2131887164;
        public static final int stringId2131887163 = 2131887163;
        public static final int stringId2131887169 = 2131887169;
        public static final int stringId2131887081 = 2131887081;
        public static final int stringId2131887087 = 2131887087;
        public static final int stringId2131887063 = 2131887063;
        public static final int stringId2131887086 = 2131887086;
        public static final int stringId2131887012 = 2131887012;
        public static final int stringId2131887167 = 2131887167;
        public static final int stringId2131887171 = 2131887171;
        public static final int stringId2131887174 = 2131887174;
        public static final int stringId2131887088 = 2131887088;
        public static final int stringId2131887091 = 2131887091;
        public static final int stringId2131887059 = 2131887059;
        public static final int stringId2131887090 = 2131887090;
        public static final int stringId2131887097 = 2131887097;
        public static final int stringId2131887173 = 2131887173;
        public static final int stringId2131887093 = 2131887093;
        public static final int stringId2131887007 = 2131887007;
        public static final int stringId2131887092 = 2131887092;
        public static final int stringId2131887104 = 2131887104;
        public static final int stringId2131887179 = 2131887179;
        public static final int stringId2131887009 = 2131887009;
        public static final int stringId2131887108 = 2131887108;
        public static final int stringId2131887114 = 2131887114;
        public static final int stringId2131887176 = 2131887176;
        public static final int stringId2131887047 = 2131887047;
        public static final int stringId2131887102 = 2131887102;
        public static final int stringId2131887177 = 2131887177;
        public static final int stringId2131887061 = 2131887061;
        public static final int stringId2131887178 = 2131887178;
        public static final int stringId2131887175 = 2131887175;
        public static final int stringId2131887112 = 2131887112;
        public static final int stringId2131887182 = 2131887182;
        public static final int stringId2131887193 = 2131887193;
        public static final int stringId2131887115 = 2131887115;
        public static final int stringId2131887188 = 2131887188;
        public static final int stringId2131887187 = 2131887187;
        public static final int stringId2131887180 = 2131887180;
        public static final int stringId2131887195 = 2131887195;
        public static final int stringId2131887202 = 2131887202;
        public static final int stringId2131887029 = 2131887029;
        public static final int stringId2131887116 = 2131887116;
        public static final int stringId2131887118 = 2131887118;
        public static final int stringId2131887117 = 2131887117;
        public static final int stringId2131887200 = 2131887200;
        public static final int stringId2131887194 = 2131887194;
        public static final int stringId2131887196 = 2131887196;
        public static final int stringId2131887203 = 2131887203;
        public static final int stringId2131887053 = 2131887053;
        public static final int stringId2131887068 = 2131887068;
        public static final int stringId2131887214 = 2131887214;
        public static final int stringId2131887212 = 2131887212;
        public static final int stringId2131887074 = 2131887074;
        public static final int stringId2131887217 = 2131887217;
        public static final int stringId2131887122 = 2131887122;
        public static final int stringId2131887221 = 2131887221;
        public static final int stringId2131887040 = 2131887040;
        public static final int stringId2131887073 = 2131887073;
        public static final int stringId2131887222 = 2131887222;
        public static final int stringId2131887224 = 2131887224;
        public static final int stringId2131887223 = 2131887223;
        public static final int stringId2131887226 = 2131887226;
        public static final int stringId2131887225 = 2131887225;
        public static final int stringId2131887235 = 2131887235;
        public static final int stringId2131887232 = 2131887232;
        public static final int stringId2131887233 = 2131887233;
        public static final int stringId2131887234 = 2131887234;
        public static final int stringId2131887228 = 2131887228;
        public static final int stringId2131887393 = 2131887393;
        public static final int stringId2131887034 = 2131887034;
        public static final int stringId2131887242 = 2131887242;
        public static final int stringId2131887250 = 2131887250;
        public static final int stringId2131887528 = 2131887528;
        public static final int stringId2131887127 = 2131887127;
        public static final int stringId2131887123 = 2131887123;
        public static final int stringId2131887065 = 2131887065;
        public static final int stringId2131887126 = 2131887126;
        public static final int stringId2131887124 = 2131887124;
        /**
         * 2131887532 is the highest string id in the main cluster; only the two entries that
         * follow it are larger.
         */
        public static final int stringId2131887532 = 2131887532;
        public static final int stringId2131887125 = 2131887125;
        /**
         * This value and the next, 2131888865 and 2131888866, lie 1333 above 2131887532. They are
         * still string ids and belong in this class; their distance from the rest does not mark
         * them as another kind.
         */
        public static final int stringId2131888865 = 2131888865;
        public static final int stringId2131888866 = 2131888866;
        public static final int stringId2131887132 = 2131887132;
        public static final int stringId2131887138 = 2131887138;
        public static final int stringId2131887134 = 2131887134;
        public static final int stringId2131887131 = 2131887131;
        public static final int stringId2131887133 = 2131887133;
        public static final int stringId2131887141 = 2131887141;
        public static final int stringId2131887140 = 2131887140;
        public static final int stringId2131887144 = 2131887144;
        public static final int stringId2131887139 = 2131887139;
    }

    /**
     * Two style ids, 2131952009 and 2131952014, the largest values in the file.
     */
    public static final class StyleIds {
        /**
         * Even this highest value, 2131952014, is below Integer.MAX_VALUE (2147483647), so every
         * literal in the file is a positive int that needs no long suffix or cast.
         */
        public static final int styleId2131952014 = 2131952014;
        public static final int styleId2131952009 = 2131952009;
    }

    /**
     * One hundred seventy-five view ids, from 2131361911 to 2131365513. The numbers are scattered
     * across that span rather than consecutive, so a value has to be found by its name or by
     * searching for it, not by position or arithmetic.
     */
    public static final class ViewIds {
        /**
         * The first view id listed is neither the smallest nor the largest; fields here follow no
         * numeric order.
         */
        public static final int viewId2131364942 = 2131364942;
        public static final int viewId2131365173 = 2131365173;
        public static final int viewId2131363227 = 2131363227;
        public static final int viewId2131364954 = 2131364954;
        public static final int viewId2131362148 = 2131362148;
        public static final int viewId2131365141 = 2131365141;
        public static final int viewId2131365139 = 2131365139;
        public static final int viewId2131364945 = 2131364945;
        public static final int viewId2131363240 = 2131363240;
        public static final int viewId2131363234 = 2131363234;
        public static final int viewId2131362554 = 2131362554;
        public static final int viewId2131363232 = 2131363232;
        public static final int viewId2131362151 = 2131362151;
        public static final int viewId2131365227 = 2131365227;
        public static final int viewId2131365218 = 2131365218;
        public static final int viewId2131365226 = 2131365226;
        public static final int viewId2131363228 = 2131363228;
        public static final int viewId2131363239 = 2131363239;
        public static final int viewId2131362563 = 2131362563;
        public static final int viewId2131363248 = 2131363248;
        public static final int viewId2131362159 = 2131362159;
        public static final int viewId2131365217 = 2131365217;
        public static final int viewId2131365224 = 2131365224;
        public static final int viewId2131365252 = 2131365252;
        public static final int viewId2131363252 = 2131363252;
        public static final int viewId2131363245 = 2131363245;
        public static final int viewId2131362560 = 2131362560;
        public static final int viewId2131363275 = 2131363275;
        public static final int viewId2131362562 = 2131362562;
        public static final int viewId2131365248 = 2131365248;
        public static final int viewId2131365256 = 2131365256;
        public static final int viewId2131363244 = 2131363244;
        public static final int viewId2131365249 = 2131365249;
        public static final int viewId2131362564 = 2131362564;
        public static final int viewId2131365230 = 2131365230;
        public static final int viewId2131365267 = 2131365267;
        public static final int viewId2131363556 = 2131363556;
        public static final int viewId2131365264 = 2131365264;
        public static final int viewId2131365271 = 2131365271;
        public static final int viewId2131365266 = 2131365266;
        public static final int viewId2131362559 = 2131362559;
        public static final int viewId2131365265 = 2131365265;
        public static final int viewId2131365275 = 2131365275;
        public static final int viewId2131363276 = 2131363276;
        public static final int viewId2131365274 = 2131365274;
        public static final int viewId2131362584 = 2131362584;
        public static final int viewId2131365279 = 2131365279;
        public static final int viewId2131365285 = 2131365285;
        public static final int viewId2131363547 = 2131363547;
        public static final int viewId2131365273 = 2131365273;
        public static final int viewId2131362135 = 2131362135;
        public static final int viewId2131363555 = 2131363555;
        public static final int viewId2131363435 = 2131363435;
        public static final int viewId2131363616 = 2131363616;
        public static final int viewId2131365292 = 2131365292;
        public static final int viewId2131365293 = 2131365293;
        public static final int viewId2131365290 = 2131365290;
        public static final int viewId2131365454 = 2131365454;
        public static final int viewId2131362566 = 2131362566;
        public static final int viewId2131362565 = 2131362565;
        public static final int viewId2131365426 = 2131365426;
        public static final int viewId2131362441 = 2131362441;
        public static final int viewId2131362777 = 2131362777;
        public static final int viewId2131365463 = 2131365463;
        public static final int viewId2131365458 = 2131365458;
        public static final int viewId2131365460 = 2131365460;
        public static final int viewId2131365459 = 2131365459;
        public static final int viewId2131365461 = 2131365461;
        public static final int viewId2131365464 = 2131365464;
        /**
         * 2131365513 is the largest view id; every other entry in ViewIds is lower.
         */
        public static final int viewId2131365513 = 2131365513;
        public static final int viewId2131365466 = 2131365466;
        public static final int viewId2131361925 = 2131361925;
        public static final int viewId2131363573 = 2131363573;
        public static final int viewId2131363557 = 2131363557;
        public static final int viewId2131363572 = 2131363572;
        public static final int viewId2131365468 = 2131365468;
        public static final int viewId2131365467 = 2131365467;
        public static final int viewId2131362567 = 2131362567;
        public static final int viewId2131362811 = 2131362811;
        public static final int viewId2131362376 = 2131362376;
        public static final int viewId2131362843 = 2131362843;
        public static final int viewId2131362824 = 2131362824;
        public static final int viewId2131363570 = 2131363570;
        public static final int viewId2131362818 = 2131362818;
        public static final int viewId2131362146 = 2131362146;
        public static final int viewId2131362819 = 2131362819;
        public static final int viewId2131362846 = 2131362846;
        public static final int viewId2131363639 = 2131363639;
        /**
         * 2131361911 is the smallest view id, just below 2131361925 listed earlier in the group.
         */
        public static final int viewId2131361911 = 2131361911;
        public static final int viewId2131362850 = 2131362850;
        public static final int viewId2131362851 = 2131362851;
        public static final int viewId2131363644 = 2131363644;
        public static final int viewId2131362292 = 2131362292;
        public static final int viewId2131362853 = 2131362853;
        public static final int viewId2131363634 = 2131363634;
        public static final int viewId2131362442 = 2131362442;
        public static final int viewId2131363647 = 2131363647;
        public static final int viewId2131363646 = 2131363646;
        public static final int viewId2131362845 = 2131362845;
        public static final int viewId2131363648 = 2131363648;
        public static final int viewId2131363722 = 2131363722;
        public static final int viewId2131362877 = 2131362877;
        public static final int viewId2131363718 = 2131363718;
        public static final int viewId2131363719 = 2131363719;
        public static final int viewId2131363649 = 2131363649;
        public static final int viewId2131363723 = 2131363723;
        public static final int viewId2131363724 = 2131363724;
        public static final int viewId2131362139 = 2131362139;
        public static final int viewId2131362879 = 2131362879;
        public static final int viewId2131362854 = 2131362854;
        public static final int viewId2131362857 = 2131362857;
        public static final int viewId2131363725 = 2131363725;
        public static final int viewId2131363726 = 2131363726;
        public static final int viewId2131363727 = 2131363727;
        public static final int viewId2131363781 = 2131363781;
        public static final int viewId2131362355 = 2131362355;
        public static final int viewId2131362553 = 2131362553;
        public static final int viewId2131363730 = 2131363730;
        public static final int viewId2131363729 = 2131363729;
        public static final int viewId2131362444 = 2131362444;
        public static final int viewId2131363731 = 2131363731;
        public static final int viewId2131362885 = 2131362885;
        public static final int viewId2131363728 = 2131363728;
        public static final int viewId2131362156 = 2131362156;
        public static final int viewId2131362556 = 2131362556;
        public static final int viewId2131363935 = 2131363935;
        public static final int viewId2131363929 = 2131363929;
        public static final int viewId2131363933 = 2131363933;
        public static final int viewId2131363931 = 2131363931;
        public static final int viewId2131364012 = 2131364012;
        public static final int viewId2131364164 = 2131364164;
        public static final int viewId2131364014 = 2131364014;
        public static final int viewId2131364173 = 2131364173;
        public static final int viewId2131364116 = 2131364116;
        public static final int viewId2131364013 = 2131364013;
        public static final int viewId2131364321 = 2131364321;
        public static final int viewId2131362155 = 2131362155;
        public static final int viewId2131364383 = 2131364383;
        public static final int viewId2131364369 = 2131364369;
        public static final int viewId2131364175 = 2131364175;
        public static final int viewId2131363042 = 2131363042;
        public static final int viewId2131363041 = 2131363041;
        public static final int viewId2131362555 = 2131362555;
        public static final int viewId2131363046 = 2131363046;
        public static final int viewId2131363024 = 2131363024;
        public static final int viewId2131364366 = 2131364366;
        public static final int viewId2131363039 = 2131363039;
        public static final int viewId2131364392 = 2131364392;
        public static final int viewId2131364443 = 2131364443;
        public static final int viewId2131364415 = 2131364415;
        public static final int viewId2131364387 = 2131364387;
        public static final int viewId2131364388 = 2131364388;
        public static final int viewId2131363047 = 2131363047;
        public static final int viewId2131364553 = 2131364553;
        public static final int viewId2131364495 = 2131364495;
        public static final int viewId2131364561 = 2131364561;
        public static final int viewId2131363051 = 2131363051;
        public static final int viewId2131364566 = 2131364566;
        public static final int viewId2131363048 = 2131363048;
        public static final int viewId2131364539 = 2131364539;
        public static final int viewId2131364894 = 2131364894;
        public static final int viewId2131363060 = 2131363060;
        public static final int viewId2131364581 = 2131364581;
        public static final int viewId2131363058 = 2131363058;
        public static final int viewId2131364762 = 2131364762;
        public static final int viewId2131363062 = 2131363062;
        public static final int viewId2131364587 = 2131364587;
        public static final int viewId2131363185 = 2131363185;
        public static final int viewId2131364923 = 2131364923;
        public static final int viewId2131364926 = 2131364926;
        public static final int viewId2131364937 = 2131364937;
        public static final int viewId2131363189 = 2131363189;
        public static final int viewId2131364925 = 2131364925;
        public static final int viewId2131363186 = 2131363186;
        /**
         * The last view id listed, 2131364924, is mid-range, which again shows that list position
         * says nothing about a value's size.
         */
        public static final int viewId2131364924 = 2131364924;
    }
}
