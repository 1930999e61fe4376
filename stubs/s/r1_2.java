// Stand-in for CameraX's UseCaseGroup.Builder: the use cases (a) and effects (b) to bind together.
package s;

import java.util.ArrayList;

public final class r1_2 {
    public final ArrayList a = new ArrayList();
    public final ArrayList b = new ArrayList();
}
