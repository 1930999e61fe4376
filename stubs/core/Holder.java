// Stand-in for a renamed library interface that reports bounds.
package core;

import android.graphics.Rect;

public interface Holder {
    Rect getBounds();
}
