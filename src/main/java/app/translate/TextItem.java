/*
 * One translation language in the list: a numeric language id, its code and English display name,
 * and two flags for whether its model is downloaded or downloading. Equality and hashing use only
 * the id, so a freshly made item with the same id matches an existing list entry whatever its
 * flags or names. The companion's createItem fills the code and name from the id through
 * Firebase's translate language lookup and java.util.Locale.
 */
package app.translate;

import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextItem {
    public static final TextItemCompanion Companion = new TextItemCompanion(null);
    private boolean downloaded;
    private boolean downloading;
    private final int languageId;
    private String languageCode;
    private String languageName;

    public TextItem(int languageId) {
        this.languageId = languageId;
        // These are defaults until createItem or a setter replaces them, so a bare constructor
        // call, as the repository makes, leaves code "en" and an empty name.
        this.languageCode = "en";
        this.languageName = "";
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final boolean getDownloading() {
        return this.downloading;
    }

    public final int getLanguageId() {
        return this.languageId;
    }

    public final boolean getDownloaded() {
        return this.downloaded;
    }

    public final String getLanguageName() {
        return this.languageName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only languageId counts, and the flags, code and name are ignored, which keeps equals
        // consistent with hashCode.
        return (obj instanceof TextItem) && this.languageId == ((TextItem) obj).languageId;
    }

    public final void setLanguageCode(String str) {
        this.languageCode = str;
    }

    public final void setDownloading(boolean z) {
        this.downloading = z;
    }

    public final void setDownloaded(boolean z) {
        this.downloaded = z;
    }

    @Override
    public int hashCode() {
        return this.languageId;
    }

    public final void setLanguageName(String str) {
        this.languageName = str;
    }

    @Override
    public String toString() {
        return "TextItem(int=" + this.languageId + ")";
    }

    public static final class TextItemCompanion {
        private TextItemCompanion() {
        }

        public TextItemCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final TextItem createItem(int languageId) {
            TextItem textItem = new TextItem(languageId);
            String languageCode = FirebaseTranslateLanguage.languageCodeForLanguage(languageId);
            textItem.setLanguageCode(languageCode);
            // The Locale is built from the code alone and named in English whatever the device
            // locale is, so code "fr" gives "French".
            String displayName = new Locale(textItem.getLanguageCode()).getDisplayName(Locale.ENGLISH);
            textItem.setLanguageName(displayName);
            return textItem;
        }
    }
}
