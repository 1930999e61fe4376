// Stand-in for CameraX's ReadableConfig: an object that exposes its Config.
package u;

public interface b1_2 {
    d0_2 U();
}
