// Stand-in for CardView's shadow padding math (renamed).
package card;

public final class ShadowMath {
    // cos(45 degrees): how much of a corner radius the content may reach into.
    public static final double CORNER_FACTOR = Math.cos(Math.toRadians(45));
    public static final int MODE = 0;
    // The vertical shadow is drawn 1.5 times as large as the horizontal one.
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private ShadowMath() {
    }

    public static float verticalPadding(float shadowSize, float cornerRadius, boolean preventCornerOverlap) {
        if (preventCornerOverlap) {
            return (float) (shadowSize * SHADOW_MULTIPLIER + (1.0d - CORNER_FACTOR) * cornerRadius);
        }
        return shadowSize * SHADOW_MULTIPLIER;
    }
}
