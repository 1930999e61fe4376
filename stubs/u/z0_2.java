// Stand-in for CameraX's PreviewConfig: the options of a Preview use case.
package u;

public final class z0_2 extends x0_2 implements o0_2 {
    public z0_2(x0_2 options) {
        super(options);
    }
}
