// Stand-in for CardView's RoundRectDrawableWithShadow (renamed): the card background with its
// shadow size, corner radius and padding flags.
package card;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class RoundedBackground extends Drawable {
    public float shadowSize;
    public float cornerRadius;
    public boolean compatPadding;
    public boolean preventCornerOverlap;
    public final RectF cardBounds = new RectF();

    // Recomputes the card area inside the shadow; null means the drawable's current bounds.
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        cardBounds.set(bounds.left + shadowSize, bounds.top + shadowSize, bounds.right - shadowSize, bounds.bottom - shadowSize);
    }
}
