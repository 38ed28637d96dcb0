/*
 * Singleton holding three LiveData streams about translation models: the full language list, the
 * downloaded list, and single-language state changes. loadLanguages publishes every language at
 * once, then asks Firebase's model manager for downloaded models and publishes those when that
 * task succeeds. startDownload and removeModel report progress by posting to languageState a new
 * TextItem that carries only the id and flags; because TextItem equality uses the id alone,
 * observers can match it to the row in their list. setValue requires the main thread, so the
 * public methods must be called there, and task listeners added without an executor also run
 * there.
 */
package app.translate;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateRemoteModel;

import java.util.ArrayList;
import java.util.Set;

public final class TranslationRepository {
    public static final TranslationRepository INSTANCE = new TranslationRepository();
    private static final MutableLiveData<ArrayList<TextItem>> availableLanguages = new MutableLiveData<>();
    private static final MutableLiveData<ArrayList<TextItem>> downloadedLanguages = new MutableLiveData<>();
    /**
     * Each change carries one item whose code and name are the defaults, not the language's real
     * ones, so observers should read only its id and flags.
     */
    private static final MutableLiveData<TextItem> languageState = new MutableLiveData<>();

    private TranslationRepository() {
    }

    /**
     * The model is now on the device, so the row switches to the delete button; the task's result
     * is unused.
     */
    private static final void onDownloadSuccess(int languageId, Void result) {
        TextItem textItem = new TextItem(languageId);
        textItem.setDownloaded(true);
        textItem.setDownloading(false);
        INSTANCE.getLanguageState().setValue(textItem);
    }

    /**
     * Publishes a fresh item marked neither downloaded nor downloading, so the row offers the
     * download again.
     */
    private static final void onDownloadFailure(int languageId, Exception exc) {
        // The same state as after a removal.
        onRemoveSuccess(languageId, null);
    }

    private static final void onRemoveSuccess(int languageId, Void result) {
        TextItem textItem = new TextItem(languageId);
        textItem.setDownloaded(false);
        textItem.setDownloading(false);
        INSTANCE.getLanguageState().setValue(textItem);
    }

    /**
     * A failed removal publishes nothing, so the row stays as it was.
     */
    private static final void onRemoveFailure(Exception exc) {
    }

    public final void startDownload(final int languageId) {
        TextItem textItem = new TextItem(languageId);
        textItem.setDownloaded(false);
        textItem.setDownloading(true);
        // Published before the download request so the row shows the progress indicator at once.
        languageState.setValue(textItem);
        // Built with no conditions set.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder().build();
        FirebaseModelManager.getInstance().download(new FirebaseTranslateRemoteModel.Builder(languageId).build(), conditions)
                .addOnSuccessListener(result -> onDownloadSuccess(languageId, result))
                .addOnFailureListener(exc -> onDownloadFailure(languageId, exc));
    }

    public final MutableLiveData<ArrayList<TextItem>> getDownloadedLanguages() {
        return downloadedLanguages;
    }

    public final MutableLiveData<TextItem> getLanguageState() {
        return languageState;
    }

    public final MutableLiveData<ArrayList<TextItem>> getAvailableLanguages() {
        return availableLanguages;
    }

    public final void removeModel(final int languageId) {
        FirebaseModelManager.getInstance().deleteDownloadedModel(new FirebaseTranslateRemoteModel.Builder(languageId).build())
                .addOnSuccessListener(result -> onRemoveSuccess(languageId, result))
                .addOnFailureListener(exc -> onRemoveFailure(exc));
    }

    /**
     * Publishes every language first, then the downloaded models as items marked downloaded, so
     * observers can mark those rows in the full list.
     */
    public final void loadLanguages() {
        ArrayList<TextItem> languages = new ArrayList<>();
        for (Integer languageId : FirebaseTranslateLanguage.getAllLanguages()) {
            languages.add(TextItem.Companion.createItem(languageId));
        }
        availableLanguages.setValue(languages);
        // Only a success listener is attached, so if the query fails, downloadedLanguages keeps
        // its previous value.
        FirebaseModelManager.getInstance().getDownloadedModels(FirebaseTranslateRemoteModel.class)
                .addOnSuccessListener(models -> onModelsLoaded(models));
    }

    /**
     * Each downloaded model's language id becomes a fully named item flagged downloaded; an empty
     * set publishes an empty list.
     */
    private static final void onModelsLoaded(Set<FirebaseTranslateRemoteModel> models) {
        ArrayList<TextItem> items = new ArrayList<>();
        for (FirebaseTranslateRemoteModel model : models) {
            TextItem textItem = TextItem.Companion.createItem(model.getLanguage());
            textItem.setDownloaded(true);
            items.add(textItem);
        }
        downloadedLanguages.setValue(items);
    }
}
