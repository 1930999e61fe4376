// Stand-in for CameraX's LensFacingCameraFilter: keeps cameras with the given lens facing.
package androidx.camera.core.impl;

public final class LensFacingCameraFilter {
    /** 0 is the front lens, 1 the back lens. */
    public final int lensFacing;

    public LensFacingCameraFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
