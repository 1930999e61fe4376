// Stand-in for CameraX's CaptureConfig as stored in a use-case config option.
package u;

public final class u1_2 {
    public final int template;

    public u1_2(int template) {
        this.template = template;
    }
}
