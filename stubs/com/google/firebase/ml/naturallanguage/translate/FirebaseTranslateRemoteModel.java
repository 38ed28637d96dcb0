// Stand-in for Firebase ML natural language: FirebaseTranslateRemoteModel, the downloadable
// translation model of one language.
package com.google.firebase.ml.naturallanguage.translate;

public final class FirebaseTranslateRemoteModel {
    private final int language;

    private FirebaseTranslateRemoteModel(int language) {
        this.language = language;
    }

    public int getLanguage() {
        return language;
    }

    public static final class Builder {
        private final int language;

        public Builder(int language) {
            this.language = language;
        }

        public FirebaseTranslateRemoteModel build() {
            return new FirebaseTranslateRemoteModel(language);
        }
    }
}
