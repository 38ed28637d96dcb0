// Stand-in for CameraX's androidx.camera.core.UseCase: the base of Preview and ImageCapture.
// Tracks whether the use case is bound to a (stand-in) camera.
package androidx.camera.core;

public abstract class UseCase {
    private volatile boolean bound;

    /** Stand-in plumbing: set by ProcessCameraProvider on bind and unbind. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public boolean isBound() {
        return bound;
    }
}
