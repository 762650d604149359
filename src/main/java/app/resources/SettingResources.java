/*
 * Groups named int constants by kind in six nested tables: colors, dimensions, drawables, views,
 * layouts and text strings. There is no behavior or state, and other code reads the constants by
 * name. All are compile-time constants, so javac inlines their values into each reading class. A
 * changed value here takes effect there only after recompilation.
 */
package app.resources;

public final class SettingResources {
  /**
   * Every constant in every table is a plain int, so passing a ColorIds value where a DimenIds
   * value belongs compiles without complaint; only the holder class name shows the kind.
   */
  public static final class ColorIds
  {
    public final static int colorId1 = 2131099969;
    public final static int colorId2 = 2131100000;
    public final static int colorId3 = 2131100048;
  }
  
  /**
   * The name suffix does not follow value order: dimenId2 is the largest of these four and
   * dimenId4 the smallest, so never derive one constant from another by arithmetic on its suffix.
   */
  public static final class DimenIds
  {
    public final static int dimenId1 = 2131165521;
    public final static int dimenId2 = 2131165752;
    public final static int dimenId3 = 2131165487;
    public final static int dimenId4 = 2131165437;
  }
  
  /**
   * Six constants that, being compile-time constants, can serve as switch case labels, which
   * values computed at runtime could not.
   */
  public static final class DrawableIds
  {
    public final static int drawableId1 = 2131231611;
    public final static int drawableId2 = 2131231234;
    public final static int drawableId3 = 2131231367;
    public final static int drawableId4 = 2131231459;
    public final static int drawableId5 = 2131231384;
    public final static int drawableId6 = 2131230895;
  }
  
  /**
   * Sixty-nine constants, viewId01 to viewId69, whose values jump between distant numbers, for
   * example viewId01 is 2131364862 and viewId02 is 2131361989.
   */
  public static final class ViewIds
  {
    public final static int viewId01 = 2131364862;
    public final static int viewId02 = 2131361989;
    public final static int viewId03 = 2131365139;
    public final static int viewId04 = 2131364875;
    public final static int viewId05 = 2131362547;
    public final static int viewId06 = 2131365148;
    public final static int viewId07 = 2131361953;
    public final static int viewId08 = 2131365154;
    public final static int viewId09 = 2131365150;
    public final static int viewId10 = 2131362721;
    public final static int viewId11 = 2131365202;
    public final static int viewId12 = 2131361955;
    public final static int viewId13 = 2131365203;
    public final static int viewId14 = 2131362865;
    public final static int viewId15 = 2131365454;
    public final static int viewId16 = 2131362553;
    public final static int viewId17 = 2131365193;
    public final static int viewId18 = 2131362799;
    public final static int viewId19 = 2131362804;
    public final static int viewId20 = 2131362994;
    public final static int viewId21 = 2131361950;
    public final static int viewId22 = 2131363086;
    public final static int viewId23 = 2131363039;
    public final static int viewId24 = 2131362303;
    public final static int viewId25 = 2131363085;
    public final static int viewId26 = 2131361949;
    public final static int viewId27 = 2131363083;
    public final static int viewId28 = 2131363775;
    public final static int viewId29 = 2131362333;
    public final static int viewId30 = 2131363593;
    public final static int viewId31 = 2131363774;
    public final static int viewId32 = 2131363087;
    public final static int viewId33 = 2131361951;
    public final static int viewId34 = 2131363586;
    /**
     * If two constants here ever shared a value, a switch using both as case labels would fail to
     * compile.
     */
    public final static int viewId35 = 2131364252;
    public final static int viewId36 = 2131361952;
    public final static int viewId37 = 2131363784;
    public final static int viewId38 = 2131364243;
    public final static int viewId39 = 2131362376;
    public final static int viewId40 = 2131363776;
    public final static int viewId41 = 2131362428;
    public final static int viewId42 = 2131364218;
    public final static int viewId43 = 2131364305;
    public final static int viewId44 = 2131361868;
    public final static int viewId45 = 2131364301;
    public final static int viewId46 = 2131364300;
    public final static int viewId47 = 2131364304;
    public final static int viewId48 = 2131362431;
    public final static int viewId49 = 2131362546;
    public final static int viewId50 = 2131362545;
    public final static int viewId51 = 2131364284;
    public final static int viewId52 = 2131361954;
    public final static int viewId53 = 2131362548;
    public final static int viewId54 = 2131362033;
    public final static int viewId55 = 2131364439;
    public final static int viewId56 = 2131364445;
    public final static int viewId57 = 2131362552;
    public final static int viewId58 = 2131364440;
    public final static int viewId59 = 2131364388;
    public final static int viewId60 = 2131364441;
    public final static int viewId61 = 2131364450;
    public final static int viewId62 = 2131364457;
    public final static int viewId63 = 2131364449;
    public final static int viewId64 = 2131364472;
    public final static int viewId65 = 2131364539;
    public final static int viewId66 = 2131364733;
    public final static int viewId67 = 2131364726;
    public final static int viewId68 = 2131364731;
    public final static int viewId69 = 2131364714;
  }
  
  /**
   * Twelve constants; layoutId01 and layoutId02 differ by one, and so do layoutId04 and
   * layoutId10, so closeness in value says nothing about closeness in name.
   */
  public static final class LayoutIds
  {
    public final static int layoutId01 = 2131559042;
    public final static int layoutId02 = 2131559043;
    public final static int layoutId03 = 2131559060;
    public final static int layoutId04 = 2131558600;
    public final static int layoutId05 = 2131558831;
    public final static int layoutId06 = 2131559109;
    public final static int layoutId07 = 2131559000;
    public final static int layoutId08 = 2131559006;
    public final static int layoutId09 = 2131559108;
    public final static int layoutId10 = 2131558601;
    public final static int layoutId11 = 2131559038;
    public final static int layoutId12 = 2131559041;
  }
  
  /**
   * Eighty constants, textId01 to textId80; textId25 and textId33 sit far below the rest in value,
   * so no single contiguous range covers this table.
   */
  public static final class TextStringIds
  {
    public final static int textId01 = 2131892520;
    public final static int textId02 = 2131892451;
    public final static int textId03 = 2131892526;
    public final static int textId04 = 2131892529;
    public final static int textId05 = 2131892464;
    public final static int textId06 = 2131892525;
    public final static int textId07 = 2131892456;
    public final static int textId08 = 2131892534;
    public final static int textId09 = 2131892524;
    public final static int textId10 = 2131892469;
    public final static int textId11 = 2131892536;
    public final static int textId12 = 2131892455;
    public final static int textId13 = 2131892539;
    public final static int textId14 = 2131892538;
    public final static int textId15 = 2131892467;
    public final static int textId16 = 2131892535;
    public final static int textId17 = 2131892472;
    public final static int textId18 = 2131892537;
    public final static int textId19 = 2131892473;
    public final static int textId20 = 2131892545;
    public final static int textId21 = 2131892468;
    public final static int textId22 = 2131892541;
    public final static int textId23 = 2131892476;
    public final static int textId24 = 2131892540;
    public final static int textId25 = 2131887535;
    public final static int textId26 = 2131892542;
    public final static int textId27 = 2131892544;
    public final static int textId28 = 2131892547;
    public final static int textId29 = 2131892481;
    public final static int textId30 = 2131892478;
    public final static int textId31 = 2131892457;
    public final static int textId32 = 2131892475;
    public final static int textId33 = 2131887528;
    public final static int textId34 = 2131892549;
    public final static int textId35 = 2131892548;
    public final static int textId36 = 2131892550;
    public final static int textId37 = 2131892477;
    public final static int textId38 = 2131892486;
    public final static int textId39 = 2131892458;
    public final static int textId40 = 2131892489;
    public final static int textId41 = 2131892490;
    public final static int textId42 = 2131892546;
    public final static int textId43 = 2131892487;
    public final static int textId44 = 2131892444;
    public final static int textId45 = 2131892488;
    public final static int textId46 = 2131892494;
    public final static int textId47 = 2131892434;
    public final static int textId48 = 2131892491;
    public final static int textId49 = 2131892497;
    public final static int textId50 = 2131892459;
    public final static int textId51 = 2131892492;
    public final static int textId52 = 2131892461;
    public final static int textId53 = 2131892493;
    public final static int textId54 = 2131892499;
    public final static int textId55 = 2131892445;
    public final static int textId56 = 2131892508;
    public final static int textId57 = 2131892498;
    public final static int textId58 = 2131892500;
    public final static int textId59 = 2131892460;
    public final static int textId60 = 2131892465;
    public final static int textId61 = 2131892462;
    public final static int textId62 = 2131892503;
    public final static int textId63 = 2131892454;
    public final static int textId64 = 2131892463;
    public final static int textId65 = 2131892447;
    public final static int textId66 = 2131892513;
    public final static int textId67 = 2131892509;
    public final static int textId68 = 2131892466;
    public final static int textId69 = 2131892510;
    public final static int textId70 = 2131892511;
    public final static int textId71 = 2131892512;
    public final static int textId72 = 2131892516;
    public final static int textId73 = 2131892515;
    public final static int textId74 = 2131892514;
    public final static int textId75 = 2131892518;
    public final static int textId76 = 2131892517;
    public final static int textId77 = 2131892521;
    public final static int textId78 = 2131892523;
    public final static int textId79 = 2131892522;
    public final static int textId80 = 2131892519;
  }
}
