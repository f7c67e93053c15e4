/*
 * Pairs int arrays of IDs with int constants whose name is an array's name plus _N and whose value
 * is N, so name_N picks element N of that array. For example, paddingAttrs_3 is 3 and selects
 * paddingAttrs[3], which is 2130903237. Constants are declared interleaved across arrays rather
 * than grouped, only some positions get one, and several arrays have none.
 */
package app.res;

/**
 * Holds only static final fields and no methods. The int constants are compile-time constants, so
 * Java inlines their values into the code that uses them; after an array's order changes, each
 * class reading its index constants has to be recompiled with this one.
 */
public final class AttrArrayIds {
  /**
   * paddingAttrs has six entries; positions 0 and 2 through 5 are named, and position 1 is not.
   * The value at paddingAttrs_3 also sits in attrIds at position 13, which attrIds_13 names.
   */
  public static final int paddingAttrs_3 = 3;

  /**
   * scrollAttrs holds one value, so 0 is its only valid position; the same is true of themeAttrs_0
   * and colorAttrs_0.
   */
  public static final int scrollAttrs_0 = 0;

  /**
   * viewAttrs has 23 entries, and each position from 0 to 22 has a constant, split between this
   * run (14 to 22) and a later run (0 to 13).
   */
  public static final int viewAttrs_14 = 14;

  public static final int compoundAttrs_8 = 8;

  public static final int paddingAttrs_4 = 4;

  public static final int viewAttrs_15 = 15;

  public static final int compoundAttrs_9 = 9;

  public static final int paddingAttrs_5 = 5;

  /**
   * switchAttrs has three entries, all named from 0 to 2.
   */
  public static final int switchAttrs_0 = 0;

  public static final int viewAttrs_16 = 16;

  /**
   * compoundAttrs has 13 entries; constants 8 to 12 are here and 0 to 7 come later, together
   * covering each position.
   */
  public static final int compoundAttrs_10 = 10;

  public static final int switchAttrs_1 = 1;

  public static final int viewAttrs_17 = 17;

  public static final int compoundAttrs_11 = 11;

  public static final int switchAttrs_2 = 2;

  public static final int viewAttrs_18 = 18;

  public static final int compoundAttrs_12 = 12;

  /**
   * toolbarAttrs has eight entries, and each position from 0 to 7 has a constant; toolbarAttrs_0
   * selects 16842994, its first and smallest value.
   */
  public static final int toolbarAttrs_0 = 0;

  public static final int viewAttrs_19 = 19;

  public static final int toolbarAttrs_1 = 1;

  /**
   * tabAttrs has three entries, all named.
   */
  public static final int tabAttrs_0 = 0;

  public static final int viewAttrs_20 = 20;

  /**
   * toggleAttrs has 29 entries; positions 0 and 2 through 28 are named, and there is no
   * toggleAttrs_1. Values repeat across arrays at different positions: toggleAttrs_16 selects
   * 2130903363, which is also attrIds[22] and frameAttrs[4], so an index constant only has meaning
   * against its own array.
   */
  public static final int toggleAttrs_0 = 0;

  public static final int toolbarAttrs_2 = 2;

  public static final int tabAttrs_1 = 1;

  public static final int viewAttrs_21 = 21;

  public static final int toggleAttrs_2 = 2;

  public static final int toolbarAttrs_3 = 3;

  public static final int tabAttrs_2 = 2;

  public static final int viewAttrs_22 = 22;

  public static final int toggleAttrs_3 = 3;

  public static final int toolbarAttrs_4 = 4;

  public static final int toggleAttrs_4 = 4;

  public static final int toolbarAttrs_5 = 5;

  /**
   * gridAttrs has nine entries, but only positions 1, 5, 7 and 8 have constants.
   */
  public static final int gridAttrs_1 = 1;

  public static final int toggleAttrs_5 = 5;

  public static final int toolbarAttrs_6 = 6;

  public static final int gridAttrs_5 = 5;

  public static final int toggleAttrs_6 = 6;

  public static final int toolbarAttrs_7 = 7;

  public static final int gridAttrs_7 = 7;

  public static final int toggleAttrs_7 = 7;

  public static final int gridAttrs_8 = 8;

  public static final int toggleAttrs_8 = 8;

  /**
   * pagerAttrs has four entries; positions 1 to 3 are named, and position 0 is not.
   */
  public static final int pagerAttrs_1 = 1;

  public static final int toggleAttrs_9 = 9;

  public static final int pagerAttrs_2 = 2;

  /**
   * menuAttrs has nine entries, all named from 0 to 8.
   */
  public static final int menuAttrs_0 = 0;

  /**
   * imageAttrs has three entries; only positions 0 and 2 are named.
   */
  public static final int imageAttrs_0 = 0;

  public static final int toggleAttrs_10 = 10;

  public static final int pagerAttrs_3 = 3;

  public static final int menuAttrs_1 = 1;

  public static final int imageAttrs_2 = 2;

  public static final int toggleAttrs_11 = 11;

  public static final int menuAttrs_2 = 2;

  public static final int toggleAttrs_12 = 12;

  /**
   * indicatorAttrs has four entries, all named.
   */
  public static final int indicatorAttrs_0 = 0;

  public static final int menuAttrs_3 = 3;

  public static final int toggleAttrs_13 = 13;

  public static final int indicatorAttrs_1 = 1;

  public static final int menuAttrs_4 = 4;

  /**
   * badgeAttrs has two entries, and both are named.
   */
  public static final int badgeAttrs_0 = 0;

  public static final int toggleAttrs_14 = 14;

  public static final int indicatorAttrs_2 = 2;

  public static final int menuAttrs_5 = 5;

  public static final int badgeAttrs_1 = 1;

  public static final int toggleAttrs_15 = 15;

  public static final int indicatorAttrs_3 = 3;

  public static final int menuAttrs_6 = 6;

  public static final int toggleAttrs_16 = 16;

  public static final int menuAttrs_7 = 7;

  public static final int toggleAttrs_17 = 17;

  /**
   * layoutAttrs has seven entries, each named from 0 to 6.
   */
  public static final int layoutAttrs_0 = 0;

  public static final int menuAttrs_8 = 8;

  /**
   * frameAttrs has five entries, each named from 0 to 4.
   */
  public static final int frameAttrs_0 = 0;

  public static final int toggleAttrs_18 = 18;

  public static final int layoutAttrs_1 = 1;

  public static final int frameAttrs_1 = 1;

  public static final int toggleAttrs_19 = 19;

  public static final int layoutAttrs_2 = 2;

  /**
   * radioAttrs has four entries, but only positions 0 and 3 are named; radioAttrs[0] holds the
   * same value as themeAttrs[0].
   */
  public static final int radioAttrs_0 = 0;

  public static final int frameAttrs_2 = 2;

  public static final int toggleAttrs_20 = 20;

  public static final int layoutAttrs_3 = 3;

  public static final int radioAttrs_3 = 3;

  public static final int frameAttrs_3 = 3;

  public static final int toggleAttrs_21 = 21;

  /**
   * attrIds has 29 entries; the named positions are 0 to 3, 7, 9, 10, 12 to 15, 17, 20, 22 and 25
   * to 28. For example, attrIds_28 selects 2130903490, its last and largest value.
   */
  public static final int attrIds_0 = 0;

  public static final int layoutAttrs_4 = 4;

  public static final int frameAttrs_4 = 4;

  public static final int toggleAttrs_22 = 22;

  public static final int attrIds_1 = 1;

  public static final int layoutAttrs_5 = 5;

  /**
   * seekBarAttrs has two entries, both named.
   */
  public static final int seekBarAttrs_0 = 0;

  public static final int toggleAttrs_23 = 23;

  public static final int attrIds_2 = 2;

  public static final int layoutAttrs_6 = 6;

  public static final int seekBarAttrs_1 = 1;

  /**
   * listAttrs has 14 entries, with each position from 0 to 13 named.
   */
  public static final int listAttrs_0 = 0;

  public static final int toggleAttrs_24 = 24;

  public static final int attrIds_3 = 3;

  public static final int listAttrs_1 = 1;

  public static final int toggleAttrs_25 = 25;

  public static final int attrIds_7 = 7;

  /**
   * inputAttrs has eight entries; only positions 1 to 5 are named.
   */
  public static final int inputAttrs_1 = 1;

  /**
   * progressAttrs has six entries, each named from 0 to 5.
   */
  public static final int progressAttrs_0 = 0;

  public static final int listAttrs_2 = 2;

  public static final int toggleAttrs_26 = 26;

  public static final int attrIds_9 = 9;

  public static final int inputAttrs_2 = 2;

  public static final int progressAttrs_1 = 1;

  public static final int listAttrs_3 = 3;

  public static final int toggleAttrs_27 = 27;

  public static final int attrIds_10 = 10;

  public static final int inputAttrs_3 = 3;

  public static final int progressAttrs_2 = 2;

  public static final int listAttrs_4 = 4;

  public static final int toggleAttrs_28 = 28;

  public static final int attrIds_12 = 12;

  public static final int inputAttrs_4 = 4;

  public static final int progressAttrs_3 = 3;

  public static final int listAttrs_5 = 5;

  public static final int attrIds_13 = 13;

  public static final int inputAttrs_5 = 5;

  public static final int progressAttrs_4 = 4;

  public static final int listAttrs_6 = 6;

  /**
   * spacingAttrs has five entries; only positions 0 and 4 are named.
   */
  public static final int spacingAttrs_0 = 0;

  public static final int attrIds_14 = 14;

  public static final int progressAttrs_5 = 5;

  public static final int listAttrs_7 = 7;

  public static final int spacingAttrs_4 = 4;

  public static final int attrIds_15 = 15;

  /**
   * preferenceAttrs has 120 entries, but only positions 0, 1, 79 and 109 to 119 are named.
   * Counting from 0 through the array, position 79 holds 2130903352 and position 109 holds
   * 2130903501, and preferenceAttrs_119 selects the last value, 2130903513.
   */
  public static final int preferenceAttrs_0 = 0;

  public static final int listAttrs_8 = 8;

  public static final int attrIds_17 = 17;

  public static final int preferenceAttrs_1 = 1;

  public static final int viewAttrs_0 = 0;

  public static final int listAttrs_9 = 9;

  /**
   * bannerAttrs has three entries, all named.
   */
  public static final int bannerAttrs_0 = 0;

  public static final int attrIds_20 = 20;

  public static final int preferenceAttrs_79 = 79;

  public static final int viewAttrs_1 = 1;

  public static final int listAttrs_10 = 10;

  public static final int bannerAttrs_1 = 1;

  public static final int attrIds_22 = 22;

  public static final int preferenceAttrs_109 = 109;

  public static final int viewAttrs_2 = 2;

  public static final int listAttrs_11 = 11;

  public static final int bannerAttrs_2 = 2;

  public static final int attrIds_25 = 25;

  public static final int preferenceAttrs_110 = 110;

  public static final int viewAttrs_3 = 3;

  public static final int listAttrs_12 = 12;

  public static final int attrIds_26 = 26;

  public static final int preferenceAttrs_111 = 111;

  public static final int viewAttrs_4 = 4;

  public static final int listAttrs_13 = 13;

  /**
   * sliderAttrs has three entries, all named.
   */
  public static final int sliderAttrs_0 = 0;

  public static final int attrIds_27 = 27;

  public static final int preferenceAttrs_112 = 112;

  public static final int viewAttrs_5 = 5;

  public static final int sliderAttrs_1 = 1;

  public static final int attrIds_28 = 28;

  public static final int preferenceAttrs_113 = 113;

  public static final int viewAttrs_6 = 6;

  public static final int compoundAttrs_0 = 0;

  public static final int sliderAttrs_2 = 2;

  public static final int preferenceAttrs_114 = 114;

  public static final int viewAttrs_7 = 7;

  public static final int compoundAttrs_1 = 1;

  public static final int themeAttrs_0 = 0;

  public static final int preferenceAttrs_115 = 115;

  public static final int viewAttrs_8 = 8;

  public static final int compoundAttrs_2 = 2;

  public static final int preferenceAttrs_116 = 116;

  public static final int viewAttrs_9 = 9;

  public static final int compoundAttrs_3 = 3;

  public static final int colorAttrs_0 = 0;

  public static final int preferenceAttrs_117 = 117;

  public static final int viewAttrs_10 = 10;

  public static final int compoundAttrs_4 = 4;

  public static final int preferenceAttrs_118 = 118;

  public static final int viewAttrs_11 = 11;

  public static final int compoundAttrs_5 = 5;

  public static final int paddingAttrs_0 = 0;

  public static final int preferenceAttrs_119 = 119;

  public static final int viewAttrs_12 = 12;

  public static final int compoundAttrs_6 = 6;

  public static final int paddingAttrs_2 = 2;

  public static final int viewAttrs_13 = 13;

  public static final int compoundAttrs_7 = 7;

  /**
   * Each array in this class lists its values in strictly ascending order. Because each index
   * constant is a fixed position, inserting or removing a value shifts every later position, and
   * the matching constants must be renumbered by hand: adding one value at the front would make
   * attrIds_13 select what was attrIds[12].
   */
  public static final int[] attrIds = {2130903093, 2130903094, 2130903095, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903174, 2130903186, 2130903187, 2130903200, 2130903237, 2130903238, 2130903242, 2130903243, 2130903244, 2130903251, 2130903258, 2130903329, 2130903342, 2130903363, 2130903382, 2130903383, 2130903426, 2130903429, 2130903480, 2130903490};

  public static final int[] themeAttrs = {16842931};

  public static final int[] colorAttrs = {16843071};

  public static final int[] paddingAttrs = {2130903093, 2130903094, 2130903137, 2130903237, 2130903429, 2130903490};

  /**
   * textAttrs, like checkboxAttrs, buttonAttrs, cardAttrs, chipAttrs, dialogAttrs, navigationAttrs
   * and dividerAttrs, has no index constants in this class, so positions in it must be counted
   * directly.
   */
  public static final int[] textAttrs = {2130903206, 2130903252};

  public static final int[] toolbarAttrs = {16842994, 2130903114, 2130903115, 2130903320, 2130903321, 2130903339, 2130903409, 2130903410};

  public static final int[] pagerAttrs = {16843033, 2130903417, 2130903478, 2130903479};

  public static final int[] indicatorAttrs = {16843074, 2130903475, 2130903476, 2130903477};

  public static final int[] layoutAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

  public static final int[] inputAttrs = {16842804, 2130903088, 2130903089, 2130903090, 2130903091, 2130903092, 2130903223, 2130903458};

  public static final int[] preferenceAttrs = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903073, 2130903075, 2130903076, 2130903077, 2130903078, 2130903087, 2130903105, 2130903108, 2130903109, 2130903110, 2130903111, 2130903112, 2130903116, 2130903117, 2130903128, 2130903129, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903168, 2130903182, 2130903183, 2130903188, 2130903190, 2130903193, 2130903194, 2130903196, 2130903197, 2130903199, 2130903242, 2130903249, 2130903318, 2130903319, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903352, 2130903353, 2130903354, 2130903362, 2130903364, 2130903386, 2130903387, 2130903388, 2130903389, 2130903397, 2130903400, 2130903402, 2130903403, 2130903414, 2130903415, 2130903438, 2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903469, 2130903492, 2130903493, 2130903494, 2130903495, 2130903501, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513};

  public static final int[] scrollAttrs = {2130903082};

  public static final int[] switchAttrs = {16843173, 16843551, 2130903083};

  public static final int[] tabAttrs = {16843015, 2130903118, 2130903119};

  public static final int[] checkboxAttrs = {2130903262, 2130903422};

  public static final int[] buttonAttrs = {16842931, 2130903265, 2130903266, 2130903267, 2130903304, 2130903313, 2130903314};

  public static final int[] cardAttrs = {2130903085, 2130903086, 2130903098, 2130903142, 2130903191, 2130903234, 2130903413, 2130903471};

  public static final int[] chipAttrs = {2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229};

  public static final int[] dialogAttrs = {16844082, 16844083, 16844095, 2130903222, 2130903230, 2130903231};

  public static final int[] menuAttrs = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903187, 2130903189, 2130903336, 2130903406};

  public static final int[] radioAttrs = {16842931, 16842996, 16842997, 16843137};

  public static final int[] seekBarAttrs = {16843436, 16843437};

  public static final int[] progressAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

  /**
   * viewAttrs_12 selects 16843375, the last value below the 2130903053 run, and viewAttrs_13
   * selects 2130903053.
   */
  public static final int[] viewAttrs = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903072, 2130903084, 2130903155, 2130903246, 2130903247, 2130903344, 2130903405, 2130903496};

  public static final int[] gridAttrs = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903380, 2130903424};

  public static final int[] imageAttrs = {16843126, 16843465, 2130903347};

  public static final int[] dividerAttrs = {2130903419};

  public static final int[] badgeAttrs = {2130903348, 2130903351};

  /**
   * navigationAttrs has 17 entries, the longest array here with no index constants.
   */
  public static final int[] navigationAttrs = {16842970, 16843039, 16843296, 16843364, 2130903136, 2130903153, 2130903175, 2130903235, 2130903248, 2130903263, 2130903384, 2130903385, 2130903395, 2130903396, 2130903425, 2130903430, 2130903502};

  public static final int[] frameAttrs = {16842930, 16843126, 16843131, 16843362, 2130903363};

  public static final int[] listAttrs = {16843044, 16843045, 16843074, 2130903408, 2130903416, 2130903434, 2130903435, 2130903439, 2130903472, 2130903473, 2130903474, 2130903497, 2130903498, 2130903499};

  public static final int[] compoundAttrs = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130903223, 2130903458};

  /**
   * Positions 5 to 10 here hold the same six values as attrIds[3] to attrIds[8].
   */
  public static final int[] toggleAttrs = {16842927, 16843072, 2130903113, 2130903138, 2130903139, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903329, 2130903330, 2130903333, 2130903340, 2130903341, 2130903363, 2130903426, 2130903427, 2130903428, 2130903480, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903489};

  public static final int[] spacingAttrs = {16842752, 16842970, 2130903349, 2130903350, 2130903470};

  public static final int[] bannerAttrs = {16842964, 2130903096, 2130903097};

  /**
   * sliderAttrs shares its first value with progressAttrs[1] and viewAttrs[2], so sliderAttrs_0
   * and progressAttrs_1 pick the same value from different arrays.
   */
  public static final int[] sliderAttrs = {16842960, 16842994, 16842995};
}
