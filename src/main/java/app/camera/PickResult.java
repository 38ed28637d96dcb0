package app.camera;

import android.net.Uri;

/**
 * The uri is null when the result had no intent. requestCode receives the activity result code.
 */
public final class PickResult {
    private final int requestCode;

    private final Uri uri;

    public PickResult(Uri uri, int i) {
        this.uri = uri;
        this.requestCode = i;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final Uri getUri() {
        return this.uri;
    }
}
