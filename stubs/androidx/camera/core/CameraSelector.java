// Stand-in for CameraX's androidx.camera.core.CameraSelector: picks a camera; the stand-in device has
// only the back one.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
