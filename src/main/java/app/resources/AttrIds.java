/*
 * Pairs int arrays of resource ids with int constants that name positions inside those arrays, so
 * a caller can pick one entry of an array by name instead of by a bare number. The naming rule is
 * the only link between them: a constant called styleableXIndexN holds N and is valid only for the
 * array styleableX. There are no methods. Everything is set when the class initializes, and javac
 * copies the index constants, as compile-time constants, into every class that reads them.
 */
package app.resources;

/**
 * Styleable attribute arrays and the attribute indexes into them; each index
 * is named after the array it belongs to.
 */
public final class AttrIds {

	/**
	 * The index constants are interleaved across arrays instead of grouped by array, so the
	 * constants for one array are scattered through this block; search by the array's name when
	 * editing. A class that reads one of them keeps the old number until it is recompiled.
	 */
	public static final int styleableThirdIndex12 = 12;
	/**
	 * This is the last position of styleableFifth, which holds 42 entries (positions 0 to 41).
	 */
	public static final int styleableFifthIndex41 = 41;
	/**
	 * Constants for styleableTwentieth stop at 7 here and resume at 11, because positions 8 to 10
	 * of that array have no name.
	 */
	public static final int styleableTwentiethIndex7 = 7;
	/**
	 * styleableThirtyFirst has 16 entries. Its constants cover positions 0 to 10, 12 and 14, so
	 * 11, 13 and 15 have no name.
	 */
	public static final int styleableThirtyFirstIndex0 = 0;
	public static final int styleableThirtyThirdIndex36 = 36;
	public static final int styleableThirdIndex13 = 13;
	/**
	 * styleableSixteenth has 21 entries, and its constants are spread through the rest of this
	 * block.
	 */
	public static final int styleableSixteenthIndex0 = 0;
	public static final int styleableTwentiethIndex11 = 11;
	public static final int styleableThirtyFirstIndex1 = 1;
	public static final int styleableThirtyThirdIndex37 = 37;
	public static final int styleableThirdIndex14 = 14;
	/**
	 * styleableSixth has seven entries and a constant for each position from 0 through 6.
	 */
	public static final int styleableSixthIndex0 = 0;
	public static final int styleableSixteenthIndex1 = 1;
	public static final int styleableTwentiethIndex12 = 12;
	public static final int styleableThirtyFirstIndex2 = 2;
	public static final int styleableThirtyThirdIndex38 = 38;
	public static final int styleableThirdIndex15 = 15;
	public static final int styleableSixthIndex1 = 1;
	public static final int styleableSixteenthIndex2 = 2;
	public static final int styleableThirtyFirstIndex3 = 3;
	public static final int styleableThirtyThirdIndex39 = 39;
	public static final int styleableThirdIndex16 = 16;
	public static final int styleableSixthIndex2 = 2;
	public static final int styleableSixteenthIndex3 = 3;
	/**
	 * styleableTwentyFirst and styleableTwentySecond both start with 0x7f04008c and end with
	 * 0x7f040491. Yet 0x7f040491 is at position 2 in the first and at position 1 in the second, so
	 * an index constant is valid only for the array its name gives.
	 */
	public static final int styleableTwentyFirstIndex0 = 0;
	public static final int styleableThirtyFirstIndex4 = 4;
	public static final int styleableThirtyThirdIndex40 = 40;
	public static final int styleableThirdIndex17 = 17;
	public static final int styleableSixthIndex3 = 3;
	public static final int styleableSixteenthIndex4 = 4;
	public static final int styleableTwentyFirstIndex1 = 1;
	public static final int styleableThirtyFirstIndex5 = 5;
	public static final int styleableThirtyThirdIndex41 = 41;
	public static final int styleableThirdIndex18 = 18;
	public static final int styleableSixthIndex4 = 4;
	public static final int styleableSixteenthIndex5 = 5;
	public static final int styleableTwentyFirstIndex2 = 2;
	public static final int styleableThirtyFirstIndex6 = 6;
	public static final int styleableThirtyThirdIndex42 = 42;
	public static final int styleableThirdIndex19 = 19;
	public static final int styleableSixthIndex5 = 5;
	public static final int styleableSixteenthIndex6 = 6;
	public static final int styleableThirtyFirstIndex7 = 7;
	public static final int styleableThirtyThirdIndex43 = 43;
	public static final int styleableThirdIndex20 = 20;
	public static final int styleableSixthIndex6 = 6;
	public static final int styleableSixteenthIndex7 = 7;
	/**
	 * styleableTwentySecond has two entries, so 0 and 1 are its only valid indexes.
	 */
	public static final int styleableTwentySecondIndex0 = 0;
	public static final int styleableThirtyFirstIndex8 = 8;
	public static final int styleableThirtyThirdIndex44 = 44;
	public static final int styleableSixteenthIndex8 = 8;
	public static final int styleableTwentySecondIndex1 = 1;
	public static final int styleableThirtyFirstIndex9 = 9;
	public static final int styleableThirtyThirdIndex45 = 45;
	/**
	 * styleableFourth holds 13 entries, and position 3 is the only one with a named constant.
	 */
	public static final int styleableFourthIndex3 = 3;
	/**
	 * styleableSeventh has three entries, with constants 0 to 2.
	 */
	public static final int styleableSeventhIndex0 = 0;
	public static final int styleableSixteenthIndex9 = 9;
	public static final int styleableThirtyFirstIndex10 = 10;
	public static final int styleableThirtyThirdIndex46 = 46;
	public static final int styleableSeventhIndex1 = 1;
	public static final int styleableSixteenthIndex10 = 10;
	/**
	 * styleableTwentyThird holds only 0x7f040395 and 0x7f040398, at positions 0 and 1. The same
	 * two values appear at other positions in other arrays, for example 20 and 21 in
	 * styleableThird and 8 and 9 in styleableTwentieth.
	 */
	public static final int styleableTwentyThirdIndex0 = 0;
	public static final int styleableThirtyFirstIndex12 = 12;
	public static final int styleableThirtyThirdIndex47 = 47;
	/**
	 * Constants for styleableFifth run unbroken from 0 to 37. Position 38 holds 0x7f040398 and has
	 * no constant, then the names resume at 39.
	 */
	public static final int styleableFifthIndex0 = 0;
	public static final int styleableSeventhIndex2 = 2;
	public static final int styleableSixteenthIndex11 = 11;
	public static final int styleableTwentyThirdIndex1 = 1;
	public static final int styleableThirtyFirstIndex14 = 14;
	public static final int styleableThirtyThirdIndex48 = 48;
	public static final int styleableFifthIndex1 = 1;
	public static final int styleableSixteenthIndex12 = 12;
	public static final int styleableThirtyThirdIndex49 = 49;
	public static final int styleableFifthIndex2 = 2;
	/**
	 * styleableEighth has two entries, so 1 is its highest valid index.
	 */
	public static final int styleableEighthIndex0 = 0;
	public static final int styleableSixteenthIndex13 = 13;
	/**
	 * styleableTwentyFourth and styleableTwentyFifth differ only in their first entry. Each has
	 * three entries, with constants for 0 to 2.
	 */
	public static final int styleableTwentyFourthIndex0 = 0;
	/**
	 * styleableThirtySecond has a single entry, so 0 is its only valid index.
	 */
	public static final int styleableThirtySecondIndex0 = 0;
	public static final int styleableThirtyThirdIndex50 = 50;
	public static final int styleableFifthIndex3 = 3;
	public static final int styleableEighthIndex1 = 1;
	public static final int styleableSixteenthIndex14 = 14;
	public static final int styleableTwentyFourthIndex1 = 1;
	public static final int styleableThirtyThirdIndex51 = 51;
	public static final int styleableFifthIndex4 = 4;
	public static final int styleableSixteenthIndex15 = 15;
	public static final int styleableTwentyFourthIndex2 = 2;
	/**
	 * Constants for styleableThirtyThird run from 0 to 56 and from 59 to 66. Positions 57 and 58
	 * hold 0x7f040395 and 0x7f040398 and have no name.
	 */
	public static final int styleableThirtyThirdIndex0 = 0;
	public static final int styleableThirtyThirdIndex52 = 52;
	public static final int styleableFifthIndex5 = 5;
	/**
	 * styleableNinth has three entries. Its position 1 holds 0x7f0402da, the same value that is
	 * the only entry of styleableTwentySeventh.
	 */
	public static final int styleableNinthIndex0 = 0;
	public static final int styleableSixteenthIndex16 = 16;
	public static final int styleableThirtyThirdIndex1 = 1;
	public static final int styleableThirtyThirdIndex53 = 53;
	public static final int styleableFifthIndex6 = 6;
	public static final int styleableNinthIndex1 = 1;
	/**
	 * The numbering jumps from 16 to 19 because positions 17 and 18 of styleableSixteenth, holding
	 * 0x7f040395 and 0x7f040398, have no constant. The array itself has no gap, so 19 still
	 * selects its twentieth element.
	 */
	public static final int styleableSixteenthIndex19 = 19;
	public static final int styleableTwentyFifthIndex0 = 0;
	public static final int styleableThirtyThirdIndex2 = 2;
	public static final int styleableThirtyThirdIndex54 = 54;
	public static final int styleableFifthIndex7 = 7;
	public static final int styleableNinthIndex2 = 2;
	public static final int styleableSixteenthIndex20 = 20;
	public static final int styleableTwentyFifthIndex1 = 1;
	public static final int styleableThirtyThirdIndex3 = 3;
	public static final int styleableThirtyThirdIndex55 = 55;
	public static final int styleableFifthIndex8 = 8;
	public static final int styleableTwentyFifthIndex2 = 2;
	public static final int styleableThirtyThirdIndex4 = 4;
	public static final int styleableThirtyThirdIndex56 = 56;
	public static final int styleableFifthIndex9 = 9;
	/**
	 * Position 0 of styleableTenth holds 0x7f04005f, which is also the only entry of
	 * styleableTwelfth, where its index is likewise 0.
	 */
	public static final int styleableTenthIndex0 = 0;
	/**
	 * styleableSeventeenth has three entries, named 0 to 2.
	 */
	public static final int styleableSeventeenthIndex0 = 0;
	public static final int styleableThirtyThirdIndex5 = 5;
	public static final int styleableThirtyThirdIndex59 = 59;
	public static final int styleableFifthIndex10 = 10;
	public static final int styleableTenthIndex1 = 1;
	public static final int styleableSeventeenthIndex1 = 1;
	/**
	 * styleableTwentySixth has five entries, named 0 to 4.
	 */
	public static final int styleableTwentySixthIndex0 = 0;
	public static final int styleableThirtyThirdIndex6 = 6;
	public static final int styleableThirtyThirdIndex60 = 60;
	public static final int styleableFifthIndex11 = 11;
	public static final int styleableSeventeenthIndex2 = 2;
	public static final int styleableTwentySixthIndex1 = 1;
	public static final int styleableThirtyThirdIndex7 = 7;
	public static final int styleableThirtyThirdIndex61 = 61;
	public static final int styleableFifthIndex12 = 12;
	/**
	 * styleableEleventh has 17 entries. Its constants cover 0 to 12, then 15 and 16.
	 */
	public static final int styleableEleventhIndex0 = 0;
	public static final int styleableTwentySixthIndex2 = 2;
	public static final int styleableThirtyThirdIndex8 = 8;
	public static final int styleableThirtyThirdIndex62 = 62;
	public static final int styleableFifthIndex13 = 13;
	public static final int styleableEleventhIndex1 = 1;
	/**
	 * styleableEighteenth has ten entries but no constant for positions 0 and 5, so its numbering
	 * starts at 1.
	 */
	public static final int styleableEighteenthIndex1 = 1;
	public static final int styleableTwentySixthIndex3 = 3;
	public static final int styleableThirtyThirdIndex9 = 9;
	public static final int styleableThirtyThirdIndex63 = 63;
	public static final int styleableFifthIndex14 = 14;
	public static final int styleableEleventhIndex2 = 2;
	public static final int styleableEighteenthIndex2 = 2;
	public static final int styleableTwentySixthIndex4 = 4;
	public static final int styleableThirtyThirdIndex10 = 10;
	public static final int styleableThirtyThirdIndex64 = 64;
	/**
	 * styleableFirst has three entries, each with its own constant.
	 */
	public static final int styleableFirstIndex0 = 0;
	public static final int styleableFifthIndex15 = 15;
	public static final int styleableEleventhIndex3 = 3;
	public static final int styleableEighteenthIndex3 = 3;
	public static final int styleableThirtyThirdIndex11 = 11;
	public static final int styleableThirtyThirdIndex65 = 65;
	public static final int styleableFirstIndex1 = 1;
	public static final int styleableFifthIndex16 = 16;
	public static final int styleableEleventhIndex4 = 4;
	public static final int styleableEighteenthIndex4 = 4;
	/**
	 * styleableTwentySeventh has one entry, so 0 is its only valid index.
	 */
	public static final int styleableTwentySeventhIndex0 = 0;
	public static final int styleableThirtyThirdIndex12 = 12;
	public static final int styleableThirtyThirdIndex66 = 66;
	public static final int styleableFirstIndex2 = 2;
	public static final int styleableFifthIndex17 = 17;
	public static final int styleableEleventhIndex5 = 5;
	public static final int styleableEighteenthIndex6 = 6;
	public static final int styleableThirtyThirdIndex13 = 13;
	public static final int styleableFifthIndex18 = 18;
	public static final int styleableEleventhIndex6 = 6;
	public static final int styleableEighteenthIndex7 = 7;
	/**
	 * styleableTwentyEighth also has a single entry at index 0.
	 */
	public static final int styleableTwentyEighthIndex0 = 0;
	public static final int styleableThirtyThirdIndex14 = 14;
	/**
	 * styleableThirtyFourth has three entries, named 0 to 2.
	 */
	public static final int styleableThirtyFourthIndex0 = 0;
	/**
	 * styleableSecond has nine entries. Its constants cover 1 to 8, so the entry at position 0 has
	 * no name.
	 */
	public static final int styleableSecondIndex1 = 1;
	public static final int styleableFifthIndex19 = 19;
	public static final int styleableEleventhIndex7 = 7;
	public static final int styleableEighteenthIndex8 = 8;
	public static final int styleableThirtyThirdIndex15 = 15;
	public static final int styleableThirtyFourthIndex1 = 1;
	public static final int styleableSecondIndex2 = 2;
	public static final int styleableFifthIndex20 = 20;
	public static final int styleableEleventhIndex8 = 8;
	public static final int styleableEighteenthIndex9 = 9;
	/**
	 * styleableTwentyNinth has ten entries, with a constant for every position from 0 to 9.
	 */
	public static final int styleableTwentyNinthIndex0 = 0;
	public static final int styleableThirtyThirdIndex16 = 16;
	public static final int styleableThirtyFourthIndex2 = 2;
	public static final int styleableSecondIndex3 = 3;
	public static final int styleableFifthIndex21 = 21;
	public static final int styleableEleventhIndex9 = 9;
	public static final int styleableTwentyNinthIndex1 = 1;
	public static final int styleableThirtyThirdIndex17 = 17;
	public static final int styleableSecondIndex4 = 4;
	public static final int styleableFifthIndex22 = 22;
	public static final int styleableEleventhIndex10 = 10;
	/**
	 * styleableNineteenth has ten entries, named 0 to 9 with no gaps.
	 */
	public static final int styleableNineteenthIndex0 = 0;
	public static final int styleableTwentyNinthIndex2 = 2;
	public static final int styleableThirtyThirdIndex18 = 18;
	public static final int styleableSecondIndex5 = 5;
	public static final int styleableFifthIndex23 = 23;
	public static final int styleableEleventhIndex11 = 11;
	public static final int styleableNineteenthIndex1 = 1;
	public static final int styleableTwentyNinthIndex3 = 3;
	public static final int styleableThirtyThirdIndex19 = 19;
	public static final int styleableSecondIndex6 = 6;
	public static final int styleableFifthIndex24 = 24;
	public static final int styleableEleventhIndex12 = 12;
	public static final int styleableNineteenthIndex2 = 2;
	public static final int styleableTwentyNinthIndex4 = 4;
	public static final int styleableThirtyThirdIndex20 = 20;
	public static final int styleableSecondIndex7 = 7;
	public static final int styleableFifthIndex25 = 25;
	/**
	 * styleableEleventh's constants skip 13 and 14, the positions of 0x7f040395 and 0x7f040398 in
	 * that array, and resume at 15 and 16.
	 */
	public static final int styleableEleventhIndex15 = 15;
	public static final int styleableNineteenthIndex3 = 3;
	public static final int styleableTwentyNinthIndex5 = 5;
	public static final int styleableThirtyThirdIndex21 = 21;
	public static final int styleableSecondIndex8 = 8;
	public static final int styleableFifthIndex26 = 26;
	public static final int styleableEleventhIndex16 = 16;
	public static final int styleableNineteenthIndex4 = 4;
	public static final int styleableTwentyNinthIndex6 = 6;
	public static final int styleableThirtyThirdIndex22 = 22;
	public static final int styleableFifthIndex27 = 27;
	public static final int styleableNineteenthIndex5 = 5;
	public static final int styleableTwentyNinthIndex7 = 7;
	public static final int styleableThirtyThirdIndex23 = 23;
	/**
	 * styleableThird has 22 entries. Its constants run from 0 to 20, and position 21, holding
	 * 0x7f040398, has no name.
	 */
	public static final int styleableThirdIndex0 = 0;
	public static final int styleableFifthIndex28 = 28;
	/**
	 * styleableTwelfth has one entry, at index 0.
	 */
	public static final int styleableTwelfthIndex0 = 0;
	public static final int styleableNineteenthIndex6 = 6;
	public static final int styleableTwentyNinthIndex8 = 8;
	public static final int styleableThirtyThirdIndex24 = 24;
	public static final int styleableThirdIndex1 = 1;
	public static final int styleableFifthIndex29 = 29;
	public static final int styleableNineteenthIndex7 = 7;
	public static final int styleableTwentyNinthIndex9 = 9;
	public static final int styleableThirtyThirdIndex25 = 25;
	public static final int styleableThirdIndex2 = 2;
	public static final int styleableFifthIndex30 = 30;
	/**
	 * styleableThirteenth has two entries, named 0 and 1.
	 */
	public static final int styleableThirteenthIndex0 = 0;
	public static final int styleableNineteenthIndex8 = 8;
	public static final int styleableThirtyThirdIndex26 = 26;
	public static final int styleableThirdIndex3 = 3;
	public static final int styleableFifthIndex31 = 31;
	public static final int styleableThirteenthIndex1 = 1;
	public static final int styleableNineteenthIndex9 = 9;
	/**
	 * styleableThirtieth has eight entries, named 0 to 7.
	 */
	public static final int styleableThirtiethIndex0 = 0;
	public static final int styleableThirtyThirdIndex27 = 27;
	public static final int styleableThirdIndex4 = 4;
	public static final int styleableFifthIndex32 = 32;
	public static final int styleableThirtiethIndex1 = 1;
	public static final int styleableThirtyThirdIndex28 = 28;
	public static final int styleableThirdIndex5 = 5;
	public static final int styleableFifthIndex33 = 33;
	/**
	 * styleableFourteenth has three entries, named 0 to 2.
	 */
	public static final int styleableFourteenthIndex0 = 0;
	/**
	 * styleableTwentieth has 13 entries. Its constants cover 0 to 7, then 11 and 12.
	 */
	public static final int styleableTwentiethIndex0 = 0;
	public static final int styleableThirtiethIndex2 = 2;
	public static final int styleableThirtyThirdIndex29 = 29;
	public static final int styleableThirdIndex6 = 6;
	public static final int styleableFifthIndex34 = 34;
	public static final int styleableFourteenthIndex1 = 1;
	public static final int styleableTwentiethIndex1 = 1;
	public static final int styleableThirtiethIndex3 = 3;
	public static final int styleableThirtyThirdIndex30 = 30;
	public static final int styleableThirdIndex7 = 7;
	public static final int styleableFifthIndex35 = 35;
	public static final int styleableFourteenthIndex2 = 2;
	public static final int styleableTwentiethIndex2 = 2;
	public static final int styleableThirtiethIndex4 = 4;
	public static final int styleableThirtyThirdIndex31 = 31;
	public static final int styleableThirdIndex8 = 8;
	public static final int styleableFifthIndex36 = 36;
	public static final int styleableTwentiethIndex3 = 3;
	public static final int styleableThirtiethIndex5 = 5;
	public static final int styleableThirtyThirdIndex32 = 32;
	public static final int styleableThirdIndex9 = 9;
	public static final int styleableFifthIndex37 = 37;
	/**
	 * styleableFifteenth has three entries, named 0 to 2.
	 */
	public static final int styleableFifteenthIndex0 = 0;
	public static final int styleableTwentiethIndex4 = 4;
	public static final int styleableThirtiethIndex6 = 6;
	public static final int styleableThirtyThirdIndex33 = 33;
	public static final int styleableThirdIndex10 = 10;
	/**
	 * styleableFifth jumps from 37 to 39 here because position 38 has no constant.
	 */
	public static final int styleableFifthIndex39 = 39;
	public static final int styleableFifteenthIndex1 = 1;
	public static final int styleableTwentiethIndex5 = 5;
	public static final int styleableThirtiethIndex7 = 7;
	public static final int styleableThirtyThirdIndex34 = 34;
	public static final int styleableThirdIndex11 = 11;
	public static final int styleableFifthIndex40 = 40;
	public static final int styleableFifteenthIndex2 = 2;
	public static final int styleableTwentiethIndex6 = 6;
	public static final int styleableThirtyThirdIndex35 = 35;
	/**
	 * Each array lists its ids in strictly ascending numeric order. The index constants refer to
	 * positions, not values, so inserting or removing an id shifts the meaning of every later
	 * constant for that array. Unlike the int constants, these arrays are not compile-time
	 * constants: they are built when the class initializes and read from this class at run time.
	 */
	public static final int[] styleableFirst = {
		0x7f04029d, 0x7f04029e, 0x7f04029f
	};
	public static final int[] styleableSecond = {
		0x01010139, 0x7f040202, 0x7f040225, 0x7f0402f2, 0x7f04039c, 0x7f04039e, 0x7f04047c,
		0x7f04047f, 0x7f040481
	};
	/**
	 * There are 22 entries, laid out 7, 8 and 7 per line. Counting across the lines, 0x7f040395
	 * lands at position 20, which matches styleableThirdIndex20.
	 */
	public static final int[] styleableThird = {
		0x0101011f, 0x01010120, 0x01010440, 0x7f040053, 0x7f040061, 0x7f040062, 0x7f040063,
		0x7f040064, 0x7f040065, 0x7f040067, 0x7f040068, 0x7f040069, 0x7f0401f7, 0x7f0402bb, 0x7f0402bc,
		0x7f0402bd, 0x7f040332, 0x7f040334, 0x7f040335, 0x7f040338, 0x7f040395, 0x7f040398
	};
	public static final int[] styleableFourth = {
		0x0101013f, 0x01010140, 0x7f04008e, 0x7f04008f, 0x7f040090, 0x7f040092, 0x7f040093,
		0x7f040094, 0x7f04012e, 0x7f04012f, 0x7f040131, 0x7f040132, 0x7f040134
	};
	/**
	 * There are 42 entries, 7 on the first line, then 8, 8, 8, 8 and 3. The last value,
	 * 0x7f040448, is at position 41, and 0x7f040395 is at position 37.
	 */
	public static final int[] styleableFifth = {
		0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5,
		0x7f0400a9, 0x7f0400aa, 0x7f0400ae, 0x7f0400af, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3, 0x7f0400b5,
		0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9, 0x7f0400ba, 0x7f0400bb, 0x7f0400c0, 0x7f0400c1,
		0x7f0400c2, 0x7f0400c4, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0400d8, 0x7f0400d9,
		0x7f0400da, 0x7f04019e, 0x7f040203, 0x7f040210, 0x7f040215, 0x7f04037c, 0x7f040395, 0x7f040398,
		0x7f0403a0, 0x7f040439, 0x7f040448
	};
	/**
	 * The seven entries here are matched one for one by styleableSixthIndex0 to
	 * styleableSixthIndex6.
	 */
	public static final int[] styleableSixth = {
		0x7f0400a8, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f040392, 0x7f0403a9, 0x7f0403ab
	};
	public static final int[] styleableSeventh = {
		0x7f040226, 0x7f040228, 0x7f040229
	};
	public static final int[] styleableEighth = {
		0x7f0400d0, 0x7f0400d3
	};
	/**
	 * There are three entries; 0x7f040393 at position 2 is the last.
	 */
	public static final int[] styleableNinth = {
		0x7f0400d1, 0x7f0402da, 0x7f040393
	};
	public static final int[] styleableTenth = {
		0x7f04005f, 0x7f040060
	};
	/**
	 * There are 17 entries, laid out 7, 8 and 2, so 0x7f040490 is at position 16.
	 */
	public static final int[] styleableEleventh = {
		0x0101000e, 0x7f040053, 0x7f040054, 0x7f04006d, 0x7f04018e, 0x7f04019e, 0x7f0401bf,
		0x7f0401c0, 0x7f040203, 0x7f04020e, 0x7f0402e8, 0x7f040363, 0x7f04037c, 0x7f040395, 0x7f040398,
		0x7f0403a0, 0x7f040490
	};
	public static final int[] styleableTwelfth = {
		0x7f04005f
	};
	public static final int[] styleableThirteenth = {
		0x7f040246, 0x7f0402a5
	};
	public static final int[] styleableFourteenth = {
		0x01010109, 0x01010200, 0x7f0401f3
	};
	public static final int[] styleableFifteenth = {
		0x01010220, 0x7f0403a6, 0x7f0403a7
	};
	/**
	 * There are 21 entries, laid out 7, 8 and 6. 0x7f040053 is at position 6 here, but at 3 in
	 * styleableThird and at 1 in styleableEleventh.
	 */
	public static final int[] styleableSixteenth = {
		0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f040053,
		0x7f040054, 0x7f04013e, 0x7f04018e, 0x7f04020f, 0x7f040211, 0x7f040212, 0x7f040213, 0x7f040216,
		0x7f040217, 0x7f04037c, 0x7f040395, 0x7f040398, 0x7f0403d0, 0x7f0403d1
	};
	public static final int[] styleableSeventeenth = {
		0x7f0400a7, 0x7f040392, 0x7f0403ab
	};
	/**
	 * Position 0 (0x0101020d) and position 5 (0x7f040323) are the two entries of this array with
	 * no constant.
	 */
	public static final int[] styleableEighteenth = {
		0x0101020d, 0x7f040157, 0x7f040158, 0x7f040159, 0x7f04015a, 0x7f040323, 0x7f04036e,
		0x7f0404af, 0x7f0404b0, 0x7f0404b1
	};
	/**
	 * There are ten entries, laid out 7 and 3, and every position has a constant.
	 */
	public static final int[] styleableNineteenth = {
		0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f040233, 0x7f04023f, 0x7f040240,
		0x7f040247, 0x7f040248, 0x7f04024c
	};
	/**
	 * There are 13 entries. 0x7f04037c at position 7 is the last named position before the unnamed
	 * run 8 to 10.
	 */
	public static final int[] styleableTwentieth = {
		0x010101e5, 0x7f040091, 0x7f0400a9, 0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae,
		0x7f04037c, 0x7f040395, 0x7f040398, 0x7f0403ca, 0x7f0403d0, 0x7f0403d1
	};
	public static final int[] styleableTwentyFirst = {
		0x7f04008c, 0x7f0400a0, 0x7f040491
	};
	public static final int[] styleableTwentySecond = {
		0x7f04008c, 0x7f040491
	};
	public static final int[] styleableTwentyThird = {
		0x7f040395, 0x7f040398
	};
	public static final int[] styleableTwentyFourth = {
		0x010104b6, 0x0101057f, 0x7f0402a4
	};
	public static final int[] styleableTwentyFifth = {
		0x01010034, 0x0101057f, 0x7f0402a4
	};
	public static final int[] styleableTwentySixth = {
		0x7f0402b7, 0x7f0402b9, 0x7f04031c, 0x7f0403d9, 0x7f040462
	};
	public static final int[] styleableTwentySeventh = {
		0x7f0402da
	};
	public static final int[] styleableTwentyEighth = {
		0x7f040066
	};
	/**
	 * There are ten entries, laid out 7 and 3, covered by indexes 0 to 9.
	 */
	public static final int[] styleableTwentyNinth = {
		0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013f, 0x7f040140,
		0x7f040141, 0x7f040142, 0x7f040143
	};
	/**
	 * There are eight entries. 0x7f0402e4 at position 7 is the last.
	 */
	public static final int[] styleableThirtieth = {
		0x0101011f, 0x7f040024, 0x7f04003b, 0x7f040050, 0x7f040053, 0x7f040054, 0x7f04018e,
		0x7f0402e4
	};
	/**
	 * There are 16 entries. Positions 11, 13 and 15 hold 0x01010585, 0x7f0401f0 and 0x7f040443,
	 * and none of them has a constant.
	 */
	public static final int[] styleableThirtyFirst = {
		0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161,
		0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f0401e7, 0x7f0401f0, 0x7f04040c,
		0x7f040443
	};
	public static final int[] styleableThirtySecond = {
		0x7f04043e
	};
	/**
	 * There are 67 entries: 7 on the first line, eight on each of the next seven, and four on the
	 * last, so 0x7f0403df is at position 66.
	 */
	public static final int[] styleableThirtyThird = {
		0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x01010157, 0x0101015a,
		0x7f040074, 0x7f040075, 0x7f040076, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f04007a, 0x7f04007b,
		0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f040144, 0x7f040145, 0x7f040146, 0x7f040147, 0x7f040148,
		0x7f040149, 0x7f040196, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a, 0x7f04019b, 0x7f0401a1,
		0x7f0401a2, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5, 0x7f0401a6, 0x7f0401a7, 0x7f0401aa, 0x7f0401fe,
		0x7f0401ff, 0x7f040200, 0x7f040201, 0x7f040206, 0x7f040207, 0x7f040208, 0x7f040209, 0x7f04033c,
		0x7f04033d, 0x7f04033e, 0x7f04033f, 0x7f040340, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04035f,
		0x7f040360, 0x7f040361, 0x7f040395, 0x7f040398, 0x7f0403c2, 0x7f0403c3, 0x7f0403c4, 0x7f0403c5,
		0x7f0403c6, 0x7f0403dd, 0x7f0403de, 0x7f0403df
	};
	/**
	 * 0x01010034 is at position 0 here, as it is in styleableFifth and styleableTwentyFifth.
	 */
	public static final int[] styleableThirtyFourth = {
		0x01010034, 0x7f04019c, 0x7f04019d
	};
}
