/*
 * Collects integer resource identifiers into nested holder classes: seven named after resource
 * kinds (style, string, layout, id, drawable, dimen, color) and four that group login-screen IDs.
 * Other code reads each ID as a qualified static field, for example
 * ResourceIds2.string.profile_pin_dialog_title. Fields come in two forms: copies of a field of R,
 * which resolves to this package because it is not imported, and blank finals whose literal value
 * is set in the holder's static block. The blank finals are not compile-time constants, so callers
 * fetch them at run time, and the first such read runs that holder's static block. Each holder
 * initializes on its own, and there are no methods or mutable state.
 */
package app.resources;

/**
 * Resource identifiers, grouped by resource type.
 */
public final class ResourceIds2 {
    /**
     * Holds one blank-final ID. Because its value is given in the static block and not in the
     * declaration, it is not a constant variable. So it cannot be used as a switch case label, and
     * javac will not inline it into callers' class files. Each read goes through this class at run
     * time.
     */
    public static final class style {
        public static final int style_7f130026;

        static {
            // Java requires every blank static final to be definitely assigned exactly once in
            // static initialization. Deleting this line or assigning the field a second time stops
            // compilation rather than leaving a zero at run time.
            style_7f130026 = 2131951654;
        }
    }

    /**
     * Mixes both field forms. The seven named fields get their values from R.string in their
     * initializers. Java runs those initializers and the static block in textual order, so the
     * aliases are set before the literal assignments below run. Reading any field here first
     * triggers initialization of this holder only, not of its siblings.
     */
    public static final class string {
        /**
         * Copies R.string.global_password_forpassip. If that R field is itself a compile-time
         * constant, this one is too and callers may embed the value. Otherwise the value is read
         * from R when this holder initializes.
         */
        public static final int global_password_forpassip = R.string.global_password_forpassip;
        public static final int onboarding_changepasswordvalidation_text = R.string.onboarding_changepasswordvalidation_text;
        public static final int onboarding_create_pin_remaining_label = R.string.onboarding_create_pin_remaining_label;
        /**
         * The four profile_pin_dialog fields alias their R entries under identical names. Renaming
         * or removing one in R fails compilation here, not silently at run time.
         */
        public static final int profile_pin_dialog_message = R.string.profile_pin_dialog_message;
        public static final int profile_pin_dialog_primary_button = R.string.profile_pin_dialog_primary_button;
        public static final int profile_pin_dialog_secondary_button = R.string.profile_pin_dialog_secondary_button;
        public static final int profile_pin_dialog_title = R.string.profile_pin_dialog_title;
        /**
         * From here to the end of the field list, every entry is a blank final. Adding one without
         * a matching assignment in the static block fails compilation, and so does assigning one
         * twice.
         */
        public static final int string_7f120174;
        public static final int string_7f12005e;
        public static final int string_7f120181;
        public static final int string_7f120182;
        public static final int string_7f120101;
        public static final int string_7f120180;
        public static final int string_7f120095;
        public static final int string_7f120184;
        public static final int string_7f12018f;
        public static final int string_7f120107;
        public static final int string_7f12019d;
        public static final int string_7f1200a4;
        public static final int string_7f12019c;
        public static final int string_7f120199;
        public static final int string_7f120108;
        public static final int string_7f12019e;
        public static final int string_7f120115;
        public static final int string_7f12019a;
        public static final int string_7f12010d;
        public static final int string_7f1201a5;
        public static final int string_7f120109;
        public static final int string_7f1201ac;
        public static final int string_7f120118;
        public static final int string_7f1201a6;
        public static final int string_7f120056;
        public static final int string_7f1201ad;
        public static final int string_7f1201ae;
        public static final int string_7f1201c7;
        public static final int string_7f120119;
        public static final int string_7f12011a;
        public static final int string_7f1200bb;
        public static final int string_7f120117;
        public static final int string_7f12005d;
        public static final int string_7f1201b6;
        public static final int string_7f1201c5;
        public static final int string_7f1201d0;
        public static final int string_7f120116;
        public static final int string_7f12011f;
        public static final int string_7f1200fd;
        public static final int string_7f12011e;
        public static final int string_7f12011b;
        public static final int string_7f1201c6;
        public static final int string_7f120120;
        public static final int string_7f120057;
        public static final int string_7f120121;
        public static final int string_7f12012f;
        public static final int string_7f120524;
        public static final int string_7f120059;
        public static final int string_7f120129;
        public static final int string_7f12012d;
        public static final int string_7f1205a8;
        public static final int string_7f1200ae;
        public static final int string_7f120123;
        public static final int string_7f120523;
        public static final int string_7f1200a6;
        public static final int string_7f1201d7;
        public static final int string_7f1201d6;
        public static final int string_7f12012e;
        public static final int string_7f1205af;
        public static final int string_7f1205ad;
        public static final int string_7f12014d;
        public static final int string_7f120ee5;
        public static final int string_7f120ee4;
        public static final int string_7f120ee1;
        public static final int string_7f120eef;
        public static final int string_7f120ef1;
        public static final int string_7f120058;
        public static final int string_7f120152;
        public static final int string_7f120137;
        public static final int string_7f12013e;
        public static final int string_7f120ef2;
        public static final int string_7f120ee6;
        public static final int string_7f120ef0;
        public static final int string_7f120f79;
        public static final int string_7f1200b6;
        public static final int string_7f120102;
        public static final int string_7f120ef4;
        public static final int string_7f120f05;
        public static final int string_7f1200fe;
        public static final int string_7f120f08;
        public static final int string_7f120130;
        public static final int string_7f120f78;
        public static final int string_7f12009d;
        public static final int string_7f120100;
        public static final int string_7f120f7a;
        public static final int string_7f120f7b;
        public static final int string_7f120080;
        public static final int string_7f12015b;
        public static final int string_7f120157;
        public static final int string_7f1200ff;
        public static final int string_7f120159;
        public static final int string_7f120163;
        public static final int string_7f12015a;
        public static final int string_7f120167;
        public static final int string_7f120165;
        public static final int string_7f12016a;
        public static final int string_7f120166;
        public static final int string_7f120168;
        public static final int string_7f120170;
        public static final int string_7f120171;
        public static final int string_7f120175;
        public static final int string_7f120172;

        static {
            // The assignments follow the declaration order above, but nothing depends on that
            // order. Each statement stores a literal into a distinct field and none reads another
            // field, so they can be reordered or regrouped without changing any value.
            string_7f120174 = 2131886452;
            string_7f12005e = 2131886174;
            string_7f120181 = 2131886465;
            string_7f120182 = 2131886466;
            string_7f120101 = 2131886337;
            string_7f120180 = 2131886464;
            string_7f120095 = 2131886229;
            string_7f120184 = 2131886468;
            string_7f12018f = 2131886479;
            string_7f120107 = 2131886343;
            string_7f12019d = 2131886493;
            string_7f1200a4 = 2131886244;
            string_7f12019c = 2131886492;
            string_7f120199 = 2131886489;
            string_7f120108 = 2131886344;
            string_7f12019e = 2131886494;
            string_7f120115 = 2131886357;
            string_7f12019a = 2131886490;
            string_7f12010d = 2131886349;
            string_7f1201a5 = 2131886501;
            string_7f120109 = 2131886345;
            string_7f1201ac = 2131886508;
            string_7f120118 = 2131886360;
            string_7f1201a6 = 2131886502;
            string_7f120056 = 2131886166;
            string_7f1201ad = 2131886509;
            string_7f1201ae = 2131886510;
            string_7f1201c7 = 2131886535;
            string_7f120119 = 2131886361;
            string_7f12011a = 2131886362;
            string_7f1200bb = 2131886267;
            string_7f120117 = 2131886359;
            string_7f12005d = 2131886173;
            string_7f1201b6 = 2131886518;
            string_7f1201c5 = 2131886533;
            string_7f1201d0 = 2131886544;
            string_7f120116 = 2131886358;
            string_7f12011f = 2131886367;
            string_7f1200fd = 2131886333;
            string_7f12011e = 2131886366;
            string_7f12011b = 2131886363;
            string_7f1201c6 = 2131886534;
            string_7f120120 = 2131886368;
            string_7f120057 = 2131886167;
            string_7f120121 = 2131886369;
            string_7f12012f = 2131886383;
            string_7f120524 = 2131887396;
            string_7f120059 = 2131886169;
            string_7f120129 = 2131886377;
            string_7f12012d = 2131886381;
            string_7f1205a8 = 2131887528;
            string_7f1200ae = 2131886254;
            string_7f120123 = 2131886371;
            string_7f120523 = 2131887395;
            string_7f1200a6 = 2131886246;
            string_7f1201d7 = 2131886551;
            string_7f1201d6 = 2131886550;
            string_7f12012e = 2131886382;
            string_7f1205af = 2131887535;
            string_7f1205ad = 2131887533;
            string_7f12014d = 2131886413;
            string_7f120ee5 = 2131889893;
            string_7f120ee4 = 2131889892;
            string_7f120ee1 = 2131889889;
            string_7f120eef = 2131889903;
            string_7f120ef1 = 2131889905;
            string_7f120058 = 2131886168;
            string_7f120152 = 2131886418;
            string_7f120137 = 2131886391;
            string_7f12013e = 2131886398;
            string_7f120ef2 = 2131889906;
            string_7f120ee6 = 2131889894;
            string_7f120ef0 = 2131889904;
            string_7f120f79 = 2131890041;
            string_7f1200b6 = 2131886262;
            string_7f120102 = 2131886338;
            string_7f120ef4 = 2131889908;
            string_7f120f05 = 2131889925;
            string_7f1200fe = 2131886334;
            string_7f120f08 = 2131889928;
            string_7f120130 = 2131886384;
            string_7f120f78 = 2131890040;
            string_7f12009d = 2131886237;
            string_7f120100 = 2131886336;
            string_7f120f7a = 2131890042;
            string_7f120f7b = 2131890043;
            string_7f120080 = 2131886208;
            string_7f12015b = 2131886427;
            string_7f120157 = 2131886423;
            string_7f1200ff = 2131886335;
            string_7f120159 = 2131886425;
            string_7f120163 = 2131886435;
            string_7f12015a = 2131886426;
            string_7f120167 = 2131886439;
            string_7f120165 = 2131886437;
            string_7f12016a = 2131886442;
            string_7f120166 = 2131886438;
            string_7f120168 = 2131886440;
            string_7f120170 = 2131886448;
            string_7f120171 = 2131886449;
            string_7f120175 = 2131886453;
            // Once this last statement finishes, the holder is fully initialized. From then on,
            // every field keeps these values for as long as the class stays loaded, since none can
            // be reassigned.
            string_7f120172 = 2131886450;
        }
    }

    /**
     * Like string, this holder starts with aliases, here two R.layout entries for the
     * change-password and create-PIN auth fragments. The remaining fields are blank finals whose
     * values come from the static block below.
     */
    public static final class layout {
        /**
         * Plain copy of an R.layout field. It is set by its own initializer before the static
         * block runs, so it never depends on the literal assignments.
         */
        public static final int auth_fragment_change_password = R.layout.auth_fragment_change_password;
        public static final int auth_fragment_create_pin = R.layout.auth_fragment_create_pin;
        /**
         * Every remaining layout field is a blank final. Code that needs one in a switch label or
         * an annotation cannot use it, because it is not a constant expression.
         */
        public static final int layout_7f0d03f7;
        public static final int layout_7f0d0045;
        public static final int layout_7f0d004f;
        public static final int layout_7f0d0043;
        public static final int layout_7f0d0054;
        public static final int layout_7f0d0047;
        public static final int layout_7f0d0056;
        public static final int layout_7f0d0052;
        public static final int layout_7f0d0055;
        public static final int layout_7f0d0053;
        public static final int layout_7f0d0086;
        public static final int layout_7f0d0042;
        public static final int layout_7f0d0084;
        public static final int layout_7f0d006f;
        public static final int layout_7f0d004c;
        public static final int layout_7f0d0057;
        public static final int layout_7f0d0040;
        public static final int layout_7f0d0118;
        public static final int layout_7f0d0119;
        public static final int layout_7f0d004b;
        public static final int layout_7f0d014e;
        public static final int layout_7f0d014b;
        public static final int layout_7f0d014d;
        public static final int layout_7f0d0041;
        public static final int layout_7f0d014c;
        public static final int layout_7f0d0161;
        public static final int layout_7f0d002a;
        public static final int layout_7f0d0156;
        public static final int layout_7f0d014f;
        public static final int layout_7f0d0048;
        public static final int layout_7f0d0162;
        public static final int layout_7f0d004a;
        public static final int layout_7f0d0158;
        public static final int layout_7f0d018a;
        public static final int layout_7f0d0020;
        public static final int layout_7f0d017b;
        public static final int layout_7f0d0163;
        public static final int layout_7f0d0173;
        public static final int layout_7f0d0049;
        public static final int layout_7f0d004d;
        public static final int layout_7f0d0050;
        public static final int layout_7f0d0188;
        public static final int layout_7f0d0046;
        public static final int layout_7f0d004e;
        public static final int layout_7f0d0044;
        public static final int layout_7f0d0190;
        public static final int layout_7f0d0191;
        public static final int layout_7f0d0051;
        public static final int layout_7f0d018f;
        public static final int layout_7f0d018e;
        public static final int layout_7f0d018d;
        public static final int layout_7f0d03f6;
        public static final int layout_7f0d02d1;
        public static final int layout_7f0d019c;
        public static final int layout_7f0d01aa;
        public static final int layout_7f0d02b4;
        public static final int layout_7f0d044b;
        public static final int layout_7f0d0433;

        static {
            // Each field receives exactly one literal, in the same order as the declarations. No
            // statement reads another field, so a partly run block leaves no field holding a value
            // derived from another.
            layout_7f0d03f7 = 2131559415;
            layout_7f0d0045 = 2131558469;
            layout_7f0d004f = 2131558479;
            layout_7f0d0043 = 2131558467;
            layout_7f0d0054 = 2131558484;
            layout_7f0d0047 = 2131558471;
            layout_7f0d0056 = 2131558486;
            layout_7f0d0052 = 2131558482;
            layout_7f0d0055 = 2131558485;
            layout_7f0d0053 = 2131558483;
            layout_7f0d0086 = 2131558534;
            layout_7f0d0042 = 2131558466;
            layout_7f0d0084 = 2131558532;
            layout_7f0d006f = 2131558511;
            layout_7f0d004c = 2131558476;
            layout_7f0d0057 = 2131558487;
            layout_7f0d0040 = 2131558464;
            layout_7f0d0118 = 2131558680;
            layout_7f0d0119 = 2131558681;
            layout_7f0d004b = 2131558475;
            layout_7f0d014e = 2131558734;
            layout_7f0d014b = 2131558731;
            layout_7f0d014d = 2131558733;
            layout_7f0d0041 = 2131558465;
            layout_7f0d014c = 2131558732;
            layout_7f0d0161 = 2131558753;
            layout_7f0d002a = 2131558442;
            layout_7f0d0156 = 2131558742;
            layout_7f0d014f = 2131558735;
            layout_7f0d0048 = 2131558472;
            layout_7f0d0162 = 2131558754;
            layout_7f0d004a = 2131558474;
            layout_7f0d0158 = 2131558744;
            layout_7f0d018a = 2131558794;
            layout_7f0d0020 = 2131558432;
            layout_7f0d017b = 2131558779;
            layout_7f0d0163 = 2131558755;
            layout_7f0d0173 = 2131558771;
            layout_7f0d0049 = 2131558473;
            layout_7f0d004d = 2131558477;
            layout_7f0d0050 = 2131558480;
            layout_7f0d0188 = 2131558792;
            layout_7f0d0046 = 2131558470;
            layout_7f0d004e = 2131558478;
            layout_7f0d0044 = 2131558468;
            layout_7f0d0190 = 2131558800;
            layout_7f0d0191 = 2131558801;
            layout_7f0d0051 = 2131558481;
            layout_7f0d018f = 2131558799;
            layout_7f0d018e = 2131558798;
            layout_7f0d018d = 2131558797;
            layout_7f0d03f6 = 2131559414;
            layout_7f0d02d1 = 2131559121;
            layout_7f0d019c = 2131558812;
            layout_7f0d01aa = 2131558826;
            layout_7f0d02b4 = 2131559092;
            layout_7f0d044b = 2131559499;
            layout_7f0d0433 = 2131559475;
        }
    }

    /**
     * The eight auth and OTP view IDs at the top alias R.id fields. The rest are blank finals set
     * in the static block. Reading a blank final initializes this holder before the value is
     * returned.
     */
    public static final class id {
        /**
         * The auth_* aliases keep their R names unchanged. A rename in R breaks this line at
         * compile time, which points straight to the dependent code.
         */
        public static final int auth_button_continue = R.id.auth_button_continue;
        public static final int auth_button_reset = R.id.auth_button_reset;
        public static final int auth_button_skip = R.id.auth_button_skip;
        public static final int auth_chars_remaining_text = R.id.auth_chars_remaining_text;
        public static final int auth_illustration = R.id.auth_illustration;
        public static final int auth_password_rules_text = R.id.auth_password_rules_text;
        public static final int auth_pin_value_text = R.id.auth_pin_value_text;
        // request-pin illustration (auth pin screens)
        public static final int otp_request_illustration = R.id.otp_request_illustration;
        /**
         * From here on, every entry is a blank final assigned once in the static block below. The
         * compiler rejects a missing or duplicate assignment.
         */
        public static final int id_7f0a0657;
        public static final int id_7f0a018d;
        public static final int id_7f0a0662;
        public static final int id_7f0a0660;
        public static final int id_7f0a020d;
        public static final int id_7f0a065f;
        public static final int id_7f0a0180;
        public static final int id_7f0a0661;
        public static final int id_7f0a065d;
        public static final int id_7f0a0334;
        public static final int id_7f0a06c0;
        public static final int id_7f0a018f;
        public static final int id_7f0a074e;
        public static final int id_7f0a0667;
        public static final int id_7f0a034f;
        public static final int id_7f0a079d;
        public static final int id_7f0a036b;
        public static final int id_7f0a07d4;
        public static final int id_7f0a036a;
        public static final int id_7f0a08fa;
        public static final int id_7f0a02f9;
        public static final int id_7f0a07d9;
        public static final int id_7f0a043a;
        public static final int id_7f0a0981;
        public static final int id_7f0a0015;
        public static final int id_7f0a08fb;
        public static final int id_7f0a0861;
        public static final int id_7f0a098b;
        public static final int id_7f0a03ae;
        public static final int id_7f0a043b;
        public static final int id_7f0a01e8;
        public static final int id_7f0a0498;
        public static final int id_7f0a00e8;
        public static final int id_7f0a098a;
        public static final int id_7f0a0989;
        public static final int id_7f0a0986;
        public static final int id_7f0a043d;
        public static final int id_7f0a04a2;
        public static final int id_7f0a01e9;
        public static final int id_7f0a04d7;
        public static final int id_7f0a04d9;
        public static final int id_7f0a09c1;
        public static final int id_7f0a04d8;
        public static final int id_7f0a00e9;
        public static final int id_7f0a052a;
        public static final int id_7f0a052d;
        public static final int id_7f0a0a1f;
        public static final int id_7f0a0073;
        public static final int id_7f0a052c;
        public static final int id_7f0a0546;
        public static final int id_7f0a0a3a;
        public static final int id_7f0a0191;
        public static final int id_7f0a0545;
        public static final int id_7f0a0a19;
        public static final int id_7f0a01be;
        public static final int id_7f0a0a71;
        public static final int id_7f0a0a24;
        public static final int id_7f0a052b;
        public static final int id_7f0a0aeb;
        public static final int id_7f0a0af2;
        public static final int id_7f0a0565;
        public static final int id_7f0a0b07;
        public static final int id_7f0a0a84;
        public static final int id_7f0a0a85;
        public static final int id_7f0a0c0b;
        public static final int id_7f0a0ba8;
        public static final int id_7f0a0074;
        public static final int id_7f0a0564;
        public static final int id_7f0a05e7;
        public static final int id_7f0a0566;
        public static final int id_7f0a0c49;
        public static final int id_7f0a0b1d;
        public static final int id_7f0a0ba7;
        public static final int id_7f0a0ca8;
        public static final int id_7f0a019c;
        public static final int id_7f0a02a2;
        public static final int id_7f0a0c83;
        public static final int id_7f0a0c75;
        public static final int id_7f0a02f8;
        public static final int id_7f0a0c69;
        public static final int id_7f0a0567;
        public static final int id_7f0a0c7d;
        public static final int id_7f0a017f;
        public static final int id_7f0a02bc;
        public static final int id_7f0a0cc0;
        public static final int id_7f0a0cba;
        public static final int id_7f0a0cc1;
        public static final int id_7f0a0d13;
        public static final int id_7f0a0cb4;
        public static final int id_7f0a0d35;
        public static final int id_7f0a0e49;
        public static final int id_7f0a0e6d;
        public static final int id_7f0a0da5;
        public static final int id_7f0a0d68;
        public static final int id_7f0a0168;
        public static final int id_7f0a0601;
        public static final int id_7f0a0629;
        public static final int id_7f0a020c;
        public static final int id_7f0a0600;
        public static final int id_7f0a062d;
        public static final int id_7f0a05eb;
        public static final int id_7f0a063c;
        public static final int id_7f0a064c;
        public static final int id_7f0a0649;
        public static final int id_7f0a064b;
        public static final int id_7f0a064a;
        public static final int id_7f0a0659;
        public static final int id_7f0a064f;
        public static final int id_7f0a065c;
        public static final int id_7f0a0656;

        static {
            // The assignments mirror the declaration order exactly. Each one stands alone, so
            // inserting, moving or deleting one affects only its own field, provided the
            // declaration changes with it.
            id_7f0a0657 = 2131363415;
            id_7f0a018d = 2131362189;
            id_7f0a0662 = 2131363426;
            id_7f0a0660 = 2131363424;
            id_7f0a020d = 2131362317;
            id_7f0a065f = 2131363423;
            id_7f0a0180 = 2131362176;
            id_7f0a0661 = 2131363425;
            id_7f0a065d = 2131363421;
            id_7f0a0334 = 2131362612;
            id_7f0a06c0 = 2131363520;
            id_7f0a018f = 2131362191;
            id_7f0a074e = 2131363662;
            id_7f0a0667 = 2131363431;
            id_7f0a034f = 2131362639;
            id_7f0a079d = 2131363741;
            id_7f0a036b = 2131362667;
            id_7f0a07d4 = 2131363796;
            id_7f0a036a = 2131362666;
            id_7f0a08fa = 2131364090;
            id_7f0a02f9 = 2131362553;
            id_7f0a07d9 = 2131363801;
            id_7f0a043a = 2131362874;
            id_7f0a0981 = 2131364225;
            id_7f0a0015 = 2131361813;
            id_7f0a08fb = 2131364091;
            id_7f0a0861 = 2131363937;
            id_7f0a098b = 2131364235;
            id_7f0a03ae = 2131362734;
            id_7f0a043b = 2131362875;
            id_7f0a01e8 = 2131362280;
            id_7f0a0498 = 2131362968;
            id_7f0a00e8 = 2131362024;
            id_7f0a098a = 2131364234;
            id_7f0a0989 = 2131364233;
            id_7f0a0986 = 2131364230;
            id_7f0a043d = 2131362877;
            id_7f0a04a2 = 2131362978;
            id_7f0a01e9 = 2131362281;
            id_7f0a04d7 = 2131363031;
            id_7f0a04d9 = 2131363033;
            id_7f0a09c1 = 2131364289;
            id_7f0a04d8 = 2131363032;
            id_7f0a00e9 = 2131362025;
            id_7f0a052a = 2131363114;
            id_7f0a052d = 2131363117;
            id_7f0a0a1f = 2131364383;
            id_7f0a0073 = 2131361907;
            id_7f0a052c = 2131363116;
            id_7f0a0546 = 2131363142;
            id_7f0a0a3a = 2131364410;
            id_7f0a0191 = 2131362193;
            id_7f0a0545 = 2131363141;
            id_7f0a0a19 = 2131364377;
            id_7f0a01be = 2131362238;
            id_7f0a0a71 = 2131364465;
            id_7f0a0a24 = 2131364388;
            id_7f0a052b = 2131363115;
            id_7f0a0aeb = 2131364587;
            id_7f0a0af2 = 2131364594;
            id_7f0a0565 = 2131363173;
            id_7f0a0b07 = 2131364615;
            id_7f0a0a84 = 2131364484;
            id_7f0a0a85 = 2131364485;
            id_7f0a0c0b = 2131364875;
            id_7f0a0ba8 = 2131364776;
            id_7f0a0074 = 2131361908;
            id_7f0a0564 = 2131363172;
            id_7f0a05e7 = 2131363303;
            id_7f0a0566 = 2131363174;
            id_7f0a0c49 = 2131364937;
            id_7f0a0b1d = 2131364637;
            id_7f0a0ba7 = 2131364775;
            id_7f0a0ca8 = 2131365032;
            id_7f0a019c = 2131362204;
            id_7f0a02a2 = 2131362466;
            id_7f0a0c83 = 2131364995;
            id_7f0a0c75 = 2131364981;
            id_7f0a02f8 = 2131362552;
            id_7f0a0c69 = 2131364969;
            id_7f0a0567 = 2131363175;
            id_7f0a0c7d = 2131364989;
            id_7f0a017f = 2131362175;
            id_7f0a02bc = 2131362492;
            id_7f0a0cc0 = 2131365056;
            id_7f0a0cba = 2131365050;
            id_7f0a0cc1 = 2131365057;
            id_7f0a0d13 = 2131365139;
            id_7f0a0cb4 = 2131365044;
            id_7f0a0d35 = 2131365173;
            id_7f0a0e49 = 2131365449;
            id_7f0a0e6d = 2131365485;
            id_7f0a0da5 = 2131365285;
            id_7f0a0d68 = 2131365224;
            id_7f0a0168 = 2131362152;
            id_7f0a0601 = 2131363329;
            id_7f0a0629 = 2131363369;
            id_7f0a020c = 2131362316;
            id_7f0a0600 = 2131363328;
            id_7f0a062d = 2131363373;
            id_7f0a05eb = 2131363307;
            id_7f0a063c = 2131363388;
            id_7f0a064c = 2131363404;
            id_7f0a0649 = 2131363401;
            id_7f0a064b = 2131363403;
            id_7f0a064a = 2131363402;
            id_7f0a0659 = 2131363417;
            id_7f0a064f = 2131363407;
            id_7f0a065c = 2131363420;
            // This is the last assignment. After it the holder is initialized and all of its
            // values are fixed.
            id_7f0a0656 = 2131363414;
        }
    }

    /**
     * Unlike string, layout and id, this holder has no aliases: every field is a blank final. So
     * none of them is a compile-time constant, and the first read of any of them runs the static
     * block.
     */
    public static final class drawable {
        public static final int drawable_7f0802f2;
        public static final int drawable_7f0802c4;
        public static final int drawable_7f0802ab;
        public static final int drawable_7f08022f;
        public static final int drawable_7f080387;
        public static final int drawable_7f080230;
        public static final int drawable_7f080384;
        public static final int drawable_7f080223;
        public static final int drawable_7f08013f;
        public static final int drawable_7f08037c;
        public static final int drawable_7f08037b;
        public static final int drawable_7f08024b;
        public static final int drawable_7f080405;
        public static final int drawable_7f080379;
        public static final int drawable_7f0802cd;

        static {
            // This block holds only literal assignments in declaration order, one per field. It
            // touches no other class, so initializing drawable cannot start the initialization of
            // any other holder.
            drawable_7f0802f2 = 2131231474;
            drawable_7f0802c4 = 2131231428;
            drawable_7f0802ab = 2131231403;
            drawable_7f08022f = 2131231279;
            drawable_7f080387 = 2131231623;
            drawable_7f080230 = 2131231280;
            drawable_7f080384 = 2131231620;
            drawable_7f080223 = 2131231267;
            drawable_7f08013f = 2131231039;
            drawable_7f08037c = 2131231612;
            drawable_7f08037b = 2131231611;
            drawable_7f08024b = 2131231307;
            drawable_7f080405 = 2131231749;
            drawable_7f080379 = 2131231609;
            drawable_7f0802cd = 2131231437;
        }
    }

    /**
     * A single blank-final field. Its first read initializes the holder and returns the literal
     * assigned below.
     */
    public static final class dimen {
        public static final int dimen_7f07011e;

        static {
            // This is the only statement in the block. Removing it leaves the blank final
            // unassigned, which is a compile error.
            dimen_7f07011e = 2131165470;
        }
    }

    /**
     * Two blank finals with no aliases. Both are set together when the holder initializes, so
     * reading one also fixes the other.
     */
    public static final class color {
        public static final int color_7f060050;
        public static final int color_7f060185;

        static {
            // These two independent literal stores could be swapped without effect, since neither
            // reads the other.
            color_7f060050 = 2131099728;
            color_7f060185 = 2131100037;
        }
    }

    /**
     * Layouts of the login method selector screens.
     */
    public static final class ResourceGroupAux {
        /**
         * This group has no static block: both fields copy R.layout values directly in their
         * initializers. Whether callers inline them depends on whether those R fields are
         * themselves constants.
         */
        public static final int resourceId26 = R.layout.fragment_login_method_selector;
        /**
         * Refers to an activity layout, unlike the fragment layout above. Code that inflates or
         * sets it must use the matching host type.
         */
        public static final int resourceId40 = R.layout.activity_connect_service_login_method_selector;
    }

    /**
     * Texts of the login method selector screens.
     */
    public static final class ResourceGroupB {
        /**
         * All three fields copy R.string entries. The third, a social-login cancellation message,
         * sits here with the two selector titles even though its R name lacks the selector prefix.
         */
        public static final int resourceId2 = R.string.login_method_selector_connect_title;
        /**
         * Its R name differs from the connect variant above only by the missing connect part.
         * Swapping the two shows the wrong title without any compile error, since both are plain
         * int IDs.
         */
        public static final int resourceId33 = R.string.login_method_selector_title;
        public static final int resourceId70 = R.string.social_login_cancelled_message;
    }

    /**
     * Views of the login method selector screens.
     */
    public static final class ResourceGroupC {
        /**
         * Nine R.id aliases, each a view ID as it appears in R under a login_method name. The int
         * type gives no check that a given ID belongs to the layout it is looked up in.
         */
        public static final int resourceId1 = R.id.login_method_illustration;
        public static final int resourceId5 = R.id.login_method_card;
        public static final int resourceId10 = R.id.login_method_greenfield_container;
        public static final int resourceId16 = R.id.login_method_list;
        public static final int resourceId19 = R.id.login_method_purchase_container;
        public static final int resourceId56 = R.id.login_method_register;
        public static final int resourceId72 = R.id.login_method_header;
        public static final int resourceId85 = R.id.login_method_purchase_text;
        /**
         * The purchase container, text and hint are three separate IDs. Code updating the purchase
         * area has to address each one on its own.
         */
        public static final int resourceId99 = R.id.login_method_purchase_hint;
    }

    /**
     * Messages of the user name and password form; each Alt variant is the one of the
     * access-restricted mode.
     */
    public static final class Strings {
        /**
         * The error and failure messages come in base and Alt pairs, four pairs in all. The Alt
         * field of each pair is bound to the R entry whose name ends in _restricted.
         */
        public static final int emptyUsernameError = R.string.login_error_username_empty;
        /**
         * Paired with emptyUsernameError. Code choosing between the two must choose the same way
         * for every message, or one screen can mix messages from both modes.
         */
        public static final int emptyUsernameErrorAlt = R.string.login_error_username_empty_restricted;
        public static final int invalidUsernameError = R.string.login_error_username_invalid;
        public static final int invalidUsernameErrorAlt = R.string.login_error_username_invalid_restricted;
        public static final int emptyPasswordError = R.string.login_error_password_empty;
        public static final int emptyPasswordErrorAlt = R.string.login_error_password_empty_restricted;
        /**
         * The login-failed pair follows the same base and Alt pattern as the three field
         * validation pairs above it.
         */
        public static final int loginFailedMessage = R.string.login_error_failed;
        public static final int loginFailedMessageAlt = R.string.login_error_failed_restricted;
        /**
         * This is the only message here without an Alt partner, so the same text appears in either
         * mode. Its field name and its R name, login_forgot_credentials_alternative, differ, so a
         * search by one name alone misses the other.
         */
        public static final int registrationLinkText = R.string.login_forgot_credentials_alternative;
    }
}
