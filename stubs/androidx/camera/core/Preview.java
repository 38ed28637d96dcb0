// Stand-in for CameraX's androidx.camera.core.Preview: the preview use case. The stand-in camera
// sends no frames, so the surface provider is only kept.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** What shows the preview frames (a PreviewView's surfaceProvider). */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
