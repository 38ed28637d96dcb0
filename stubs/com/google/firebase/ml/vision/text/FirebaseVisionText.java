// Stand-in for Firebase ML Kit vision's com.google.firebase.ml.vision.text.FirebaseVisionText: the
// recognized text of an image.
package com.google.firebase.ml.vision.text;

public final class FirebaseVisionText {
    private final String text;

    FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
