// Stand-in for Firebase ML Kit vision's com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer:
// on-device text recognition handed on to tess4j (Debian's tesseract, English), run on one background
// thread; the returned Task calls its listeners on the main looper.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import net.sourceforge.tess4j.Tesseract;

public final class FirebaseVisionTextRecognizer {
    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";
    private static final String LANGUAGE = "eng";

    // One thread, so the Tesseract instance (not thread-safe) is used by one recognition at a time.
    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognizer");
        thread.setDaemon(true);
        return thread;
    });
    private Tesseract tesseract;

    /** Stand-in plumbing: made by FirebaseVision. */
    public FirebaseVisionTextRecognizer() {
    }

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        TaskCompletionSource<FirebaseVisionText> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                if (tesseract == null) {
                    tesseract = new Tesseract();
                    tesseract.setDatapath(TESSDATA);
                    // Only English is read here; the on-device Firebase recognizer reads any
                    // Latin-script text.
                    tesseract.setLanguage(LANGUAGE);
                }
                source.setResult(new FirebaseVisionText(tesseract.doOCR(image.getBufferedImage()).trim()));
            } catch (Exception e) {
                source.setException(e);
            } catch (LinkageError e) { // libtesseract could not be loaded
                source.setException(new IllegalStateException(e));
            }
        });
        return source.getTask();
    }
}
