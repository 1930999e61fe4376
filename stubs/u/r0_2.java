// Stand-in for CameraX's LensFacingCameraFilter: keeps cameras with the given lens facing.
package u;

public final class r0_2 {
    /** 0 is the front lens, 1 the back lens. */
    public final int lensFacing;

    public r0_2(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
