/*
 * Holds 183 public static final int arrays of fixed integers, all built in one static initializer
 * when the class is first initialized. Nothing is computed: each field points to one array created
 * once, and every caller that reads a field gets that same shared object. Every array lists its
 * values in strictly ascending order with no repeats. Where both kinds occur, eight-digit values
 * beginning 1684 come before ten-digit values beginning 2130. Many arrays overlap with or repeat
 * others, yet each is its own object, so an index found in one array must be looked up again in
 * any other.
 */
package app.ui.styles;

/**
 * Declared abstract and given no constructor of its own, so it cannot be instantiated directly.
 * All members are static and are reached through the class name, and the first such read is what
 * runs the static initializer below.
 */
public abstract class StyleableAttrs {

    /**
     * As with every field below, final fixes only the reference; the array's elements stay
     * writable. Because each field is one shared array, any element stored through it is seen by
     * every other reader. This field receives 29 ascending values, from 2130968659 to 2130969878.
     */
    public static final int[] styleableAttrs1;
    public static final int[] styleableAttrs2;
    public static final int[] styleableAttrs3;
    /**
     * One of five fields given an empty array, with styleableAttrs18, styleableAttrs74,
     * styleableAttrs75 and styleableAttrs76. Each new int[0] is a distinct object, so == between
     * any two of them is false. Reading index 0 throws ArrayIndexOutOfBoundsException, and a loop
     * bounded by length runs zero times.
     */
    public static final int[] styleableAttrs4;
    public static final int[] styleableAttrs5;
    public static final int[] styleableAttrs6;
    public static final int[] styleableAttrs7;
    public static final int[] styleableAttrs8;
    public static final int[] styleableAttrs9;
    public static final int[] styleableAttrs10;
    public static final int[] styleableAttrs11;
    /**
     * Filled with exactly the same six values, in the same order, as styleableAttrs154, but in a
     * separate array.
     */
    public static final int[] styleableAttrs12;
    public static final int[] styleableAttrs13;
    public static final int[] styleableAttrs14;
    public static final int[] styleableAttrs15;
    public static final int[] styleableAttrs16;
    public static final int[] styleableAttrs17;
    public static final int[] styleableAttrs18;
    public static final int[] styleableAttrs19;
    public static final int[] styleableAttrs20;
    public static final int[] styleableAttrs21;
    public static final int[] styleableAttrs22;
    public static final int[] styleableAttrs23;
    public static final int[] styleableAttrs24;
    public static final int[] styleableAttrs25;
    public static final int[] styleableAttrs26;
    public static final int[] styleableAttrs27;
    public static final int[] styleableAttrs28;
    public static final int[] styleableAttrs29;
    public static final int[] styleableAttrs30;
    public static final int[] styleableAttrs31;
    public static final int[] styleableAttrs32;
    public static final int[] styleableAttrs33;
    public static final int[] styleableAttrs34;
    public static final int[] styleableAttrs35;
    public static final int[] styleableAttrs36;
    public static final int[] styleableAttrs37;
    public static final int[] styleableAttrs38;
    public static final int[] styleableAttrs39;
    public static final int[] styleableAttrs40;
    public static final int[] styleableAttrs41;
    public static final int[] styleableAttrs42;
    public static final int[] styleableAttrs43;
    public static final int[] styleableAttrs44;
    public static final int[] styleableAttrs45;
    public static final int[] styleableAttrs46;
    public static final int[] styleableAttrs47;
    public static final int[] styleableAttrs48;
    public static final int[] styleableAttrs49;
    public static final int[] styleableAttrs50;
    public static final int[] styleableAttrs51;
    public static final int[] styleableAttrs52;
    public static final int[] styleableAttrs53;
    public static final int[] styleableAttrs54;
    public static final int[] styleableAttrs55;
    public static final int[] styleableAttrs56;
    public static final int[] styleableAttrs57;
    public static final int[] styleableAttrs58;
    public static final int[] styleableAttrs59;
    public static final int[] styleableAttrs60;
    public static final int[] styleableAttrs61;
    public static final int[] styleableAttrs62;
    public static final int[] styleableAttrs63;
    public static final int[] styleableAttrs64;
    public static final int[] styleableAttrs65;
    public static final int[] styleableAttrs66;
    public static final int[] styleableAttrs67;
    public static final int[] styleableAttrs68;
    public static final int[] styleableAttrs69;
    public static final int[] styleableAttrs70;
    public static final int[] styleableAttrs71;
    public static final int[] styleableAttrs72;
    public static final int[] styleableAttrs73;
    public static final int[] styleableAttrs74;
    public static final int[] styleableAttrs75;
    public static final int[] styleableAttrs76;
    public static final int[] styleableAttrs77;
    public static final int[] styleableAttrs78;
    public static final int[] styleableAttrs79;
    public static final int[] styleableAttrs80;
    public static final int[] styleableAttrs81;
    public static final int[] styleableAttrs82;
    public static final int[] styleableAttrs83;
    public static final int[] styleableAttrs84;
    public static final int[] styleableAttrs85;
    public static final int[] styleableAttrs86;
    public static final int[] styleableAttrs87;
    public static final int[] styleableAttrs88;
    public static final int[] styleableAttrs89;
    public static final int[] styleableAttrs90;
    public static final int[] styleableAttrs91;
    public static final int[] styleableAttrs92;
    public static final int[] styleableAttrs93;
    public static final int[] styleableAttrs94;
    public static final int[] styleableAttrs95;
    public static final int[] styleableAttrs96;
    public static final int[] styleableAttrs97;
    public static final int[] styleableAttrs98;
    public static final int[] styleableAttrs99;
    public static final int[] styleableAttrs100;
    public static final int[] styleableAttrs101;
    public static final int[] styleableAttrs102;
    public static final int[] styleableAttrs103;
    public static final int[] styleableAttrs104;
    public static final int[] styleableAttrs105;
    public static final int[] styleableAttrs106;
    public static final int[] styleableAttrs107;
    public static final int[] styleableAttrs108;
    public static final int[] styleableAttrs109;
    public static final int[] styleableAttrs110;
    public static final int[] styleableAttrs111;
    public static final int[] styleableAttrs112;
    public static final int[] styleableAttrs113;
    public static final int[] styleableAttrs114;
    public static final int[] styleableAttrs115;
    public static final int[] styleableAttrs116;
    public static final int[] styleableAttrs117;
    public static final int[] styleableAttrs118;
    public static final int[] styleableAttrs119;
    public static final int[] styleableAttrs120;
    public static final int[] styleableAttrs121;
    public static final int[] styleableAttrs122;
    public static final int[] styleableAttrs123;
    public static final int[] styleableAttrs124;
    public static final int[] styleableAttrs125;
    public static final int[] styleableAttrs126;
    public static final int[] styleableAttrs127;
    public static final int[] styleableAttrs128;
    public static final int[] styleableAttrs129;
    public static final int[] styleableAttrs130;
    public static final int[] styleableAttrs131;
    public static final int[] styleableAttrs132;
    public static final int[] styleableAttrs133;
    public static final int[] styleableAttrs134;
    public static final int[] styleableAttrs135;
    public static final int[] styleableAttrs136;
    public static final int[] styleableAttrs137;
    public static final int[] styleableAttrs138;
    public static final int[] styleableAttrs139;
    public static final int[] styleableAttrs140;
    public static final int[] styleableAttrs141;
    public static final int[] styleableAttrs142;
    public static final int[] styleableAttrs143;
    public static final int[] styleableAttrs144;
    public static final int[] styleableAttrs145;
    public static final int[] styleableAttrs146;
    public static final int[] styleableAttrs147;
    public static final int[] styleableAttrs148;
    public static final int[] styleableAttrs149;
    public static final int[] styleableAttrs150;
    public static final int[] styleableAttrs151;
    public static final int[] styleableAttrs152;
    public static final int[] styleableAttrs153;
    public static final int[] styleableAttrs154;
    public static final int[] styleableAttrs155;
    public static final int[] styleableAttrs156;
    public static final int[] styleableAttrs157;
    public static final int[] styleableAttrs158;
    public static final int[] styleableAttrs159;
    public static final int[] styleableAttrs160;
    public static final int[] styleableAttrs161;
    public static final int[] styleableAttrs162;
    public static final int[] styleableAttrs163;
    public static final int[] styleableAttrs164;
    public static final int[] styleableAttrs165;
    public static final int[] styleableAttrs166;
    public static final int[] styleableAttrs167;
    public static final int[] styleableAttrs168;
    public static final int[] styleableAttrs169;
    public static final int[] styleableAttrs170;
    public static final int[] styleableAttrs171;
    public static final int[] styleableAttrs172;
    public static final int[] styleableAttrs173;
    public static final int[] styleableAttrs174;
    public static final int[] styleableAttrs175;
    public static final int[] styleableAttrs176;
    public static final int[] styleableAttrs177;
    public static final int[] styleableAttrs178;
    public static final int[] styleableAttrs179;
    public static final int[] styleableAttrs180;
    public static final int[] styleableAttrs181;
    public static final int[] styleableAttrs182;
    /**
     * Last of the 183 fields, declared in the same numeric order in which the static block assigns
     * them. Each assignment stands alone, so that order has no effect on the resulting values.
     */
    public static final int[] styleableAttrs183;

    static {
        // Runs once per class loader when the class is initialized. The first read of any field
        // starts it, because none of these arrays is a compile-time constant, and other threads
        // that read a field meanwhile wait until the block finishes. If a statement here threw,
        // the first access would raise ExceptionInInitializerError and later accesses
        // NoClassDefFoundError. In this first array, 2130969145 sits at index 13.
        styleableAttrs1 = new int[]{
                2130968659, 2130968666, 2130968667, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912,
                2130968955, 2130968978, 2130968979, 2130969021, 2130969145, 2130969153, 2130969159, 2130969160, 2130969164, 2130969183,
                2130969209, 2130969335, 2130969485, 2130969582, 2130969590, 2130969591, 2130969720, 2130969724, 2130969864, 2130969878};
        styleableAttrs2 = new int[]{16842931};
        // 16843071 is also the first element of styleableAttrs31 and sits at index 11 of
        // styleableAttrs43, so the same value needs a different index in each array.
        styleableAttrs3 = new int[]{16843071};
        // The first empty array. Any reader must check length before indexing, since even index 0
        // is out of bounds.
        styleableAttrs4 = new int[0];
        // Five of its six values also occur in styleableAttrs1; 2130968822 does not. Both arrays
        // are sorted, so shared values land at different indices: 2130969145 is index 3 here and
        // index 13 there.
        styleableAttrs5 = new int[]{
                2130968659, 2130968666, 2130968822, 2130969145, 2130969724, 2130969878};
        styleableAttrs6 = new int[]{2130969050, 2130969193};
        styleableAttrs7 = new int[]{2130968616, 2130968618};
        // 16842755 at index 0 also opens styleableAttrs52, styleableAttrs64, styleableAttrs65,
        // styleableAttrs66 and styleableAttrs117. The next value, 2130968578, is at index 1 here
        // and also at index 1 of styleableAttrs118.
        styleableAttrs8 = new int[]{16842755, 2130968578, 2130968959, 2130968960, 2130969765};
        styleableAttrs9 = new int[]{2130968631};
        styleableAttrs10 = new int[]{2130968619, 2130968620, 2130968621};
        styleableAttrs11 = new int[]{16842994, 2130968734, 2130968737, 2130969324, 2130969325, 2130969480, 2130969659, 2130969667};
        // Arrays.equals reports this array equal to styleableAttrs154, but == does not. Writing an
        // element of one leaves the other unchanged, since each literal builds its own array.
        styleableAttrs12 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // 16843161 is index 1 here, index 0 in styleableAttrs14 just below, and the only element
        // of styleableAttrs155.
        styleableAttrs13 = new int[]{16842960, 16843161};
        styleableAttrs14 = new int[]{16843161, 16843849, 16843850, 16843851};
        // Three eight-digit values come first, so the first ten-digit value, 2130969021, is at
        // index 3. That value recurs in many arrays; in styleableAttrs55 it is the single element,
        // at index 0.
        styleableAttrs15 = new int[]{16842964, 16843919, 16844096, 2130969021, 2130969051, 2130969313, 2130969314, 2130969315, 2130969710};
        styleableAttrs16 = new int[]{2130969701, 2130969702, 2130969706, 2130969707};
        // Three consecutive values, 2130969309 to 2130969311, so subtracting 2130969309 from a
        // value gives its index here.
        styleableAttrs17 = new int[]{2130969309, 2130969310, 2130969311};
        // The second empty array, a distinct length-0 object like styleableAttrs4.
        styleableAttrs18 = new int[0];
        styleableAttrs19 = new int[]{16843033, 2130969689, 2130969861, 2130969862};
        styleableAttrs20 = new int[]{16843074, 2130969855, 2130969856, 2130969857};
        // Only eight-digit values. 16842804 at index 0 also opens styleableAttrs22,
        // styleableAttrs34, styleableAttrs102, styleableAttrs140, styleableAttrs141,
        // styleableAttrs166 and styleableAttrs168.
        styleableAttrs21 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 entries. Its last four values, 2130969122, 2130969131, 2130969769 and 2130969824, are
        // also the last four of styleableAttrs162, at indices 18 to 21 here and 12 to 15 there.
        styleableAttrs22 = new int[]{
                16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130969001, 2130969002, 2130969003, 2130969004, 2130969006, 2130969007,
                2130969008, 2130969009, 2130969025, 2130969086, 2130969122, 2130969131, 2130969237, 2130969317, 2130969769, 2130969824};
        // 127 entries. From index 2 the values climb by one, from 2130968579 up to 2130968591 at
        // index 14. Then 2130968592 is skipped, so 2130968593 is index 15 rather than 16. An index
        // worked out by subtracting the starting value holds only up to that gap.
        styleableAttrs23 = new int[]{
                16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
                2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968623,
                2130968624, 2130968625, 2130968626, 2130968649, 2130968707, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968739, 2130968740,
                2130968767, 2130968778, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841, 2130968842, 2130968867, 2130968869, 2130968891,
                2130968922, 2130968975, 2130968976, 2130968977, 2130968981, 2130968986, 2130969014, 2130969015, 2130969018, 2130969019, 2130969020, 2130969159,
                2130969177, 2130969320, 2130969321, 2130969322, 2130969323, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
                2130969333, 2130969334, 2130969553, 2130969554, 2130969555, 2130969581, 2130969583, 2130969598, 2130969600, 2130969601, 2130969602, 2130969629,
                2130969632, 2130969633, 2130969634, 2130969677, 2130969678, 2130969732, 2130969792, 2130969794, 2130969795, 2130969796, 2130969798, 2130969799,
                2130969800, 2130969801, 2130969812, 2130969813, 2130969881, 2130969882, 2130969884, 2130969885, 2130969924, 2130969938, 2130969939, 2130969940,
                2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947};
        styleableAttrs24 = new int[]{
                2130968647, 2130968660, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
                2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130969161, 2130969162, 2130969236, 2130969393, 2130969397, 2130969531,
                2130969534, 2130969922, 2130969923};
        styleableAttrs25 = new int[]{16843065, 2130969150, 2130969184, 2130969190, 2130969424, 2130969651, 2130969653, 2130969893, 2130969896, 2130969903};
        // 17 entries. 2130969069 through 2130969075 fill indices 3 to 9 without a gap.
        styleableAttrs26 = new int[]{
                2130968622, 2130968668, 2130969021, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969154, 2130969419,
                2130969484, 2130969545, 2130969547, 2130969548, 2130969612};
        styleableAttrs27 = new int[]{16843072, 2130968897, 2130969203, 2130969638, 2130969646};
        // 24 entries. Seven of the eight values of styleableAttrs70 appear here; 2130969550 is the
        // one missing. The pair 2130969638, 2130969646 takes indices 21 and 22, just before the
        // last value, 2130969650.
        styleableAttrs28 = new int[]{
                16843039, 16843040, 16843840, 2130968668, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701,
                2130968702, 2130969138, 2130969340, 2130969341, 2130969342, 2130969545, 2130969547, 2130969548, 2130969552, 2130969638, 2130969646, 2130969650};
        styleableAttrs29 = new int[]{2130968627};
        styleableAttrs30 = new int[]{2130969597, 2130969649};
        // 13 entries. Five of them, 2130968913, 2130968914, 2130968916, 2130968917 and 2130968919,
        // also occur in styleableAttrs143, which adds 2130968915 and 2130968918 between them.
        styleableAttrs31 = new int[]{
                16843071, 16843072, 2130968743, 2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 2130968913, 2130968914, 2130968916, 2130968917,
                2130968919};
        styleableAttrs32 = new int[]{
                2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761};
        styleableAttrs33 = new int[]{16843016, 2130968764, 2130968765, 2130968766};
        // 42 entries, beginning with seven eight-digit values. The pair 2130969638, 2130969646
        // sits at indices 37 and 38, followed by three more values.
        styleableAttrs34 = new int[]{
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770, 2130968771, 2130968775, 2130968776, 2130968779, 2130968780,
                2130968781, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968794, 2130968795, 2130968796, 2130968798,
                2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130969037, 2130969151, 2130969165, 2130969169, 2130969615,
                2130969638, 2130969646, 2130969656, 2130969814, 2130969830};
        styleableAttrs35 = new int[]{
                2130968769, 2130968790, 2130968791, 2130968792, 2130969635, 2130969668, 2130969669};
        styleableAttrs36 = new int[]{2130969185, 2130969188, 2130969189};
        styleableAttrs37 = new int[]{2130968811, 2130968814};
        styleableAttrs38 = new int[]{2130968812, 2130969371, 2130969636};
        // 24 entries. 2130969053 to 2130969060 run without a gap at indices 4 to 11.
        styleableAttrs39 = new int[]{
                2130968826, 2130968827, 2130968828, 2130968920, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
                2130969068, 2130969133, 2130969396, 2130969623, 2130969625, 2130969711, 2130969864, 2130969866, 2130969867, 2130969874, 2130969877, 2130969880};
        styleableAttrs40 = new int[]{2130969247, 2130969248};
        styleableAttrs41 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969232};
        styleableAttrs42 = new int[]{16843015, 2130968731, 2130968741, 2130968742};
        // 124 entries: 27 eight-digit values, then 2130968632 at index 27. 2130969249 through
        // 2130969294 run without a gap at indices 55 to 100. 2130969295 is absent, so 2130969296
        // is index 101.
        styleableAttrs43 = new int[]{
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
                16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                16843840, 2130968632, 2130968635, 2130968688, 2130968689, 2130968690, 2130968763, 2130968902, 2130968903, 2130969000, 2130969102,
                2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969141, 2130969249, 2130969250, 2130969251, 2130969252,
                2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969296, 2130969297,
                2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969307, 2130969312, 2130969474, 2130969475,
                2130969561, 2130969568, 2130969574, 2130969592, 2130969593, 2130969594, 2130969906, 2130969908, 2130969910, 2130969929};
        // 115 entries. It shares many values with styleableAttrs43 but inserts others and lacks
        // 2130968632. Among its first values, 16842965 to 16842969 are added, so 16842972 is index
        // 6 here but index 2 there. Likewise 2130969249 is index 57 here but 55 there.
        styleableAttrs44 = new int[]{
                16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968688, 2130968689,
                2130968690, 2130968763, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968899, 2130968902, 2130968903, 2130969102,
                2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969141, 2130969241, 2130969249, 2130969250, 2130969251,
                2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
                2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
                2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969296,
                2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969307, 2130969308, 2130969312};
        styleableAttrs45 = new int[]{2130969603, 2130969604, 2130969605, 2130969606};
        styleableAttrs46 = new int[]{2130968905, 2130969573};
        // 108 entries. Indices 0 to 28 hold the same values as styleableAttrs43. After that the
        // two drift apart: 2130968903 is absent here, so 2130969000 is index 34 here but 35 there.
        styleableAttrs47 = new int[]{
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551,
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632,
                2130968635, 2130968688, 2130968689, 2130968690, 2130968763, 2130968902, 2130969000, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
                2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119,
                2130969120, 2130969141, 2130969249, 2130969250, 2130969251, 2130969255, 2130969259, 2130969260, 2130969261, 2130969264, 2130969265, 2130969266,
                2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969278, 2130969283, 2130969284,
                2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969296, 2130969297, 2130969298, 2130969299,
                2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969307, 2130969312, 2130969474, 2130969475, 2130969476, 2130969561, 2130969568,
                2130969574, 2130969592, 2130969593, 2130969594, 2130969906, 2130969908, 2130969910, 2130969929};
        // Inserts 16843189 and 16843190 after 16843072, so later values sit two places further on
        // than in styleableAttrs43 until the arrays next differ. For example, 2130968632 is index
        // 29 here but 27 there.
        styleableAttrs48 = new int[]{
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189,
                16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                16843840, 2130968632, 2130968635, 2130968688, 2130968689, 2130968690, 2130968763, 2130968898, 2130968902, 2130968903, 2130968973, 2130969000,
                2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969141, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
                2130969266, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
                2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969291,
                2130969292, 2130969293, 2130969294, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
                2130969307, 2130969312, 2130969474, 2130969475, 2130969561, 2130969568, 2130969574, 2130969594, 2130969908, 2130969910};
        styleableAttrs49 = new int[]{2130969231, 2130969709};
        styleableAttrs50 = new int[]{16842931, 2130969244, 2130969245, 2130969246, 2130969295, 2130969305, 2130969306};
        styleableAttrs51 = new int[]{
                2130968646, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968956, 2130968957, 2130968958, 2130969421};
        // Holds only 16842755, exactly like styleableAttrs66. The two are separate arrays with
        // equal contents.
        styleableAttrs52 = new int[]{16842755};
        styleableAttrs53 = new int[]{
                2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996};
        styleableAttrs54 = new int[]{
                2130968644, 2130968645, 2130968687, 2130968834, 2130969005, 2130969137, 2130969676, 2130969836};
        styleableAttrs55 = new int[]{2130969021};
        styleableAttrs56 = new int[]{
                2130968825, 2130969021, 2130969061, 2130969062, 2130969151, 2130969656, 2130969660};
        // styleableAttrs59 below holds just 2130968691, this array's index-0 element. The two
        // agree at index 0, and only this one has an index 1.
        styleableAttrs57 = new int[]{2130968691, 2130968692};
        styleableAttrs58 = new int[]{
                16842766, 2130968668, 2130968669, 2130968706, 2130969021, 2130969037, 2130969076, 2130969077, 2130969151, 2130969163, 2130969395, 2130969588,
                2130969615, 2130969638, 2130969646, 2130969656, 2130969918};
        styleableAttrs59 = new int[]{2130968691};
        styleableAttrs60 = new int[]{2130969220, 2130969318};
        styleableAttrs61 = new int[]{2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129};
        styleableAttrs62 = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969121, 2130969130, 2130969131, 2130969132, 2130969915};
        styleableAttrs63 = new int[]{16843017, 16843264, 2130969135};
        // styleableAttrs65 just below drops the middle value 16842960, so 16842961 is index 2 here
        // but index 1 there.
        styleableAttrs64 = new int[]{16842755, 16842960, 16842961};
        styleableAttrs65 = new int[]{16842755, 16842961};
        styleableAttrs66 = new int[]{16842755};
        styleableAttrs67 = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        styleableAttrs68 = new int[]{16843173, 16844052};
        styleableAttrs69 = new int[]{
                2130968630, 2130968703, 2130968725, 2130968921, 2130968942, 2130969178, 2130969179, 2130969180, 2130969181, 2130969543, 2130969617, 2130969618,
                2130969620, 2130969931};
        // Eight values. 2130969550 is here but not in styleableAttrs28, which holds the other
        // seven.
        styleableAttrs70 = new int[]{2130969340, 2130969341, 2130969342, 2130969545, 2130969547, 2130969548, 2130969550, 2130969552};
        styleableAttrs71 = new int[]{2130968807};
        // 19 entries: the ten consecutive values 16843551 to 16843560 at indices 0 to 9, then
        // 16843770 and 16843840. styleableAttrs169 starts one value later, at 16843552, so each
        // shared value sits one index lower there.
        styleableAttrs72 = new int[]{
                16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968948, 2130969136,
                2130969474, 2130969476, 2130969906, 2130969908, 2130969910};
        // 21 entries, skipping 16843552 and 16843553. Its first 16 values match styleableAttrs78,
        // but its tail is 2130969933 to 2130969937 while that array's is 2130969932 to 2130969936.
        // So 2130969933 is index 16 here and 17 there.
        styleableAttrs73 = new int[]{
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968948, 2130969136, 2130969474, 2130969476,
                2130969908, 2130969910, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937};
        // Three empty arrays in a row, each a separate length-0 object.
        styleableAttrs74 = new int[0];
        styleableAttrs75 = new int[0];
        styleableAttrs76 = new int[0];
        // 12 entries. 2130969563 to 2130969566 sit at indices 6 to 9.
        styleableAttrs77 = new int[]{
                2130968948, 2130969000, 2130969136, 2130969229, 2130969476, 2130969561, 2130969563, 2130969564, 2130969565, 2130969566, 2130969670, 2130969908};
        styleableAttrs78 = new int[]{
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968948, 2130969136, 2130969474, 2130969476,
                2130969908, 2130969910, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936};
        styleableAttrs79 = new int[]{2130969136, 2130969476, 2130969477, 2130969478, 2130969535, 2130969537, 2130969538, 2130969912, 2130969913, 2130969914,
                2130969926, 2130969927, 2130969928};
        // 88 entries, nine of them eight-digit. 2130969249 at index 16 starts a run without gaps
        // to 2130969282 at index 49. 2130969283 is skipped, so 2130969284 follows at index 50.
        styleableAttrs80 = new int[]{
                16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968688, 2130968689, 2130968690, 2130968763,
                2130968902, 2130968903, 2130969141, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
                2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                2130969282, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969307, 2130969312, 2130969394,
                2130969399, 2130969423, 2130969427};
        styleableAttrs81 = new int[]{2130968944, 2130968946, 2130968947};
        styleableAttrs82 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968979, 2130968984, 2130969417, 2130969654};
        styleableAttrs83 = new int[]{16842931, 16842996, 16842997, 16843137};
        styleableAttrs84 = new int[]{2130969182, 2130969186, 2130969902};
        styleableAttrs85 = new int[]{16843436, 16843437};
        styleableAttrs86 = new int[]{2130968799, 2130969175, 2130969176};
        styleableAttrs87 = new int[]{2130968661, 2130968662, 2130968663, 2130968664, 2130968668};
        styleableAttrs88 = new int[]{2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348};
        styleableAttrs89 = new int[]{16843296, 16843916, 2130969013, 2130969663, 2130969664, 2130969665, 2130969666};
        styleableAttrs90 = new int[]{
                16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130968930, 2130969021, 2130969164, 2130969166, 2130969167,
                2130969168, 2130969170, 2130969171, 2130969615, 2130969638, 2130969646, 2130969712, 2130969713, 2130969879};
        styleableAttrs91 = new int[]{
                16842766, 2130968768, 2130969635, 2130969669};
        styleableAttrs92 = new int[]{
                16843277, 2130968668, 2130968961, 2130968962, 2130968963, 2130968964, 2130969490, 2130969599, 2130969948, 2130969949, 2130969950};
        styleableAttrs93 = new int[]{
                16843191, 16843192, 16843193, 16843194, 2130969201, 2130969213, 2130969214, 2130969221, 2130969222, 2130969227};
        styleableAttrs94 = new int[]{
                16843237, 2130968746, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130969615, 2130969638, 2130969646, 2130969703, 2130969712,
                2130969713};
        styleableAttrs95 = new int[]{
                16843015, 2130968731, 2130968733, 2130968735, 2130968736, 2130968741, 2130968762, 2130968777, 2130969039, 2130969046, 2130969920};
        styleableAttrs96 = new int[]{2130969704, 2130969705};
        styleableAttrs97 = new int[]{
                2130968980, 2130968982, 2130968983, 2130968985, 2130969238};
        // Both values, 2130968741 and 2130969920, also occur in styleableAttrs95, at indices 5 and
        // 10 there. 2130969920 on its own also makes up styleableAttrs159.
        styleableAttrs98 = new int[]{2130968741, 2130969920};
        // This adjacent pair, 2130969638 then 2130969646, recurs at differing indices inside
        // styleableAttrs27, styleableAttrs28, styleableAttrs34, styleableAttrs58,
        // styleableAttrs90, styleableAttrs94, styleableAttrs125, styleableAttrs126,
        // styleableAttrs143, styleableAttrs144, styleableAttrs148 and styleableAttrs165. For
        // example, it sits at indices 6 and 7 in styleableAttrs144.
        styleableAttrs99 = new int[]{2130969638, 2130969646};
        styleableAttrs100 = new int[]{
                2130969840, 2130969841, 2130969842, 2130969843, 2130969897, 2130969898, 2130969899};
        // Shares its last two values, 16844159 and 2130969317, with styleableAttrs102 just below.
        // Only index 0 differs: 16843958 here, 16842804 there.
        styleableAttrs101 = new int[]{16843958, 16844159, 2130969317};
        styleableAttrs102 = new int[]{16842804, 16844159, 2130969317};
        styleableAttrs103 = new int[]{2130968668, 2130968813, 2130969230};
        styleableAttrs104 = new int[]{
                2130969336, 2130969338, 2130969484, 2130969721, 2130969865};
        styleableAttrs105 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // 23 entries, thirteen eight-digit values followed by ten ten-digit ones. The first
        // ten-digit value, 2130968592, is therefore index 13.
        styleableAttrs106 = new int[]{
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592,
                2130968612, 2130968614, 2130968629, 2130968906, 2130969170, 2130969171, 2130969533, 2130969652, 2130969887};
        styleableAttrs107 = new int[]{
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969587, 2130969714};
        styleableAttrs108 = new int[]{2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433};
        styleableAttrs109 = new int[]{
                2130968632, 2130968635, 2130969000, 2130969473, 2130969475, 2130969561, 2130969592, 2130969593, 2130969594, 2130969908};
        styleableAttrs110 = new int[]{
                2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470};
        styleableAttrs111 = new int[]{2130969536, 2130969539};
        styleableAttrs112 = new int[]{
                16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130968704, 2130968705, 2130969621, 2130969807,
                2130969808, 2130969809, 2130969810, 2130969811, 2130969825, 2130969826, 2130969827, 2130969828, 2130969831, 2130969832, 2130969833, 2130969834};
        styleableAttrs113 = new int[]{
                2130968638, 2130968943, 2130969241, 2130969434, 2130969474, 2130969657};
        styleableAttrs114 = new int[]{2130968965, 2130969242};
        styleableAttrs115 = new int[]{2130969766, 2130969767, 2130969768};
        styleableAttrs116 = new int[]{
                16842960, 2130968974, 2130969038, 2130969049, 2130969239, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969613};
        styleableAttrs117 = new int[]{16842755, 16843245, 2130968640, 2130969530};
        styleableAttrs118 = new int[]{16844014, 2130968578, 2130969422, 2130969917};
        styleableAttrs119 = new int[]{2130969692};
        styleableAttrs120 = new int[]{2130969481};
        styleableAttrs121 = new int[]{2130968967};
        styleableAttrs122 = new int[]{2130969140};
        // From here most arrays are either created at a fixed size and filled slot by slot, or
        // built by an initializer into a local and then stored. Both forms leave the field holding
        // a fully built array. In the sized form the length must equal the number of writes. Here,
        // with five slots and only four writes, slot 4 would keep the default 0 and break the
        // ascending order; a write to slot 5 would throw during class initialization.
        int[] iArr123 = new int[5];
        iArr123[0] = 16843093;
        iArr123[1] = 16843097;
        iArr123[2] = 16843173;
        iArr123[3] = 2130969339;
        iArr123[4] = 2130969638;
        styleableAttrs123 = iArr123;
        // 16 slots, filled at indices 0 to 15. 2130969224 to 2130969227 take slots 10 to 13.
        int[] iArr124 = new int[16];
        iArr124[0] = 2130968615;
        iArr124[1] = 2130968668;
        iArr124[2] = 2130969021;
        iArr124[3] = 2130969199;
        iArr124[4] = 2130969200;
        iArr124[5] = 2130969205;
        iArr124[6] = 2130969206;
        iArr124[7] = 2130969210;
        iArr124[8] = 2130969211;
        iArr124[9] = 2130969212;
        iArr124[10] = 2130969224;
        iArr124[11] = 2130969225;
        iArr124[12] = 2130969226;
        iArr124[13] = 2130969227;
        iArr124[14] = 2130969235;
        iArr124[15] = 2130969418;
        styleableAttrs124 = iArr124;
        // Eight slots. 2130969545, 2130969550 and 2130969552 at slots 3 to 5 all also belong to
        // styleableAttrs70. The pair 2130969638, 2130969646 closes the array at slots 6 and 7.
        int[] iArr125 = new int[8];
        iArr125[0] = 2130969144;
        iArr125[1] = 2130969208;
        iArr125[2] = 2130969420;
        iArr125[3] = 2130969545;
        iArr125[4] = 2130969550;
        iArr125[5] = 2130969552;
        iArr125[6] = 2130969638;
        iArr125[7] = 2130969646;
        styleableAttrs125 = iArr125;
        // 36 slots: four eight-digit values at slots 0 to 3 and 32 ten-digit values after them.
        // 2130969205 and 2130969206 sit at slots 13 and 14 here and at slots 5 and 6 of
        // styleableAttrs124.
        int[] iArr126 = new int[36];
        iArr126[0] = 16842931;
        iArr126[1] = 16842964;
        iArr126[2] = 16842973;
        iArr126[3] = 16843039;
        iArr126[4] = 2130968709;
        iArr126[5] = 2130968982;
        iArr126[6] = 2130968983;
        iArr126[7] = 2130969011;
        iArr126[8] = 2130969021;
        iArr126[9] = 2130969144;
        iArr126[10] = 2130969200;
        iArr126[11] = 2130969202;
        iArr126[12] = 2130969204;
        iArr126[13] = 2130969205;
        iArr126[14] = 2130969206;
        iArr126[15] = 2130969207;
        iArr126[16] = 2130969212;
        iArr126[17] = 2130969213;
        iArr126[18] = 2130969214;
        iArr126[19] = 2130969215;
        iArr126[20] = 2130969216;
        iArr126[21] = 2130969217;
        iArr126[22] = 2130969218;
        iArr126[23] = 2130969219;
        iArr126[24] = 2130969223;
        iArr126[25] = 2130969225;
        iArr126[26] = 2130969227;
        iArr126[27] = 2130969228;
        iArr126[28] = 2130969418;
        iArr126[29] = 2130969638;
        iArr126[30] = 2130969646;
        iArr126[31] = 2130969715;
        iArr126[32] = 2130969716;
        iArr126[33] = 2130969717;
        iArr126[34] = 2130969718;
        iArr126[35] = 2130969888;
        styleableAttrs126 = iArr126;
        // Built by an initializer into a local and then stored, which leaves the same result as
        // assigning the field directly.
        int[] iArr127 = new int[]{16842753, 16842960, 2130969619};
        styleableAttrs127 = iArr127;
        // Each of the 36 slots holds 2130969494 plus its own index, a run without gaps ending at
        // 2130969529. For example, slot 10 holds 2130969504. So the value minus 2130969494 gives
        // the index anywhere in this array.
        int[] iArr128 = new int[36];
        iArr128[0] = 2130969494;
        iArr128[1] = 2130969495;
        iArr128[2] = 2130969496;
        iArr128[3] = 2130969497;
        iArr128[4] = 2130969498;
        iArr128[5] = 2130969499;
        iArr128[6] = 2130969500;
        iArr128[7] = 2130969501;
        iArr128[8] = 2130969502;
        iArr128[9] = 2130969503;
        iArr128[10] = 2130969504;
        iArr128[11] = 2130969505;
        iArr128[12] = 2130969506;
        iArr128[13] = 2130969507;
        iArr128[14] = 2130969508;
        iArr128[15] = 2130969509;
        iArr128[16] = 2130969510;
        iArr128[17] = 2130969511;
        iArr128[18] = 2130969512;
        iArr128[19] = 2130969513;
        iArr128[20] = 2130969514;
        iArr128[21] = 2130969515;
        iArr128[22] = 2130969516;
        iArr128[23] = 2130969517;
        iArr128[24] = 2130969518;
        iArr128[25] = 2130969519;
        iArr128[26] = 2130969520;
        iArr128[27] = 2130969521;
        iArr128[28] = 2130969522;
        iArr128[29] = 2130969523;
        iArr128[30] = 2130969524;
        iArr128[31] = 2130969525;
        iArr128[32] = 2130969526;
        iArr128[33] = 2130969527;
        iArr128[34] = 2130969528;
        iArr128[35] = 2130969529;
        // Stored only after slot 35 is written, so the field is never set to a partly filled
        // array.
        styleableAttrs128 = iArr128;
        int[] iArr129 = new int[2];
        iArr129[0] = 2130968810;
        iArr129[1] = 2130969764;
        styleableAttrs129 = iArr129;
        // 19 slots. 2130969684 through 2130969688 fill slots 11 to 15 in order, and 2130969889 to
        // 2130969891 close the array at slots 16 to 18.
        int[] iArr130 = new int[19];
        iArr130[0] = 2130968648;
        iArr130[1] = 2130968997;
        iArr130[2] = 2130968998;
        iArr130[3] = 2130968999;
        iArr130[4] = 2130969316;
        iArr130[5] = 2130969390;
        iArr130[6] = 2130969398;
        iArr130[7] = 2130969479;
        iArr130[8] = 2130969488;
        iArr130[9] = 2130969541;
        iArr130[10] = 2130969616;
        iArr130[11] = 2130969684;
        iArr130[12] = 2130969685;
        iArr130[13] = 2130969686;
        iArr130[14] = 2130969687;
        iArr130[15] = 2130969688;
        iArr130[16] = 2130969889;
        iArr130[17] = 2130969890;
        iArr130[18] = 2130969891;
        styleableAttrs130 = iArr130;
        int[] iArr131 = new int[]{16843126, 16843465, 2130969542};
        styleableAttrs131 = iArr131;
        // A one-slot array filled by index. styleableAttrs134, styleableAttrs159 and
        // styleableAttrs164 use the same shape.
        int[] iArr132 = new int[1];
        iArr132[0] = 2130969700;
        styleableAttrs132 = iArr132;
        // Five slots: two eight-digit values, 16842972 and 16843551, then three ten-digit ones.
        // 2130969283, which styleableAttrs80 skips, is present here at slot 2.
        int[] iArr133 = new int[5];
        iArr133[0] = 16842972;
        iArr133[1] = 16843551;
        iArr133[2] = 2130969283;
        iArr133[3] = 2130969474;
        iArr133[4] = 2130969929;
        styleableAttrs133 = iArr133;
        int[] iArr134 = new int[1];
        iArr134[0] = 2130969371;
        styleableAttrs134 = iArr134;
        int[] iArr135 = new int[]{2130969425, 2130969921};
        styleableAttrs135 = iArr135;
        int[] iArr136 = new int[]{2130969544, 2130969551};
        styleableAttrs136 = iArr136;
        // 12 slots. 2130969078 to 2130969082 form a run at slots 3 to 7.
        int[] iArr137 = new int[12];
        iArr137[0] = 16842948;
        iArr137[1] = 16842987;
        iArr137[2] = 16842993;
        iArr137[3] = 2130969078;
        iArr137[4] = 2130969079;
        iArr137[5] = 2130969080;
        iArr137[6] = 2130969081;
        iArr137[7] = 2130969082;
        iArr137[8] = 2130969243;
        iArr137[9] = 2130969614;
        iArr137[10] = 2130969675;
        iArr137[11] = 2130969690;
        styleableAttrs137 = iArr137;
        int[] iArr138 = new int[]{2130969194};
        styleableAttrs138 = iArr138;
        int[] iArr139 = new int[]{2130968698};
        styleableAttrs139 = iArr139;
        int[] iArr140 = new int[]{
                16842804, 16843087, 16843088, 2130968668, 2130968966, 2130968969, 2130969021, 2130969134, 2130969152, 2130969484, 2130969712, 2130969713, 2130969863};
        styleableAttrs140 = iArr140;
        int[] iArr141 = new int[]{
                16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968650, 2130968657, 2130968668, 2130968815,
                2130968896, 2130968968, 2130969139, 2130969144, 2130969152, 2130969172, 2130969240, 2130969595, 2130969596, 2130969626, 2130969627, 2130969628,
                2130969719, 2130969728, 2130969919, 2130969930};
        styleableAttrs141 = iArr141;
        int[] iArr142 = new int[]{2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935};
        styleableAttrs142 = iArr142;
        int[] iArr143 = new int[]{
                2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969638, 2130969646, 2130969712, 2130969713};
        styleableAttrs143 = iArr143;
        // Eight slots. The first five values, 16843039, 16843040, 16843840, 2130968668 and
        // 2130968693, match the first five of styleableAttrs28 slot for slot.
        int[] iArr144 = new int[8];
        iArr144[0] = 16843039;
        iArr144[1] = 16843040;
        iArr144[2] = 16843840;
        iArr144[3] = 2130968668;
        iArr144[4] = 2130968693;
        iArr144[5] = 2130968924;
        iArr144[6] = 2130969638;
        iArr144[7] = 2130969646;
        styleableAttrs144 = iArr144;
        int[] iArr145 = new int[]{2130968738, 2130968875, 2130969622};
        styleableAttrs145 = iArr145;
        int[] iArr146 = new int[]{
                16842766, 16842788, 16843078, 16843486, 16843487, 2130969142, 2130969143, 2130969233, 2130969234, 2130969426, 2130969837, 2130969838, 2130969839,
                2130969844, 2130969845, 2130969846, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969858, 2130969859, 2130969860, 2130969893,
                2130969894, 2130969895, 2130969900, 2130969901, 2130969902};
        styleableAttrs146 = iArr146;
        int[] iArr147 = new int[]{2130969672, 2130969673, 2130969674};
        styleableAttrs147 = iArr147;
        int[] iArr148 = new int[]{16843039, 2130968613, 2130968636, 2130968665, 2130968668, 2130968669, 2130969021, 2130969391, 2130969638, 2130969646};
        styleableAttrs148 = iArr148;
        int[] iArr149 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969582};
        styleableAttrs149 = iArr149;
        int[] iArr150 = new int[]{2130969589, 2130969630, 2130969631};
        styleableAttrs150 = iArr150;
        // Its last four values, 2130969679 to 2130969682, are also the last four of
        // styleableAttrs152 just below, at indices 3 to 6 here and 1 to 4 there.
        int[] iArr151 = new int[]{2130968808, 2130969084, 2130969085, 2130969679, 2130969680, 2130969681, 2130969682};
        styleableAttrs151 = iArr151;
        int[] iArr152 = new int[]{2130969569, 2130969679, 2130969680, 2130969681, 2130969682};
        styleableAttrs152 = iArr152;
        int[] iArr153 = new int[]{16842960, 2130968904};
        styleableAttrs153 = iArr153;
        // Repeats the six values of styleableAttrs12 in a new array. An edit to either array stays
        // local to that array.
        int[] iArr154 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        styleableAttrs154 = iArr154;
        int[] iArr155 = new int[]{16843161};
        styleableAttrs155 = iArr155;
        int[] iArr156 = new int[]{2130968970};
        styleableAttrs156 = iArr156;
        int[] iArr157 = new int[]{2130969729};
        styleableAttrs157 = iArr157;
        // 14 slots. The three eight-digit values take slots 0 to 2, and 2130969847 to 2130969849
        // take slots 8 to 10.
        int[] iArr158 = new int[14];
        iArr158[0] = 16843044;
        iArr158[1] = 16843045;
        iArr158[2] = 16843074;
        iArr158[3] = 2130969658;
        iArr158[4] = 2130969683;
        iArr158[5] = 2130969730;
        iArr158[6] = 2130969731;
        iArr158[7] = 2130969733;
        iArr158[8] = 2130969847;
        iArr158[9] = 2130969848;
        iArr158[10] = 2130969849;
        iArr158[11] = 2130969892;
        iArr158[12] = 2130969904;
        iArr158[13] = 2130969905;
        styleableAttrs158 = iArr158;
        // Its only value, 2130969920, is also the last element of styleableAttrs95 and of
        // styleableAttrs98.
        int[] iArr159 = new int[1];
        iArr159[0] = 2130969920;
        styleableAttrs159 = iArr159;
        int[] iArr160 = new int[]{16842754, 16842994, 16843087};
        styleableAttrs160 = iArr160;
        // 27 entries from 2130969734 to 2130969762, with 2130969756 and 2130969759 missing. The
        // value minus 2130969734 gives the index only up to 2130969755 at index 21. After that,
        // 2130969757 is index 22 and 2130969762 is index 26.
        int[] iArr161 = new int[]{
                2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744,
                2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969757,
                2130969758, 2130969760, 2130969761, 2130969762};
        styleableAttrs161 = iArr161;
        // Twelve eight-digit values come before the four ten-digit ones, so 2130969122 lands at
        // index 12.
        int[] iArr162 = new int[]{
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969122, 2130969131,
                2130969769, 2130969824};
        styleableAttrs162 = iArr162;
        // 14 entries. 2130968704 and 2130968705 at indices 9 and 10 also occur in
        // styleableAttrs112, as do 2130969825 and 2130969826 at indices 12 and 13.
        int[] iArr163 = new int[]{
                16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968704, 2130968705, 2130969815, 2130969825,
                2130969826};
        styleableAttrs163 = iArr163;
        int[] iArr164 = new int[1];
        iArr164[0] = 2130969819;
        styleableAttrs164 = iArr164;
        // 74 entries, ending with 2130969725, 2130969726 and 2130969727. The pair 2130969638,
        // 2130969646 sits at indices 62 and 63.
        int[] iArr165 = new int[]{
                16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719,
                2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968944,
                2130968945, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969040, 2130969041, 2130969042,
                2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969052, 2130969146, 2130969147, 2130969148, 2130969149, 2130969155, 2130969156,
                2130969157, 2130969158, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969570, 2130969571, 2130969572, 2130969584, 2130969585,
                2130969586, 2130969638, 2130969646, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969725, 2130969726, 2130969727};
        styleableAttrs165 = iArr165;
        int[] iArr166 = new int[]{16842804, 2130969035, 2130969036};
        styleableAttrs166 = iArr166;
        // 30 entries. 2130968907 to 2130968912 at indices 5 to 10 also form a run in
        // styleableAttrs1, at indices 3 to 8 there.
        int[] iArr167 = new int[]{
                16842927, 16843072, 2130968732, 2130968823, 2130968824, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130969335, 2130969337, 2130969392, 2130969418,
                2130969482, 2130969483, 2130969582, 2130969720, 2130969722, 2130969723, 2130969864, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969875, 2130969876};
        styleableAttrs167 = iArr167;
        int[] iArr168 = new int[]{
                16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668, 2130969655};
        styleableAttrs168 = iArr168;
        int[] iArr169 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969906};
        styleableAttrs169 = iArr169;
        int[] iArr170 = new int[]{
                16842960, 2130968656, 2130968900, 2130968901, 2130969016, 2130969242, 2130969471, 2130969561, 2130969691, 2130969907, 2130969909};
        styleableAttrs170 = iArr170;
        int[] iArr171 = new int[]{2130968904, 2130969608, 2130969609, 2130969610, 2130969611};
        styleableAttrs171 = iArr171;
        int[] iArr172 = new int[]{16842752, 16842970, 2130969546, 2130969549, 2130969835};
        styleableAttrs172 = iArr172;
        int[] iArr173 = new int[]{16842964, 2130968668, 2130968669};
        styleableAttrs173 = iArr173;
        // Holds only 16842948. That value is index 0 of styleableAttrs43, styleableAttrs44,
        // styleableAttrs47, styleableAttrs48, styleableAttrs80 and styleableAttrs137, and index 1
        // of styleableAttrs82.
        int[] iArr174 = new int[]{16842948};
        styleableAttrs174 = iArr174;
        int[] iArr175 = new int[]{16842960, 16842994, 16842995};
        styleableAttrs175 = iArr175;
        // 15 entries. 16842960 is the only eight-digit value, at index 0, and 2130968576 and
        // 2130968577 follow at indices 1 and 2.
        int[] iArr176 = new int[]{
                16842960, 2130968576, 2130968577, 2130968809, 2130969016, 2130969173, 2130969174, 2130969471, 2130969476, 2130969540, 2130969561, 2130969637,
                2130969907, 2130969916, 2130969925};
        styleableAttrs176 = iArr176;
        int[] iArr177 = new int[]{2130968658};
        styleableAttrs177 = iArr177;
        int[] iArr178 = new int[]{2130969083};
        styleableAttrs178 = iArr178;
        int[] iArr179 = new int[]{2130968899};
        styleableAttrs179 = iArr179;
        int[] iArr180 = new int[]{2130969191, 2130969192};
        styleableAttrs180 = iArr180;
        int[] iArr181 = new int[]{2130968641, 2130968642, 2130968643};
        styleableAttrs181 = iArr181;
        int[] iArr182 = new int[]{2130969491, 2130969492, 2130969493};
        styleableAttrs182 = iArr182;
        // The final assignment; once it completes, all 183 fields hold arrays. A field added
        // without a matching assignment here fails to compile, because every blank static final
        // must be definitely assigned by the end of static initialization.
        int[] iArr183 = new int[]{2130969187, 2130969763, 2130969829};
        styleableAttrs183 = iArr183;
    }
}
