// Stand-in for Firebase ML natural language: FirebaseTranslator. No translation engine is served,
// so a translation is the source text tagged with the pair, e.g. "[en>fr] hello"; it fails when a
// model of the pair is not downloaded.
package com.google.firebase.ml.naturallanguage.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;

public final class FirebaseTranslator {
    private final FirebaseTranslatorOptions options;

    /** Made by FirebaseNaturalLanguage.getTranslator. */
    public FirebaseTranslator(FirebaseTranslatorOptions options) {
        this.options = options;
    }

    public Task<String> translate(String text) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        FirebaseModelManager.getInstance().getDownloadedModels(FirebaseTranslateRemoteModel.class)
                .addOnSuccessListener(models -> {
                    boolean from = false;
                    boolean to = false;
                    for (FirebaseTranslateRemoteModel model : models) {
                        from |= model.getLanguage() == options.sourceLanguage;
                        to |= model.getLanguage() == options.targetLanguage;
                    }
                    String pair = FirebaseTranslateLanguage.languageCodeForLanguage(options.sourceLanguage)
                            + ">" + FirebaseTranslateLanguage.languageCodeForLanguage(options.targetLanguage);
                    if (from && to) {
                        source.setResult("[" + pair + "] " + text);
                    } else {
                        source.setException(new IllegalStateException("Model not downloaded for " + pair));
                    }
                });
        return source.getTask();
    }
}
