// Stand-in for Firebase ML common: FirebaseModelManager, which keeps the process-wide set of
// downloaded translation languages (English built in). Download and delete complete on the main
// looper.
package com.google.firebase.ml.common.modeldownload;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateRemoteModel;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public final class FirebaseModelManager {
    private static final FirebaseModelManager INSTANCE = new FirebaseModelManager();
    private final Set<Integer> downloaded = new ConcurrentSkipListSet<>();

    private FirebaseModelManager() {
        downloaded.add(FirebaseTranslateLanguage.EN);
    }

    public static FirebaseModelManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the conditions and fetches nothing: it only marks the model's language as
     * downloaded, unlike Firebase, which downloads the model over the network once the conditions
     * are met.
     */
    public Task<Void> download(FirebaseTranslateRemoteModel model, FirebaseModelDownloadConditions conditions) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            downloaded.add(model.getLanguage());
            source.setResult(null);
        });
        return source.getTask();
    }

    /** English is built in: deleting it succeeds and keeps it. */
    public Task<Void> deleteDownloadedModel(FirebaseTranslateRemoteModel model) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (model.getLanguage() != FirebaseTranslateLanguage.EN) {
                downloaded.remove(model.getLanguage());
            }
            source.setResult(null);
        });
        return source.getTask();
    }

    /**
     * Completes at once with English plus each language downloaded here, with no storage lookup
     * and no wait, unlike Firebase, which completes later.
     */
    public <T extends FirebaseTranslateRemoteModel> Task<Set<T>> getDownloadedModels(Class<T> modelType) {
        Set<T> models = new LinkedHashSet<>();
        for (int language : downloaded) {
            models.add(modelType.cast(new FirebaseTranslateRemoteModel.Builder(language).build()));
        }
        TaskCompletionSource<Set<T>> source = new TaskCompletionSource<>();
        source.setResult(models);
        return source.getTask();
    }
}
