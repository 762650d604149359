/*
 * Groups named int constants into nested static classes, one class per kind of value (array,
 * color, dimen, drawable, id, layout, string, style). Each constant holds the same number as the
 * digits at the end of its name, so ID_2131361853 holds 2131361853. No class here has state or
 * methods, so there is no call order to keep; callers read a field such as R2.Id.ID_2131361853.
 * Each field is a static final int set from a literal, which makes it a compile-time constant that
 * the Java compiler copies into every class using it. A changed value therefore reaches callers
 * only after they are recompiled too.
 */
package app.resources;

/**
 * R2 holds nothing but its eight nested classes, and every field is reached through a class name,
 * so no instance of R2 or of any nested class is needed. The groups keep disjoint, rising number
 * ranges in declaration order, from Array at 2130903040 up to Style at 2131952014, so no value
 * appears in two groups.
 */
public final class R2 {

    /**
     * A single constant whose value, 2130903040, is the smallest in the file and lies below every
     * Color value, which start at 2131099948.
     */
    public static final class Array {

        /**
         * Name and value must stay in step, because the suffix is read as the value. Editing the
         * number without renaming the field leaves every use site showing a wrong number in its
         * name. Renaming the field instead breaks each caller that spells the old name.
         */
        public static final int ARRAY_2130903040 = 2130903040;
    }

    /**
     * Four constants in rising order, from 2131099948 to 2131100162. None are adjacent, with gaps
     * of 52, 37 and 125 between neighbours, so one color constant cannot be derived from another
     * by adding a fixed offset.
     */
    public static final class Color {

        public static final int COLOR_2131099948 = 2131099948;
        public static final int COLOR_2131100000 = 2131100000;
        public static final int COLOR_2131100037 = 2131100037;
        public static final int COLOR_2131100162 = 2131100162;
    }

    /**
     * Four constants in rising order, from 2131165503 to 2131165857, with gaps of 18, 231 and 105.
     * The whole range sits above Color's largest value, 2131100162, and below Drawable2's
     * smallest, 2131231038.
     */
    public static final class Dimen {

        public static final int DIMEN_2131165503 = 2131165503;
        public static final int DIMEN_2131165521 = 2131165521;
        public static final int DIMEN_2131165752 = 2131165752;
        public static final int DIMEN_2131165857 = 2131165857;
    }

    /**
     * Five constants in rising order, from 2131231038 to 2131231702. The gaps between neighbours
     * are 393, 120, 60 and 91, so no value follows from another by a fixed step.
     */
    public static final class Drawable2 {

        public static final int DRAWABLE_2131231038 = 2131231038;
        public static final int DRAWABLE_2131231431 = 2131231431;
        public static final int DRAWABLE_2131231551 = 2131231551;
        public static final int DRAWABLE_2131231611 = 2131231611;
        public static final int DRAWABLE_2131231702 = 2131231702;
    }

    /**
     * The largest group, with 279 constants in rising order from 2131361853 to 2131365503. Runs of
     * consecutive values alternate with gaps, so code must not compute one id from another by
     * arithmetic. A new constant needs a value unused in every group: if two fields shared a
     * number, a switch using both as case labels would fail to compile with a duplicate case
     * label.
     */
    public static final class Id {

        /**
         * The smallest id; the next field, 2131361854, is its direct successor, but the one after
         * that jumps 48 to 2131361902.
         */
        public static final int ID_2131361853 = 2131361853;
        public static final int ID_2131361854 = 2131361854;
        public static final int ID_2131361902 = 2131361902;
        public static final int ID_2131361933 = 2131361933;
        public static final int ID_2131361944 = 2131361944;
        public static final int ID_2131361946 = 2131361946;
        public static final int ID_2131361948 = 2131361948;
        public static final int ID_2131361958 = 2131361958;
        public static final int ID_2131362025 = 2131362025;
        public static final int ID_2131362028 = 2131362028;
        public static final int ID_2131362029 = 2131362029;
        public static final int ID_2131362034 = 2131362034;
        public static final int ID_2131362035 = 2131362035;
        public static final int ID_2131362036 = 2131362036;
        public static final int ID_2131362037 = 2131362037;
        public static final int ID_2131362038 = 2131362038;
        public static final int ID_2131362042 = 2131362042;
        public static final int ID_2131362046 = 2131362046;
        public static final int ID_2131362047 = 2131362047;
        public static final int ID_2131362048 = 2131362048;
        public static final int ID_2131362049 = 2131362049;
        public static final int ID_2131362050 = 2131362050;
        public static final int ID_2131362064 = 2131362064;
        public static final int ID_2131362074 = 2131362074;
        public static final int ID_2131362090 = 2131362090;
        public static final int ID_2131362139 = 2131362139;
        public static final int ID_2131362160 = 2131362160;
        public static final int ID_2131362161 = 2131362161;
        public static final int ID_2131362205 = 2131362205;
        public static final int ID_2131362236 = 2131362236;
        public static final int ID_2131362242 = 2131362242;
        public static final int ID_2131362247 = 2131362247;
        public static final int ID_2131362249 = 2131362249;
        public static final int ID_2131362250 = 2131362250;
        public static final int ID_2131362285 = 2131362285;
        public static final int ID_2131362292 = 2131362292;
        public static final int ID_2131362301 = 2131362301;
        public static final int ID_2131362302 = 2131362302;
        public static final int ID_2131362309 = 2131362309;
        public static final int ID_2131362312 = 2131362312;
        public static final int ID_2131362315 = 2131362315;
        public static final int ID_2131362318 = 2131362318;
        public static final int ID_2131362320 = 2131362320;
        public static final int ID_2131362331 = 2131362331;
        public static final int ID_2131362332 = 2131362332;
        public static final int ID_2131362334 = 2131362334;
        public static final int ID_2131362335 = 2131362335;
        public static final int ID_2131362355 = 2131362355;
        public static final int ID_2131362377 = 2131362377;
        public static final int ID_2131362378 = 2131362378;
        public static final int ID_2131362381 = 2131362381;
        public static final int ID_2131362386 = 2131362386;
        public static final int ID_2131362407 = 2131362407;
        /**
         * Starts a run of twelve consecutive values, 2131362470 through 2131362481.
         */
        public static final int ID_2131362470 = 2131362470;
        public static final int ID_2131362471 = 2131362471;
        public static final int ID_2131362472 = 2131362472;
        public static final int ID_2131362473 = 2131362473;
        public static final int ID_2131362474 = 2131362474;
        public static final int ID_2131362475 = 2131362475;
        public static final int ID_2131362476 = 2131362476;
        public static final int ID_2131362477 = 2131362477;
        public static final int ID_2131362478 = 2131362478;
        public static final int ID_2131362479 = 2131362479;
        public static final int ID_2131362480 = 2131362480;
        public static final int ID_2131362481 = 2131362481;
        /**
         * 2131362482 has no field, so stepping by one from ID_2131362470 reaches 2131362481 after
         * eleven steps and then a number with no constant here. Counting resumes at 2131362483 and
         * 2131362484.
         */
        public static final int ID_2131362483 = 2131362483;
        public static final int ID_2131362484 = 2131362484;
        /**
         * Jumps 77 from 2131362484, the end of the run above.
         */
        public static final int ID_2131362561 = 2131362561;
        public static final int ID_2131362569 = 2131362569;
        public static final int ID_2131362576 = 2131362576;
        public static final int ID_2131362577 = 2131362577;
        public static final int ID_2131362583 = 2131362583;
        public static final int ID_2131362586 = 2131362586;
        public static final int ID_2131362605 = 2131362605;
        public static final int ID_2131362633 = 2131362633;
        public static final int ID_2131362641 = 2131362641;
        public static final int ID_2131362648 = 2131362648;
        public static final int ID_2131362659 = 2131362659;
        public static final int ID_2131362668 = 2131362668;
        public static final int ID_2131362671 = 2131362671;
        public static final int ID_2131362676 = 2131362676;
        public static final int ID_2131362695 = 2131362695;
        public static final int ID_2131362711 = 2131362711;
        public static final int ID_2131362719 = 2131362719;
        public static final int ID_2131362721 = 2131362721;
        public static final int ID_2131362748 = 2131362748;
        public static final int ID_2131362755 = 2131362755;
        public static final int ID_2131362760 = 2131362760;
        public static final int ID_2131362770 = 2131362770;
        public static final int ID_2131362800 = 2131362800;
        public static final int ID_2131362818 = 2131362818;
        public static final int ID_2131362829 = 2131362829;
        public static final int ID_2131362877 = 2131362877;
        public static final int ID_2131362959 = 2131362959;
        public static final int ID_2131362964 = 2131362964;
        public static final int ID_2131362965 = 2131362965;
        public static final int ID_2131362966 = 2131362966;
        public static final int ID_2131362985 = 2131362985;
        public static final int ID_2131363012 = 2131363012;
        public static final int ID_2131363019 = 2131363019;
        public static final int ID_2131363031 = 2131363031;
        public static final int ID_2131363032 = 2131363032;
        public static final int ID_2131363033 = 2131363033;
        public static final int ID_2131363034 = 2131363034;
        public static final int ID_2131363065 = 2131363065;
        public static final int ID_2131363066 = 2131363066;
        public static final int ID_2131363068 = 2131363068;
        public static final int ID_2131363069 = 2131363069;
        public static final int ID_2131363070 = 2131363070;
        public static final int ID_2131363073 = 2131363073;
        public static final int ID_2131363074 = 2131363074;
        public static final int ID_2131363075 = 2131363075;
        public static final int ID_2131363091 = 2131363091;
        public static final int ID_2131363092 = 2131363092;
        public static final int ID_2131363093 = 2131363093;
        public static final int ID_2131363095 = 2131363095;
        public static final int ID_2131363107 = 2131363107;
        public static final int ID_2131363108 = 2131363108;
        public static final int ID_2131363110 = 2131363110;
        public static final int ID_2131363111 = 2131363111;
        public static final int ID_2131363112 = 2131363112;
        public static final int ID_2131363143 = 2131363143;
        public static final int ID_2131363163 = 2131363163;
        public static final int ID_2131363198 = 2131363198;
        public static final int ID_2131363215 = 2131363215;
        public static final int ID_2131363219 = 2131363219;
        public static final int ID_2131363273 = 2131363273;
        public static final int ID_2131363274 = 2131363274;
        public static final int ID_2131363275 = 2131363275;
        public static final int ID_2131363282 = 2131363282;
        public static final int ID_2131363283 = 2131363283;
        public static final int ID_2131363285 = 2131363285;
        /**
         * Follows 2131363285 after a gap of 126, one of the wider jumps inside this group.
         */
        public static final int ID_2131363411 = 2131363411;
        public static final int ID_2131363438 = 2131363438;
        public static final int ID_2131363503 = 2131363503;
        public static final int ID_2131363532 = 2131363532;
        public static final int ID_2131363533 = 2131363533;
        public static final int ID_2131363607 = 2131363607;
        public static final int ID_2131363608 = 2131363608;
        public static final int ID_2131363609 = 2131363609;
        public static final int ID_2131363610 = 2131363610;
        public static final int ID_2131363613 = 2131363613;
        public static final int ID_2131363614 = 2131363614;
        public static final int ID_2131363663 = 2131363663;
        public static final int ID_2131363664 = 2131363664;
        public static final int ID_2131363665 = 2131363665;
        public static final int ID_2131363695 = 2131363695;
        public static final int ID_2131363710 = 2131363710;
        public static final int ID_2131363733 = 2131363733;
        public static final int ID_2131363735 = 2131363735;
        public static final int ID_2131363736 = 2131363736;
        public static final int ID_2131363737 = 2131363737;
        public static final int ID_2131363739 = 2131363739;
        public static final int ID_2131363740 = 2131363740;
        public static final int ID_2131363754 = 2131363754;
        public static final int ID_2131363761 = 2131363761;
        public static final int ID_2131363762 = 2131363762;
        public static final int ID_2131363784 = 2131363784;
        public static final int ID_2131363789 = 2131363789;
        public static final int ID_2131363790 = 2131363790;
        public static final int ID_2131363806 = 2131363806;
        public static final int ID_2131363808 = 2131363808;
        public static final int ID_2131363809 = 2131363809;
        /**
         * Follows 2131363809 after a gap of 120.
         */
        public static final int ID_2131363929 = 2131363929;
        public static final int ID_2131363933 = 2131363933;
        public static final int ID_2131363939 = 2131363939;
        public static final int ID_2131363980 = 2131363980;
        public static final int ID_2131364055 = 2131364055;
        public static final int ID_2131364082 = 2131364082;
        /**
         * 2131364191 and 2131364192 are adjacent; the run of six that follows, 2131364211 through
         * 2131364216, starts 19 higher.
         */
        public static final int ID_2131364191 = 2131364191;
        public static final int ID_2131364192 = 2131364192;
        public static final int ID_2131364211 = 2131364211;
        public static final int ID_2131364212 = 2131364212;
        public static final int ID_2131364213 = 2131364213;
        public static final int ID_2131364214 = 2131364214;
        public static final int ID_2131364215 = 2131364215;
        public static final int ID_2131364216 = 2131364216;
        public static final int ID_2131364224 = 2131364224;
        public static final int ID_2131364228 = 2131364228;
        public static final int ID_2131364244 = 2131364244;
        public static final int ID_2131364253 = 2131364253;
        public static final int ID_2131364254 = 2131364254;
        public static final int ID_2131364256 = 2131364256;
        public static final int ID_2131364262 = 2131364262;
        public static final int ID_2131364263 = 2131364263;
        public static final int ID_2131364264 = 2131364264;
        public static final int ID_2131364287 = 2131364287;
        public static final int ID_2131364307 = 2131364307;
        public static final int ID_2131364308 = 2131364308;
        public static final int ID_2131364309 = 2131364309;
        public static final int ID_2131364315 = 2131364315;
        public static final int ID_2131364327 = 2131364327;
        public static final int ID_2131364331 = 2131364331;
        public static final int ID_2131364353 = 2131364353;
        public static final int ID_2131364366 = 2131364366;
        public static final int ID_2131364369 = 2131364369;
        public static final int ID_2131364370 = 2131364370;
        public static final int ID_2131364383 = 2131364383;
        public static final int ID_2131364384 = 2131364384;
        public static final int ID_2131364386 = 2131364386;
        public static final int ID_2131364387 = 2131364387;
        public static final int ID_2131364388 = 2131364388;
        public static final int ID_2131364402 = 2131364402;
        public static final int ID_2131364403 = 2131364403;
        public static final int ID_2131364404 = 2131364404;
        public static final int ID_2131364415 = 2131364415;
        public static final int ID_2131364417 = 2131364417;
        public static final int ID_2131364434 = 2131364434;
        public static final int ID_2131364446 = 2131364446;
        public static final int ID_2131364447 = 2131364447;
        public static final int ID_2131364448 = 2131364448;
        public static final int ID_2131364449 = 2131364449;
        public static final int ID_2131364452 = 2131364452;
        public static final int ID_2131364453 = 2131364453;
        public static final int ID_2131364457 = 2131364457;
        public static final int ID_2131364540 = 2131364540;
        public static final int ID_2131364541 = 2131364541;
        public static final int ID_2131364573 = 2131364573;
        public static final int ID_2131364581 = 2131364581;
        public static final int ID_2131364587 = 2131364587;
        public static final int ID_2131364588 = 2131364588;
        public static final int ID_2131364634 = 2131364634;
        public static final int ID_2131364635 = 2131364635;
        public static final int ID_2131364640 = 2131364640;
        public static final int ID_2131364641 = 2131364641;
        public static final int ID_2131364642 = 2131364642;
        public static final int ID_2131364643 = 2131364643;
        public static final int ID_2131364645 = 2131364645;
        public static final int ID_2131364664 = 2131364664;
        /**
         * Follows 2131364664 after a gap of 166.
         */
        public static final int ID_2131364830 = 2131364830;
        public static final int ID_2131364846 = 2131364846;
        public static final int ID_2131364853 = 2131364853;
        public static final int ID_2131364856 = 2131364856;
        public static final int ID_2131364873 = 2131364873;
        public static final int ID_2131364876 = 2131364876;
        public static final int ID_2131364882 = 2131364882;
        public static final int ID_2131364891 = 2131364891;
        public static final int ID_2131364896 = 2131364896;
        public static final int ID_2131364937 = 2131364937;
        public static final int ID_2131364969 = 2131364969;
        public static final int ID_2131364997 = 2131364997;
        public static final int ID_2131364999 = 2131364999;
        public static final int ID_2131365000 = 2131365000;
        public static final int ID_2131365006 = 2131365006;
        public static final int ID_2131365038 = 2131365038;
        public static final int ID_2131365039 = 2131365039;
        public static final int ID_2131365040 = 2131365040;
        public static final int ID_2131365069 = 2131365069;
        public static final int ID_2131365086 = 2131365086;
        public static final int ID_2131365087 = 2131365087;
        public static final int ID_2131365092 = 2131365092;
        public static final int ID_2131365095 = 2131365095;
        public static final int ID_2131365139 = 2131365139;
        public static final int ID_2131365148 = 2131365148;
        public static final int ID_2131365160 = 2131365160;
        public static final int ID_2131365165 = 2131365165;
        public static final int ID_2131365167 = 2131365167;
        public static final int ID_2131365173 = 2131365173;
        public static final int ID_2131365194 = 2131365194;
        public static final int ID_2131365198 = 2131365198;
        public static final int ID_2131365202 = 2131365202;
        public static final int ID_2131365224 = 2131365224;
        public static final int ID_2131365229 = 2131365229;
        public static final int ID_2131365267 = 2131365267;
        public static final int ID_2131365307 = 2131365307;
        public static final int ID_2131365312 = 2131365312;
        public static final int ID_2131365323 = 2131365323;
        public static final int ID_2131365324 = 2131365324;
        public static final int ID_2131365325 = 2131365325;
        /**
         * Begins a run of five consecutive values, 2131365450 through 2131365454, after a gap of
         * 125 from 2131365325.
         */
        public static final int ID_2131365450 = 2131365450;
        public static final int ID_2131365451 = 2131365451;
        public static final int ID_2131365452 = 2131365452;
        public static final int ID_2131365453 = 2131365453;
        public static final int ID_2131365454 = 2131365454;
        public static final int ID_2131365462 = 2131365462;
        public static final int ID_2131365485 = 2131365485;
        public static final int ID_2131365501 = 2131365501;
        public static final int ID_2131365502 = 2131365502;
        /**
         * The largest id, 2131365503, closes a run of three and still lies below Layout's smallest
         * value, 2131558430.
         */
        public static final int ID_2131365503 = 2131365503;
    }

    /**
     * Forty-five constants in rising order, from 2131558430 to 2131559538, occupying the range
     * between the Id and String groups.
     */
    public static final class Layout {

        public static final int LAYOUT_2131558430 = 2131558430;
        public static final int LAYOUT_2131558431 = 2131558431;
        public static final int LAYOUT_2131558438 = 2131558438;
        public static final int LAYOUT_2131558441 = 2131558441;
        public static final int LAYOUT_2131558445 = 2131558445;
        public static final int LAYOUT_2131558490 = 2131558490;
        public static final int LAYOUT_2131558563 = 2131558563;
        public static final int LAYOUT_2131558571 = 2131558571;
        public static final int LAYOUT_2131558575 = 2131558575;
        public static final int LAYOUT_2131558692 = 2131558692;
        public static final int LAYOUT_2131558699 = 2131558699;
        public static final int LAYOUT_2131558700 = 2131558700;
        /**
         * 2131558909 has no field, so 2131558908 is followed directly by the adjacent pair
         * 2131558910 and 2131558911.
         */
        public static final int LAYOUT_2131558908 = 2131558908;
        public static final int LAYOUT_2131558910 = 2131558910;
        public static final int LAYOUT_2131558911 = 2131558911;
        public static final int LAYOUT_2131558973 = 2131558973;
        public static final int LAYOUT_2131558982 = 2131558982;
        public static final int LAYOUT_2131559007 = 2131559007;
        public static final int LAYOUT_2131559073 = 2131559073;
        public static final int LAYOUT_2131559074 = 2131559074;
        public static final int LAYOUT_2131559088 = 2131559088;
        public static final int LAYOUT_2131559107 = 2131559107;
        public static final int LAYOUT_2131559110 = 2131559110;
        public static final int LAYOUT_2131559219 = 2131559219;
        public static final int LAYOUT_2131559289 = 2131559289;
        public static final int LAYOUT_2131559290 = 2131559290;
        public static final int LAYOUT_2131559313 = 2131559313;
        public static final int LAYOUT_2131559321 = 2131559321;
        public static final int LAYOUT_2131559339 = 2131559339;
        public static final int LAYOUT_2131559351 = 2131559351;
        /**
         * Starts a run of three consecutive values, 2131559365 through 2131559367, after a gap of
         * 14 from 2131559351.
         */
        public static final int LAYOUT_2131559365 = 2131559365;
        public static final int LAYOUT_2131559366 = 2131559366;
        public static final int LAYOUT_2131559367 = 2131559367;
        public static final int LAYOUT_2131559403 = 2131559403;
        public static final int LAYOUT_2131559404 = 2131559404;
        public static final int LAYOUT_2131559406 = 2131559406;
        public static final int LAYOUT_2131559452 = 2131559452;
        public static final int LAYOUT_2131559454 = 2131559454;
        public static final int LAYOUT_2131559455 = 2131559455;
        public static final int LAYOUT_2131559473 = 2131559473;
        public static final int LAYOUT_2131559481 = 2131559481;
        public static final int LAYOUT_2131559484 = 2131559484;
        public static final int LAYOUT_2131559485 = 2131559485;
        public static final int LAYOUT_2131559529 = 2131559529;
        /**
         * The largest layout value, 2131559538, which lies below String's smallest, 2131886628.
         */
        public static final int LAYOUT_2131559538 = 2131559538;
    }

    /**
     * Inside R2 and its nested classes an unqualified String names this class, not
     * java.lang.String, so any text field or parameter added here must be written
     * java.lang.String. Code outside R2 is affected only if it imports R2.String by name, since
     * that single-type import takes precedence over java.lang. The class holds 250 constants in
     * rising order, from 2131886628 to 2131892575.
     */
    public static final class String {
        /**
         * The smallest string value; the next field, 2131887114, is 486 higher.
         */
        public static final int STRING_2131886628 = 2131886628;
        public static final int STRING_2131887114 = 2131887114;
        public static final int STRING_2131887115 = 2131887115;
        public static final int STRING_2131887116 = 2131887116;
        public static final int STRING_2131887182 = 2131887182;
        public static final int STRING_2131887393 = 2131887393;
        public static final int STRING_2131887534 = 2131887534;
        public static final int STRING_2131887916 = 2131887916;
        public static final int STRING_2131887917 = 2131887917;
        /**
         * Jumps 1488 from 2131887917 and opens the densest stretch of the group, where most
         * neighbours differ by only one to three.
         */
        public static final int STRING_2131889405 = 2131889405;
        public static final int STRING_2131889406 = 2131889406;
        public static final int STRING_2131889407 = 2131889407;
        public static final int STRING_2131889408 = 2131889408;
        public static final int STRING_2131889410 = 2131889410;
        public static final int STRING_2131889411 = 2131889411;
        public static final int STRING_2131889412 = 2131889412;
        public static final int STRING_2131889414 = 2131889414;
        public static final int STRING_2131889415 = 2131889415;
        public static final int STRING_2131889417 = 2131889417;
        public static final int STRING_2131889418 = 2131889418;
        public static final int STRING_2131889419 = 2131889419;
        public static final int STRING_2131889420 = 2131889420;
        public static final int STRING_2131889421 = 2131889421;
        public static final int STRING_2131889422 = 2131889422;
        public static final int STRING_2131889423 = 2131889423;
        public static final int STRING_2131889424 = 2131889424;
        public static final int STRING_2131889428 = 2131889428;
        public static final int STRING_2131889429 = 2131889429;
        public static final int STRING_2131889433 = 2131889433;
        public static final int STRING_2131889439 = 2131889439;
        public static final int STRING_2131889447 = 2131889447;
        public static final int STRING_2131889448 = 2131889448;
        public static final int STRING_2131889476 = 2131889476;
        public static final int STRING_2131889477 = 2131889477;
        public static final int STRING_2131889478 = 2131889478;
        public static final int STRING_2131889479 = 2131889479;
        public static final int STRING_2131889481 = 2131889481;
        public static final int STRING_2131889483 = 2131889483;
        public static final int STRING_2131889484 = 2131889484;
        public static final int STRING_2131889492 = 2131889492;
        public static final int STRING_2131889494 = 2131889494;
        public static final int STRING_2131889495 = 2131889495;
        public static final int STRING_2131889496 = 2131889496;
        public static final int STRING_2131889498 = 2131889498;
        public static final int STRING_2131889499 = 2131889499;
        public static final int STRING_2131889502 = 2131889502;
        public static final int STRING_2131889505 = 2131889505;
        public static final int STRING_2131889506 = 2131889506;
        public static final int STRING_2131889510 = 2131889510;
        public static final int STRING_2131889511 = 2131889511;
        public static final int STRING_2131889512 = 2131889512;
        public static final int STRING_2131889514 = 2131889514;
        public static final int STRING_2131889515 = 2131889515;
        public static final int STRING_2131889516 = 2131889516;
        public static final int STRING_2131889521 = 2131889521;
        public static final int STRING_2131889522 = 2131889522;
        public static final int STRING_2131889523 = 2131889523;
        public static final int STRING_2131889525 = 2131889525;
        public static final int STRING_2131889527 = 2131889527;
        public static final int STRING_2131889528 = 2131889528;
        public static final int STRING_2131889529 = 2131889529;
        public static final int STRING_2131889531 = 2131889531;
        public static final int STRING_2131889534 = 2131889534;
        public static final int STRING_2131889536 = 2131889536;
        /**
         * Follows 2131889536 after a gap of 20 and starts a run of six consecutive values,
         * 2131889556 through 2131889561.
         */
        public static final int STRING_2131889556 = 2131889556;
        public static final int STRING_2131889557 = 2131889557;
        public static final int STRING_2131889558 = 2131889558;
        public static final int STRING_2131889559 = 2131889559;
        public static final int STRING_2131889560 = 2131889560;
        public static final int STRING_2131889561 = 2131889561;
        public static final int STRING_2131889563 = 2131889563;
        public static final int STRING_2131889565 = 2131889565;
        public static final int STRING_2131889566 = 2131889566;
        public static final int STRING_2131889567 = 2131889567;
        public static final int STRING_2131889574 = 2131889574;
        public static final int STRING_2131889575 = 2131889575;
        public static final int STRING_2131889578 = 2131889578;
        public static final int STRING_2131889580 = 2131889580;
        public static final int STRING_2131889581 = 2131889581;
        public static final int STRING_2131889583 = 2131889583;
        public static final int STRING_2131889584 = 2131889584;
        public static final int STRING_2131889586 = 2131889586;
        public static final int STRING_2131889587 = 2131889587;
        public static final int STRING_2131889590 = 2131889590;
        public static final int STRING_2131889591 = 2131889591;
        public static final int STRING_2131889592 = 2131889592;
        public static final int STRING_2131889593 = 2131889593;
        public static final int STRING_2131889594 = 2131889594;
        public static final int STRING_2131889596 = 2131889596;
        public static final int STRING_2131889597 = 2131889597;
        public static final int STRING_2131889598 = 2131889598;
        public static final int STRING_2131889600 = 2131889600;
        public static final int STRING_2131889601 = 2131889601;
        public static final int STRING_2131889602 = 2131889602;
        public static final int STRING_2131889603 = 2131889603;
        public static final int STRING_2131889604 = 2131889604;
        public static final int STRING_2131889605 = 2131889605;
        public static final int STRING_2131889607 = 2131889607;
        public static final int STRING_2131889608 = 2131889608;
        public static final int STRING_2131889617 = 2131889617;
        public static final int STRING_2131889618 = 2131889618;
        public static final int STRING_2131889619 = 2131889619;
        public static final int STRING_2131889620 = 2131889620;
        public static final int STRING_2131889621 = 2131889621;
        public static final int STRING_2131889622 = 2131889622;
        public static final int STRING_2131889635 = 2131889635;
        public static final int STRING_2131889636 = 2131889636;
        public static final int STRING_2131889637 = 2131889637;
        public static final int STRING_2131889638 = 2131889638;
        public static final int STRING_2131889639 = 2131889639;
        public static final int STRING_2131889640 = 2131889640;
        public static final int STRING_2131889641 = 2131889641;
        public static final int STRING_2131889642 = 2131889642;
        public static final int STRING_2131889645 = 2131889645;
        public static final int STRING_2131889647 = 2131889647;
        public static final int STRING_2131889648 = 2131889648;
        public static final int STRING_2131889649 = 2131889649;
        public static final int STRING_2131889650 = 2131889650;
        public static final int STRING_2131889651 = 2131889651;
        public static final int STRING_2131889652 = 2131889652;
        public static final int STRING_2131889653 = 2131889653;
        public static final int STRING_2131889654 = 2131889654;
        public static final int STRING_2131889655 = 2131889655;
        public static final int STRING_2131889660 = 2131889660;
        public static final int STRING_2131889662 = 2131889662;
        public static final int STRING_2131889663 = 2131889663;
        public static final int STRING_2131889667 = 2131889667;
        public static final int STRING_2131889668 = 2131889668;
        public static final int STRING_2131889669 = 2131889669;
        public static final int STRING_2131889670 = 2131889670;
        public static final int STRING_2131889672 = 2131889672;
        public static final int STRING_2131889674 = 2131889674;
        public static final int STRING_2131889675 = 2131889675;
        public static final int STRING_2131889676 = 2131889676;
        public static final int STRING_2131889679 = 2131889679;
        public static final int STRING_2131889680 = 2131889680;
        public static final int STRING_2131889681 = 2131889681;
        public static final int STRING_2131889686 = 2131889686;
        public static final int STRING_2131889688 = 2131889688;
        public static final int STRING_2131889689 = 2131889689;
        public static final int STRING_2131889690 = 2131889690;
        public static final int STRING_2131889691 = 2131889691;
        public static final int STRING_2131889692 = 2131889692;
        public static final int STRING_2131889693 = 2131889693;
        public static final int STRING_2131889695 = 2131889695;
        public static final int STRING_2131889696 = 2131889696;
        public static final int STRING_2131889697 = 2131889697;
        public static final int STRING_2131889698 = 2131889698;
        public static final int STRING_2131889699 = 2131889699;
        public static final int STRING_2131889700 = 2131889700;
        /**
         * 2131889704 has no field, so the run ending at 2131889703 resumes at 2131889705.
         */
        public static final int STRING_2131889701 = 2131889701;
        public static final int STRING_2131889702 = 2131889702;
        public static final int STRING_2131889703 = 2131889703;
        public static final int STRING_2131889705 = 2131889705;
        public static final int STRING_2131889706 = 2131889706;
        public static final int STRING_2131889707 = 2131889707;
        public static final int STRING_2131889708 = 2131889708;
        public static final int STRING_2131889710 = 2131889710;
        public static final int STRING_2131889711 = 2131889711;
        public static final int STRING_2131889712 = 2131889712;
        public static final int STRING_2131889713 = 2131889713;
        public static final int STRING_2131889714 = 2131889714;
        public static final int STRING_2131889715 = 2131889715;
        public static final int STRING_2131889716 = 2131889716;
        public static final int STRING_2131889717 = 2131889717;
        public static final int STRING_2131889718 = 2131889718;
        public static final int STRING_2131889719 = 2131889719;
        public static final int STRING_2131889720 = 2131889720;
        public static final int STRING_2131889721 = 2131889721;
        public static final int STRING_2131889722 = 2131889722;
        public static final int STRING_2131889723 = 2131889723;
        public static final int STRING_2131889724 = 2131889724;
        public static final int STRING_2131889726 = 2131889726;
        public static final int STRING_2131889730 = 2131889730;
        public static final int STRING_2131889731 = 2131889731;
        public static final int STRING_2131889732 = 2131889732;
        public static final int STRING_2131889733 = 2131889733;
        public static final int STRING_2131889734 = 2131889734;
        public static final int STRING_2131889735 = 2131889735;
        public static final int STRING_2131889736 = 2131889736;
        public static final int STRING_2131889737 = 2131889737;
        public static final int STRING_2131889738 = 2131889738;
        public static final int STRING_2131889739 = 2131889739;
        public static final int STRING_2131889742 = 2131889742;
        public static final int STRING_2131889743 = 2131889743;
        public static final int STRING_2131889744 = 2131889744;
        public static final int STRING_2131889745 = 2131889745;
        public static final int STRING_2131889746 = 2131889746;
        public static final int STRING_2131889747 = 2131889747;
        public static final int STRING_2131889748 = 2131889748;
        public static final int STRING_2131889749 = 2131889749;
        public static final int STRING_2131889750 = 2131889750;
        public static final int STRING_2131889754 = 2131889754;
        public static final int STRING_2131889755 = 2131889755;
        public static final int STRING_2131889756 = 2131889756;
        public static final int STRING_2131889757 = 2131889757;
        public static final int STRING_2131889758 = 2131889758;
        public static final int STRING_2131889759 = 2131889759;
        public static final int STRING_2131889762 = 2131889762;
        public static final int STRING_2131889764 = 2131889764;
        public static final int STRING_2131889765 = 2131889765;
        public static final int STRING_2131889767 = 2131889767;
        public static final int STRING_2131889768 = 2131889768;
        public static final int STRING_2131889769 = 2131889769;
        public static final int STRING_2131889770 = 2131889770;
        public static final int STRING_2131889772 = 2131889772;
        public static final int STRING_2131889774 = 2131889774;
        public static final int STRING_2131889775 = 2131889775;
        public static final int STRING_2131889777 = 2131889777;
        public static final int STRING_2131889778 = 2131889778;
        public static final int STRING_2131889779 = 2131889779;
        public static final int STRING_2131889780 = 2131889780;
        public static final int STRING_2131889781 = 2131889781;
        public static final int STRING_2131889782 = 2131889782;
        /**
         * Follows 2131889782 after a gap of 15 and begins twelve consecutive values, 2131889797
         * through 2131889808.
         */
        public static final int STRING_2131889797 = 2131889797;
        public static final int STRING_2131889798 = 2131889798;
        public static final int STRING_2131889799 = 2131889799;
        public static final int STRING_2131889800 = 2131889800;
        public static final int STRING_2131889801 = 2131889801;
        public static final int STRING_2131889802 = 2131889802;
        public static final int STRING_2131889803 = 2131889803;
        public static final int STRING_2131889804 = 2131889804;
        public static final int STRING_2131889805 = 2131889805;
        public static final int STRING_2131889806 = 2131889806;
        public static final int STRING_2131889807 = 2131889807;
        public static final int STRING_2131889808 = 2131889808;
        public static final int STRING_2131889812 = 2131889812;
        public static final int STRING_2131889815 = 2131889815;
        public static final int STRING_2131889816 = 2131889816;
        /**
         * Follows 2131889816 after a gap of 74; 2131889892 is absent between 2131889891 and
         * 2131889893.
         */
        public static final int STRING_2131889890 = 2131889890;
        public static final int STRING_2131889891 = 2131889891;
        public static final int STRING_2131889893 = 2131889893;
        public static final int STRING_2131889894 = 2131889894;
        /**
         * A lone value 1738 above 2131889894; the next field, 2131892544, is a further 912 higher.
         */
        public static final int STRING_2131891632 = 2131891632;
        public static final int STRING_2131892544 = 2131892544;
        public static final int STRING_2131892554 = 2131892554;
        /**
         * 2131892559, 2131892561 and 2131892563 step by two, so the skipped odd and even values
         * have no fields.
         */
        public static final int STRING_2131892559 = 2131892559;
        public static final int STRING_2131892561 = 2131892561;
        public static final int STRING_2131892563 = 2131892563;
        /**
         * Starts the run of eleven consecutive values, 2131892565 through 2131892575, that closes
         * the group.
         */
        public static final int STRING_2131892565 = 2131892565;
        public static final int STRING_2131892566 = 2131892566;
        public static final int STRING_2131892567 = 2131892567;
        public static final int STRING_2131892568 = 2131892568;
        public static final int STRING_2131892569 = 2131892569;
        public static final int STRING_2131892570 = 2131892570;
        public static final int STRING_2131892571 = 2131892571;
        public static final int STRING_2131892572 = 2131892572;
        public static final int STRING_2131892573 = 2131892573;
        public static final int STRING_2131892574 = 2131892574;
        public static final int STRING_2131892575 = 2131892575;
    }

    /**
     * A single constant holding 2131952014, the largest value in the file, above every String
     * value.
     */
    public static final class Style {

        /**
         * 2131952014 is 15531633 below Integer.MAX_VALUE, 2147483647, so every literal here fits
         * in an int; a literal past that limit would be a compile error rather than a wrapped
         * value.
         */
        public static final int STYLE_2131952014 = 2131952014;
    }
}
