// Stand-in for CameraX's ResolutionFilter: reorders or narrows the sizes the camera offers.
package androidx.camera.core.resolutionselector;

import java.util.List;

public interface ResolutionFilter {
    /** Returns the sizes to use, best first, from the supported ones. */
    List filter(List supportedSizes, int rotationDegrees);
}
