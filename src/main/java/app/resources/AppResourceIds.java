/*
 * Holds fixed int identifiers sorted into nested classes by their leading hex digits, plus index
 * constants and attribute-id arrays in StyleableAttrs. No code here reads or changes these
 * members; callers read the static fields directly. Each literal field is a compile-time constant,
 * so javac copies its value into every caller, and an edited value takes effect only after those
 * callers are recompiled. In each ID_ class the eight hex digits of a name equal the field's
 * decimal value. For example, ID_7F100004 is 0x7F000000 (2130706432) plus 0x100004 (1048580),
 * which gives 2131755012.
 */
package app.resources;

// Field names of the resource id classes carry the id in hex.
public final class AppResourceIds {
    /**
     * The constructor takes no arguments and sets nothing. Every member is static, so an instance
     * reaches nothing that the class name does not already reach.
     */
    public AppResourceIds() { }

    /**
     * Holds the only id here whose name starts with 7F10. Code that needs this value has to name
     * this class, because no other group contains it.
     */
    public final static class SingleResId {
        /**
         * The low four hex digits, 0004, add 4 to 0x7F100000 (2131755008), which gives the
         * 2131755012 assigned here.
         */
        public static final int ID_7F100004 = 2131755012;
    }

    /**
     * All sixteen names start with 7F06, so every value lies at or above 0x7F060000 (2131099648).
     * The fields are not in numeric order, so each one is found by name. A new field must keep its
     * name and its decimal value in agreement by hand, because the compiler treats the name only
     * as an identifier and never checks it against the value.
     */
    public static final class ColorResIds {
        /**
         * Worked check: 0x01AD is 429, and 2131099648 + 429 = 2131100077. The next two fields,
         * 01AE and 01AB, differ from this one by +1 and -2 in both their names and their values.
         */
        public static final int ID_7F0601AD = 2131100077;
        public static final int ID_7F0601AE = 2131100078;
        public static final int ID_7F0601AB = 2131100075;
        /**
         * 0x00F7 is 247, so 2131099648 + 247 = 2131099895. The neighbouring F9 and F8 entries use
         * the same sum with 249 and 248.
         */
        public static final int ID_7F0600F7 = 2131099895;
        public static final int ID_7F0601AF = 2131100079;
        public static final int ID_7F0600F9 = 2131099897;
        public static final int ID_7F0601E4 = 2131100132;
        public static final int ID_7F0600F8 = 2131099896;
        public static final int ID_7F0600F3 = 2131099891;
        public static final int ID_7F0601D1 = 2131100113;
        public static final int ID_7F0601DC = 2131100124;
        /**
         * Lowest value in this class: 0x00D7 is 215, which gives 2131099863.
         */
        public static final int ID_7F0600D7 = 2131099863;
        public static final int ID_7F0601E3 = 2131100131;
        /**
         * Highest value in this class: 0x01E7 is 487, which gives 2131100135. The sixteen values
         * therefore span 487 - 215 = 272.
         */
        public static final int ID_7F0601E7 = 2131100135;
        public static final int ID_7F0600FA = 2131099898;
        public static final int ID_7F0601AC = 2131100076;
    }

    /**
     * All eight names share the 7F08 prefix, whose base is 0x7F080000 = 2131230720. That sets this
     * group apart from DrawableResIdsAlt's 7F02 block. The two groups hold different numbers, so a
     * field from one cannot replace a field from the other.
     */
    public static final class DrawableResIds {
        /**
         * 0x04A4 is 1188, and 2131230720 + 1188 = 2131231908. ID_7F0801E7 works the same way:
         * 2131230720 + 487 = 2131231207.
         */
        public static final int ID_7F0804A4 = 2131231908;
        public static final int ID_7F0804A2 = 2131231906;
        public static final int ID_7F0804A1 = 2131231905;
        public static final int ID_7F080496 = 2131231894;
        public static final int ID_7F080494 = 2131231892;
        public static final int ID_7F0801E7 = 2131231207;
        public static final int ID_7F0801EB = 2131231211;
        /**
         * 0x04A9 is 1193, the largest low part in the class, which gives 2131231913.
         */
        public static final int ID_7F0804A9 = 2131231913;
    }

    /**
     * Holds seven ids under the 7F02 prefix, whose base is 0x7F020000 = 2130837504. Their low
     * parts run from 0x01 to 0x14, so every value here is below every value in DrawableResIds.
     */
    public static final class DrawableResIdsAlt {
        /**
         * 0x14 is 20, which gives 2130837504 + 20 = 2130837524. ID_7F020001 is the smallest entry,
         * at 2130837505.
         */
        public static final int ID_7F020014 = 2130837524;
        public static final int ID_7F020001 = 2130837505;
        public static final int ID_7F02000F = 2130837519;
        public static final int ID_7F02000D = 2130837517;
        public static final int ID_7F020002 = 2130837506;
        public static final int ID_7F02000E = 2130837518;
        public static final int ID_7F020013 = 2130837523;
    }

    /**
     * Holds twenty-nine ids under 7F13, whose base is 0x7F130000 = 2131951616. They are listed out
     * of numeric order, for example 0x35A, then 0x389, then 0x359, so the position of a field
     * tells nothing about its value.
     */
    public static final class StyleResIds {
        /**
         * 0x035A is 858, so 2131951616 + 858 = 2131952474. The next field, 0x0389 (905), gives
         * 2131952521.
         */
        public static final int ID_7F13035A = 2131952474;
        public static final int ID_7F130389 = 2131952521;
        public static final int ID_7F130359 = 2131952473;
        public static final int ID_7F13038A = 2131952522;
        public static final int ID_7F130358 = 2131952472;
        public static final int ID_7F130385 = 2131952517;
        public static final int ID_7F13038B = 2131952523;
        public static final int ID_7F13038E = 2131952526;
        public static final int ID_7F130392 = 2131952530;
        public static final int ID_7F1303A9 = 2131952553;
        public static final int ID_7F130218 = 2131952152;
        public static final int ID_7F1303BE = 2131952574;
        public static final int ID_7F1303AA = 2131952554;
        public static final int ID_7F130362 = 2131952482;
        public static final int ID_7F130258 = 2131952216;
        /**
         * Highest in this class: 0x03C2 is 962, which gives 2131952578.
         */
        public static final int ID_7F1303C2 = 2131952578;
        public static final int ID_7F13035D = 2131952477;
        public static final int ID_7F130286 = 2131952262;
        /**
         * Smallest low part in this class: 0x0142 is 322, so 2131951616 + 322 = 2131951938 is the
         * lowest value here.
         */
        public static final int ID_7F130142 = 2131951938;
        public static final int ID_7F130360 = 2131952480;
        public static final int ID_7F13035E = 2131952478;
        public static final int ID_7F130259 = 2131952217;
        public static final int ID_7F130361 = 2131952481;
        public static final int ID_7F130377 = 2131952503;
        public static final int ID_7F130383 = 2131952515;
        public static final int ID_7F130317 = 2131952407;
        public static final int ID_7F13036F = 2131952495;
        public static final int ID_7F13035C = 2131952476;
        public static final int ID_7F13036E = 2131952494;
    }

    /**
     * Holds twenty-six ids under 7F0D, whose base is 0x7F0D0000 = 2131558400. Their low parts fall
     * into two clusters, 0x0102 to 0x0110 and 0x031C to 0x0331, with nothing between them.
     */
    public static final class LayoutResIds {
        /**
         * 0x010C is 268, so 2131558400 + 268 = 2131558668. The next field, 0x031D (797), gives
         * 2131559197.
         */
        public static final int ID_7F0D010C = 2131558668;
        public static final int ID_7F0D031D = 2131559197;
        public static final int ID_7F0D010A = 2131558666;
        public static final int ID_7F0D0329 = 2131559209;
        public static final int ID_7F0D0109 = 2131558665;
        public static final int ID_7F0D0327 = 2131559207;
        public static final int ID_7F0D0326 = 2131559206;
        public static final int ID_7F0D0330 = 2131559216;
        public static final int ID_7F0D032A = 2131559210;
        public static final int ID_7F0D0104 = 2131558660;
        /**
         * Top of the upper cluster: 0x0331 is 817, which gives 2131559217, the largest value in
         * LayoutResIds.
         */
        public static final int ID_7F0D0331 = 2131559217;
        public static final int ID_7F0D0110 = 2131558672;
        public static final int ID_7F0D0105 = 2131558661;
        public static final int ID_7F0D031C = 2131559196;
        public static final int ID_7F0D0102 = 2131558658;
        public static final int ID_7F0D0103 = 2131558659;
        public static final int ID_7F0D010E = 2131558670;
        public static final int ID_7F0D010F = 2131558671;
        public static final int ID_7F0D0106 = 2131558662;
        public static final int ID_7F0D010D = 2131558669;
        public static final int ID_7F0D031F = 2131559199;
        public static final int ID_7F0D0324 = 2131559204;
        public static final int ID_7F0D0107 = 2131558663;
        public static final int ID_7F0D0325 = 2131559205;
        public static final int ID_7F0D010B = 2131558667;
        public static final int ID_7F0D0321 = 2131559201;
    }

    /**
     * Holds fifty-five ids under 7F07, whose base is 0x7F070000 = 2131165184. As in the other
     * groups, a name's digits and its value must change together, and only a manual check catches
     * a mismatch.
     */
    public static final class IdResIds {
        /**
         * 0x00D4 is 212, so 2131165184 + 212 = 2131165396.
         */
        public static final int ID_7F0700D4 = 2131165396;
        public static final int ID_7F070170 = 2131165552;
        public static final int ID_7F0700D7 = 2131165399;
        public static final int ID_7F070173 = 2131165555;
        public static final int ID_7F0700D6 = 2131165398;
        public static final int ID_7F070172 = 2131165554;
        public static final int ID_7F070175 = 2131165557;
        public static final int ID_7F070176 = 2131165558;
        public static final int ID_7F070171 = 2131165553;
        public static final int ID_7F07019B = 2131165595;
        public static final int ID_7F0700CE = 2131165390;
        public static final int ID_7F070195 = 2131165589;
        public static final int ID_7F070194 = 2131165588;
        public static final int ID_7F0700E0 = 2131165408;
        public static final int ID_7F070177 = 2131165559;
        public static final int ID_7F0700CF = 2131165391;
        public static final int ID_7F070197 = 2131165591;
        public static final int ID_7F0701A9 = 2131165609;
        public static final int ID_7F0700EA = 2131165418;
        public static final int ID_7F0701AA = 2131165610;
        public static final int ID_7F0701A8 = 2131165608;
        public static final int ID_7F07019D = 2131165597;
        public static final int ID_7F0700D3 = 2131165395;
        public static final int ID_7F07019C = 2131165596;
        public static final int ID_7F0701AC = 2131165612;
        /**
         * Lowest entry in this class: 0x00CD is 205, which gives 2131165389.
         */
        public static final int ID_7F0700CD = 2131165389;
        public static final int ID_7F0701AB = 2131165611;
        public static final int ID_7F0701BC = 2131165628;
        public static final int ID_7F0700E5 = 2131165413;
        public static final int ID_7F0701BB = 2131165627;
        public static final int ID_7F0700F3 = 2131165427;
        public static final int ID_7F0701AD = 2131165613;
        public static final int ID_7F0701C3 = 2131165635;
        public static final int ID_7F0700D2 = 2131165394;
        public static final int ID_7F0701C4 = 2131165636;
        public static final int ID_7F0701EE = 2131165678;
        public static final int ID_7F0701C6 = 2131165638;
        public static final int ID_7F0700DF = 2131165407;
        public static final int ID_7F0700F7 = 2131165431;
        public static final int ID_7F0700F9 = 2131165433;
        public static final int ID_7F0701D9 = 2131165657;
        public static final int ID_7F0700D5 = 2131165397;
        public static final int ID_7F0700F4 = 2131165428;
        public static final int ID_7F0700DB = 2131165403;
        public static final int ID_7F0701F6 = 2131165686;
        public static final int ID_7F0701F8 = 2131165688;
        public static final int ID_7F0700FA = 2131165434;
        public static final int ID_7F0701F7 = 2131165687;
        public static final int ID_7F0701FA = 2131165690;
        public static final int ID_7F0701F0 = 2131165680;
        public static final int ID_7F070201 = 2131165697;
        public static final int ID_7F070203 = 2131165699;
        public static final int ID_7F070200 = 2131165696;
        public static final int ID_7F070202 = 2131165698;
        /**
         * Highest entry in this class: 0x0208 is 520, which gives 2131165704.
         */
        public static final int ID_7F070208 = 2131165704;
    }

    /**
     * Holds forty-eight ids under 7F04, whose base is 0x7F040000 = 2130968576. Several of these
     * values also appear as entries in the StyleableAttrs arrays, so the same number stands in
     * both places. Changing one copy leaves the other unchanged.
     */
    public static final class AttrResIds {
        /**
         * 0x00CC is 204, so 2130968576 + 204 = 2130968780.
         */
        public static final int ID_7F0400CC = 2130968780;
        public static final int ID_7F040187 = 2130968967;
        public static final int ID_7F040086 = 2130968710;
        public static final int ID_7F04020F = 2130969103;
        public static final int ID_7F0400DB = 2130968795;
        public static final int ID_7F0401A9 = 2130969001;
        public static final int ID_7F0402CD = 2130969293;
        public static final int ID_7F0402CA = 2130969290;
        public static final int ID_7F0401BA = 2130969018;
        public static final int ID_7F0402D4 = 2130969300;
        public static final int ID_7F040082 = 2130968706;
        public static final int ID_7F0402D7 = 2130969303;
        public static final int ID_7F0402D5 = 2130969301;
        public static final int ID_7F0400F6 = 2130968822;
        public static final int ID_7F0402D6 = 2130969302;
        public static final int ID_7F04005F = 2130968671;
        public static final int ID_7F040302 = 2130969346;
        /**
         * Together with ID_7F0403AA and ID_7F0403AB, this value makes up all three entries of
         * StyleableAttrs.ATTRS_75: 2130969513, 2130969514 and 2130969515.
         */
        public static final int ID_7F0403A9 = 2130969513;
        public static final int ID_7F0400FC = 2130968828;
        public static final int ID_7F040371 = 2130969457;
        public static final int ID_7F0403AA = 2130969514;
        public static final int ID_7F0403A7 = 2130969511;
        public static final int ID_7F040085 = 2130968709;
        public static final int ID_7F040341 = 2130969409;
        public static final int ID_7F0403BD = 2130969533;
        /**
         * Lowest entry in this class: 0x0044 is 68, which gives 2130968644.
         */
        public static final int ID_7F040044 = 2130968644;
        /**
         * 0x03BB is 955, which gives 2130969531. With ID_7F0403BC (956), ID_7F0403BE (958) and
         * ID_7F0403BF (959), it forms the four entries of StyleableAttrs.ATTRS_12, in the same
         * ascending order.
         */
        public static final int ID_7F0403BB = 2130969531;
        public static final int ID_7F0403BE = 2130969534;
        public static final int ID_7F0400FB = 2130968827;
        public static final int ID_7F0403AB = 2130969515;
        public static final int ID_7F0400F2 = 2130968818;
        public static final int ID_7F0403BC = 2130969532;
        public static final int ID_7F040401 = 2130969601;
        public static final int ID_7F04004C = 2130968652;
        public static final int ID_7F040417 = 2130969623;
        public static final int ID_7F0403ED = 2130969581;
        public static final int ID_7F040412 = 2130969618;
        public static final int ID_7F0400F3 = 2130968819;
        public static final int ID_7F0400FF = 2130968831;
        public static final int ID_7F040103 = 2130968835;
        public static final int ID_7F0403BF = 2130969535;
        public static final int ID_7F0400C0 = 2130968768;
        public static final int ID_7F040184 = 2130968964;
        public static final int ID_7F040087 = 2130968711;
        public static final int ID_7F04043E = 2130969662;
        public static final int ID_7F040188 = 2130968968;
        /**
         * 0x044F is 1103, the largest low part here, which gives 2130969679.
         */
        public static final int ID_7F04044F = 2130969679;
        public static final int ID_7F04043A = 2130969658;
    }

    /**
     * Holds two ids under 7F0B, whose base is 0x7F0B0000 = 2131427328. 0x03 gives 2131427331, and
     * 0x2B (43) gives 2131427371.
     */
    public static final class PairResIds {
        public static final int ID_7F0B0003 = 2131427331;
        public static final int ID_7F0B002B = 2131427371;
    }

    /**
     * Holds thirty-nine hex-named ids under 7F0A, whose base is 0x7F0A0000 = 2131361792. It also
     * holds one field copied from R.id.snackbar_text instead of a literal. That field's value
     * comes from wherever R.id is defined, so the name-equals-value rule does not cover it.
     */
    public static final class ViewResIds {
        /**
         * 0x074C is 1868, so 2131361792 + 1868 = 2131363660.
         */
        public static final int ID_7F0A074C = 2131363660;
        public static final int ID_7F0A08B8 = 2131364024;
        public static final int ID_7F0A089F = 2131363999;
        public static final int ID_7F0A08C5 = 2131364037;
        public static final int ID_7F0A08A2 = 2131364002;
        public static final int ID_7F0A08C4 = 2131364036;
        public static final int ID_7F0A08BE = 2131364030;
        public static final int ID_7F0A08BF = 2131364031;
        public static final int ID_7F0A08C2 = 2131364034;
        public static final int ID_7F0A0AC2 = 2131364546;
        public static final int ID_7F0A040F = 2131362831;
        public static final int ID_7F0A08C6 = 2131364038;
        public static final int ID_7F0A08C7 = 2131364039;
        public static final int ID_7F0A08A3 = 2131364003;
        public static final int ID_7F0A0BAD = 2131364781;
        public static final int ID_7F0A03B7 = 2131362743;
        public static final int ID_7F0A08C8 = 2131364040;
        public static final int ID_7F0A0CEB = 2131365099;
        public static final int ID_7F0A08A4 = 2131364004;
        public static final int ID_7F0A0BB0 = 2131364784;
        public static final int ID_7F0A0BB1 = 2131364785;
        public static final int ID_7F0A0CED = 2131365101;
        public static final int ID_7F0A0411 = 2131362833;
        public static final int ID_7F0A0CEC = 2131365100;
        public static final int ID_7F0A0CEF = 2131365103;
        public static final int ID_7F0A02BD = 2131362493;
        /**
         * Highest entry in this class: 0x0D51 is 3409, which gives 2131365201.
         */
        public static final int ID_7F0A0D51 = 2131365201;
        public static final int ID_7F0A0CEE = 2131365102;
        public static final int ID_7F0A08A5 = 2131364005;
        public static final int ID_7F0A08B5 = 2131364021;
        public static final int ID_7F0A0CF0 = 2131365104;
        /**
         * Lowest entry in this class: 0x01E9 is 489, which gives 2131362281.
         */
        public static final int ID_7F0A01E9 = 2131362281;
        public static final int ID_7F0A08B6 = 2131364022;
        public static final int ID_7F0A08BC = 2131364028;
        public static final int ID_7F0A08BD = 2131364029;
        public static final int ID_7F0A0412 = 2131362834;
        public static final int ID_7F0A08B7 = 2131364023;
        public static final int ID_7F0A0629 = 2131363369;
        public static final int ID_7F0A08B9 = 2131364025;
        /**
         * The text view of a Material snackbar.
         */
        public static final int snackbarText = R.id.snackbar_text;
    }

    /**
     * Holds thirty-two ids whose names start with 7F12, whose base is 0x7F120000 = 2131886080.
     * That prefix differs from the 7F04 of AttrResIds, so no value here equals a value there. No
     * value here appears in the StyleableAttrs arrays either, because every 7F-range entry in
     * those arrays is below 0x7F050000 (2131034112).
     */
    public static final class AttrResIdsAlt {
        /**
         * 0x076D is 1901, so 2131886080 + 1901 = 2131887981.
         */
        public static final int ID_7F12076D = 2131887981;
        public static final int ID_7F120C5B = 2131889243;
        public static final int ID_7F120C49 = 2131889225;
        public static final int ID_7F120C5D = 2131889245;
        public static final int ID_7F120C4E = 2131889230;
        public static final int ID_7F120C5C = 2131889244;
        public static final int ID_7F120C5F = 2131889247;
        public static final int ID_7F120C65 = 2131889253;
        public static final int ID_7F120C64 = 2131889252;
        public static final int ID_7F120C69 = 2131889257;
        public static final int ID_7F120384 = 2131886980;
        public static final int ID_7F120C6A = 2131889258;
        public static final int ID_7F120C66 = 2131889254;
        public static final int ID_7F120C51 = 2131889233;
        public static final int ID_7F120C67 = 2131889255;
        public static final int ID_7F120385 = 2131886981;
        public static final int ID_7F120C68 = 2131889256;
        public static final int ID_7F120C6B = 2131889259;
        public static final int ID_7F120C53 = 2131889235;
        /**
         * Lowest entry in this class: 0x0383 is 899, which gives 2131886979.
         */
        public static final int ID_7F120383 = 2131886979;
        /**
         * Highest entry in this class: 0x0CF3 is 3315, which gives 2131889395.
         */
        public static final int ID_7F120CF3 = 2131889395;
        public static final int ID_7F120397 = 2131886999;
        public static final int ID_7F120C54 = 2131889236;
        public static final int ID_7F120C55 = 2131889237;
        public static final int ID_7F120763 = 2131887971;
        public static final int ID_7F120C56 = 2131889238;
        public static final int ID_7F120C57 = 2131889239;
        public static final int ID_7F120C5A = 2131889242;
        public static final int ID_7F120C4B = 2131889227;
        public static final int ID_7F120C59 = 2131889241;
        public static final int ID_7F120C4A = 2131889226;
        public static final int ID_7F120C58 = 2131889240;
    }

    /**
     * Holds 351 INDEX_n positions and 93 ATTRS_n arrays of ids. Nothing here ties a given INDEX_n
     * to a given ATTRS_n, and the numbers in the two sets of names run independently, so only the
     * code that reads them decides the pairing. Index values repeat freely: 0 alone is held by
     * INDEX_2, INDEX_13, INDEX_18 and many more.
     */
    public static final class StyleableAttrs {
        /**
         * Every INDEX_n value lies between 0 and 61. An index is in bounds only for an array
         * longer than its value. For example, INDEX_1 = 3 throws ArrayIndexOutOfBoundsException
         * against ATTRS_2, which has one entry.
         */
        public static final int INDEX_1 = 3;
        public static final int INDEX_2 = 0;
        public static final int INDEX_3 = 7;
        public static final int INDEX_4 = 4;
        public static final int INDEX_5 = 6;
        /**
         * INDEX_4, INDEX_6 and INDEX_7 all hold 4. Because equal values sit side by side like
         * this, two INDEX_n fields cannot be assumed to name different positions.
         */
        public static final int INDEX_6 = 4;
        public static final int INDEX_7 = 4;
        public static final int INDEX_8 = 3;
        public static final int INDEX_9 = 2;
        public static final int INDEX_10 = 1;
        public static final int INDEX_11 = 9;
        public static final int INDEX_12 = 7;
        public static final int INDEX_13 = 0;
        public static final int INDEX_14 = 2;
        public static final int INDEX_15 = 7;
        public static final int INDEX_16 = 5;
        public static final int INDEX_17 = 1;
        public static final int INDEX_18 = 0;
        public static final int INDEX_19 = 1;
        public static final int INDEX_20 = 2;
        public static final int INDEX_21 = 3;
        public static final int INDEX_22 = 4;
        public static final int INDEX_23 = 8;
        public static final int INDEX_24 = 7;
        public static final int INDEX_25 = 9;
        public static final int INDEX_26 = 6;
        public static final int INDEX_27 = 9;
        public static final int INDEX_28 = 6;
        public static final int INDEX_29 = 8;
        public static final int INDEX_30 = 5;
        public static final int INDEX_31 = 12;
        public static final int INDEX_32 = 13;
        public static final int INDEX_33 = 10;
        public static final int INDEX_34 = 8;
        public static final int INDEX_35 = 6;
        public static final int INDEX_36 = 14;
        public static final int INDEX_37 = 11;
        public static final int INDEX_38 = 17;
        public static final int INDEX_39 = 19;
        public static final int INDEX_40 = 16;
        public static final int INDEX_41 = 18;
        public static final int INDEX_42 = 15;
        public static final int INDEX_43 = 21;
        public static final int INDEX_44 = 20;
        public static final int INDEX_45 = 23;
        public static final int INDEX_46 = 22;
        public static final int INDEX_47 = 24;
        public static final int INDEX_48 = 2;
        public static final int INDEX_49 = 3;
        public static final int INDEX_50 = 5;
        public static final int INDEX_51 = 7;
        public static final int INDEX_52 = 10;
        public static final int INDEX_53 = 0;
        public static final int INDEX_54 = 1;
        public static final int INDEX_55 = 4;
        public static final int INDEX_56 = 11;
        public static final int INDEX_57 = 3;
        public static final int INDEX_58 = 7;
        public static final int INDEX_59 = 8;
        public static final int INDEX_60 = 6;
        public static final int INDEX_61 = 5;
        public static final int INDEX_62 = 14;
        public static final int INDEX_63 = 12;
        public static final int INDEX_64 = 10;
        public static final int INDEX_65 = 9;
        public static final int INDEX_66 = 1;
        public static final int INDEX_67 = 2;
        public static final int INDEX_68 = 0;
        public static final int INDEX_69 = 0;
        public static final int INDEX_70 = 15;
        public static final int INDEX_71 = 16;
        public static final int INDEX_72 = 10;
        public static final int INDEX_73 = 11;
        public static final int INDEX_74 = 1;
        public static final int INDEX_75 = 5;
        public static final int INDEX_76 = 4;
        public static final int INDEX_77 = 7;
        public static final int INDEX_78 = 12;
        public static final int INDEX_79 = 0;
        public static final int INDEX_80 = 6;
        public static final int INDEX_81 = 0;
        public static final int INDEX_82 = 3;
        public static final int INDEX_83 = 0;
        public static final int INDEX_84 = 11;
        public static final int INDEX_85 = 8;
        public static final int INDEX_86 = 9;
        public static final int INDEX_87 = 1;
        public static final int INDEX_88 = 3;
        public static final int INDEX_89 = 1;
        public static final int INDEX_90 = 10;
        public static final int INDEX_91 = 12;
        public static final int INDEX_92 = 15;
        public static final int INDEX_93 = 0;
        public static final int INDEX_94 = 1;
        public static final int INDEX_95 = 14;
        public static final int INDEX_96 = 2;
        public static final int INDEX_97 = 0;
        public static final int INDEX_98 = 8;
        public static final int INDEX_99 = 0;
        public static final int INDEX_100 = 2;
        public static final int INDEX_101 = 16;
        public static final int INDEX_102 = 13;
        public static final int INDEX_103 = 17;
        public static final int INDEX_104 = 18;
        public static final int INDEX_105 = 20;
        public static final int INDEX_106 = 3;
        public static final int INDEX_107 = 19;
        public static final int INDEX_108 = 22;
        public static final int INDEX_109 = 21;
        public static final int INDEX_110 = 25;
        public static final int INDEX_111 = 1;
        public static final int INDEX_112 = 27;
        public static final int INDEX_113 = 26;
        public static final int INDEX_114 = 23;
        public static final int INDEX_115 = 2;
        public static final int INDEX_116 = 24;
        public static final int INDEX_117 = 29;
        public static final int INDEX_118 = 4;
        public static final int INDEX_119 = 7;
        public static final int INDEX_120 = 5;
        public static final int INDEX_121 = 0;
        public static final int INDEX_122 = 0;
        public static final int INDEX_123 = 1;
        public static final int INDEX_124 = 3;
        public static final int INDEX_125 = 4;
        public static final int INDEX_126 = 28;
        public static final int INDEX_127 = 31;
        public static final int INDEX_128 = 30;
        public static final int INDEX_129 = 32;
        public static final int INDEX_130 = 34;
        public static final int INDEX_131 = 0;
        public static final int INDEX_132 = 0;
        public static final int INDEX_133 = 2;
        public static final int INDEX_134 = 3;
        public static final int INDEX_135 = 33;
        public static final int INDEX_136 = 36;
        public static final int INDEX_137 = 35;
        public static final int INDEX_138 = 7;
        public static final int INDEX_139 = 37;
        public static final int INDEX_140 = 38;
        public static final int INDEX_141 = 40;
        public static final int INDEX_142 = 6;
        public static final int INDEX_143 = 9;
        /**
         * Values above 40 occur only from INDEX_144 (41) through INDEX_202 (61). Fields before and
         * after that stretch stay at 40 or below.
         */
        public static final int INDEX_144 = 41;
        public static final int INDEX_145 = 5;
        public static final int INDEX_146 = 8;
        public static final int INDEX_147 = 2;
        public static final int INDEX_148 = 42;
        public static final int INDEX_149 = 39;
        public static final int INDEX_150 = 44;
        public static final int INDEX_151 = 13;
        public static final int INDEX_152 = 14;
        public static final int INDEX_153 = 43;
        public static final int INDEX_154 = 6;
        public static final int INDEX_155 = 12;
        public static final int INDEX_156 = 1;
        public static final int INDEX_157 = 11;
        public static final int INDEX_158 = 10;
        public static final int INDEX_159 = 47;
        public static final int INDEX_160 = 15;
        public static final int INDEX_161 = 4;
        public static final int INDEX_162 = 7;
        public static final int INDEX_163 = 12;
        public static final int INDEX_164 = 45;
        public static final int INDEX_165 = 19;
        public static final int INDEX_166 = 46;
        public static final int INDEX_167 = 48;
        public static final int INDEX_168 = 20;
        public static final int INDEX_169 = 16;
        public static final int INDEX_170 = 1;
        public static final int INDEX_171 = 54;
        public static final int INDEX_172 = 3;
        public static final int INDEX_173 = 6;
        public static final int INDEX_174 = 9;
        public static final int INDEX_175 = 10;
        public static final int INDEX_176 = 2;
        public static final int INDEX_177 = 51;
        public static final int INDEX_178 = 4;
        public static final int INDEX_179 = 50;
        public static final int INDEX_180 = 49;
        public static final int INDEX_181 = 7;
        public static final int INDEX_182 = 5;
        public static final int INDEX_183 = 55;
        public static final int INDEX_184 = 8;
        public static final int INDEX_185 = 56;
        public static final int INDEX_186 = 59;
        public static final int INDEX_187 = 58;
        public static final int INDEX_188 = 8;
        public static final int INDEX_189 = 6;
        public static final int INDEX_190 = 9;
        public static final int INDEX_191 = 3;
        public static final int INDEX_192 = 0;
        public static final int INDEX_193 = 57;
        public static final int INDEX_194 = 1;
        public static final int INDEX_195 = 4;
        public static final int INDEX_196 = 60;
        public static final int INDEX_197 = 2;
        public static final int INDEX_198 = 1;
        public static final int INDEX_199 = 11;
        public static final int INDEX_200 = 13;
        public static final int INDEX_201 = 2;
        /**
         * 61 is the largest index in the class. Only ATTRS_18 (125 entries) and ATTRS_86 (62
         * entries, positions 0 to 61) are long enough to hold it.
         */
        public static final int INDEX_202 = 61;
        public static final int INDEX_203 = 5;
        public static final int INDEX_204 = 0;
        public static final int INDEX_205 = 0;
        public static final int INDEX_206 = 2;
        public static final int INDEX_207 = 14;
        public static final int INDEX_208 = 1;
        public static final int INDEX_209 = 9;
        public static final int INDEX_210 = 6;
        public static final int INDEX_211 = 17;
        public static final int INDEX_212 = 4;
        public static final int INDEX_213 = 5;
        public static final int INDEX_214 = 2;
        public static final int INDEX_215 = 5;
        public static final int INDEX_216 = 3;
        public static final int INDEX_217 = 6;
        public static final int INDEX_218 = 8;
        public static final int INDEX_219 = 16;
        public static final int INDEX_220 = 7;
        public static final int INDEX_221 = 18;
        public static final int INDEX_222 = 1;
        public static final int INDEX_223 = 3;
        public static final int INDEX_224 = 15;
        public static final int INDEX_225 = 0;
        public static final int INDEX_226 = 22;
        public static final int INDEX_227 = 20;
        public static final int INDEX_228 = 2;
        public static final int INDEX_229 = 0;
        public static final int INDEX_230 = 2;
        public static final int INDEX_231 = 1;
        public static final int INDEX_232 = 19;
        public static final int INDEX_233 = 23;
        public static final int INDEX_234 = 21;
        public static final int INDEX_235 = 24;
        public static final int INDEX_236 = 1;
        public static final int INDEX_237 = 25;
        public static final int INDEX_238 = 28;
        public static final int INDEX_239 = 4;
        public static final int INDEX_240 = 27;
        public static final int INDEX_241 = 10;
        public static final int INDEX_242 = 4;
        public static final int INDEX_243 = 8;
        public static final int INDEX_244 = 26;
        public static final int INDEX_245 = 0;
        public static final int INDEX_246 = 9;
        public static final int INDEX_247 = 0;
        public static final int INDEX_248 = 5;
        public static final int INDEX_249 = 30;
        public static final int INDEX_250 = 33;
        public static final int INDEX_251 = 0;
        public static final int INDEX_252 = 1;
        public static final int INDEX_253 = 0;
        public static final int INDEX_254 = 32;
        public static final int INDEX_255 = 1;
        public static final int INDEX_256 = 31;
        public static final int INDEX_257 = 29;
        public static final int INDEX_258 = 34;
        public static final int INDEX_259 = 38;
        public static final int INDEX_260 = 39;
        public static final int INDEX_261 = 36;
        public static final int INDEX_262 = 1;
        public static final int INDEX_263 = 0;
        public static final int INDEX_264 = 35;
        public static final int INDEX_265 = 0;
        /**
         * 40 is the largest value after INDEX_202. An index of 40 needs at least 41 entries, and
         * only ATTRS_18, ATTRS_25 (exactly 41) and ATTRS_86 meet that.
         */
        public static final int INDEX_266 = 40;
        public static final int INDEX_267 = 2;
        public static final int INDEX_268 = 2;
        public static final int INDEX_269 = 1;
        public static final int INDEX_270 = 4;
        public static final int INDEX_271 = 5;
        public static final int INDEX_272 = 1;
        public static final int INDEX_273 = 0;
        public static final int INDEX_274 = 2;
        public static final int INDEX_275 = 6;
        public static final int INDEX_276 = 7;
        public static final int INDEX_277 = 3;
        public static final int INDEX_278 = 5;
        public static final int INDEX_279 = 4;
        public static final int INDEX_280 = 6;
        public static final int INDEX_281 = 7;
        public static final int INDEX_282 = 10;
        public static final int INDEX_283 = 8;
        public static final int INDEX_284 = 9;
        public static final int INDEX_285 = 11;
        public static final int INDEX_286 = 12;
        public static final int INDEX_287 = 15;
        public static final int INDEX_288 = 3;
        public static final int INDEX_289 = 13;
        public static final int INDEX_290 = 17;
        public static final int INDEX_291 = 14;
        public static final int INDEX_292 = 1;
        public static final int INDEX_293 = 16;
        public static final int INDEX_294 = 6;
        public static final int INDEX_295 = 18;
        public static final int INDEX_296 = 19;
        public static final int INDEX_297 = 5;
        public static final int INDEX_298 = 20;
        public static final int INDEX_299 = 4;
        public static final int INDEX_300 = 6;
        public static final int INDEX_301 = 0;
        public static final int INDEX_302 = 3;
        public static final int INDEX_303 = 1;
        public static final int INDEX_304 = 0;
        public static final int INDEX_305 = 0;
        public static final int INDEX_306 = 11;
        public static final int INDEX_307 = 3;
        public static final int INDEX_308 = 5;
        public static final int INDEX_309 = 6;
        public static final int INDEX_310 = 4;
        public static final int INDEX_311 = 2;
        public static final int INDEX_312 = 0;
        public static final int INDEX_313 = 8;
        public static final int INDEX_314 = 9;
        public static final int INDEX_315 = 9;
        public static final int INDEX_316 = 7;
        public static final int INDEX_317 = 1;
        public static final int INDEX_318 = 0;
        public static final int INDEX_319 = 2;
        public static final int INDEX_320 = 10;
        public static final int INDEX_321 = 1;
        public static final int INDEX_322 = 4;
        public static final int INDEX_323 = 3;
        public static final int INDEX_324 = 8;
        public static final int INDEX_325 = 5;
        public static final int INDEX_326 = 6;
        public static final int INDEX_327 = 2;
        public static final int INDEX_328 = 7;
        public static final int INDEX_329 = 8;
        public static final int INDEX_330 = 2;
        public static final int INDEX_331 = 10;
        public static final int INDEX_332 = 11;
        public static final int INDEX_333 = 3;
        public static final int INDEX_334 = 9;
        public static final int INDEX_335 = 12;
        public static final int INDEX_336 = 1;
        public static final int INDEX_337 = 17;
        public static final int INDEX_338 = 15;
        public static final int INDEX_339 = 1;
        public static final int INDEX_340 = 13;
        public static final int INDEX_341 = 0;
        public static final int INDEX_342 = 14;
        public static final int INDEX_343 = 4;
        public static final int INDEX_344 = 16;
        public static final int INDEX_345 = 3;
        public static final int INDEX_346 = 2;
        public static final int INDEX_347 = 1;
        public static final int INDEX_348 = 1;
        public static final int INDEX_349 = 0;
        public static final int INDEX_350 = 0;
        public static final int INDEX_351 = 5;
        /**
         * Twenty-nine ids listed in ascending order. Every entry lies in the 7F04 block, between
         * 2130968576 and 2130969654. An index used with this array must be 0 to 28.
         */
        public static final int[] ATTRS_1 = {2130968659, 2130968666, 2130968667, 2130968858, 2130968859, 2130968860,
                2130968861, 2130968862, 2130968863, 2130968903, 2130968930, 2130968931, 2130968966, 2130969063,
                2130969070, 2130969077, 2130969078, 2130969084, 2130969098, 2130969112, 2130969258, 2130969345,
                2130969394, 2130969403, 2130969404, 2130969547, 2130969550, 2130969641, 2130969654};
        /**
         * A single-entry array accepts only index 0. Entries below 2130968576, such as 16842931
         * here, fall outside every 7F block in this file and match no ID_ field, so they cannot be
         * checked against the classes above.
         */
        public static final int[] ATTRS_2 = {16842931};
        public static final int[] ATTRS_3 = {16843071};
        /**
         * An empty array of length 0. Any index, including 0, throws
         * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
         */
        public static final int[] ATTRS_4 = new int[0];
        /**
         * Shares five of its six entries with ATTRS_1, but a shared id sits at different positions
         * in the two arrays. For example, 2130969063 is index 3 here and index 13 in ATTRS_1, so
         * an index worked out for one array cannot be reused for the other.
         */
        public static final int[] ATTRS_5 = {2130968659, 2130968666, 2130968809, 2130969063, 2130969550, 2130969654};
        public static final int[] ATTRS_6 = {2130968991, 2130969099};
        public static final int[] ATTRS_7 = {16842994, 2130968736, 2130968741, 2130969246, 2130969247, 2130969342,
                2130969503, 2130969506};
        /**
         * Holds the same six values, in the same order, as ATTRS_78, but as a separate array
         * object. The two therefore compare unequal with ==, while Arrays.equals reports them
         * equal.
         */
        public static final int[] ATTRS_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] ATTRS_9 = {16842960, 16843161};
        public static final int[] ATTRS_10 = {16843161, 16843849, 16843850, 16843851};
        public static final int[] ATTRS_11 = {16842964, 16843919, 16844096, 2130968966, 2130968992, 2130969236,
                2130969237, 2130969537};
        /**
         * These four values are exactly AttrResIds.ID_7F0403BB, ID_7F0403BC, ID_7F0403BE and
         * ID_7F0403BF, in that order, so offsets 0 to 3 line up with those constants.
         */
        public static final int[] ATTRS_12 = {2130969531, 2130969532, 2130969534, 2130969535};
        public static final int[] ATTRS_13 = {2130969222, 2130969223};
        public static final int[] ATTRS_14 = {16843033, 2130969521, 2130969639, 2130969640};
        public static final int[] ATTRS_15 = {16843074, 2130969635, 2130969637, 2130969638};
        public static final int[] ATTRS_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static final int[] ATTRS_17 = {16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657,
                2130968949, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956, 2130968957,
                2130969014, 2130969039, 2130969048, 2130969136, 2130969239, 2130969589, 2130969620};
        /**
         * With 125 entries this is the longest array here, and its valid indices run 0 to 124. Its
         * first two entries are its only ones below the 7F04 block. It also contains AttrResIds
         * values such as 2130968652 (ID_7F04004C) and 2130969658 (ID_7F04043A).
         */
        public static final int[] ATTRS_18 = {16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588,
                2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
                2130968597, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
                2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613,
                2130968614, 2130968615, 2130968619, 2130968629, 2130968630, 2130968631, 2130968632, 2130968652,
                2130968705, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968743, 2130968744,
                2130968768, 2130968776, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820,
                2130968821, 2130968828, 2130968829, 2130968836, 2130968871, 2130968926, 2130968927, 2130968928,
                2130968935, 2130968937, 2130968959, 2130968960, 2130968962, 2130968963, 2130968964, 2130969077,
                2130969096, 2130969242, 2130969243, 2130969244, 2130969245, 2130969248, 2130969249, 2130969250,
                2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969370, 2130969371,
                2130969372, 2130969393, 2130969395, 2130969409, 2130969411, 2130969412, 2130969413, 2130969462,
                2130969463, 2130969464, 2130969465, 2130969518, 2130969519, 2130969557, 2130969600, 2130969602,
                2130969603, 2130969604, 2130969606, 2130969607, 2130969608, 2130969609, 2130969613, 2130969614,
                2130969657, 2130969658, 2130969660, 2130969661, 2130969716, 2130969728, 2130969729, 2130969730,
                2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737};
        public static final int[] ATTRS_19 = {2130968660, 2130968670, 2130968672, 2130969079, 2130969307, 2130969350,
                2130969715};
        public static final int[] ATTRS_20 = {2130968668, 2130968966, 2130969002, 2130969003, 2130969004, 2130969005,
                2130969006, 2130969071, 2130969362, 2130969365, 2130969367};
        public static final int[] ATTRS_21 = {2130968668, 2130968966, 2130969104, 2130969107, 2130969109, 2130969110,
                2130969113, 2130969125, 2130969126, 2130969127, 2130969134, 2130969317};
        public static final int[] ATTRS_22 = {16843840, 2130968668, 2130968692, 2130968693, 2130968694, 2130968695,
                2130968696, 2130968698, 2130968699, 2130968700, 2130969058, 2130969470, 2130969473};
        public static final int[] ATTRS_23 = {2130968635};
        public static final int[] ATTRS_24 = {16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763,
                2130968764, 2130968765, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868};
        /**
         * Forty-one entries: six below the 7F04 block followed by thirty-five inside it. That
         * makes it one of only three arrays long enough for an index of 40.
         */
        public static final int[] ATTRS_25 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772,
                2130968773, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782,
                2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968792, 2130968793, 2130968794,
                2130968796, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808,
                2130968981, 2130969069, 2130969085, 2130969089, 2130969433, 2130969470, 2130969473, 2130969500,
                2130969615, 2130969622};
        public static final int[] ATTRS_26 = {2130968771, 2130968788, 2130968789, 2130968790, 2130969469, 2130969507,
                2130969508};
        public static final int[] ATTRS_27 = {2130968812, 2130968813, 2130968869, 2130968993, 2130968994, 2130968995,
                2130968996, 2130968997, 2130968998, 2130968999, 2130969310, 2130969456, 2130969458, 2130969538,
                2130969641, 2130969642, 2130969656};
        public static final int[] ATTRS_28 = {2130969150, 2130969151};
        public static final int[] ATTRS_29 = {16843173, 16843551, 2130968636};
        public static final int[] ATTRS_30 = {16843015, 2130968734, 2130968745, 2130968746};
        public static final int[] ATTRS_31 = {2130969130, 2130969536};
        public static final int[] ATTRS_32 = {16842931, 2130969146, 2130969147, 2130969149, 2130969194, 2130969207,
                2130969208};
        public static final int[] ATTRS_33 = {2130968649, 2130968650, 2130968673, 2130968814, 2130968953, 2130969057,
                2130969517, 2130969625};
        public static final int[] ATTRS_34 = {2130968966, 2130969000, 2130969069, 2130969500, 2130969505};
        public static final int[] ATTRS_35 = {2130968690, 2130968691};
        public static final int[] ATTRS_36 = {16842766, 2130968668, 2130968669, 2130968701, 2130968966, 2130968981,
                2130969007, 2130969008, 2130969069, 2130969080, 2130969309, 2130969401, 2130969433, 2130969470,
                2130969473, 2130969500, 2130969709};
        public static final int[] ATTRS_37 = {2130968690};
        public static final int[] ATTRS_38 = {2130969121, 2130969240};
        public static final int[] ATTRS_39 = {2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046};
        public static final int[] ATTRS_40 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969038,
                2130969047, 2130969048, 2130969049, 2130969683};
        public static final int[] ATTRS_41 = {16843017, 16843264, 2130969051};
        public static final int[] ATTRS_42 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] ATTRS_43 = {16843173, 16844052};
        /**
         * The same three values form the last three entries of ATTRS_20, at positions 8, 9 and 10
         * there. Index 0 here therefore holds the same id as index 8 in ATTRS_20.
         */
        public static final int[] ATTRS_44 = {2130969362, 2130969365, 2130969367};
        public static final int[] ATTRS_45 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968931,
                2130968936, 2130969316, 2130969499};
        public static final int[] ATTRS_46 = {16842931, 16842996, 16842997, 16843137};
        public static final int[] ATTRS_47 = {16843436, 16843437};
        public static final int[] ATTRS_48 = {2130968661, 2130968662, 2130968663, 2130968664};
        public static final int[] ATTRS_49 = {2130969284, 2130969285, 2130969286, 2130969287, 2130969288};
        public static final int[] ATTRS_50 = {16843296};
        public static final int[] ATTRS_51 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668,
                2130968669, 2130968878, 2130968966, 2130969084, 2130969086, 2130969087, 2130969088, 2130969090,
                2130969091, 2130969433, 2130969470, 2130969473, 2130969541, 2130969542};
        public static final int[] ATTRS_52 = {2130968770, 2130969469, 2130969508};
        public static final int[] ATTRS_53 = {16843277, 2130968910, 2130968911, 2130968912, 2130968913, 2130969410,
                2130969741, 2130969742, 2130969743};
        public static final int[] ATTRS_54 = {16843191, 16843192, 16843193, 16843194, 2130969105, 2130969114,
                2130969115, 2130969122, 2130969123, 2130969127};
        public static final int[] ATTRS_55 = {16843237, 2130968762, 2130968772, 2130968774, 2130969433, 2130969470,
                2130969473, 2130969533, 2130969541, 2130969542};
        public static final int[] ATTRS_56 = {2130968745, 2130969710};
        /**
         * Holds the same single value as ATTRS_81, and that value is also the last entry of
         * ATTRS_56. One id can therefore belong to several arrays at different positions: index 0
         * here, index 1 in ATTRS_56.
         */
        public static final int[] ATTRS_57 = {2130969710};
        /**
         * These two values also appear in ATTRS_36, ATTRS_51, ATTRS_55 and ATTRS_86, among others,
         * each time at a different offset.
         */
        public static final int[] ATTRS_58 = {2130969470, 2130969473};
        public static final int[] ATTRS_59 = {16844159, 2130969239};
        public static final int[] ATTRS_60 = {16842804, 16844159, 2130969239};
        public static final int[] ATTRS_61 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] ATTRS_62 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968598, 2130968616, 2130968618,
                2130968637, 2130968857, 2130969090, 2130969091, 2130969351, 2130969495, 2130969663};
        public static final int[] ATTRS_63 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                2130969400, 2130969543};
        public static final int[] ATTRS_64 = {16842964, 16842973, 16843039, 2130968966, 2130969062, 2130969104,
                2130969106, 2130969108, 2130969109, 2130969110, 2130969111, 2130969114, 2130969115, 2130969116,
                2130969117, 2130969118, 2130969119, 2130969120, 2130969124, 2130969127, 2130969317};
        public static final int[] ATTRS_65 = {16843126, 16843465, 2130969359};
        public static final int[] ATTRS_66 = {2130969530};
        public static final int[] ATTRS_67 = {2130969361, 2130969369};
        public static final int[] ATTRS_68 = {16842948, 16842987, 16842993, 2130969009, 2130969010, 2130969011,
                2130969012, 2130969013, 2130969144, 2130969421, 2130969516, 2130969522};
        public static final int[] ATTRS_69 = {2130969101};
        public static final int[] ATTRS_70 = {2130968697};
        public static final int[] ATTRS_71 = {16842970, 16843039, 16843296, 16843364, 2130968802, 2130968849,
                2130968915, 2130969059, 2130969092, 2130969141, 2130969407, 2130969408, 2130969460, 2130969461,
                2130969546, 2130969554, 2130969721};
        public static final int[] ATTRS_72 = {2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968879,
                2130968880, 2130968881, 2130968882, 2130968883};
        /**
         * The pair 2130969541 and 2130969542 also forms the last two entries of both ATTRS_51 and
         * ATTRS_55.
         */
        public static final int[] ATTRS_73 = {2130969541, 2130969542};
        public static final int[] ATTRS_74 = {16842788, 16843078, 16843486, 16843487, 2130969060, 2130969061,
                2130969132, 2130969133, 2130969626, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634,
                2130969670, 2130969671, 2130969672, 2130969673};
        /**
         * Offsets 0, 1 and 2 here hold the values of AttrResIds.ID_7F0403A9, ID_7F0403AA and
         * ID_7F0403AB.
         */
        public static final int[] ATTRS_75 = {2130969513, 2130969514, 2130969515};
        public static final int[] ATTRS_76 = {16843039, 2130968617, 2130968643, 2130968665, 2130968668, 2130968669,
                2130968966, 2130969305};
        public static final int[] ATTRS_77 = {16842930, 16843126, 16843131, 16843362, 2130969394};
        public static final int[] ATTRS_78 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] ATTRS_79 = {16843161};
        public static final int[] ATTRS_80 = {16843044, 16843045, 16843074, 2130969502, 2130969520, 2130969555,
                2130969556, 2130969558, 2130969629, 2130969630, 2130969631, 2130969669, 2130969674, 2130969675};
        public static final int[] ATTRS_81 = {2130969710};
        public static final int[] ATTRS_82 = {16842754, 16842994, 16843087};
        public static final int[] ATTRS_83 = {2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564,
                2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572,
                2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580,
                2130969582, 2130969583, 2130969584};
        public static final int[] ATTRS_84 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
                16843106, 16843107, 16843108, 16843692, 16844165, 2130969039, 2130969048, 2130969589, 2130969620};
        public static final int[] ATTRS_85 = {2130969617};
        /**
         * Sixty-two entries at positions 0 to 61: three below the 7F04 block followed by
         * fifty-nine inside it. Index 61, the largest INDEX_n value, reaches its last entry,
         * 2130969553.
         */
        public static final int[] ATTRS_86 = {16842766, 16842906, 16843088, 2130968712, 2130968713, 2130968714,
                2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722,
                2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968973, 2130968974,
                2130968975, 2130968976, 2130968977, 2130968978, 2130968984, 2130968985, 2130968986, 2130968987,
                2130968988, 2130968989, 2130968990, 2130969064, 2130969065, 2130969066, 2130969067, 2130969072,
                2130969073, 2130969075, 2130969076, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
                2130969388, 2130969389, 2130969390, 2130969397, 2130969398, 2130969399, 2130969470, 2130969473,
                2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969551, 2130969552, 2130969553};
        public static final int[] ATTRS_87 = {16842804, 2130968979, 2130968980};
        public static final int[] ATTRS_88 = {16842927, 16843072, 2130968735, 2130968810, 2130968811, 2130968858,
                2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130969258, 2130969259, 2130969306,
                2130969317, 2130969343, 2130969344, 2130969394, 2130969547, 2130969548, 2130969549, 2130969641,
                2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969651, 2130969652};
        /**
         * Six entries below the 7F04 block and one inside it, 2130968668, placed last because the
         * values ascend.
         */
        public static final int[] ATTRS_89 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668};
        public static final int[] ATTRS_90 = {16842752, 16842970, 2130969363, 2130969368, 2130969623};
        public static final int[] ATTRS_91 = {16842964, 2130968668, 2130968669};
        public static final int[] ATTRS_92 = {16842948};
        /**
         * As with every array here, final fixes only the reference. Its three elements can still
         * be assigned through ATTRS_93[i], and such a write changes what every reader of this
         * shared array sees, so code using it must only read from it.
         */
        public static final int[] ATTRS_93 = {16842960, 16842994, 16842995};
    }
}
