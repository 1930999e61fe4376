// Stand-in for CameraX's ResolutionFilter: reorders or narrows the sizes the camera offers.
package i7;

import java.util.List;

public interface d0_2 {
    /** Returns the sizes to use, best first, from the supported ones. */
    List filter(List supportedSizes, int rotationDegrees);
}
