// Stand-in for CameraX's ResolutionStrategy: a bound size and how to fall back from it.
package d0;

import android.util.Size;

public final class b_2 {
    public final Size boundSize;
    public final int fallbackRule;

    public b_2(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
