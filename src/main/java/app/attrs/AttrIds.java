/*
 * Holds fixed tables of integer ids as shared public arrays, plus named int positions for reading
 * single entries of those arrays by index. Nothing here computes anything: a caller picks an
 * array, then uses an index constant to reach one slot. The only link between a constant and an
 * array is that the caller pairs them correctly. Every array lists its ids in strictly ascending
 * order, and many constants share the same value, so positions carry the meaning, not names. The
 * class is final and holds only static data, so all readers see the same array objects.
 */
package app.attrs;

/**
 * Attribute id arrays for styled views, and the index constants used with them.
 */
public final class AttrIds {

    /**
     * Positions 0 through 11, one per name in order. As static final int compile-time constants,
     * these values are copied into calling classes when those classes compile, so a changed value
     * here takes effect only after the callers are rebuilt too.
     */
    public static final int attrIndexA = 0;
    public static final int attrIndexB = 1;
    public static final int attrIndexC = 2;
    public static final int attrIndexD = 3;
    public static final int attrIndexE = 4;
    public static final int attrIndexF = 5;
    public static final int attrIndexG = 6;
    public static final int attrIndexH = 7;
    public static final int attrIndexI = 8;
    public static final int attrIndexJ = 9;
    public static final int attrIndexK = 10;
    public static final int attrIndexL = 11;

    /**
     * This run climbs from 18 to 33, so each name fits only an array with more entries than its
     * value. For example, 33 is the last slot of the 34-entry styleableArrayH0, and indexing any
     * shorter array with it throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndexA0 = 18;
    public static final int attrIndexB0 = 19;
    public static final int attrIndexC0 = 20;
    public static final int attrIndexD0 = 21;
    public static final int attrIndexE0 = 22;
    public static final int attrIndexF0 = 23;
    public static final int attrIndexG0 = 24;
    public static final int attrIndexH0 = 25;
    public static final int attrIndexI0 = 26;
    public static final int attrIndexJ0 = 27;
    public static final int attrIndexK0 = 28;
    public static final int attrIndexL0 = 29;
    public static final int attrIndexM0 = 30;
    public static final int attrIndexN0 = 31;
    public static final int attrIndexO0 = 32;
    public static final int attrIndexP0 = 33;
    /**
     * Numbering restarts at 0 here although the names continue the 0-suffixed series, so a name's
     * suffix says nothing about its range; S0 through V0 cover 0 to 3.
     */
    public static final int attrIndexS0 = 0;
    public static final int attrIndexT0 = 1;
    public static final int attrIndexU0 = 2;
    public static final int attrIndexV0 = 3;
    /**
     * X0 and Y0 repeat the values 1 and 2 already held by T0 and U0. Because each constant is only
     * a position, using the wrong name with the right array still compiles and quietly reads a
     * real but unintended slot.
     */
    public static final int attrIndexX0 = 1;
    public static final int attrIndexY0 = 2;

    /**
     * Another zero-based run, 0 through 9, with exactly the values of attrIndexA through
     * attrIndexJ, so swapping one for its twin changes nothing at run time.
     */
    public static final int attrIndexA1 = 0;
    public static final int attrIndexB1 = 1;
    public static final int attrIndexC1 = 2;
    public static final int attrIndexD1 = 3;
    public static final int attrIndexE1 = 4;
    public static final int attrIndexF1 = 5;
    public static final int attrIndexG1 = 6;
    public static final int attrIndexH1 = 7;
    public static final int attrIndexI1 = 8;
    public static final int attrIndexJ1 = 9;
    /**
     * T through W cover the first four positions, 0 to 3, duplicating S0 through V0.
     */
    public static final int attrIndexT = 0;
    public static final int attrIndexU = 1;
    public static final int attrIndexV = 2;
    public static final int attrIndexW = 3;

    /**
     * Values here come from several interleaved runs that each restart. B0 to E0 give 0 to 3, and
     * I0 through Z0 climb from 0 to 17. The 1-suffixed names jump about: H1 is 1, A1 and I1 are
     * both 2. Read each value rather than inferring it from its neighbours.
     */
    public static final int attrIndexSmallA1 = 2;
    public static final int attrIndexSmallB0 = 0;
    public static final int attrIndexSmallB1 = 3;
    public static final int attrIndexSmallC0 = 1;
    public static final int attrIndexSmallD0 = 2;
    public static final int attrIndexSmallE0 = 3;
    public static final int attrIndexSmallH1 = 1;
    public static final int attrIndexSmallI0 = 0;
    public static final int attrIndexSmallI1 = 2;
    public static final int attrIndexSmallJ0 = 1;
    public static final int attrIndexSmallJ1 = 3;
    public static final int attrIndexSmallK0 = 2;
    public static final int attrIndexSmallK1 = 4;
    public static final int attrIndexSmallL0 = 3;
    public static final int attrIndexSmallL1 = 5;
    /**
     * SmallM through SmallU form a plain 0-to-5 run that alternates line by line with the
     * 0-suffixed names; for example, SmallP is 0 right beside SmallP0 at 7.
     */
    public static final int attrIndexSmallM = 0;
    public static final int attrIndexSmallM0 = 4;
    public static final int attrIndexSmallN0 = 5;
    public static final int attrIndexSmallO0 = 6;
    public static final int attrIndexSmallP = 0;
    public static final int attrIndexSmallP0 = 7;
    public static final int attrIndexSmallQ = 1;
    public static final int attrIndexSmallQ0 = 8;
    public static final int attrIndexSmallR = 2;
    public static final int attrIndexSmallR0 = 9;
    public static final int attrIndexSmallS = 3;
    public static final int attrIndexSmallS0 = 10;
    public static final int attrIndexSmallT = 4;
    public static final int attrIndexSmallT0 = 11;
    public static final int attrIndexSmallU = 5;
    public static final int attrIndexSmallU0 = 12;
    public static final int attrIndexSmallV0 = 13;
    public static final int attrIndexSmallW0 = 14;
    public static final int attrIndexSmallX0 = 15;
    public static final int attrIndexSmallY0 = 16;
    public static final int attrIndexSmallZ0 = 17;
    /**
     * P1 through Y1 give 0 to 9, the same values as A1 through J1.
     */
    public static final int attrIndexP1 = 0;
    public static final int attrIndexQ1 = 1;
    public static final int attrIndexR1 = 2;
    public static final int attrIndexS1 = 3;
    public static final int attrIndexT1 = 4;
    public static final int attrIndexU1 = 5;
    public static final int attrIndexV1 = 6;
    public static final int attrIndexW1 = 7;
    public static final int attrIndexX1 = 8;
    public static final int attrIndexY1 = 9;

    /**
     * Has 29 entries, so valid positions are 0 to 28. Final fixes only the reference, so writing
     * an element would change it for every reader of this shared array. Because entries stay in
     * ascending order, a new id must be inserted at its sorted place, which moves each later entry
     * up one position and leaves any constant naming those later positions one slot too low.
     */
    public static final int[] styleableArrayA = new int[] {
            0x7f030035, 0x7f030036, 0x7f030037, 0x7f030074,
            0x7f030075, 0x7f030076, 0x7f030077, 0x7f030078,
            0x7f030079, 0x7f030086, 0x7f030092, 0x7f030093,
            0x7f0300a0, 0x7f0300c5, 0x7f0300c6, 0x7f0300ca,
            0x7f0300cb, 0x7f0300cc, 0x7f0300d3, 0x7f0300da,
            0x7f030121, 0x7f03012e, 0x7f030143, 0x7f030156,
            0x7f030157, 0x7f030182, 0x7f030185, 0x7f0301b8,
            0x7f0301c2
        };
    /**
     * Only position 0 is valid in a one-entry array. This same id is also the first entry of
     * styleableArrayY and of styleableArrayBigQ, each a separate array object.
     */
    public static final int[] styleableArrayB = new int[] {
            0x010100b3
        };
    public static final int[] styleableArrayC = new int[] {
            0x0101013f
        };
    /**
     * The same id can sit at different positions in different arrays: 0x7f0300c5 is at position 3
     * here but at position 13 in styleableArrayA. An index constant is therefore meaningful only
     * with the array it was counted against.
     */
    public static final int[] styleableArrayD = new int[] {
            0x7f030035, 0x7f030036, 0x7f030061, 0x7f0300c5, 0x7f030185, 0x7f0301c2
        };
    public static final int[] styleableArrayE = new int[] {
            0x7f0300a6, 0x7f0300d4
        };
    public static final int[] styleableArrayF = new int[] {
            0x010100f2, 0x7f03004a, 0x7f03004b, 0x7f030118,
            0x7f030119, 0x7f03012b, 0x7f030171, 0x7f030172
        };
    public static final int[] styleableArrayG = new int[] {
            0x01010119, 0x7f030179, 0x7f0301b6, 0x7f0301b7
        };
    public static final int[] styleableArrayH = new int[] {
            0x01010142, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5
        };
    public static final int[] styleableArrayI = new int[] {
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
            0x01010170, 0x01010392, 0x01010393
        };
    public static final int[] styleableArrayJ = new int[] {
            0x01010034, 0x7f030030, 0x7f030031, 0x7f030032,
            0x7f030033, 0x7f030034, 0x7f0300b7, 0x7f0301a2
        };
    /**
     * At 120 entries this is the largest array, so every index constant in this class, up to 33,
     * is in range for it. Its ascending order also allows an id to be located with
     * Arrays.binarySearch instead of a linear scan.
     */
    public static final int[] styleableArrayK = new int[] {
            0x01010057, 0x010100ae, 0x7f030000, 0x7f030001,
            0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005,
            0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009,
            0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000e,
            0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012,
            0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016,
            0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a,
            0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e,
            0x7f030021, 0x7f030023, 0x7f030024, 0x7f030025,
            0x7f030026, 0x7f03002f, 0x7f030041, 0x7f030044,
            0x7f030045, 0x7f030046, 0x7f030047, 0x7f030048,
            0x7f03004c, 0x7f03004d, 0x7f030058, 0x7f030059,
            0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a,
            0x7f03006b, 0x7f03006c, 0x7f03006d, 0x7f03006e,
            0x7f03006f, 0x7f030070, 0x7f030080, 0x7f03008e,
            0x7f03008f, 0x7f030094, 0x7f030096, 0x7f030099,
            0x7f03009a, 0x7f03009c, 0x7f03009d, 0x7f03009f,
            0x7f0300ca, 0x7f0300d1, 0x7f030116, 0x7f030117,
            0x7f03011a, 0x7f03011b, 0x7f03011c, 0x7f03011d,
            0x7f03011e, 0x7f03011f, 0x7f030120, 0x7f030138,
            0x7f030139, 0x7f03013a, 0x7f030142, 0x7f030144,
            0x7f03015a, 0x7f03015b, 0x7f03015c, 0x7f03015d,
            0x7f030165, 0x7f030168, 0x7f03016a, 0x7f03016b,
            0x7f030176, 0x7f030177, 0x7f03018e, 0x7f0301a3,
            0x7f0301a4, 0x7f0301a5, 0x7f0301a6, 0x7f0301a7,
            0x7f0301a8, 0x7f0301a9, 0x7f0301aa, 0x7f0301ab,
            0x7f0301ad, 0x7f0301c4, 0x7f0301c5, 0x7f0301c6,
            0x7f0301c7, 0x7f0301cd, 0x7f0301d0, 0x7f0301d1,
            0x7f0301d2, 0x7f0301d3, 0x7f0301d4, 0x7f0301d5,
            0x7f0301d6, 0x7f0301d7, 0x7f0301d8, 0x7f0301d9
        };
    public static final int[] styleableArrayL = new int[] {
            0x0101030e, 0x7f03016a
        };
    public static final int[] styleableArrayN = new int[] {
            0x7f03002a
        };
    /**
     * Six entries, positions 0 to 5; the first three ids here are also the first three of
     * styleableArrayO1 and styleableArrayZ1.
     */
    public static final int[] styleableArrayO = new int[] {
            0x010101ef, 0x010101f0, 0x010101f1, 0x7f030091,
            0x7f030188, 0x7f030189
        };
    public static final int[] styleableArrayV = new int[] {
            0x010101a5, 0x0101031f, 0x7f03002b
        };
    public static final int[] styleableArrayW = new int[] {
            0x01010107, 0x7f03004e, 0x7f03004f
        };
    public static final int[] styleableArrayX = new int[] {
            0x7f0300de, 0x7f03017e
        };
    public static final int[] styleableArrayY = new int[] {
            0x010100b3, 0x7f0300e1, 0x7f0300e2, 0x7f0300e3,
            0x7f030108, 0x7f030111, 0x7f030112
        };
    public static final int[] styleableArrayZ = new int[] {
            0x010101f2, 0x010101f3, 0x010101f4, 0x010101f5,
            0x010101f6, 0x010101f7, 0x7f03008a, 0x7f03008b,
            0x7f03008c, 0x7f030090, 0x7f03012f, 0x7f030145
        };
    public static final int[] styleableArrayBigM = new int[] {
            0x7f03002d, 0x7f03002e, 0x7f03003a, 0x7f030066,
            0x7f030097, 0x7f0300c2, 0x7f030175, 0x7f0301af
        };
    public static final int[] styleableArrayBigN = new int[] {
            0x7f0300b8, 0x7f0300b9, 0x7f0300ba, 0x7f0300bb,
            0x7f0300bc, 0x7f0300bd
        };
    public static final int[] styleableArrayBigO = new int[] {
            0x01010532, 0x01010533, 0x0101053f, 0x7f0300b6,
            0x7f0300be, 0x7f0300bf
        };
    public static final int[] styleableArrayBigP = new int[] {
            0x010100af, 0x010100c4, 0x01010126, 0x01010127,
            0x01010128, 0x7f030093, 0x7f030095, 0x7f030128,
            0x7f03016e
        };
    public static final int[] styleableArrayBigQ = new int[] {
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
        };
    public static final int[] styleableArrayBigR = new int[] {
            0x010102ac, 0x010102ad
        };
    public static final int[] styleableArrayBigS = new int[] {
            0x010100b2, 0x010101f8, 0x7f0300a2, 0x7f0300a3
        };
    public static final int[] styleableArrayBigX = new int[] {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
            0x010101df, 0x010101e0
        };
    /**
     * Has 23 entries, positions 0 to 22. Sorting places its thirteen numerically smaller 0x0101
     * ids first, so the first 0x7f03 id, 0x7f03000d, lands at position 13.
     */
    public static final int[] styleableArrayBigY = new int[] {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
            0x01010194, 0x010101de, 0x010101df, 0x010101e1,
            0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
            0x0101026f, 0x7f03000d, 0x7f03001f, 0x7f030020,
            0x7f03002c, 0x7f030073, 0x7f0300ce, 0x7f0300cf,
            0x7f030130, 0x7f03016d, 0x7f0301c8
        };
    public static final int[] styleableArrayBigZ = new int[] {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
            0x0101012f, 0x01010130, 0x01010131, 0x7f030154,
            0x7f030180
        };

    /**
     * Element-for-element equal to styleableArrayBigS but a distinct object, so == between the two
     * is false, Arrays.equals is needed to compare contents, and a write to one does not reach the
     * other.
     */
    public static final int[] styleableArrayA0 = new int[] {
            0x010100b2, 0x010101f8, 0x7f0300a2, 0x7f0300a3
        };
    public static final int[] styleableArrayF0 = new int[] {
            0x01010176, 0x010102c9, 0x7f030133
        };
    public static final int[] styleableArrayG0 = new int[] {
            0x7f03017b
        };
    /**
     * Has 34 entries, positions 0 to 33. Ascending order puts its sixteen 0x0101 ids first, so
     * position 16 is where 0x7f030027 begins.
     */
    public static final int[] styleableArrayH0 = new int[] {
            0x01010002, 0x0101000d, 0x0101000e, 0x010100f2,
            0x010101e1, 0x010101e6, 0x010101e8, 0x010101e9,
            0x010101ea, 0x010101eb, 0x010101ec, 0x010101ed,
            0x010101ee, 0x010102e3, 0x0101055c, 0x01010561,
            0x7f030027, 0x7f030029, 0x7f030088, 0x7f030089,
            0x7f0300a1, 0x7f0300c1, 0x7f0300cc, 0x7f0300cd,
            0x7f0300dd, 0x7f0300df, 0x7f030131, 0x7f030140,
            0x7f030169, 0x7f03016c, 0x7f030173, 0x7f030187,
            0x7f0301b8, 0x7f0301cf
        };
    public static final int[] styleableArrayQ0 = new int[] {
            0x010100f2, 0x01010129, 0x0101012a, 0x7f030028
        };
    /**
     * Holds the same four ids in the same order as styleableArrayQ0, yet it is a separate array,
     * so the two can drift apart if only one is edited.
     */
    public static final int[] styleableArrayR0 = new int[] {
            0x010100f2, 0x01010129, 0x0101012a, 0x7f030028
        };
    public static final int[] styleableArrayW0 = new int[] {
            0x010101e7, 0x7f0300d5, 0x7f030132
        };
    public static final int[] styleableArrayZ0 = new int[] {
            0x0101011f, 0x01010120, 0x7f030126, 0x7f030127
        };
    /**
     * Has 23 entries, positions 0 to 22, the same length as styleableArrayBigY, though the two
     * share no ids.
     */
    public static final int[] styleableArrayC1 = new int[] {
            0x7f030057, 0x7f03008d, 0x7f03009b, 0x7f03009e,
            0x7f030146, 0x7f030147, 0x7f030148, 0x7f030149,
            0x7f03014a, 0x7f03014b, 0x7f03014c, 0x7f03014d,
            0x7f03014e, 0x7f03014f, 0x7f030150, 0x7f030151,
            0x7f030152, 0x7f030153, 0x7f03015f, 0x7f030167,
            0x7f03018c, 0x7f03018d, 0x7f0301da
        };
    public static final int[] styleableArrayD1 = new int[] {
            0x7f030134, 0x7f030137
        };
    public static final int[] styleableArrayE1 = new int[] {
            0x010100c4, 0x010100f1, 0x7f0300b1, 0x7f0300b2,
            0x7f0300b3, 0x7f0300b4, 0x7f0300b5, 0x7f0300e0,
            0x7f03015e, 0x7f030174, 0x7f03017a
        };
    /**
     * Has 17 entries, positions 0 to 16. A constant of 16 such as attrIndexSmallY0 reaches its
     * last slot, while 17 such as attrIndexSmallZ0 is one past its end.
     */
    public static final int[] styleableArrayF1 = new int[] {
            0x010100da, 0x0101011f, 0x01010220, 0x01010264,
            0x7f030060, 0x7f030071, 0x7f030087, 0x7f0300c3,
            0x7f0300d0, 0x7f0300df, 0x7f030158, 0x7f030159,
            0x7f030163, 0x7f030164, 0x7f030181, 0x7f030186,
            0x7f0301ce
        };
    public static final int[] styleableArrayG1 = new int[] {
            0x010100f2, 0x01010136, 0x7f030022, 0x7f03012a,
            0x7f030166, 0x7f03016f
        };
    public static final int[] styleableArrayM1 = new int[] {
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
            0x7f030143
        };
    public static final int[] styleableArrayN1 = new int[] {
            0x01010124, 0x01010125, 0x01010142, 0x7f030170,
            0x7f030178, 0x7f03018a, 0x7f03018b, 0x7f03018f,
            0x7f0301b0, 0x7f0301b1, 0x7f0301b2, 0x7f0301c9,
            0x7f0301ca, 0x7f0301cb
        };
    /**
     * Holds all six ids of styleableArrayO plus four more, each inserted at its sorted place. As a
     * result, 0x7f030091 moves from position 3 in styleableArrayO to position 5 here.
     */
    public static final int[] styleableArrayO1 = new int[] {
            0x010101ef, 0x010101f0, 0x010101f1, 0x0101036b,
            0x0101036c, 0x7f030091, 0x7f030188, 0x7f030189,
            0x7f030190, 0x7f030191
        };
    /**
     * Equal in content to styleableArrayO1 but a distinct object, so comparing the two needs
     * Arrays.equals rather than ==.
     */
    public static final int[] styleableArrayZ1 = new int[] {
            0x010101ef, 0x010101f0, 0x010101f1, 0x0101036b,
            0x0101036c, 0x7f030091, 0x7f030188, 0x7f030189,
            0x7f030190, 0x7f030191
        };
    /**
     * Has 13 entries. Its last two ids, 0x7f0300b7 and 0x7f0301a2, are also the last two of
     * styleableArrayJ, but there they sit at positions 6 and 7 instead of 11 and 12, because this
     * array has eleven smaller ids before them.
     */
    public static final int[] styleableArrayK1 = new int[] {
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x010103ac, 0x7f0300b7,
            0x7f0301a2
        };
    /**
     * Has 29 entries, the same count as styleableArrayA, and shares several ids with it at
     * different positions; for example, 0x7f030074 is position 5 here but 3 in styleableArrayA.
     */
    public static final int[] styleableArrayL1 = new int[] {
            0x010100af, 0x01010140, 0x7f030049, 0x7f030062,
            0x7f030063, 0x7f030074, 0x7f030075, 0x7f030076,
            0x7f030077, 0x7f030078, 0x7f030079, 0x7f030121,
            0x7f030122, 0x7f030125, 0x7f03012c, 0x7f03012d,
            0x7f030143, 0x7f030182, 0x7f030183, 0x7f030184,
            0x7f0301b8, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc,
            0x7f0301bd, 0x7f0301be, 0x7f0301bf, 0x7f0301c0,
            0x7f0301c1
        };
    /**
     * Five entries, so positions 0 to 4. A constant of 4 such as attrIndexSmallK1 reaches the last
     * slot, while 5 such as attrIndexSmallL1 would be one past it.
     */
    public static final int[] styleableArrayM1Big = new int[] {
            0x01010000, 0x010100da, 0x7f030135, 0x7f030136,
            0x7f0301ae
        };
    public static final int[] styleableArrayN1Big = new int[] {
            0x010100d4, 0x7f030038, 0x7f030039
        };
    /**
     * Three entries, so only positions 0 to 2 are valid, which matches the values held by
     * attrIndexT through attrIndexV.
     */
    public static final int[] styleableArrayO1Big = new int[] {
            0x010100d0, 0x010100f2, 0x010100f3
        };
}
