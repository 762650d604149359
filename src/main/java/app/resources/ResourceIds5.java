/*
 * Defines named integer constants, sorted into nested holder classes, so that other code can refer
 * to a number as ResourceIds5.ResourceIdGroupTwo.ID_5 or ResourceIds5.id.textTitle instead of
 * writing the literal. There are no methods and no mutable state; each member is a public static
 * final int, so nothing has to be called or set up first. The eight numbered groups hold literal
 * values. The last three classes copy values from fields of R under camelCase names. Every
 * constant is a plain int, so the compiler will not stop a value from one group being passed where
 * a value from another is expected.
 */
package app.resources;

/**
 * The outer class only acts as a namespace. Every member is static, so code reads the constants
 * through the class name and never needs an instance.
 */
public final class ResourceIds5 {

    /**
     * Group one holds five constants. The ID_n suffix only gives the position in this list and
     * does not rank the values: ID_3 (…016) and ID_5 (…014) are both lower than ID_1 (…030).
     */
    public static final class ResourceIdGroupOne {
        /**
         * A static final int set from a literal is a compile-time constant. javac copies the
         * number into each class that reads it, so after a value here changes, every user must be
         * recompiled or it keeps the old number. Such fields can also be used as switch case
         * labels.
         */
        public static final int ID_1 = 2131952030;
        public static final int ID_2 = 2131952032;
        public static final int ID_3 = 2131952016;
        public static final int ID_4 = 2131952025;
        public static final int ID_5 = 2131952014;
    }

    /**
     * Group two is the largest list, running from ID_1 to ID_286. Neighbouring entries are not in
     * numeric order, and values from several number ranges are mixed together: ID_51 is 2131887824
     * and its neighbour ID_52 is 2131890202. Look up each name on its own and don't assume ID_n+1
     * is next to ID_n.
     */
    public static final class ResourceIdGroupTwo {
        public static final int ID_1 = 2131890324;
        public static final int ID_2 = 2131890327;
        public static final int ID_3 = 2131890183;
        public static final int ID_4 = 2131890337;
        public static final int ID_5 = 2131888396;
        public static final int ID_6 = 2131890334;
        public static final int ID_7 = 2131890331;
        public static final int ID_8 = 2131890326;
        public static final int ID_9 = 2131890189;
        public static final int ID_10 = 2131890187;
        public static final int ID_11 = 2131888411;
        public static final int ID_12 = 2131890184;
        public static final int ID_13 = 2131888399;
        public static final int ID_14 = 2131890339;
        public static final int ID_15 = 2131890344;
        public static final int ID_16 = 2131890341;
        public static final int ID_17 = 2131890188;
        public static final int ID_18 = 2131890185;
        public static final int ID_19 = 2131888426;
        public static final int ID_20 = 2131890195;
        public static final int ID_21 = 2131888397;
        public static final int ID_22 = 2131890338;
        public static final int ID_23 = 2131890340;
        public static final int ID_24 = 2131890345;
        public static final int ID_25 = 2131890190;
        public static final int ID_26 = 2131890194;
        public static final int ID_27 = 2131888418;
        public static final int ID_28 = 2131890192;
        public static final int ID_29 = 2131888429;
        public static final int ID_30 = 2131890357;
        public static final int ID_31 = 2131890349;
        public static final int ID_32 = 2131890191;
        public static final int ID_33 = 2131890346;
        public static final int ID_34 = 2131888427;
        public static final int ID_35 = 2131890354;
        public static final int ID_36 = 2131890360;
        public static final int ID_37 = 2131890201;
        public static final int ID_38 = 2131890375;
        public static final int ID_39 = 2131890374;
        public static final int ID_40 = 2131890376;
        public static final int ID_41 = 2131888419;
        public static final int ID_42 = 2131890359;
        public static final int ID_43 = 2131890378;
        public static final int ID_44 = 2131890200;
        public static final int ID_45 = 2131890381;
        public static final int ID_46 = 2131888471;
        public static final int ID_47 = 2131890383;
        public static final int ID_48 = 2131890377;
        public static final int ID_49 = 2131890204;
        public static final int ID_50 = 2131890379;
        /**
         * This value sits well below the entries around it. Nothing in the class checks ranges, so
         * a value's size tells nothing about which group it belongs to.
         */
        public static final int ID_51 = 2131887824;
        public static final int ID_52 = 2131890202;
        public static final int ID_53 = 2131890198;
        public static final int ID_54 = 2131890213;
        public static final int ID_55 = 2131890389;
        public static final int ID_56 = 2131890391;
        public static final int ID_57 = 2131890387;
        public static final int ID_58 = 2131890388;
        public static final int ID_59 = 2131888461;
        public static final int ID_60 = 2131888476;
        public static final int ID_61 = 2131890384;
        public static final int ID_62 = 2131888402;
        public static final int ID_63 = 2131888434;
        public static final int ID_64 = 2131890396;
        public static final int ID_65 = 2131890393;
        public static final int ID_66 = 2131890392;
        public static final int ID_67 = 2131890405;
        public static final int ID_68 = 2131890398;
        public static final int ID_69 = 2131890408;
        public static final int ID_70 = 2131890406;
        public static final int ID_71 = 2131890407;
        public static final int ID_72 = 2131887825;
        public static final int ID_73 = 2131890205;
        public static final int ID_74 = 2131890216;
        public static final int ID_75 = 2131890214;
        public static final int ID_76 = 2131890410;
        public static final int ID_77 = 2131890409;
        public static final int ID_78 = 2131890482;
        public static final int ID_79 = 2131890490;
        public static final int ID_80 = 2131888443;
        public static final int ID_81 = 2131888477;
        public static final int ID_82 = 2131890484;
        public static final int ID_83 = 2131888407;
        public static final int ID_84 = 2131888683;
        public static final int ID_85 = 2131890489;
        public static final int ID_86 = 2131890483;
        public static final int ID_87 = 2131890492;
        public static final int ID_88 = 2131890498;
        public static final int ID_89 = 2131890514;
        public static final int ID_90 = 2131890491;
        public static final int ID_91 = 2131890513;
        /**
         * Java does not require constant values to be unique. Two names in this list, or in
         * different groups, could hold the same int without any compile error, so each edit must
         * keep values distinct by hand if callers depend on that.
         */
        public static final int ID_92 = 2131890136;
        public static final int ID_93 = 2131890526;
        public static final int ID_94 = 2131890525;
        public static final int ID_95 = 2131890215;
        public static final int ID_96 = 2131890524;
        public static final int ID_97 = 2131888595;
        public static final int ID_98 = 2131890523;
        public static final int ID_99 = 2131890527;
        public static final int ID_100 = 2131887396;
        public static final int ID_101 = 2131890531;
        public static final int ID_102 = 2131890532;
        public static final int ID_103 = 2131890137;
        public static final int ID_104 = 2131890143;
        public static final int ID_105 = 2131890219;
        public static final int ID_106 = 2131890529;
        public static final int ID_107 = 2131890530;
        public static final int ID_108 = 2131890528;
        public static final int ID_109 = 2131890534;
        public static final int ID_110 = 2131887527;
        public static final int ID_111 = 2131890536;
        public static final int ID_112 = 2131890537;
        public static final int ID_113 = 2131890138;
        public static final int ID_114 = 2131890142;
        public static final int ID_115 = 2131890226;
        public static final int ID_116 = 2131890533;
        public static final int ID_117 = 2131888404;
        public static final int ID_118 = 2131890540;
        public static final int ID_119 = 2131890546;
        public static final int ID_120 = 2131890550;
        public static final int ID_121 = 2131890541;
        public static final int ID_122 = 2131890140;
        public static final int ID_123 = 2131890547;
        public static final int ID_124 = 2131890543;
        public static final int ID_125 = 2131890224;
        public static final int ID_126 = 2131890553;
        public static final int ID_127 = 2131890552;
        public static final int ID_128 = 2131890557;
        public static final int ID_129 = 2131890555;
        public static final int ID_130 = 2131888405;
        public static final int ID_131 = 2131890218;
        public static final int ID_132 = 2131890217;
        public static final int ID_133 = 2131890556;
        public static final int ID_134 = 2131890139;
        public static final int ID_135 = 2131890231;
        public static final int ID_136 = 2131890558;
        public static final int ID_137 = 2131890232;
        public static final int ID_138 = 2131890560;
        public static final int ID_139 = 2131890148;
        public static final int ID_140 = 2131890559;
        public static final int ID_141 = 2131890562;
        public static final int ID_142 = 2131890230;
        public static final int ID_143 = 2131890561;
        public static final int ID_144 = 2131890229;
        public static final int ID_145 = 2131890568;
        public static final int ID_146 = 2131890566;
        public static final int ID_147 = 2131890227;
        public static final int ID_148 = 2131890565;
        public static final int ID_149 = 2131890235;
        public static final int ID_150 = 2131890569;
        public static final int ID_151 = 2131890240;
        public static final int ID_152 = 2131890567;
        public static final int ID_153 = 2131887826;
        public static final int ID_154 = 2131890572;
        public static final int ID_155 = 2131890150;
        public static final int ID_156 = 2131890145;
        public static final int ID_157 = 2131890147;
        public static final int ID_158 = 2131890241;
        public static final int ID_159 = 2131890239;
        public static final int ID_160 = 2131890233;
        public static final int ID_161 = 2131890250;
        public static final int ID_162 = 2131888403;
        public static final int ID_163 = 2131888408;
        public static final int ID_164 = 2131890249;
        public static final int ID_165 = 2131890256;
        public static final int ID_166 = 2131888412;
        public static final int ID_167 = 2131890257;
        public static final int ID_168 = 2131890149;
        public static final int ID_169 = 2131890570;
        /**
         * From this point the list takes in entries from a higher range (2131891757 here) mixed
         * with entries from the earlier range, such as ID_171 = 2131890244. The order here is the
         * list's own and does not follow the values.
         */
        public static final int ID_170 = 2131891757;
        public static final int ID_171 = 2131890244;
        public static final int ID_172 = 2131890571;
        public static final int ID_173 = 2131891754;
        public static final int ID_174 = 2131891758;
        public static final int ID_175 = 2131891762;
        public static final int ID_176 = 2131887900;
        public static final int ID_177 = 2131888417;
        public static final int ID_178 = 2131890266;
        public static final int ID_179 = 2131890268;
        public static final int ID_180 = 2131891760;
        public static final int ID_181 = 2131891761;
        public static final int ID_182 = 2131891759;
        public static final int ID_183 = 2131891765;
        public static final int ID_184 = 2131890258;
        public static final int ID_185 = 2131891766;
        public static final int ID_186 = 2131891763;
        public static final int ID_187 = 2131890265;
        public static final int ID_188 = 2131890267;
        public static final int ID_189 = 2131891767;
        public static final int ID_190 = 2131890279;
        public static final int ID_191 = 2131890277;
        public static final int ID_192 = 2131890274;
        public static final int ID_193 = 2131890280;
        public static final int ID_194 = 2131891764;
        public static final int ID_195 = 2131891769;
        public static final int ID_196 = 2131890278;
        public static final int ID_197 = 2131890284;
        public static final int ID_198 = 2131887829;
        public static final int ID_199 = 2131890285;
        public static final int ID_200 = 2131890282;
        public static final int ID_201 = 2131890281;
        public static final int ID_202 = 2131891770;
        public static final int ID_203 = 2131891771;
        public static final int ID_204 = 2131891772;
        public static final int ID_205 = 2131891768;
        public static final int ID_206 = 2131890161;
        public static final int ID_207 = 2131890159;
        public static final int ID_208 = 2131891775;
        public static final int ID_209 = 2131891776;
        public static final int ID_210 = 2131891774;
        public static final int ID_211 = 2131888410;
        public static final int ID_212 = 2131890153;
        public static final int ID_213 = 2131891777;
        public static final int ID_214 = 2131891773;
        public static final int ID_215 = 2131891780;
        public static final int ID_216 = 2131891781;
        public static final int ID_217 = 2131891778;
        public static final int ID_218 = 2131891779;
        public static final int ID_219 = 2131891782;
        public static final int ID_220 = 2131891789;
        public static final int ID_221 = 2131891783;
        public static final int ID_222 = 2131891788;
        public static final int ID_223 = 2131891784;
        public static final int ID_224 = 2131891790;
        public static final int ID_225 = 2131891797;
        public static final int ID_226 = 2131890162;
        public static final int ID_227 = 2131891800;
        public static final int ID_228 = 2131891798;
        public static final int ID_229 = 2131891801;
        public static final int ID_230 = 2131890283;
        public static final int ID_231 = 2131891799;
        public static final int ID_232 = 2131890151;
        public static final int ID_233 = 2131891803;
        public static final int ID_234 = 2131891802;
        public static final int ID_235 = 2131890297;
        public static final int ID_236 = 2131891804;
        public static final int ID_237 = 2131891806;
        public static final int ID_238 = 2131891805;
        public static final int ID_239 = 2131891811;
        public static final int ID_240 = 2131890291;
        public static final int ID_241 = 2131891809;
        public static final int ID_242 = 2131890290;
        public static final int ID_243 = 2131891810;
        public static final int ID_244 = 2131890289;
        public static final int ID_245 = 2131891808;
        public static final int ID_246 = 2131891807;
        public static final int ID_247 = 2131890292;
        public static final int ID_248 = 2131891816;
        public static final int ID_249 = 2131891813;
        public static final int ID_250 = 2131891812;
        public static final int ID_251 = 2131890173;
        public static final int ID_252 = 2131891814;
        public static final int ID_253 = 2131891815;
        public static final int ID_254 = 2131890300;
        public static final int ID_255 = 2131891817;
        public static final int ID_256 = 2131891819;
        public static final int ID_257 = 2131890303;
        public static final int ID_258 = 2131891820;
        public static final int ID_259 = 2131890301;
        public static final int ID_260 = 2131891818;
        public static final int ID_261 = 2131891824;
        public static final int ID_262 = 2131891831;
        public static final int ID_263 = 2131891830;
        public static final int ID_264 = 2131891829;
        public static final int ID_265 = 2131890170;
        public static final int ID_266 = 2131890299;
        public static final int ID_267 = 2131891827;
        public static final int ID_268 = 2131890169;
        public static final int ID_269 = 2131891828;
        public static final int ID_270 = 2131890298;
        public static final int ID_271 = 2131891838;
        public static final int ID_272 = 2131890306;
        public static final int ID_273 = 2131890172;
        public static final int ID_274 = 2131890305;
        public static final int ID_275 = 2131890171;
        public static final int ID_276 = 2131890313;
        public static final int ID_277 = 2131890174;
        public static final int ID_278 = 2131890315;
        public static final int ID_279 = 2131890182;
        public static final int ID_280 = 2131890304;
        public static final int ID_281 = 2131890325;
        public static final int ID_282 = 2131890318;
        public static final int ID_283 = 2131890181;
        public static final int ID_284 = 2131890321;
        public static final int ID_285 = 2131890176;
        /**
         * ID_286 is the last entry. A new constant in this group needs the next free suffix,
         * ID_287, because reusing an existing name is a duplicate-field compile error.
         */
        public static final int ID_286 = 2131890320;
    }

    /**
     * Group three holds a single constant. It gets its own nested class so that it is reached the
     * same way as the other groups, ResourceIds5.ResourceIdGroupThree.ID_1.
     */
    public static final class ResourceIdGroupThree {
        /**
         * Like every literal-valued field here, this is inlined into callers at compile time, so
         * editing it alone does not change already compiled code that reads it.
         */
        public static final int ID_1 = 2131623938;
    }

    /**
     * Group four holds 51 constants, ID_1 to ID_51, and again they are not in numeric order: ID_5
     * (2131558530) comes after ID_4 (2131558818). The suffix is only a position in the list.
     */
    public static final class ResourceIdGroupFour {
        public static final int ID_1 = 2131558558;
        public static final int ID_2 = 2131558777;
        public static final int ID_3 = 2131558599;
        public static final int ID_4 = 2131558818;
        public static final int ID_5 = 2131558530;
        public static final int ID_6 = 2131558808;
        public static final int ID_7 = 2131558811;
        public static final int ID_8 = 2131558815;
        public static final int ID_9 = 2131558806;
        public static final int ID_10 = 2131558830;
        public static final int ID_11 = 2131558516;
        public static final int ID_12 = 2131558848;
        public static final int ID_13 = 2131558819;
        public static final int ID_14 = 2131558748;
        public static final int ID_15 = 2131558837;
        /**
         * ID_16 and ID_23 (2131558502 and 2131558501) are next to each other in value but far
         * apart in the list. Callers must use the name and never do arithmetic on the suffix or
         * the value.
         */
        public static final int ID_16 = 2131558502;
        public static final int ID_17 = 2131558938;
        public static final int ID_18 = 2131559032;
        public static final int ID_19 = 2131558697;
        public static final int ID_20 = 2131559027;
        public static final int ID_21 = 2131558981;
        public static final int ID_22 = 2131558964;
        public static final int ID_23 = 2131558501;
        public static final int ID_24 = 2131559023;
        public static final int ID_25 = 2131559048;
        public static final int ID_26 = 2131558517;
        public static final int ID_27 = 2131559047;
        public static final int ID_28 = 2131559044;
        public static final int ID_29 = 2131558716;
        public static final int ID_30 = 2131559046;
        public static final int ID_31 = 2131558695;
        public static final int ID_32 = 2131559045;
        public static final int ID_33 = 2131559083;
        public static final int ID_34 = 2131558518;
        public static final int ID_35 = 2131559082;
        public static final int ID_36 = 2131559052;
        public static final int ID_37 = 2131559050;
        public static final int ID_38 = 2131558717;
        public static final int ID_39 = 2131558763;
        public static final int ID_40 = 2131558764;
        public static final int ID_41 = 2131559049;
        public static final int ID_42 = 2131558577;
        public static final int ID_43 = 2131558772;
        public static final int ID_44 = 2131558522;
        public static final int ID_45 = 2131559102;
        public static final int ID_46 = 2131559084;
        public static final int ID_47 = 2131558789;
        public static final int ID_48 = 2131559343;
        public static final int ID_49 = 2131559106;
        public static final int ID_50 = 2131559342;
        /**
         * ID_51 is the last and highest-numbered entry in group four. A new entry takes the suffix
         * ID_52 whatever its value.
         */
        public static final int ID_51 = 2131559498;
    }

    /**
     * Group five holds 271 constants, ID_1 to ID_271. As in the other groups, the values jump
     * between separate ranges from one entry to the next, for example ID_4 = 2131363933 and ID_5 =
     * 2131361933.
     */
    public static final class ResourceIdGroupFive {
        public static final int ID_1 = 2131363756;
        public static final int ID_2 = 2131363777;
        public static final int ID_3 = 2131362647;
        public static final int ID_4 = 2131363933;
        public static final int ID_5 = 2131361933;
        public static final int ID_6 = 2131363941;
        public static final int ID_7 = 2131363778;
        public static final int ID_8 = 2131363779;
        public static final int ID_9 = 2131362687;
        public static final int ID_10 = 2131362713;
        public static final int ID_11 = 2131362169;
        public static final int ID_12 = 2131362712;
        public static final int ID_13 = 2131361892;
        public static final int ID_14 = 2131363966;
        public static final int ID_15 = 2131363992;
        public static final int ID_16 = 2131363965;
        public static final int ID_17 = 2131362702;
        public static final int ID_18 = 2131362697;
        public static final int ID_19 = 2131362194;
        public static final int ID_20 = 2131362806;
        public static final int ID_21 = 2131361903;
        public static final int ID_22 = 2131363991;
        public static final int ID_23 = 2131363971;
        public static final int ID_24 = 2131364166;
        public static final int ID_25 = 2131362714;
        public static final int ID_26 = 2131362718;
        public static final int ID_27 = 2131362192;
        public static final int ID_28 = 2131362751;
        public static final int ID_29 = 2131362199;
        public static final int ID_30 = 2131364239;
        public static final int ID_31 = 2131364219;
        public static final int ID_32 = 2131362750;
        public static final int ID_33 = 2131364298;
        public static final int ID_34 = 2131362203;
        public static final int ID_35 = 2131364297;
        public static final int ID_36 = 2131364388;
        public static final int ID_37 = 2131362818;
        public static final int ID_38 = 2131364428;
        public static final int ID_39 = 2131364306;
        public static final int ID_40 = 2131364299;
        public static final int ID_41 = 2131362202;
        public static final int ID_42 = 2131364457;
        public static final int ID_43 = 2131364489;
        public static final int ID_44 = 2131362877;
        public static final int ID_45 = 2131364459;
        public static final int ID_46 = 2131362209;
        public static final int ID_47 = 2131364469;
        public static final int ID_48 = 2131364470;
        public static final int ID_49 = 2131362829;
        public static final int ID_50 = 2131364461;
        /**
         * ID_51, ID_72 and ID_110 (2131361888, 2131361889, 2131361890) are consecutive values
         * spread far apart in the list. Reordering or renumbering entries must keep each
         * name-to-value pair exactly as it is, since callers see only the name.
         */
        public static final int ID_51 = 2131361888;
        public static final int ID_52 = 2131362856;
        public static final int ID_53 = 2131362855;
        public static final int ID_54 = 2131362977;
        public static final int ID_55 = 2131364531;
        public static final int ID_56 = 2131364530;
        public static final int ID_57 = 2131364528;
        public static final int ID_58 = 2131364490;
        public static final int ID_59 = 2131362207;
        public static final int ID_60 = 2131362208;
        public static final int ID_61 = 2131364529;
        public static final int ID_62 = 2131362108;
        public static final int ID_63 = 2131362210;
        public static final int ID_64 = 2131364549;
        public static final int ID_65 = 2131364534;
        public static final int ID_66 = 2131364532;
        public static final int ID_67 = 2131364548;
        public static final int ID_68 = 2131364550;
        public static final int ID_69 = 2131364570;
        public static final int ID_70 = 2131364625;
        public static final int ID_71 = 2131364623;
        public static final int ID_72 = 2131361889;
        public static final int ID_73 = 2131362937;
        public static final int ID_74 = 2131362936;
        public static final int ID_75 = 2131362978;
        public static final int ID_76 = 2131364588;
        public static final int ID_77 = 2131364576;
        public static final int ID_78 = 2131364692;
        public static final int ID_79 = 2131364628;
        public static final int ID_80 = 2131362204;
        public static final int ID_81 = 2131362213;
        public static final int ID_82 = 2131364691;
        public static final int ID_83 = 2131362162;
        public static final int ID_84 = 2131362245;
        public static final int ID_85 = 2131364690;
        public static final int ID_86 = 2131364632;
        public static final int ID_87 = 2131364713;
        public static final int ID_88 = 2131364695;
        public static final int ID_89 = 2131364718;
        public static final int ID_90 = 2131364715;
        public static final int ID_91 = 2131364704;
        public static final int ID_92 = 2131362214;
        public static final int ID_93 = 2131364723;
        public static final int ID_94 = 2131364727;
        public static final int ID_95 = 2131362947;
        public static final int ID_96 = 2131364728;
        public static final int ID_97 = 2131362376;
        public static final int ID_98 = 2131364729;
        public static final int ID_99 = 2131364735;
        /**
         * ID_100 and ID_153 (2131361818 and 2131361816) are among the lowest values in this group
         * even though they sit in the middle of the list.
         */
        public static final int ID_100 = 2131361818;
        public static final int ID_101 = 2131364740;
        public static final int ID_102 = 2131364887;
        public static final int ID_103 = 2131362212;
        public static final int ID_104 = 2131362488;
        public static final int ID_105 = 2131363153;
        public static final int ID_106 = 2131364739;
        public static final int ID_107 = 2131364843;
        public static final int ID_108 = 2131364738;
        public static final int ID_109 = 2131364937;
        public static final int ID_110 = 2131361890;
        public static final int ID_111 = 2131364970;
        public static final int ID_112 = 2131364964;
        public static final int ID_113 = 2131362503;
        public static final int ID_114 = 2131362383;
        public static final int ID_115 = 2131362990;
        public static final int ID_116 = 2131364893;
        public static final int ID_117 = 2131362069;
        public static final int ID_118 = 2131364890;
        public static final int ID_119 = 2131364977;
        public static final int ID_120 = 2131364975;
        public static final int ID_121 = 2131364973;
        public static final int ID_122 = 2131362495;
        public static final int ID_123 = 2131364976;
        public static final int ID_124 = 2131364974;
        public static final int ID_125 = 2131362989;
        public static final int ID_126 = 2131364992;
        public static final int ID_127 = 2131364987;
        public static final int ID_128 = 2131364982;
        public static final int ID_129 = 2131364978;
        public static final int ID_130 = 2131362095;
        public static final int ID_131 = 2131363081;
        public static final int ID_132 = 2131363163;
        public static final int ID_133 = 2131364993;
        public static final int ID_134 = 2131362384;
        public static final int ID_135 = 2131363168;
        public static final int ID_136 = 2131364996;
        public static final int ID_137 = 2131363192;
        public static final int ID_138 = 2131365024;
        public static final int ID_139 = 2131362504;
        public static final int ID_140 = 2131365005;
        public static final int ID_141 = 2131365023;
        public static final int ID_142 = 2131363308;
        public static final int ID_143 = 2131365022;
        public static final int ID_144 = 2131363165;
        public static final int ID_145 = 2131365025;
        public static final int ID_146 = 2131365029;
        public static final int ID_147 = 2131363266;
        public static final int ID_148 = 2131365027;
        public static final int ID_149 = 2131363310;
        public static final int ID_150 = 2131365030;
        public static final int ID_151 = 2131363320;
        public static final int ID_152 = 2131365026;
        public static final int ID_153 = 2131361816;
        public static final int ID_154 = 2131365037;
        public static final int ID_155 = 2131362511;
        public static final int ID_156 = 2131362505;
        public static final int ID_157 = 2131362553;
        public static final int ID_158 = 2131363313;
        public static final int ID_159 = 2131363312;
        public static final int ID_160 = 2131363319;
        public static final int ID_161 = 2131363355;
        public static final int ID_162 = 2131361937;
        public static final int ID_163 = 2131362174;
        public static final int ID_164 = 2131363321;
        public static final int ID_165 = 2131363357;
        public static final int ID_166 = 2131362187;
        public static final int ID_167 = 2131363356;
        public static final int ID_168 = 2131362581;
        public static final int ID_169 = 2131365036;
        public static final int ID_170 = 2131365053;
        public static final int ID_171 = 2131363354;
        public static final int ID_172 = 2131365058;
        public static final int ID_173 = 2131365034;
        public static final int ID_174 = 2131365061;
        public static final int ID_175 = 2131365065;
        public static final int ID_176 = 2131361904;
        public static final int ID_177 = 2131362188;
        public static final int ID_178 = 2131363364;
        public static final int ID_179 = 2131363360;
        public static final int ID_180 = 2131365063;
        public static final int ID_181 = 2131365066;
        public static final int ID_182 = 2131365060;
        public static final int ID_183 = 2131365077;
        public static final int ID_184 = 2131363358;
        public static final int ID_185 = 2131365074;
        public static final int ID_186 = 2131365075;
        public static final int ID_187 = 2131363363;
        public static final int ID_188 = 2131363366;
        public static final int ID_189 = 2131365078;
        public static final int ID_190 = 2131363367;
        public static final int ID_191 = 2131363371;
        public static final int ID_192 = 2131363383;
        public static final int ID_193 = 2131363394;
        public static final int ID_194 = 2131365076;
        public static final int ID_195 = 2131365079;
        public static final int ID_196 = 2131363398;
        public static final int ID_197 = 2131363427;
        public static final int ID_198 = 2131361905;
        public static final int ID_199 = 2131363416;
        public static final int ID_200 = 2131363411;
        public static final int ID_201 = 2131363408;
        public static final int ID_202 = 2131365090;
        public static final int ID_203 = 2131365133;
        public static final int ID_204 = 2131365108;
        public static final int ID_205 = 2131365083;
        public static final int ID_206 = 2131362606;
        public static final int ID_207 = 2131362601;
        public static final int ID_208 = 2131365137;
        public static final int ID_209 = 2131365136;
        public static final int ID_210 = 2131365139;
        public static final int ID_211 = 2131362165;
        public static final int ID_212 = 2131362589;
        public static final int ID_213 = 2131365158;
        public static final int ID_214 = 2131365135;
        public static final int ID_215 = 2131365189;
        public static final int ID_216 = 2131365188;
        public static final int ID_217 = 2131365173;
        public static final int ID_218 = 2131365308;
        public static final int ID_219 = 2131365336;
        public static final int ID_220 = 2131365347;
        public static final int ID_221 = 2131365337;
        public static final int ID_222 = 2131365349;
        public static final int ID_223 = 2131365346;
        public static final int ID_224 = 2131365350;
        public static final int ID_225 = 2131365351;
        public static final int ID_226 = 2131362596;
        public static final int ID_227 = 2131365361;
        public static final int ID_228 = 2131365356;
        public static final int ID_229 = 2131365352;
        public static final int ID_230 = 2131363413;
        public static final int ID_231 = 2131365353;
        public static final int ID_232 = 2131362613;
        public static final int ID_233 = 2131365365;
        public static final int ID_234 = 2131365416;
        public static final int ID_235 = 2131363446;
        public static final int ID_236 = 2131365485;
        public static final int ID_237 = 2131365362;
        public static final int ID_238 = 2131365364;
        public static final int ID_239 = 2131365511;
        public static final int ID_240 = 2131363428;
        public static final int ID_241 = 2131365522;
        public static final int ID_242 = 2131363429;
        public static final int ID_243 = 2131365512;
        public static final int ID_244 = 2131363430;
        public static final int ID_245 = 2131365517;
        public static final int ID_246 = 2131365510;
        public static final int ID_247 = 2131363432;
        public static final int ID_248 = 2131362625;
        public static final int ID_249 = 2131365525;
        public static final int ID_250 = 2131363519;
        public static final int ID_251 = 2131363479;
        public static final int ID_252 = 2131363526;
        public static final int ID_253 = 2131362627;
        public static final int ID_254 = 2131363455;
        public static final int ID_255 = 2131362626;
        public static final int ID_256 = 2131363524;
        public static final int ID_257 = 2131363594;
        public static final int ID_258 = 2131362615;
        public static final int ID_259 = 2131363592;
        public static final int ID_260 = 2131362614;
        public static final int ID_261 = 2131363528;
        public static final int ID_262 = 2131362637;
        public static final int ID_263 = 2131363596;
        public static final int ID_264 = 2131362675;
        public static final int ID_265 = 2131363598;
        public static final int ID_266 = 2131363677;
        public static final int ID_267 = 2131363757;
        public static final int ID_268 = 2131362665;
        public static final int ID_269 = 2131363765;
        public static final int ID_270 = 2131362681;
        /**
         * ID_271 closes group five. Because the values are compile-time constants, any edit here
         * reaches callers only after they are recompiled.
         */
        public static final int ID_271 = 2131363732;
    }

    /**
     * Group six holds 79 constants, ID_1 to ID_79, listed in their own order rather than by value.
     */
    public static final class ResourceIdGroupSix {
        public static final int ID_1 = 2131231470;
        public static final int ID_2 = 2131231251;
        public static final int ID_3 = 2131231550;
        public static final int ID_4 = 2131231586;
        public static final int ID_5 = 2131231274;
        public static final int ID_6 = 2131231567;
        public static final int ID_7 = 2131231254;
        public static final int ID_8 = 2131231566;
        public static final int ID_9 = 2131231609;
        public static final int ID_10 = 2131231323;
        public static final int ID_11 = 2131231623;
        public static final int ID_12 = 2131231256;
        public static final int ID_13 = 2131231721;
        public static final int ID_14 = 2131231621;
        public static final int ID_15 = 2131231276;
        public static final int ID_16 = 2131231620;
        public static final int ID_17 = 2131231278;
        public static final int ID_18 = 2131231710;
        public static final int ID_19 = 2131231281;
        public static final int ID_20 = 2131231750;
        public static final int ID_21 = 2131231319;
        public static final int ID_22 = 2131231728;
        public static final int ID_23 = 2131231388;
        public static final int ID_24 = 2131231731;
        public static final int ID_25 = 2131231031;
        public static final int ID_26 = 2131231766;
        public static final int ID_27 = 2131231763;
        public static final int ID_28 = 2131231986;
        public static final int ID_29 = 2131231387;
        public static final int ID_30 = 2131231390;
        public static final int ID_31 = 2131231265;
        public static final int ID_32 = 2131231330;
        public static final int ID_33 = 2131231032;
        public static final int ID_34 = 2131231987;
        public static final int ID_35 = 2131231914;
        public static final int ID_36 = 2131231389;
        public static final int ID_37 = 2131231392;
        public static final int ID_38 = 2131231263;
        public static final int ID_39 = 2131231391;
        public static final int ID_40 = 2131231394;
        public static final int ID_41 = 2131231988;
        public static final int ID_42 = 2131231395;
        /**
         * ID_43 (2131230971) is one of the smallest values in group six. Its place in the list
         * says nothing about its size.
         */
        public static final int ID_43 = 2131230971;
        public static final int ID_44 = 2131231393;
        public static final int ID_45 = 2131231399;
        public static final int ID_46 = 2131231035;
        public static final int ID_47 = 2131231397;
        public static final int ID_48 = 2131231398;
        public static final int ID_49 = 2131231260;
        public static final int ID_50 = 2131231396;
        public static final int ID_51 = 2131231258;
        public static final int ID_52 = 2131231400;
        public static final int ID_53 = 2131231406;
        public static final int ID_54 = 2131231033;
        public static final int ID_55 = 2131231404;
        public static final int ID_56 = 2131231405;
        public static final int ID_57 = 2131231401;
        public static final int ID_58 = 2131231266;
        public static final int ID_59 = 2131231272;
        public static final int ID_60 = 2131231270;
        public static final int ID_61 = 2131231403;
        public static final int ID_62 = 2131231044;
        public static final int ID_63 = 2131231273;
        public static final int ID_64 = 2131231252;
        public static final int ID_65 = 2131231407;
        public static final int ID_66 = 2131231408;
        public static final int ID_67 = 2131231268;
        public static final int ID_68 = 2131231410;
        public static final int ID_69 = 2131231412;
        public static final int ID_70 = 2131231409;
        public static final int ID_71 = 2131231413;
        public static final int ID_72 = 2131231434;
        public static final int ID_73 = 2131231415;
        public static final int ID_74 = 2131231414;
        public static final int ID_75 = 2131231435;
        public static final int ID_76 = 2131231519;
        public static final int ID_77 = 2131231548;
        public static final int ID_78 = 2131231443;
        public static final int ID_79 = 2131231549;
    }

    /**
     * Group seven has only two entries, and they are far apart in value: 2131165752 and
     * 2131165269.
     */
    public static final class ResourceIdGroupSeven {
        public static final int ID_1 = 2131165752;
        public static final int ID_2 = 2131165269;
    }

    /**
     * Group eight holds nine constants, ID_1 to ID_9, again not sorted: ID_3 (2131099950) is lower
     * than ID_1 (2131100037).
     */
    public static final class ResourceIdGroupEight {
        public static final int ID_1 = 2131100037;
        public static final int ID_2 = 2131100178;
        public static final int ID_3 = 2131099950;
        public static final int ID_4 = 2131099959;
        public static final int ID_5 = 2131099909;
        public static final int ID_6 = 2131099965;
        public static final int ID_7 = 2131099958;
        public static final int ID_8 = 2131100151;
        /**
         * ID_9 is the last literal-valued constant in the file. The classes below take their
         * values from R instead of literals.
         */
        public static final int ID_9 = 2131100262;
    }

    // --- HGW time rules: the resources of the time rules' day and device rows

    public static final class layout {
        /**
         * This value is copied from R.layout under a camelCase name. If the R field
         * hgw_daily_time_item is renamed or removed, this line stops compiling, so a mismatch
         * shows at build time and not at run time.
         */
        public static final int dailyTimeItemLayout = R.layout.hgw_daily_time_item;
        /**
         * The value is a compile-time constant only if R.layout.hgw_rule_device_item is one. If
         * not, it is read when this nested class is initialized, and it cannot be used as a switch
         * case label.
         */
        public static final int deviceItemLayout = R.layout.hgw_rule_device_item;
    }

    /**
     * These eight constants give camelCase aliases to fields of R.id, so ResourceIds5.id.textTitle
     * holds the same int as R.id.text_title. The nested class is named in lower case to match the
     * R class it mirrors.
     */
    public static final class id {
        public static final int textTitle = R.id.text_title;
        /**
         * The start and end picker ids are kept as a pair here, next to the two error constants
         * further down whose names refer to start and end values.
         */
        public static final int timepickerStartTime = R.id.timepicker_start_time;
        public static final int timepickerEndTime = R.id.timepicker_end_time;
        /**
         * Same value as R.id.activate_switch. Using the alias instead of the R field does not
         * change the number, only the name used to reach it.
         */
        public static final int activateSwitch = R.id.activate_switch;
        /**
         * The container id is kept separate from the two picker ids above, so code can refer to
         * the container and to each picker under its own name.
         */
        public static final int timeInputsContainer = R.id.time_inputs_container;
        public static final int divider = R.id.divider;
        /**
         * The last two id aliases, deviceIcon and deviceCheckbox, match the hgw_rule_device_item
         * name in the layout class. The first five match the daily time row names.
         */
        public static final int deviceIcon = R.id.device_icon;
        /**
         * Last of the eight id aliases. A new one needs its matching field in R.id to exist, or
         * this class fails to compile.
         */
        public static final int deviceCheckbox = R.id.device_checkbox;
    }

    /**
     * Holds two aliases of R.string fields, both with names ending in error. They are ints taken
     * from R, not text, so any text has to be looked up with them elsewhere.
     */
    public static final class string {
        /**
         * Same int as R.string.hgw_rule_start_end_differs_error. Whether it is a compile-time
         * constant depends on how R declares that field.
         */
        public static final int startEndDiffersError = R.string.hgw_rule_start_end_differs_error;
        /**
         * Second error alias, copied from R.string.hgw_rule_end_after_start_error. Like the other
         * aliases, it breaks the build if that R field goes away.
         */
        public static final int endAfterStartError = R.string.hgw_rule_end_after_start_error;
    }
}
