// Stand-in for Firebase ML natural language: FirebaseTranslatorOptions, the language pair of a
// translator.
package com.google.firebase.ml.naturallanguage.translate;

public final class FirebaseTranslatorOptions {
    final int sourceLanguage;
    final int targetLanguage;

    private FirebaseTranslatorOptions(int sourceLanguage, int targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public static final class Builder {
        private int sourceLanguage = FirebaseTranslateLanguage.EN;
        private int targetLanguage = FirebaseTranslateLanguage.EN;

        public Builder setSourceLanguage(int language) {
            sourceLanguage = language;
            return this;
        }

        public Builder setTargetLanguage(int language) {
            targetLanguage = language;
            return this;
        }

        public FirebaseTranslatorOptions build() {
            return new FirebaseTranslatorOptions(sourceLanguage, targetLanguage);
        }
    }
}
