// Stand-in for Firebase ML natural language: FirebaseTranslateLanguage, the 59 languages of the
// translate API, with ids in alphabetical order of their codes.
package com.google.firebase.ml.naturallanguage.translate;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class FirebaseTranslateLanguage {
    public static final int AF = 0, AR = 1, BE = 2, BG = 3, BN = 4, CA = 5, CS = 6, CY = 7, DA = 8,
            DE = 9, EL = 10, EN = 11, EO = 12, ES = 13, ET = 14, FA = 15, FI = 16, FR = 17, GA = 18,
            GL = 19, GU = 20, HE = 21, HI = 22, HR = 23, HT = 24, HU = 25, ID = 26, IS = 27, IT = 28,
            JA = 29, KA = 30, KN = 31, KO = 32, LT = 33, LV = 34, MK = 35, MR = 36, MS = 37, MT = 38,
            NL = 39, NO = 40, PL = 41, PT = 42, RO = 43, RU = 44, SK = 45, SL = 46, SQ = 47, SV = 48,
            SW = 49, TA = 50, TE = 51, TH = 52, TL = 53, TR = 54, UK = 55, UR = 56, VI = 57, ZH = 58;

    private static final List<String> CODES = Arrays.asList("af", "ar", "be", "bg", "bn", "ca",
            "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "fa", "fi", "fr", "ga", "gl", "gu",
            "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn", "ko", "lt", "lv", "mk",
            "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw", "ta",
            "te", "th", "tl", "tr", "uk", "ur", "vi", "zh");

    private FirebaseTranslateLanguage() {
    }

    /** Throws IndexOutOfBoundsException for an id that is not one of the 59. */
    public static String languageCodeForLanguage(int language) {
        return CODES.get(language);
    }

    /** Null when the code is not one of the 59. */
    public static Integer languageForLanguageCode(String code) {
        int language = CODES.indexOf(code);
        return language < 0 ? null : language;
    }

    public static Set<Integer> getAllLanguages() {
        Set<Integer> languages = new TreeSet<>();
        for (int language = 0; language < CODES.size(); language++) {
            languages.add(language);
        }
        return languages;
    }
}
