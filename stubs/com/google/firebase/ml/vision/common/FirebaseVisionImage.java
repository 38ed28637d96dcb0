// Stand-in for Firebase ML Kit vision's com.google.firebase.ml.vision.common.FirebaseVisionImage: an
// image read and decoded from a uri, kept as a java.awt image for tess4j.
package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.net.Uri;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public final class FirebaseVisionImage {
    private final BufferedImage image;

    private FirebaseVisionImage(BufferedImage image) {
        this.image = image;
    }

    public static FirebaseVisionImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            BufferedImage image = ImageIO.read(in);
            if (image == null) throw new IOException("Cannot decode the image at " + uri);
            return new FirebaseVisionImage(image);
        }
    }

    /** Stand-in plumbing: the decoded image that the recognizer hands to tess4j. */
    public BufferedImage getBufferedImage() {
        return image;
    }
}
