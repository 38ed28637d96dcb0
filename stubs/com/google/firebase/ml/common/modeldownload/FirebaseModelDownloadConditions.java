// Stand-in for Firebase ML common: FirebaseModelDownloadConditions. The stand-in downloads under any
// conditions, so the default ones carry nothing.
package com.google.firebase.ml.common.modeldownload;

public final class FirebaseModelDownloadConditions {
    private FirebaseModelDownloadConditions() {
    }

    public static final class Builder {
        public FirebaseModelDownloadConditions build() {
            return new FirebaseModelDownloadConditions();
        }
    }
}
