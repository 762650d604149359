/*
 * Holds Android resource ids as int constants, with one nested holder class for each resource
 * kind: colors, dimensions, drawables, layouts, styles, strings and views. Nothing here runs.
 * Callers read a field such as ResourceIds3.StringIds.STRING_1 and pass the number to whatever API
 * takes a resource id. Each field is a static final int set from a literal, so it is a
 * compile-time constant that the Java compiler copies into every class that reads it. No state is
 * shared and no call order applies. A number only works if the packaged resources hold an entry
 * with that id.
 */
package app.resources;

// Raw Android resource ids, grouped by resource type.
public final class ResourceIds3 {

    /**
     * Nine color ids, all between 2131099797 and 2131100147, a span of 350. Because each field is
     * a constant variable, it can serve as a case label in a switch over an id. Nothing ties a
     * field to its resource kind: Java sees a plain int, so the compiler accepts a color id passed
     * where a layout or string id is expected. Such a mix-up can only show up at run time.
     */
    public static final class ColorIds {
        /**
         * The numbered suffix carries no order. COLOR_1 (2131099983) is larger than COLOR_3
         * (2131099797) but smaller than COLOR_2 (2131100147). Sorting or range-checking by suffix
         * therefore gives different results than sorting by value.
         */
        public static final int COLOR_1 = 2131099983;
        public static final int COLOR_2 = 2131100147;
        public static final int COLOR_3 = 2131099797;
        /**
         * COLOR_4 and COLOR_5 are consecutive numbers: 2131099970 - 2131099969 = 1. COLOR_3 and
         * COLOR_7 are only 2 apart (2131099797 and 2131099799). Nothing in the code stops two
         * fields from holding the same number, so editing one literal should be checked against
         * its neighbours.
         */
        public static final int COLOR_4 = 2131099969;
        public static final int COLOR_5 = 2131099970;
        public static final int COLOR_6 = 2131099951;
        public static final int COLOR_7 = 2131099799;
        public static final int COLOR_8 = 2131100048;
        public static final int COLOR_9 = 2131100037;
    }

    /**
     * Eight dimension ids, from 2131165295 (DIMEN_7) up to 2131165861 (DIMEN_1), a span of 566.
     * The values fall as the suffix grows for the first three fields and then scatter, so the
     * suffix cannot stand in for the value anywhere an order matters.
     */
    public static final class DimenIds {
        /**
         * Changing this literal has no effect on classes already compiled against the old value.
         * The constant was inlined into them, and they keep the old number until they are rebuilt.
         * After any edit here, every dependent class must be recompiled.
         */
        public static final int DIMEN_1 = 2131165861;
        public static final int DIMEN_2 = 2131165857;
        public static final int DIMEN_3 = 2131165752;
        public static final int DIMEN_4 = 2131165437;
        public static final int DIMEN_5 = 2131165338;
        public static final int DIMEN_6 = 2131165741;
        public static final int DIMEN_7 = 2131165295;
        public static final int DIMEN_8 = 2131165521;
    }

    /**
     * Eighteen drawable ids, from 2131230971 up to 2131231755, a span of 784. Names that are far
     * apart can hold neighbouring numbers. DRAWABLE_10 is 2131230971 and DRAWABLE_5 is 2131230972.
     * DRAWABLE_17, DRAWABLE_15 and DRAWABLE_2 are 2131231753, 2131231754 and 2131231755. Adjacent
     * values say nothing about adjacent suffixes.
     */
    public static final class DrawableIds {
        public static final int DRAWABLE_1 = 2131231367;
        public static final int DRAWABLE_2 = 2131231755;
        public static final int DRAWABLE_3 = 2131231354;
        public static final int DRAWABLE_4 = 2131231320;
        public static final int DRAWABLE_5 = 2131230972;
        public static final int DRAWABLE_6 = 2131231690;
        public static final int DRAWABLE_7 = 2131231025;
        public static final int DRAWABLE_8 = 2131231558;
        /**
         * DRAWABLE_9 (2131231024) and DRAWABLE_7 (2131231025) are one apart, another pair whose
         * suffix order runs opposite to their value order.
         */
        public static final int DRAWABLE_9 = 2131231024;
        public static final int DRAWABLE_10 = 2131230971;
        public static final int DRAWABLE_11 = 2131231460;
        public static final int DRAWABLE_12 = 2131231695;
        public static final int DRAWABLE_13 = 2131231007;
        public static final int DRAWABLE_14 = 2131231584;
        public static final int DRAWABLE_15 = 2131231754;
        public static final int DRAWABLE_16 = 2131231422;
        public static final int DRAWABLE_17 = 2131231753;
        public static final int DRAWABLE_18 = 2131231303;
    }

    /**
     * Sixty layout ids. The lowest is LAYOUT_24 at 2131558428 and the highest is LAYOUT_59 at
     * 2131559533, a span of 1105. LAYOUT_1 sits near the top of that range at 2131559524. A lookup
     * that assumes the first-numbered field is the smallest would pick the wrong entry.
     */
    public static final class LayoutIds {
        /**
         * Because this is a constant variable, a switch or an if chain elsewhere may hold this
         * exact number instead of a reference to the field. Searching for the field name alone can
         * miss uses of the literal.
         */
        public static final int LAYOUT_1 = 2131559524;
        public static final int LAYOUT_2 = 2131558455;
        public static final int LAYOUT_3 = 2131558845;
        public static final int LAYOUT_4 = 2131558497;
        public static final int LAYOUT_5 = 2131558925;
        public static final int LAYOUT_6 = 2131558456;
        public static final int LAYOUT_7 = 2131558984;
        public static final int LAYOUT_8 = 2131558969;
        public static final int LAYOUT_9 = 2131558966;
        public static final int LAYOUT_10 = 2131558965;
        public static final int LAYOUT_11 = 2131558988;
        public static final int LAYOUT_12 = 2131558453;
        public static final int LAYOUT_13 = 2131558987;
        public static final int LAYOUT_14 = 2131559002;
        public static final int LAYOUT_15 = 2131558590;
        public static final int LAYOUT_16 = 2131558989;
        /**
         * LAYOUT_17, LAYOUT_27, LAYOUT_12, LAYOUT_43, LAYOUT_2, LAYOUT_6 and LAYOUT_45 run as
         * 2131558451 through 2131558457, one value apart. Their suffixes are out of order.
         */
        public static final int LAYOUT_17 = 2131558451;
        public static final int LAYOUT_18 = 2131558985;
        public static final int LAYOUT_19 = 2131559012;
        public static final int LAYOUT_20 = 2131558574;
        public static final int LAYOUT_21 = 2131559036;
        public static final int LAYOUT_22 = 2131559037;
        public static final int LAYOUT_23 = 2131559054;
        public static final int LAYOUT_24 = 2131558428;
        public static final int LAYOUT_25 = 2131559072;
        public static final int LAYOUT_26 = 2131559322;
        public static final int LAYOUT_27 = 2131558452;
        public static final int LAYOUT_28 = 2131559246;
        public static final int LAYOUT_29 = 2131559318;
        public static final int LAYOUT_30 = 2131558506;
        public static final int LAYOUT_31 = 2131559248;
        public static final int LAYOUT_32 = 2131558505;
        public static final int LAYOUT_33 = 2131559247;
        public static final int LAYOUT_34 = 2131559324;
        public static final int LAYOUT_35 = 2131558439;
        public static final int LAYOUT_36 = 2131559370;
        public static final int LAYOUT_37 = 2131559369;
        public static final int LAYOUT_38 = 2131559368;
        public static final int LAYOUT_39 = 2131558500;
        public static final int LAYOUT_40 = 2131558852;
        public static final int LAYOUT_41 = 2131558890;
        public static final int LAYOUT_42 = 2131559397;
        public static final int LAYOUT_43 = 2131558454;
        public static final int LAYOUT_44 = 2131558704;
        public static final int LAYOUT_45 = 2131558457;
        public static final int LAYOUT_46 = 2131559442;
        public static final int LAYOUT_47 = 2131559443;
        public static final int LAYOUT_48 = 2131558618;
        public static final int LAYOUT_49 = 2131559400;
        public static final int LAYOUT_50 = 2131559440;
        public static final int LAYOUT_51 = 2131559441;
        public static final int LAYOUT_52 = 2131559466;
        public static final int LAYOUT_53 = 2131559451;
        public static final int LAYOUT_54 = 2131559482;
        public static final int LAYOUT_55 = 2131559465;
        public static final int LAYOUT_56 = 2131559453;
        public static final int LAYOUT_57 = 2131559531;
        public static final int LAYOUT_58 = 2131559507;
        public static final int LAYOUT_59 = 2131559533;
        public static final int LAYOUT_60 = 2131559508;
    }

    /**
     * Three style ids spanning only 27, from 2131951987 to 2131952014. These are the largest
     * values in the file, and even the largest leaves 2147483647 - 2131952014 = 15531633 below
     * Integer.MAX_VALUE. Every constant here is therefore a positive int, and a signed comparison
     * between any two of them gives the same order as an unsigned one.
     */
    public static final class StyleIds {
        public static final int STYLE_1 = 2131951987;
        public static final int STYLE_2 = 2131952014;
        public static final int STYLE_3 = 2131952009;
    }

    /**
     * One hundred seventy-two string ids. Most lie in a band from 2131886605 (STRING_71) to
     * 2131886905 (STRING_55), a span of 300. The exceptions are listed at STRING_64.
     */
    public static final class StringIds {
        /**
         * Passing an id to Resources.getString throws Resources.NotFoundException if the packaged
         * resources have no string with that number. A literal that drifts out of step with the
         * resources fails at the lookup, not at compile time.
         */
        public static final int STRING_1 = 2131886855;
        public static final int STRING_2 = 2131886861;
        public static final int STRING_3 = 2131886727;
        public static final int STRING_4 = 2131886860;
        public static final int STRING_5 = 2131886628;
        public static final int STRING_6 = 2131886858;
        public static final int STRING_7 = 2131886859;
        public static final int STRING_8 = 2131886857;
        public static final int STRING_9 = 2131886731;
        public static final int STRING_10 = 2131886732;
        public static final int STRING_11 = 2131886647;
        public static final int STRING_12 = 2131886730;
        public static final int STRING_13 = 2131886626;
        public static final int STRING_14 = 2131886862;
        public static final int STRING_15 = 2131886867;
        public static final int STRING_16 = 2131886868;
        public static final int STRING_17 = 2131886729;
        public static final int STRING_18 = 2131886733;
        public static final int STRING_19 = 2131886652;
        public static final int STRING_20 = 2131886734;
        public static final int STRING_21 = 2131886629;
        public static final int STRING_22 = 2131886863;
        public static final int STRING_23 = 2131886864;
        public static final int STRING_24 = 2131886872;
        public static final int STRING_25 = 2131886736;
        public static final int STRING_26 = 2131886735;
        public static final int STRING_27 = 2131886653;
        public static final int STRING_28 = 2131886737;
        public static final int STRING_29 = 2131886656;
        public static final int STRING_30 = 2131886869;
        public static final int STRING_31 = 2131886873;
        public static final int STRING_32 = 2131886738;
        public static final int STRING_33 = 2131886870;
        public static final int STRING_34 = 2131886655;
        public static final int STRING_35 = 2131886871;
        public static final int STRING_36 = 2131886875;
        public static final int STRING_37 = 2131886746;
        public static final int STRING_38 = 2131886877;
        public static final int STRING_39 = 2131886878;
        public static final int STRING_40 = 2131886874;
        public static final int STRING_41 = 2131886654;
        public static final int STRING_42 = 2131886876;
        public static final int STRING_43 = 2131886886;
        public static final int STRING_44 = 2131886745;
        public static final int STRING_45 = 2131886882;
        public static final int STRING_46 = 2131886661;
        public static final int STRING_47 = 2131886893;
        public static final int STRING_48 = 2131886879;
        public static final int STRING_49 = 2131886747;
        public static final int STRING_50 = 2131886887;
        public static final int STRING_51 = 2131886622;
        public static final int STRING_52 = 2131886739;
        public static final int STRING_53 = 2131886755;
        public static final int STRING_54 = 2131886757;
        public static final int STRING_55 = 2131886904;
        public static final int STRING_56 = 2131886905;
        public static final int STRING_57 = 2131886903;
        public static final int STRING_58 = 2131886897;
        public static final int STRING_59 = 2131886658;
        public static final int STRING_60 = 2131886660;
        public static final int STRING_61 = 2131886902;
        public static final int STRING_62 = 2131886632;
        public static final int STRING_63 = 2131886657;
        /**
         * STRING_64 through STRING_70 sit above the main band. STRING_64 to STRING_66 lie between
         * 2131887528 and 2131887535, STRING_67 and STRING_68 are 2131887830 and 2131887831, and
         * STRING_69 and STRING_70 are 2131889650 and 2131889649. A check written against the main
         * band's bounds would reject these seven valid fields.
         */
        public static final int STRING_64 = 2131887531;
        public static final int STRING_65 = 2131887535;
        public static final int STRING_66 = 2131887528;
        public static final int STRING_67 = 2131887831;
        public static final int STRING_68 = 2131887830;
        /**
         * STRING_69 holds the highest string id in the file, 2131889650. STRING_70 is exactly one
         * below it. Going from 2131886905 (top of the main band) to 2131889650 is a jump of 2745.
         */
        public static final int STRING_69 = 2131889650;
        public static final int STRING_70 = 2131889649;
        /**
         * STRING_71 returns to the bottom of the main band at 2131886605, the lowest string id
         * here. STRING_105 follows at 2131886606, one above it.
         */
        public static final int STRING_71 = 2131886605;
        public static final int STRING_72 = 2131886758;
        public static final int STRING_73 = 2131886756;
        public static final int STRING_74 = 2131886760;
        public static final int STRING_75 = 2131886659;
        public static final int STRING_76 = 2131886667;
        public static final int STRING_77 = 2131886637;
        public static final int STRING_78 = 2131886664;
        public static final int STRING_79 = 2131886665;
        public static final int STRING_80 = 2131886759;
        public static final int STRING_81 = 2131886662;
        public static final int STRING_82 = 2131886616;
        public static final int STRING_83 = 2131886666;
        public static final int STRING_84 = 2131886675;
        public static final int STRING_85 = 2131886767;
        public static final int STRING_86 = 2131886618;
        public static final int STRING_87 = 2131886668;
        public static final int STRING_88 = 2131886671;
        public static final int STRING_89 = 2131886765;
        public static final int STRING_90 = 2131886635;
        public static final int STRING_91 = 2131886669;
        public static final int STRING_92 = 2131886769;
        public static final int STRING_93 = 2131886633;
        public static final int STRING_94 = 2131886768;
        public static final int STRING_95 = 2131886766;
        public static final int STRING_96 = 2131886674;
        public static final int STRING_97 = 2131886772;
        public static final int STRING_98 = 2131886778;
        public static final int STRING_99 = 2131886678;
        public static final int STRING_100 = 2131886771;
        public static final int STRING_101 = 2131886773;
        public static final int STRING_102 = 2131886770;
        public static final int STRING_103 = 2131886781;
        public static final int STRING_104 = 2131886780;
        public static final int STRING_105 = 2131886606;
        public static final int STRING_106 = 2131886680;
        public static final int STRING_107 = 2131886676;
        public static final int STRING_108 = 2131886681;
        public static final int STRING_109 = 2131886786;
        public static final int STRING_110 = 2131886784;
        public static final int STRING_111 = 2131886788;
        public static final int STRING_112 = 2131886789;
        public static final int STRING_113 = 2131886638;
        public static final int STRING_114 = 2131886646;
        public static final int STRING_115 = 2131886793;
        public static final int STRING_116 = 2131886796;
        public static final int STRING_117 = 2131886651;
        public static final int STRING_118 = 2131886795;
        public static final int STRING_119 = 2131886677;
        public static final int STRING_120 = 2131886797;
        public static final int STRING_121 = 2131886631;
        public static final int STRING_122 = 2131886640;
        public static final int STRING_123 = 2131886806;
        public static final int STRING_124 = 2131886803;
        public static final int STRING_125 = 2131886804;
        public static final int STRING_126 = 2131886807;
        public static final int STRING_127 = 2131886798;
        public static final int STRING_128 = 2131886811;
        public static final int STRING_129 = 2131886813;
        public static final int STRING_130 = 2131886812;
        public static final int STRING_131 = 2131886814;
        public static final int STRING_132 = 2131886810;
        public static final int STRING_133 = 2131886818;
        public static final int STRING_134 = 2131886624;
        public static final int STRING_135 = 2131886816;
        public static final int STRING_136 = 2131886819;
        public static final int STRING_137 = 2131886815;
        public static final int STRING_138 = 2131886689;
        public static final int STRING_139 = 2131886700;
        public static final int STRING_140 = 2131886644;
        public static final int STRING_141 = 2131886696;
        public static final int STRING_142 = 2131886702;
        public static final int STRING_143 = 2131886817;
        public static final int STRING_144 = 2131886694;
        public static final int STRING_145 = 2131886820;
        public static final int STRING_146 = 2131886821;
        public static final int STRING_147 = 2131886824;
        public static final int STRING_148 = 2131886822;
        public static final int STRING_149 = 2131886823;
        public static final int STRING_150 = 2131886704;
        public static final int STRING_151 = 2131886827;
        public static final int STRING_152 = 2131886825;
        public static final int STRING_153 = 2131886826;
        public static final int STRING_154 = 2131886705;
        public static final int STRING_155 = 2131886828;
        public static final int STRING_156 = 2131886710;
        public static final int STRING_157 = 2131886833;
        public static final int STRING_158 = 2131886838;
        public static final int STRING_159 = 2131886712;
        public static final int STRING_160 = 2131886847;
        public static final int STRING_161 = 2131886711;
        public static final int STRING_162 = 2131886837;
        public static final int STRING_163 = 2131886728;
        public static final int STRING_164 = 2131886841;
        public static final int STRING_165 = 2131886719;
        public static final int STRING_166 = 2131886845;
        public static final int STRING_167 = 2131886852;
        public static final int STRING_168 = 2131886849;
        public static final int STRING_169 = 2131886722;
        public static final int STRING_170 = 2131886853;
        public static final int STRING_171 = 2131886721;
        public static final int STRING_172 = 2131886848;
    }

    /**
     * Two hundred nineteen view ids, from 2131361867 (VIEW_152) to 2131365422 (VIEW_147), a span
     * of 3555. In value, the seven holder classes occupy separate ranges that do not overlap:
     * colors, then dimensions, drawables, views, layouts, strings and styles. So within this file,
     * a value alone tells which holder it came from.
     */
    public static final class ViewIds {
        /**
         * View ids are matched with View.findViewById, which returns null when no view in the
         * searched hierarchy carries the id. A caller using one of these ids needs either a null
         * check or a hierarchy that is known to contain that id.
         */
        public static final int VIEW_1 = 2131364205;
        public static final int VIEW_2 = 2131364221;
        public static final int VIEW_3 = 2131362838;
        public static final int VIEW_4 = 2131364241;
        public static final int VIEW_5 = 2131361957;
        public static final int VIEW_6 = 2131364240;
        public static final int VIEW_7 = 2131364267;
        public static final int VIEW_8 = 2131364284;
        public static final int VIEW_9 = 2131362921;
        public static final int VIEW_10 = 2131362914;
        public static final int VIEW_11 = 2131362086;
        public static final int VIEW_12 = 2131362925;
        public static final int VIEW_13 = 2131361945;
        public static final int VIEW_14 = 2131364388;
        public static final int VIEW_15 = 2131364417;
        public static final int VIEW_16 = 2131364415;
        public static final int VIEW_17 = 2131362923;
        public static final int VIEW_18 = 2131362922;
        public static final int VIEW_19 = 2131362105;
        public static final int VIEW_20 = 2131362987;
        public static final int VIEW_21 = 2131361914;
        public static final int VIEW_22 = 2131364457;
        public static final int VIEW_23 = 2131364383;
        public static final int VIEW_24 = 2131364579;
        public static final int VIEW_25 = 2131362930;
        public static final int VIEW_26 = 2131363014;
        public static final int VIEW_27 = 2131362132;
        public static final int VIEW_28 = 2131362999;
        /**
         * VIEW_29, VIEW_34 and VIEW_41 hold 2131362087, 2131362088 and 2131362089, three
         * consecutive values under scattered suffixes. Copying a neighbouring line when adding a
         * view id can silently reuse a number.
         */
        public static final int VIEW_29 = 2131362087;
        public static final int VIEW_30 = 2131364557;
        public static final int VIEW_31 = 2131364458;
        public static final int VIEW_32 = 2131362929;
        public static final int VIEW_33 = 2131364495;
        public static final int VIEW_34 = 2131362088;
        public static final int VIEW_35 = 2131364552;
        public static final int VIEW_36 = 2131364622;
        public static final int VIEW_37 = 2131363039;
        public static final int VIEW_38 = 2131364687;
        public static final int VIEW_39 = 2131364631;
        public static final int VIEW_40 = 2131364594;
        public static final int VIEW_41 = 2131362089;
        public static final int VIEW_42 = 2131364630;
        public static final int VIEW_43 = 2131364688;
        public static final int VIEW_44 = 2131363017;
        public static final int VIEW_45 = 2131364689;
        public static final int VIEW_46 = 2131362376;
        public static final int VIEW_47 = 2131364708;
        public static final int VIEW_48 = 2131364701;
        public static final int VIEW_49 = 2131363037;
        public static final int VIEW_50 = 2131364705;
        public static final int VIEW_51 = 2131361873;
        public static final int VIEW_52 = 2131363030;
        public static final int VIEW_53 = 2131363036;
        public static final int VIEW_54 = 2131363176;
        public static final int VIEW_55 = 2131364732;
        public static final int VIEW_56 = 2131364709;
        public static final int VIEW_57 = 2131364716;
        public static final int VIEW_58 = 2131364730;
        public static final int VIEW_59 = 2131362299;
        public static final int VIEW_60 = 2131362144;
        public static final int VIEW_61 = 2131364710;
        public static final int VIEW_62 = 2131361970;
        public static final int VIEW_63 = 2131362292;
        public static final int VIEW_64 = 2131364756;
        public static final int VIEW_65 = 2131364757;
        public static final int VIEW_66 = 2131364795;
        public static final int VIEW_67 = 2131364733;
        public static final int VIEW_68 = 2131364800;
        public static final int VIEW_69 = 2131364875;
        public static final int VIEW_70 = 2131364937;
        public static final int VIEW_71 = 2131364888;
        public static final int VIEW_72 = 2131361912;
        public static final int VIEW_73 = 2131363150;
        public static final int VIEW_74 = 2131363163;
        public static final int VIEW_75 = 2131363151;
        public static final int VIEW_76 = 2131364834;
        public static final int VIEW_77 = 2131364876;
        public static final int VIEW_78 = 2131364946;
        public static final int VIEW_79 = 2131364958;
        public static final int VIEW_80 = 2131362238;
        public static final int VIEW_81 = 2131362432;
        public static final int VIEW_82 = 2131364940;
        public static final int VIEW_83 = 2131361966;
        public static final int VIEW_84 = 2131362382;
        public static final int VIEW_85 = 2131364941;
        public static final int VIEW_86 = 2131364947;
        public static final int VIEW_87 = 2131365075;
        public static final int VIEW_88 = 2131365040;
        public static final int VIEW_89 = 2131365043;
        public static final int VIEW_90 = 2131365011;
        public static final int VIEW_91 = 2131365003;
        public static final int VIEW_92 = 2131362433;
        public static final int VIEW_93 = 2131365142;
        public static final int VIEW_94 = 2131365083;
        public static final int VIEW_95 = 2131363164;
        public static final int VIEW_96 = 2131365163;
        public static final int VIEW_97 = 2131362496;
        public static final int VIEW_98 = 2131365139;
        public static final int VIEW_99 = 2131365145;
        public static final int VIEW_100 = 2131361910;
        public static final int VIEW_101 = 2131365198;
        public static final int VIEW_102 = 2131365173;
        public static final int VIEW_103 = 2131362431;
        public static final int VIEW_104 = 2131362553;
        public static final int VIEW_105 = 2131363230;
        public static final int VIEW_106 = 2131365164;
        public static final int VIEW_107 = 2131365186;
        public static final int VIEW_108 = 2131365199;
        public static final int VIEW_109 = 2131365200;
        /**
         * VIEW_110 (2131361868) and VIEW_152 (2131361867) are the two lowest view ids, one apart.
         * VIEW_51 (2131361873) follows closely above them.
         */
        public static final int VIEW_110 = 2131361868;
        public static final int VIEW_111 = 2131365221;
        public static final int VIEW_112 = 2131365224;
        public static final int VIEW_113 = 2131362601;
        public static final int VIEW_114 = 2131362592;
        public static final int VIEW_115 = 2131363236;
        public static final int VIEW_116 = 2131365215;
        public static final int VIEW_117 = 2131362077;
        public static final int VIEW_118 = 2131365228;
        public static final int VIEW_119 = 2131365251;
        public static final int VIEW_120 = 2131365232;
        public static final int VIEW_121 = 2131365233;
        public static final int VIEW_122 = 2131362649;
        public static final int VIEW_123 = 2131365244;
        public static final int VIEW_124 = 2131365229;
        public static final int VIEW_125 = 2131363233;
        public static final int VIEW_126 = 2131365282;
        public static final int VIEW_127 = 2131365276;
        public static final int VIEW_128 = 2131365257;
        public static final int VIEW_129 = 2131365260;
        public static final int VIEW_130 = 2131362075;
        public static final int VIEW_131 = 2131363231;
        public static final int VIEW_132 = 2131363229;
        public static final int VIEW_133 = 2131365277;
        public static final int VIEW_134 = 2131362633;
        public static final int VIEW_135 = 2131363241;
        public static final int VIEW_136 = 2131365404;
        public static final int VIEW_137 = 2131363243;
        public static final int VIEW_138 = 2131365403;
        public static final int VIEW_139 = 2131362656;
        public static final int VIEW_140 = 2131365413;
        public static final int VIEW_141 = 2131365418;
        public static final int VIEW_142 = 2131363278;
        public static final int VIEW_143 = 2131365402;
        public static final int VIEW_144 = 2131363277;
        public static final int VIEW_145 = 2131365421;
        public static final int VIEW_146 = 2131363242;
        /**
         * VIEW_147 (2131365422) is the highest view id. VIEW_145 (2131365421), VIEW_151
         * (2131365420) and VIEW_149 (2131365419) sit directly beneath it, in descending value as
         * their suffixes run 145, 151, 149.
         */
        public static final int VIEW_147 = 2131365422;
        public static final int VIEW_148 = 2131363288;
        public static final int VIEW_149 = 2131365419;
        public static final int VIEW_150 = 2131363369;
        public static final int VIEW_151 = 2131365420;
        public static final int VIEW_152 = 2131361867;
        public static final int VIEW_153 = 2131362662;
        public static final int VIEW_154 = 2131362658;
        public static final int VIEW_155 = 2131362653;
        public static final int VIEW_156 = 2131363280;
        public static final int VIEW_157 = 2131363281;
        public static final int VIEW_158 = 2131363389;
        public static final int VIEW_159 = 2131363489;
        /**
         * VIEW_160, VIEW_161, VIEW_164 and VIEW_169 hold 2131362078, 2131362079, 2131362080 and
         * 2131362081. The values are consecutive, but the suffixes skip in between.
         */
        public static final int VIEW_160 = 2131362078;
        public static final int VIEW_161 = 2131362079;
        public static final int VIEW_162 = 2131363501;
        public static final int VIEW_163 = 2131363411;
        public static final int VIEW_164 = 2131362080;
        public static final int VIEW_165 = 2131363500;
        public static final int VIEW_166 = 2131362689;
        public static final int VIEW_167 = 2131363438;
        public static final int VIEW_168 = 2131361913;
        public static final int VIEW_169 = 2131362081;
        public static final int VIEW_170 = 2131363520;
        public static final int VIEW_171 = 2131363521;
        public static final int VIEW_172 = 2131363517;
        public static final int VIEW_173 = 2131363505;
        public static final int VIEW_174 = 2131363508;
        public static final int VIEW_175 = 2131363532;
        public static final int VIEW_176 = 2131363536;
        public static final int VIEW_177 = 2131363533;
        public static final int VIEW_178 = 2131363540;
        public static final int VIEW_179 = 2131363561;
        public static final int VIEW_180 = 2131363714;
        public static final int VIEW_181 = 2131361941;
        public static final int VIEW_182 = 2131363743;
        public static final int VIEW_183 = 2131363570;
        public static final int VIEW_184 = 2131363569;
        public static final int VIEW_185 = 2131362694;
        public static final int VIEW_186 = 2131362691;
        public static final int VIEW_187 = 2131362085;
        public static final int VIEW_188 = 2131362705;
        public static final int VIEW_189 = 2131362718;
        public static final int VIEW_190 = 2131363733;
        public static final int VIEW_191 = 2131362721;
        /**
         * VIEW_192, VIEW_196 and VIEW_193 hold 2131364016, 2131364017 and 2131364018. As elsewhere
         * in this class, value order differs from suffix order.
         */
        public static final int VIEW_192 = 2131364016;
        public static final int VIEW_193 = 2131364018;
        public static final int VIEW_194 = 2131363980;
        public static final int VIEW_195 = 2131363933;
        public static final int VIEW_196 = 2131364017;
        public static final int VIEW_197 = 2131362778;
        public static final int VIEW_198 = 2131364085;
        public static final int VIEW_199 = 2131364079;
        public static final int VIEW_200 = 2131364061;
        public static final int VIEW_201 = 2131362777;
        public static final int VIEW_202 = 2131364078;
        public static final int VIEW_203 = 2131362734;
        public static final int VIEW_204 = 2131364047;
        public static final int VIEW_205 = 2131364086;
        public static final int VIEW_206 = 2131362837;
        public static final int VIEW_207 = 2131364097;
        public static final int VIEW_208 = 2131362818;
        public static final int VIEW_209 = 2131364096;
        public static final int VIEW_210 = 2131362844;
        public static final int VIEW_211 = 2131364094;
        public static final int VIEW_212 = 2131362877;
        public static final int VIEW_213 = 2131364100;
        public static final int VIEW_214 = 2131364104;
        public static final int VIEW_215 = 2131364203;
        public static final int VIEW_216 = 2131362839;
        public static final int VIEW_217 = 2131364204;
        public static final int VIEW_218 = 2131362852;
        /**
         * The last field in ViewIds. A new constant added after it takes the next free suffix, but
         * the compiler checks neither that its value is unused in this class nor that it falls in
         * the view range. Its number must come from the app's resources. After the edit, every
         * class that reads the constant has to be recompiled so the inlined value is updated.
         */
        public static final int VIEW_219 = 2131364169;
    }
}
