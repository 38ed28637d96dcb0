package app.camera;

import android.net.Uri;

/**
 * The uri is null when the result had no intent. resultCode receives the activity result code.
 */
public final class PickResult {
    private final int resultCode;

    private final Uri uri;

    public PickResult(Uri uri, int i) {
        this.uri = uri;
        this.resultCode = i;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final Uri getUri() {
        return this.uri;
    }
}
