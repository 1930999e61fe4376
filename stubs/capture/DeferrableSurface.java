// Stand-in for CameraX's DeferrableSurface: a surface a capture session uses, closed when released.
package capture;

public class DeferrableSurface {
    private boolean closed;

    public synchronized void close() {
        this.closed = true;
    }
}
