// Stand-in for CameraX's TagBundle: the tags attached to a capture request; b is the empty bundle.
package u;

public class o1_2 {
    public static final o1_2 b = new o1_2();
}
