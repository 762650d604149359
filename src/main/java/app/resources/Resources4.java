/*
 * Holds fixed integer identifiers grouped by kind in static nested classes, plus a Styleables
 * group of integer arrays and index constants. Nothing here runs at startup except the array
 * initializers; every other member is a compile-time constant. The plain groups (Attrs, Booleans,
 * Colors, Dimens, Drawables, Ids, Layouts, Strings, Styles) each map a name to a single int. The
 * values in Attrs reappear inside the Styleables arrays, and the index constants give positions
 * within those arrays. No methods or mutable fields exist, so there is no call order to follow.
 */
package app.resources;

/**
 * Declared final and made up only of nested static classes, so it is never meant to be subclassed
 * and has no per-instance state. Every static final int below is initialized with a literal, which
 * makes it a constant variable under the Java language rules: compilers copy its value into each
 * class that reads it. Changing a number here therefore has no effect on already-compiled callers
 * until they are recompiled too. The int[] fields are not constants in that sense and are built
 * when Styleables is first initialized.
 */
public final class Resources4 {
    /**
     * Forty-two constants with no two sharing a value, listed out of numeric order. Each value
     * also appears as an element of Styleables.styleable15, so that array can be searched for any
     * of them. Reordering these declarations changes nothing, but editing a value without editing
     * the matching array entry would break that correspondence.
     */
    public static final class Attrs {
        /**
         * Worked example: 2130968593 is the eleventh element of styleable15, at position 10, after
         * two smaller values and the run 2130968585 through 2130968592. By the same count attr16
         * (2130968587) sits at position 4 and attr42 (2130968652) at position 37.
         */
        public static final int attr1 = 2130968593;
        public static final int attr2 = 2130968768;
        public static final int attr3 = 2130968595;
        public static final int attr4 = 2130968820;
        public static final int attr5 = 2130968597;
        public static final int attr6 = 2130968828;
        public static final int attr7 = 2130968819;
        public static final int attr8 = 2130968818;
        public static final int attr9 = 2130968817;
        public static final int attr10 = 2130968959;
        public static final int attr11 = 2130968588;
        public static final int attr12 = 2130968928;
        public static final int attr13 = 2130968836;
        public static final int attr14 = 2130968631;
        /**
         * This value and attr21/attr22 below fall in the upper part of styleable15; attr15's
         * 2130969096 is at position 70 there, straight after 2130969077.
         */
        public static final int attr15 = 2130969096;
        public static final int attr16 = 2130968587;
        public static final int attr17 = 2130968964;
        public static final int attr18 = 2130969248;
        public static final int attr19 = 2130968614;
        public static final int attr20 = 2130969249;
        public static final int attr21 = 2130969411;
        public static final int attr22 = 2130969409;
        public static final int attr23 = 2130968590;
        public static final int attr24 = 2130969371;
        public static final int attr25 = 2130969519;
        public static final int attr26 = 2130968591;
        public static final int attr27 = 2130969557;
        public static final int attr28 = 2130969614;
        public static final int attr29 = 2130968615;
        public static final int attr30 = 2130969462;
        public static final int attr31 = 2130968630;
        public static final int attr32 = 2130969463;
        public static final int attr33 = 2130968592;
        public static final int attr34 = 2130969658;
        public static final int attr35 = 2130969657;
        public static final int attr36 = 2130968612;
        public static final int attr37 = 2130968632;
        public static final int attr38 = 2130968743;
        public static final int attr39 = 2130968594;
        public static final int attr40 = 2130968815;
        public static final int attr41 = 2130968608;
        public static final int attr42 = 2130968652;
    }

    /**
     * A group with a single constant; nothing else in this document reads or repeats its value.
     */
    public static final class Booleans {
        public static final int bool1 = 2131034113;
    }

    /**
     * Eight constants whose values are all distinct but not declared in ascending order, so
     * declaration order carries no meaning. For example, color4 is smaller than color1 even though
     * it is declared later.
     */
    public static final class Colors {
        public static final int color1 = 2131099672;
        public static final int color2 = 2131099671;
        public static final int color3 = 2131099668;
        public static final int color4 = 2131099654;
        public static final int color5 = 2131099669;
        public static final int color6 = 2131099667;
        public static final int color7 = 2131099653;
        public static final int color8 = 2131099670;
    }

    /**
     * Twelve distinct constants. Declaration order does not follow the numbers: dimen2 is smaller
     * than dimen1, and dimen7 is the smallest of all.
     */
    public static final class Dimens {
        public static final int dimen1 = 2131165830;
        public static final int dimen2 = 2131165229;
        public static final int dimen3 = 2131165831;
        public static final int dimen4 = 2131165197;
        public static final int dimen5 = 2131165228;
        public static final int dimen6 = 2131165209;
        public static final int dimen7 = 2131165196;
        public static final int dimen8 = 2131165834;
        public static final int dimen9 = 2131165210;
        public static final int dimen10 = 2131165833;
        public static final int dimen11 = 2131165241;
        public static final int dimen12 = 2131165242;
    }

    /**
     * Forty-five distinct constants in no numeric order. None of these values appears in any
     * Styleables array, so changing one affects only code that reads the constant directly.
     */
    public static final class Drawables {
        public static final int drawable1 = 2131230817;
        public static final int drawable2 = 2131230850;
        public static final int drawable3 = 2131230816;
        public static final int drawable4 = 2131230863;
        public static final int drawable5 = 2131230822;
        public static final int drawable6 = 2131230864;
        public static final int drawable7 = 2131230862;
        public static final int drawable8 = 2131230865;
        public static final int drawable9 = 2131230861;
        public static final int drawable10 = 2131230871;
        public static final int drawable11 = 2131230811;
        public static final int drawable12 = 2131230874;
        public static final int drawable13 = 2131230875;
        public static final int drawable14 = 2131230827;
        public static final int drawable15 = 2131230872;
        public static final int drawable16 = 2131230807;
        public static final int drawable17 = 2131230873;
        public static final int drawable18 = 2131230877;
        public static final int drawable19 = 2131230831;
        public static final int drawable20 = 2131230876;
        public static final int drawable21 = 2131230878;
        public static final int drawable22 = 2131230880;
        public static final int drawable23 = 2131230810;
        public static final int drawable24 = 2131230881;
        public static final int drawable25 = 2131230886;
        public static final int drawable26 = 2131230814;
        public static final int drawable27 = 2131230884;
        public static final int drawable28 = 2131230885;
        public static final int drawable29 = 2131230824;
        public static final int drawable30 = 2131230883;
        public static final int drawable31 = 2131230833;
        public static final int drawable32 = 2131230882;
        public static final int drawable33 = 2131230890;
        public static final int drawable34 = 2131230809;
        public static final int drawable35 = 2131230887;
        public static final int drawable36 = 2131230889;
        public static final int drawable37 = 2131230888;
        public static final int drawable38 = 2131230826;
        public static final int drawable39 = 2131230834;
        public static final int drawable40 = 2131230837;
        public static final int drawable41 = 2131230891;
        public static final int drawable42 = 2131230815;
        public static final int drawable43 = 2131230836;
        public static final int drawable44 = 2131230823;
        public static final int drawable45 = 2131230838;
    }

    /**
     * Forty-eight constants, each with a distinct value. They are spread over a wide numeric range
     * and declared in no particular order. Because each one is inlined where it is used, two
     * places comparing against the same name stay consistent only while both are compiled against
     * the same value.
     */
    public static final class Ids {
        public static final int id1 = 2131361880;
        public static final int id2 = 2131362765;
        public static final int id3 = 2131361896;
        public static final int id4 = 2131363972;
        public static final int id5 = 2131361869;
        public static final int id6 = 2131363249;
        public static final int id7 = 2131363369;
        public static final int id8 = 2131363735;
        public static final int id9 = 2131363384;
        public static final int id10 = 2131364587;
        public static final int id11 = 2131361860;
        public static final int id12 = 2131364603;
        public static final int id13 = 2131364222;
        public static final int id14 = 2131362718;
        public static final int id15 = 2131364585;
        public static final int id16 = 2131361859;
        public static final int id17 = 2131364586;
        public static final int id18 = 2131364609;
        public static final int id19 = 2131361931;
        public static final int id20 = 2131364607;
        public static final int id21 = 2131364604;
        public static final int id22 = 2131364608;
        public static final int id23 = 2131361865;
        public static final int id24 = 2131364610;
        public static final int id25 = 2131364742;
        public static final int id26 = 2131361861;
        public static final int id27 = 2131364792;
        public static final int id28 = 2131364614;
        public static final int id29 = 2131362720;
        public static final int id30 = 2131364808;
        public static final int id31 = 2131362223;
        public static final int id32 = 2131364611;
        public static final int id33 = 2131364950;
        public static final int id34 = 2131361864;
        public static final int id35 = 2131364874;
        public static final int id36 = 2131365139;
        public static final int id37 = 2131364870;
        public static final int id38 = 2131362764;
        public static final int id39 = 2131362789;
        public static final int id40 = 2131363078;
        public static final int id41 = 2131364949;
        public static final int id42 = 2131361879;
        public static final int id43 = 2131362944;
        public static final int id44 = 2131361877;
        public static final int id45 = 2131365140;
        public static final int id46 = 2131362793;
        public static final int id47 = 2131365156;
        public static final int id48 = 2131365185;
    }

    /**
     * Twenty-two distinct constants. Most of them lie close together numerically, but layout5 is
     * far above the rest.
     */
    public static final class Layouts {
        public static final int layout1 = 2131558407;
        public static final int layout2 = 2131558425;
        public static final int layout3 = 2131558412;
        public static final int layout4 = 2131558413;
        public static final int layout5 = 2131559265;
        public static final int layout6 = 2131558427;
        public static final int layout7 = 2131558405;
        public static final int layout8 = 2131558415;
        public static final int layout9 = 2131558403;
        public static final int layout10 = 2131558419;
        public static final int layout11 = 2131558400;
        public static final int layout12 = 2131558406;
        public static final int layout13 = 2131558416;
        public static final int layout14 = 2131558417;
        public static final int layout15 = 2131558402;
        public static final int layout16 = 2131558418;
        public static final int layout17 = 2131558424;
        public static final int layout18 = 2131558423;
        public static final int layout19 = 2131558414;
        public static final int layout20 = 2131558422;
        public static final int layout21 = 2131558411;
        public static final int layout22 = 2131558421;
    }

    /**
     * Fourteen distinct constants packed into a narrow numeric band. Declaration order does not
     * match value order: string11 is the smallest and string5 the largest.
     */
    public static final class Strings {
        public static final int string1 = 2131886094;
        public static final int string2 = 2131886092;
        public static final int string3 = 2131886095;
        public static final int string4 = 2131886089;
        public static final int string5 = 2131886102;
        public static final int string6 = 2131886085;
        public static final int string7 = 2131886098;
        public static final int string8 = 2131886086;
        public static final int string9 = 2131886090;
        public static final int string10 = 2131886096;
        public static final int string11 = 2131886082;
        public static final int string12 = 2131886097;
        public static final int string13 = 2131886093;
        public static final int string14 = 2131886091;
    }

    /**
     * Combines two kinds of members: int position constants and int[] arrays. A position is
     * meaningful only against an array long enough to hold it. The constants record no link to any
     * particular array, and many share a value, so the right pairing has to come from the code
     * that reads them. Every array below keeps its elements in ascending numeric order.
     */
    public static final class Styleables {
        // Attribute positions within the styleable arrays below
        public static final int index1 = 8;
        /**
         * index2 and index9 are both 1, and repeated values like this run through the whole list.
         * The numbers alone therefore cannot tell which array a constant belongs to. The largest
         * value present is 124 (index130), and all values are zero or above.
         */
        public static final int index2 = 1;
        public static final int index3 = 5;
        public static final int index4 = 13;
        public static final int index5 = 7;
        public static final int index6 = 6;
        public static final int index7 = 4;
        public static final int index8 = 2;
        public static final int index9 = 1;
        /**
         * A value of 27 is valid only in arrays with at least 28 entries. That holds only for
         * styleable1 (29 entries), styleable15 (125) and styleable39 (30).
         */
        public static final int index10 = 27;
        public static final int index11 = 6;
        public static final int index12 = 10;
        public static final int index13 = 9;
        public static final int index14 = 12;
        public static final int index15 = 13;
        public static final int index16 = 5;
        public static final int index17 = 0;
        public static final int index18 = 4;
        public static final int index19 = 12;
        public static final int index20 = 10;
        public static final int index21 = 11;
        public static final int index22 = 16;
        public static final int index23 = 3;
        public static final int index24 = 6;
        public static final int index25 = 7;
        public static final int index26 = 17;
        public static final int index27 = 15;
        public static final int index28 = 5;
        public static final int index29 = 18;
        public static final int index30 = 0;
        public static final int index31 = 14;
        public static final int index32 = 19;
        public static final int index33 = 10;
        public static final int index34 = 21;
        public static final int index35 = 20;
        public static final int index36 = 22;
        public static final int index37 = 1;
        public static final int index38 = 9;
        public static final int index39 = 5;
        public static final int index40 = 4;
        public static final int index41 = 7;
        public static final int index42 = 8;
        public static final int index43 = 8;
        public static final int index44 = 11;
        public static final int index45 = 12;
        public static final int index46 = 14;
        public static final int index47 = 0;
        public static final int index48 = 2;
        public static final int index49 = 0;
        public static final int index50 = 5;
        public static final int index51 = 0;
        public static final int index52 = 14;
        public static final int index53 = 3;
        public static final int index54 = 0;
        public static final int index55 = 2;
        public static final int index56 = 1;
        public static final int index57 = 1;
        public static final int index58 = 6;
        public static final int index59 = 3;
        public static final int index60 = 7;
        public static final int index61 = 3;
        public static final int index62 = 17;
        public static final int index63 = 13;
        public static final int index64 = 18;
        public static final int index65 = 4;
        public static final int index66 = 5;
        public static final int index67 = 8;
        public static final int index68 = 11;
        public static final int index69 = 2;
        public static final int index70 = 1;
        public static final int index71 = 12;
        public static final int index72 = 17;
        public static final int index73 = 10;
        public static final int index74 = 9;
        public static final int index75 = 16;
        public static final int index76 = 14;
        public static final int index77 = 13;
        public static final int index78 = 15;
        public static final int index79 = 0;
        public static final int index80 = 0;
        public static final int index81 = 1;
        public static final int index82 = 2;
        public static final int index83 = 4;
        public static final int index84 = 3;
        public static final int index85 = 1;
        public static final int index86 = 0;
        public static final int index87 = 4;
        /**
         * A position of 115 fits only styleable15, the one array with more than 30 entries. In
         * that array position 115 holds 2130969728. Counting from the end of the array gives the
         * same result: positions 111 to 118 are the eight values 2130969658 through 2130969731 on
         * the second-to-last line of the array.
         */
        public static final int index88 = 115;
        public static final int index89 = 0;
        public static final int index90 = 1;
        public static final int index91 = 2;
        public static final int index92 = 2;
        public static final int index93 = 4;
        public static final int index94 = 6;
        public static final int index95 = 2;
        public static final int index96 = 3;
        public static final int index97 = 1;
        public static final int index98 = 3;
        public static final int index99 = 15;
        public static final int index100 = 5;
        public static final int index101 = 7;
        public static final int index102 = 8;
        public static final int index103 = 10;
        public static final int index104 = 1;
        public static final int index105 = 11;
        public static final int index106 = 9;
        /**
         * Position 114 also reaches only styleable15. It holds 2130969716, the entry just before
         * the one index88 points at.
         */
        public static final int index107 = 114;
        public static final int index108 = 13;
        public static final int index109 = 12;
        public static final int index110 = 1;
        public static final int index111 = 20;
        /**
         * Position 84 again fits only styleable15. Counting eight entries per line from position
         * 23 onward puts 84 on the line that starts at 79, where it holds 2130969370.
         */
        public static final int index112 = 84;
        public static final int index113 = 0;
        public static final int index114 = 0;
        public static final int index115 = 5;
        public static final int index116 = 120;
        public static final int index117 = 10;
        public static final int index118 = 118;
        public static final int index119 = 4;
        public static final int index120 = 3;
        public static final int index121 = 5;
        public static final int index122 = 119;
        public static final int index123 = 2;
        public static final int index124 = 116;
        public static final int index125 = 12;
        public static final int index126 = 15;
        public static final int index127 = 117;
        public static final int index128 = 11;
        public static final int index129 = 13;
        /**
         * Position 124 is the last valid slot of styleable15, whose 125 entries run from 0 to 124.
         * Reading any array here directly at a position one higher would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static final int index130 = 124;
        public static final int index131 = 14;
        public static final int index132 = 0;
        public static final int index133 = 2;
        public static final int index134 = 6;
        public static final int index135 = 7;
        public static final int index136 = 123;
        public static final int index137 = 121;
        public static final int index138 = 122;
        public static final int index139 = 0;
        /**
         * A position of 22 would exceed styleable1's 29-entry range only if the array shrank. It
         * also fits styleable14 (21 entries) only if that array grew, because that array's
         * positions stop at 20.
         */
        public static final int index140 = 22;
        public static final int index141 = 28;
        public static final int index142 = 0;
        public static final int index143 = 0;
        public static final int index144 = 3;
        public static final int index145 = 1;
        public static final int index146 = 4;
        public static final int index147 = 5;
        public static final int index148 = 8;
        public static final int index149 = 9;
        public static final int index150 = 26;
        public static final int index151 = 2;
        public static final int index152 = 6;
        public static final int index153 = 9;
        public static final int index154 = 7;
        public static final int index155 = 10;
        public static final int index156 = 12;
        public static final int index157 = 11;
        public static final int index158 = 3;
        public static final int index159 = 14;
        public static final int index160 = 0;
        public static final int index161 = 13;
        public static final int index162 = 18;
        public static final int index163 = 1;
        public static final int index164 = 2;
        public static final int index165 = 7;
        public static final int index166 = 3;
        public static final int index167 = 6;
        public static final int index168 = 5;
        public static final int index169 = 19;
        public static final int index170 = 15;
        public static final int index171 = 17;
        public static final int index172 = 16;
        public static final int index173 = 2;
        public static final int index174 = 22;
        public static final int index175 = 24;
        public static final int index176 = 23;
        public static final int index177 = 25;
        public static final int index178 = 20;
        public static final int index179 = 21;
        public static final int index180 = 26;
        public static final int index181 = 27;
        public static final int index182 = 25;
        /**
         * Position 29 fits styleable15 and styleable39, but not styleable1, whose last position is
         * 28. Inserting an element near the front of any array would shift this and every later
         * position by one.
         */
        public static final int index183 = 29;
        public static final int index184 = 28;
        public static final int index185 = 0;
        public static final int index186 = 0;
        public static final int index187 = 4;
        public static final int index188 = 0;
        public static final int index189 = 3;
        public static final int index190 = 1;
        public static final int index191 = 2;
        public static final int index192 = 4;
        public static final int index193 = 1;
        public static final int index194 = 1;
        public static final int index195 = 2;
        public static final int index196 = 3;
        public static final int index197 = 8;
        public static final int index198 = 0;
        public static final int index199 = 7;
        public static final int index200 = 2;
        public static final int index201 = 0;
        public static final int index202 = 1;
        public static final int index203 = 1;
        public static final int index204 = 0;
        public static final int index205 = 4;
        public static final int index206 = 0;
        public static final int index207 = 2;
        public static final int index208 = 3;
        public static final int index209 = 5;
        public static final int index210 = 0;
        public static final int index211 = 3;
        public static final int index212 = 2;
        public static final int index213 = 1;
        public static final int index214 = 1;
        public static final int index215 = 2;
        public static final int index216 = 4;
        public static final int index217 = 0;
        public static final int index218 = 3;
        public static final int index219 = 3;

        /**
         * Twenty-nine entries, so valid positions are 0 to 28. Many of its values recur elsewhere:
         * five of styleable5's six, the run 2130968858 to 2130968863 in styleable39, and
         * 2130969394 in styleable34 and styleable39.
         */
        public static final int[] styleable1 = {
            2130968659, 2130968666, 2130968667, 2130968858, 2130968859, 2130968860, 2130968861,
            2130968862, 2130968863, 2130968903, 2130968930, 2130968931, 2130968966, 2130969063, 2130969070,
            2130969077, 2130969078, 2130969084, 2130969098, 2130969112, 2130969258, 2130969345, 2130969394,
            2130969403, 2130969404, 2130969547, 2130969550, 2130969641, 2130969654
        };

        /**
         * A one-element array, so only position 0 is valid. Its single value is also the first
         * element of styleable25.
         */
        public static final int[] styleable2 = {16842931};

        /**
         * One element; position 0 is the only index that reads it without an exception.
         */
        public static final int[] styleable3 = {16843071};

        /**
         * Empty, so every position constant, including 0, is out of range for it. Only code that
         * checks the length or iterates over it can use it without an exception.
         */
        public static final int[] styleable4 = {};

        /**
         * Six entries. Five of them (all but 2130968809) also appear in styleable1, and they keep
         * the same relative order there.
         */
        public static final int[] styleable5 = {
            2130968659, 2130968666, 2130968809, 2130969063, 2130969550, 2130969654
        };

        /**
         * Two entries; positions 0 and 1 are valid.
         */
        public static final int[] styleable6 = {2130968991, 2130969099};

        /**
         * Eight entries. The one value below the 2130968585 range comes first, as the ascending
         * order used throughout requires.
         */
        public static final int[] styleable7 = {
            16842994, 2130968736, 2130968741, 2130969246, 2130969247, 2130969342, 2130969503,
            2130969506
        };

        /**
         * Same six values in the same order as styleable35. The two are still separate array
         * objects, so == between them is false while java.util.Arrays.equals returns true.
         */
        public static final int[] styleable8 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };

        /**
         * Two entries. The second, 16843161, is shared with styleable10 and styleable36.
         */
        public static final int[] styleable9 = {16842960, 16843161};

        /**
         * Four entries, starting with the 16843161 that styleable9 and styleable36 also hold.
         */
        public static final int[] styleable10 = {16843161, 16843849, 16843850, 16843851};

        /**
         * Four entries: one small value followed by three large ones in ascending order.
         */
        public static final int[] styleable11 = {16843033, 2130969521, 2130969639, 2130969640};

        /**
         * Four entries. The first value, 16843074, is also in styleable37.
         */
        public static final int[] styleable12 = {16843074, 2130969635, 2130969637, 2130969638};

        /**
         * Seven entries, all in the smaller numeric range. The first one, 16842804, also begins
         * styleable14.
         */
        public static final int[] styleable13 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

        /**
         * Twenty-one entries, positions 0 to 20. Its last four values (2130969039, 2130969048,
         * 2130969589, 2130969620) are also the last four of styleable38. 2130969048 appears in
         * styleable21 as well.
         */
        public static final int[] styleable14 = {
            16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968949,
            2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956, 2130968957, 2130969014,
            2130969039, 2130969048, 2130969136, 2130969239, 2130969589, 2130969620
        };

        /**
         * The largest array, with 125 entries and positions 0 to 124. Every Attrs value is among
         * its elements. It is also the only valid target for the many index constants above 29.
         * With two small values first and then eight entries per written line, position p for p at
         * least 23 sits on the line that starts at 23 + 8 × ((p − 23) / 8), using integer
         * division. For example, p = 37 lands on the line starting at 31.
         */
        public static final int[] styleable15 = {
            16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614,
            2130968615, 2130968619, 2130968629, 2130968630, 2130968631, 2130968632, 2130968652, 2130968705,
            2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968743, 2130968744, 2130968768,
            2130968776, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821,
            2130968828, 2130968829, 2130968836, 2130968871, 2130968926, 2130968927, 2130968928, 2130968935,
            2130968937, 2130968959, 2130968960, 2130968962, 2130968963, 2130968964, 2130969077, 2130969096,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969370, 2130969371, 2130969372,
            2130969393, 2130969395, 2130969409, 2130969411, 2130969412, 2130969413, 2130969462, 2130969463,
            2130969464, 2130969465, 2130969518, 2130969519, 2130969557, 2130969600, 2130969602, 2130969603,
            2130969604, 2130969606, 2130969607, 2130969608, 2130969609, 2130969613, 2130969614, 2130969657,
            2130969658, 2130969660, 2130969661, 2130969716, 2130969728, 2130969729, 2130969730, 2130969731,
            2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737
        };

        /**
         * One element, so only position 0 is valid.
         */
        public static final int[] styleable16 = {2130968635};

        /**
         * Three entries. 16843173 is also the first element of styleable23.
         */
        public static final int[] styleable17 = {16843173, 16843551, 2130968636};

        /**
         * Four entries: one small value, then three large ones.
         */
        public static final int[] styleable18 = {16843015, 2130968734, 2130968745, 2130968746};

        /**
         * Eight entries, positions 0 to 7, all in the larger numeric range.
         */
        public static final int[] styleable19 = {
            2130968649, 2130968650, 2130968673, 2130968814, 2130968953, 2130969057, 2130969517,
            2130969625
        };

        /**
         * Six consecutive values, 2130969041 through 2130969046, so each element is the previous
         * one plus 1.
         */
        public static final int[] styleable20 = {
            2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046
        };

        /**
         * Ten entries: five small values followed by five large ones. 2130969048 is shared with
         * styleable14 and styleable38.
         */
        public static final int[] styleable21 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969038, 2130969047, 2130969048,
            2130969049, 2130969683
        };

        /**
         * Twelve entries, all in the smaller range, so none of them matches an Attrs value.
         */
        public static final int[] styleable22 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
        };

        /**
         * Two entries; it shares 16843173 with styleable17.
         */
        public static final int[] styleable23 = {16843173, 16844052};

        /**
         * Nine entries. 2130968931 also appears in styleable1.
         */
        public static final int[] styleable24 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968931, 2130968936, 2130969316,
            2130969499
        };

        /**
         * Four entries. The first one equals styleable2's only element.
         */
        public static final int[] styleable25 = {16842931, 16842996, 16842997, 16843137};

        /**
         * Two entries; positions 0 and 1 are valid.
         */
        public static final int[] styleable26 = {16843436, 16843437};

        /**
         * Six entries. All but 16843232 also appear in styleable28, in the same relative order.
         */
        public static final int[] styleable27 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };

        /**
         * Twenty-three entries, positions 0 to 22: thirteen small values followed by ten large
         * ones.
         */
        public static final int[] styleable28 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968598, 2130968616, 2130968618, 2130968637, 2130968857,
            2130969090, 2130969091, 2130969351, 2130969495, 2130969663
        };

        /**
         * Nine entries. Its first value, 16842926, is also position 1 of styleable15.
         */
        public static final int[] styleable29 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969400,
            2130969543
        };

        /**
         * Three entries. 16843126 is shared with styleable34.
         */
        public static final int[] styleable30 = {16843126, 16843465, 2130969359};

        /**
         * One element; only position 0 is valid.
         */
        public static final int[] styleable31 = {2130969530};

        /**
         * Two entries, both in the larger range.
         */
        public static final int[] styleable32 = {2130969361, 2130969369};

        /**
         * Seventeen entries, positions 0 to 16. Four small values come before thirteen large ones.
         */
        public static final int[] styleable33 = {
            16842970, 16843039, 16843296, 16843364, 2130968802, 2130968849, 2130968915, 2130969059,
            2130969092, 2130969141, 2130969407, 2130969408, 2130969460, 2130969461, 2130969546, 2130969554,
            2130969721
        };

        /**
         * Five entries. Its last, 2130969394, also appears in styleable1 and styleable39.
         */
        public static final int[] styleable34 = {
            16842930, 16843126, 16843131, 16843362, 2130969394
        };

        /**
         * Identical contents to styleable8. Changing one array leaves the other as it was, so both
         * must be edited if they are to stay equal.
         */
        public static final int[] styleable35 = {
            16843036, 16843156, 16843157, 16843158,
            16843532, 16843533
        };

        /**
         * One element, 16843161, which is also held by styleable9 and styleable10.
         */
        public static final int[] styleable36 = {16843161};

        /**
         * Fourteen entries, positions 0 to 13.
         */
        public static final int[] styleable37 = {
            16843044, 16843045, 16843074, 2130969502, 2130969520, 2130969555, 2130969556, 2130969558,
            2130969629, 2130969630, 2130969631, 2130969669, 2130969674, 2130969675
        };

        /**
         * Sixteen entries: twelve small values, then four large ones that match the tail of
         * styleable14.
         */
        public static final int[] styleable38 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969039, 2130969048, 2130969589, 2130969620
        };

        /**
         * Thirty entries, positions 0 to 29, which makes it the second-longest array after
         * styleable15. Index constants equal to 29 fit it but not styleable1.
         */
        public static final int[] styleable39 = {
            16842927, 16843072, 2130968735, 2130968810, 2130968811, 2130968858, 2130968859,
            2130968860, 2130968861, 2130968862, 2130968863, 2130969258, 2130969259, 2130969306, 2130969317,
            2130969343, 2130969344, 2130969394, 2130969547, 2130969548, 2130969549, 2130969641, 2130969643,
            2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969651, 2130969652
        };

        /**
         * Five entries. 16842970 is shared with styleable33.
         */
        public static final int[] styleable40 = {16842752, 16842970, 2130969363, 2130969368, 2130969623};

        /**
         * Three entries, with two adjacent large values after the single small one.
         */
        public static final int[] styleable41 = {16842964, 2130968668, 2130968669};

        /**
         * Three entries, all in the smaller range. 16842994 is also the first element of
         * styleable7.
         */
        public static final int[] styleable42 = {16842960, 16842994, 16842995};
    }

    /**
     * Four distinct constants. style2 is one less than style1, while style4 is well below both.
     */
    public static final class Styles {
        public static final int style1 = 2131952251;
        public static final int style2 = 2131952250;
        public static final int style3 = 2131952238;
        public static final int style4 = 2131951622;
    }
}
