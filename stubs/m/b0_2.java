// Stand-in for the switch map CameraX's ExifData.Builder uses for the flash state: NONE 1, READY 2,
// FIRED 3, anything else 0.
package m;

public final class b0_2 {
    private b0_2() {
    }

    /** flashState is 1 UNKNOWN, 2 NONE, 3 READY, 4 FIRED. */
    public static int g(int flashState) {
        switch (flashState) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }
}
