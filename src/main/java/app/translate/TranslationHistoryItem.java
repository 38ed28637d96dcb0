/*
 * One translation record: source and translated text fixed at construction, plus source and target
 * language ids and a timestamp that can be changed later. The language ids stay 0 until they are
 * set.
 */
package app.translate;

public final class TranslationHistoryItem {
    private int sourceLanguage;
    private int targetLanguage;
    private final String sourceText;
    private final String translatedText;
    private long timestamp;

    public TranslationHistoryItem(String text, String result) {
        this.sourceText = text;
        this.translatedText = result;
        // Milliseconds since the epoch at construction; setTimestamp can replace it afterwards.
        this.timestamp = System.currentTimeMillis();
    }

    public final String getTranslatedText() {
        return this.translatedText;
    }

    public final int getTargetLanguage() {
        return this.targetLanguage;
    }

    public final String getSourceText() {
        return this.sourceText;
    }

    public final int getSourceLanguage() {
        return this.sourceLanguage;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTargetLanguage(int language) {
        this.targetLanguage = language;
    }

    public final void setSourceLanguage(int language) {
        this.sourceLanguage = language;
    }

    public final void setTimestamp(long time) {
        this.timestamp = time;
    }
}
