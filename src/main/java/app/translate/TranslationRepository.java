package app.translate;

import androidx.lifecycle.b0_2;

import ec.u_2;

import ia.b_2;
import ia.c_2;

import java.util.ArrayList;

/**
 * Holds shared observable language state; all holders read the same static instances.
 */
public final class TranslationRepository {
    public static final TranslationRepository INSTANCE = new TranslationRepository();
    private static final b0_2<ArrayList<TextItem>> availableLanguages = new b0_2<>();
    private static final b0_2<ArrayList<TextItem>> downloadedLanguages = new b0_2<>();
    private static final b0_2<TextItem> languageState = new b0_2<>();

    private TranslationRepository() {
    }

    /**
     * Publishes a fresh item marked downloaded so observers replace the downloading state for this
     * language.
     */
    private static final void onDownloadSuccess(int languageId, Void result) {
        b0_2<TextItem> languageState2 = INSTANCE.getLanguageState();
        TextItem textItem = new TextItem(languageId);
        textItem.setDownloaded(true);
        textItem.setDownloading(false);
        u_2 unit = u_2.a;
        languageState2.n(textItem);
    }

    /**
     * Failure leaves the last posted state as is, so the item stays marked downloading.
     */
    private static final void onDownloadFailure(Exception exc) {
        rc.l_2.e(exc, "it");
    }

    /**
     * Publishes a fresh item marked not downloaded and not downloading once the model is deleted.
     */
    private static final void onRemoveSuccess(int languageId, Void result) {
        b0_2<TextItem> languageState2 = INSTANCE.getLanguageState();
        TextItem textItem = new TextItem(languageId);
        textItem.setDownloaded(false);
        textItem.setDownloading(false);
        u_2 unit = u_2.a;
        languageState2.n(textItem);
    }

    private static final void onRemoveFailure(Exception exc) {
        rc.l_2.e(exc, "it");
    }

    /**
     * Posts a downloading state immediately, before the async download starts, so the row shows
     * progress at once.
     */
    public final void startDownload(final int languageId) {
        b0_2<TextItem> state = languageState;
        TextItem textItem = new TextItem(languageId);
        textItem.setDownloaded(false);
        textItem.setDownloading(true);
        u_2 unit = u_2.a;
        state.n(textItem);
        // Default conditions, so the download is not restricted to particular network or charging
        // states.
        b_2 conditions = new b_2.a_2().a();
        rc.l_2.d(conditions, "Builder()\n            .build()");
        c_2.d().b(new com.google.firebase.ml.naturallanguage.translate.a_2.a_3(languageId).a(), conditions)
                .g(result -> onDownloadSuccess(languageId, result))
                .e(exc -> onDownloadFailure(exc));
    }

    public final b0_2<ArrayList<TextItem>> getDownloadedLanguages() {
        return downloadedLanguages;
    }

    public final b0_2<TextItem> getLanguageState() {
        return languageState;
    }

    public final b0_2<ArrayList<TextItem>> getAvailableLanguages() {
        return availableLanguages;
    }

    /**
     * No pending state is posted before removal; the list changes only on success.
     */
    public final void removeModel(final int languageId) {
        c_2.d().a(new com.google.firebase.ml.naturallanguage.translate.a_2.a_3(languageId).a())
                .g(result -> onRemoveSuccess(languageId, result))
                .e(exc -> onRemoveFailure(exc));
    }
}
